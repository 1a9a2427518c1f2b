/*
 * Bundles resId, price, isFirst, totalAmountPrice and usefulAmountPrice. All five are set in one
 * constructor call, and the public fields have getters but no setters.
 */
package app.event;

public class AmountEvent {

    public int resId;
    public long price;
    public boolean isFirst;
    public long totalAmountPrice;
    public long usefulAmountPrice;

    public int getResId() {
        return resId;
    }

    public long getPrice() {
        return price;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public long getTotalAmountPrice() {
        return totalAmountPrice;
    }

    public long getUsefulAmountPrice() {
        return usefulAmountPrice;
    }

    /**
     * Arguments follow the field order. Price and both amounts are longs, so passing them in the
     * wrong order still compiles.
     */
    public AmountEvent(int resId,long price,boolean isFirst,long totalAmountPrice,long usefulAmountPrice) {
        this.resId = resId;
        this.price = price;
        this.isFirst = isFirst;
        this.totalAmountPrice = totalAmountPrice;
        this.usefulAmountPrice = usefulAmountPrice;
    }
}
