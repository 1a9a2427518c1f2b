/*
 * Carries an error status and a kicked flag. The no-argument constructor leaves them at 0 and
 * false.
 */
package app.event;

public class ErrorKickEvent {

    public int errorStatus;
    public boolean kicked;

    public ErrorKickEvent(int errorStatus,boolean isKicked) {
        this.kicked = isKicked;
        this.errorStatus = errorStatus;
    }

    public ErrorKickEvent() {
    }

    public int getErrorStatus() {
        return errorStatus;
    }

    public boolean isKicked() {
        return kicked;
    }
}
