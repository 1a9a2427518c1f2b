package app.event;

/**
 * Field for field the same as AuctionPriceInfo: resource id, price, step price, first flag, total
 * amount and useful amount. Each is set by the constructor and returned by its own getter.
 */
public class StepPriceInfo {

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

    public StepPriceInfo(int resId, long price, long stepPrice, boolean isFirst, long totalAmount, long usefulAmount) {

        this.resId = resId;
        this.price = price;
        this.stepPrice = stepPrice;
        this.isFirst = isFirst;
        this.totalAmount = totalAmount;
        this.usefulAmount = usefulAmount;
    }
}
