/*
 * Empty event that ItemDetailViewModel posts just before sending an item detail request.
 */
package app.event;

public class ShowLoadingEvent {

    public ShowLoadingEvent() {
    }
}
