/*
 * Carries one bid as public fields with getters: the price, whether the bid is the user's own, the
 * bid time as text, a sort value and a type.
 */
package app.auction.detail.model;

public class BidRecord {
    public double price;
    public boolean myPrice;
    public String priceTime;
    public int bidSort;//业务排序字段
    public String bidType;//业务字段

    public BidRecord(int bid_sort, double price, boolean isMyPrice, String priceTime, int bidType) {
        this.price = price;
        this.myPrice = isMyPrice;
        this.priceTime = priceTime;
        this.bidSort = bid_sort;
        // The type is kept as text, so an int 3 becomes "3", and getBidType returns that string.
        this.bidType = String.valueOf(bidType);
    }

    public String getBidType() {
        return bidType;
    }

    public int getBidSort() {
        return bidSort;
    }

    public double getPrice() {
        return price;
    }

    public boolean isMyPrice() {
        return myPrice;
    }

    public String getPriceTime() {
        return priceTime;
    }

}
