/*
 * Carries one message string, set in the constructor and read through getMessage.
 */
package app.event;

public class ErrorMessageEvent {

    public String message;

    public String getMessage() {
        return message;
    }

    public ErrorMessageEvent(String message) {
        this.message = message;
    }
}
