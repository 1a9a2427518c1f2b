/*
 * Carries an int status, which stays 0 unless set through the one-argument constructor.
 */
package app.event;

public class StatusEvent {

    public int status;

    public StatusEvent() {
    }

    public StatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
