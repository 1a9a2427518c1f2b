/*
 * Holds a kicked flag, which stays false when built without constructor arguments.
 */
package app.event;

public class KickEvent {

    public boolean kicked;

    public KickEvent(int errorStatus,boolean isKicked) {
        this.kicked = isKicked;
    }

    public KickEvent() {
    }

    public boolean isKicked() {
        return kicked;
    }
}
