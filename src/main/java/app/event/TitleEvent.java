/*
 * Holds a title String and declares no constructor, so the title starts null.
 */
package app.event;

public class TitleEvent {

    public String title;

    public String getTitle() {
        return title;
    }
}
