/*
 * Carries no data; the account string passed in is discarded.
 */
package app.event;

public class CheckCodeSuccessEvent {

    public CheckCodeSuccessEvent(String account){
    }
}
