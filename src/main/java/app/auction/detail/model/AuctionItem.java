package app.auction.detail.model;

import android.text.TextUtils;

import app.home.model.HomeItem2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 物品信息Entity
 */
public class AuctionItem extends HomeItem2 {
    //物品最终状态  1：已拍
    @SerializedName("aka")
    public int status;
    //当前最高价
    @Expose(serialize = false, deserialize = false)
    public String currentPrice;
    //终拍价
    @Expose(serialize = false, deserialize = false)
    public String hammerPrice;
    /**
     * Like the price fields, this is kept out of Gson and set only through its setter.
     */
    @Expose(serialize = false, deserialize = false)
    public String itemStatus;

    public String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(String itemstatus) {
        this.itemStatus = itemstatus;
    }

    /**
     * Only status 1 counts as sold.
     */
    public boolean isSold() {
        return status == 1;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setHammerPrice(String hammerPrice) {
        this.hammerPrice = hammerPrice;
    }

    /**
     * Null or empty text reads as 0, non-numeric text throws NumberFormatException, and negative
     * values pass through.
     */
    public Double getHammerPrice() {
        Double hammer = Double.valueOf(TextUtils.isEmpty(hammerPrice) ? "0" : hammerPrice);
        return hammer;
    }

    /**
     * Parsed the same way as the hammer price, but negatives are clamped to 0, e.g. "-5" gives 0.
     */
    public double getCurrentPrice() {
        double current = Double.valueOf(TextUtils.isEmpty(currentPrice) ? "0" : currentPrice);
        return (current > 0) ? current : 0;
    }

    protected AuctionItem() {
        super(0, null, null, null, 0, 0, 0, 0, 0, 0, null, 0, null);
    }

    /**
     * Marks an item the room recommends; the "recommended" range of the room detail shows only
     * these. Read from the key of the same name, so it is false when the server leaves it out.
     */
    public boolean recommended;

    public boolean isRecommended() {
        return recommended;
    }

    /**
     * The estimate used to sort the room by estimated price: the low estimate.
     */
    public double getEsp() {
        return getPriceLow();
    }

    /**
     * Lot number used to sort the room: the room order ("ak9") read as a number, so lot 10 comes
     * after lot 9. A lot number that is not a whole number sorts after all numbered lots, by the
     * item id.
     */
    public Long getItemNo() {
        String order = getRoomOrder();
        if (order != null) {
            try {
                return Long.valueOf(order.trim());
            } catch (NumberFormatException e) {
                // not a plain number, falls through
            }
        }
        return Long.MAX_VALUE / 2 + getItemId();
    }
}
