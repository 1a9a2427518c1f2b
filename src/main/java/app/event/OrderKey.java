/*
 * Keeps only the order id; the item id argument is discarded.
 */
package app.event;

public class OrderKey {

    public String orderId;

    public OrderKey(String itemId, String orderId){

        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
