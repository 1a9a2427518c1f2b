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

}
