/*
 * Bundles a payment request: payMethod, marginPayment as a long, and room id, item id and bnum
 * Strings, all set once by the constructor.
 */
package app.event;

public class PayRequestEvent {

    public int payMethod;
    public long marginPayment;
    public String roomId;
    public String itemId;
    public String bnum;

    /**
     * Parameters follow the field order. The three String ids sit next to each other, so swapping
     * them still compiles.
     */
    public PayRequestEvent(int payMethod, long marginPayment, String roomId, String itemId, String bnum) {
        this.payMethod = payMethod;
        this.marginPayment = marginPayment;
        this.roomId = roomId;
        this.itemId = itemId;
        this.bnum = bnum;
    }

    public String getBnum() {
        return bnum;
    }

    public String getItemId() {
        return itemId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getMarginPayment() {
        return marginPayment;
    }

    public int getPayMethod() {
        return payMethod;
    }
}
