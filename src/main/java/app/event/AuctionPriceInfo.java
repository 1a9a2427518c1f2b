/*
 * Bundles six values given to the constructor: a resource id, a price, a step price, a first flag
 * and two amounts. Each is exposed through a getter, and the public fields can also be set
 * directly.
 */
package app.event;

public class AuctionPriceInfo {

    public int resId;
    public long price;
    public long stepPrice;
    public boolean isFirst;
    public long totalAmount;
    public long usefulAmount;

    public int getResId() {
        return resId;
    }

    public long getPrice() {
        return price;
    }

    public long getStepPrice() {
        return stepPrice;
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

    public AuctionPriceInfo(int resId, long price, long stepPrice, boolean isFirst, long totalAmount, long usefulAmount) {

        this.resId = resId;
        this.price = price;
        this.stepPrice = stepPrice;
        this.isFirst = isFirst;
        this.totalAmount = totalAmount;
        this.usefulAmount = usefulAmount;
    }
}
