/*
 * Keeps no state; both constructor arguments are ignored.
 */
package app.event;

public class PaySuccessEvent {

    public PaySuccessEvent(String itemId, String orderId){

    }
}
