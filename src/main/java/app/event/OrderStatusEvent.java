/*
 * Carries an int status, which is 0 when built with the no-argument constructor.
 */
package app.event;

public class OrderStatusEvent {

    public int status;

    public OrderStatusEvent() {
    }

    public OrderStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
