/*
 * Holds a single forced flag, which stays false when built with the no-argument constructor.
 */
package app.event;

public class ForceLogoutEvent {

    public boolean forced;

    public ForceLogoutEvent() {
    }

    public ForceLogoutEvent(int errorStatus, boolean isForced) {
        this.forced = isForced;
    }

    public boolean isForced() {
        return forced;
    }
}
