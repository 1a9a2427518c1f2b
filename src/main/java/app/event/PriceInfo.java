/*
 * Same shape as AuctionPriceInfo without the step price. It holds a resource id, a price, a first
 * flag and two amounts, all set by the constructor and readable through getters or the public
 * fields.
 */
package app.event;

public class PriceInfo {

    public int resId;
    public long price;
    public boolean isFirst;
    public long totalAmount;
    public long usefulAmount;

    public int getResId() {
        return resId;
    }

    public long getPrice() {
        return price;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public long getTotalAmount() {
        return totalAmount;
    }

    public long getUsefulAmount() {
        return usefulAmount;
    }

    public PriceInfo(int resId, long price, boolean isFirst, long totalAmount, long usefulAmount) {

        this.resId = resId;
        this.price = price;
        this.isFirst = isFirst;
        this.totalAmount = totalAmount;
        this.usefulAmount = usefulAmount;
    }
}
