/*
 * Item detail read from JSON on top of the shared home-item fields: deposits, commission, room
 * times, delay limits, share link and sub cover names. loadCoverLists turns the main cover and the
 * sub covers into two parallel URL lists, one thumbnail and one original, which getCoverList and
 * getOriCoverList return. Until loadCoverLists runs, both getters return null. Room start and
 * pre-start times arrive in seconds and are turned into milliseconds when read. The other getters
 * either return a field or forward to an inherited getter under the name the detail screens use.
 */
package app.auction.detail.model;

import app.home.model.HomeItem2;

import app.image.AppInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemDetail2 extends HomeItem2 {
    /**
     * Built by loadCoverLists rather than read from the response, so it is null until that method
     * runs.
     */
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> coverUrls;
    /**
     * The original-size counterpart of coverUrls, with the same length and order.
     */
    @Expose(deserialize = false, serialize = false)
    public ArrayList<String> oriCoverUrls;

    //封面集合
    @SerializedName("akb")
    public List<String> itemSubCoverList;
    //保证金金额
    @SerializedName("akc")
    public double itemDeposit;
    //房间保证金
    @SerializedName("rem")
    public double roomDeposit;
    //公司佣金
    @SerializedName("ake")
    public double itemComPrice;
    //物品详情大图
    @SerializedName("akf")
    public String itemInfoUrl;
    //房间开始时间（时间戳：单位s）
    @SerializedName("au6")
    public long roomStart;
    //房间结束时间
    @SerializedName("au7")
    public long roomEnd;
    //房间预热时间
    @SerializedName("au8")
    public long roomPreStart;
    //房间批次号
    @SerializedName("bnum")
    public String roomBnum;
    //最大延时次数
    @SerializedName("akj")
    public int itemDelayMax;
    //物品延时时间
    @SerializedName("aki")
    public long itemDelayTime;
    //分享链接
    @SerializedName("srl")
    public String shareUrl;

    public String getRoomBnum() {
        return roomBnum;
    }

    /**
     * Builds thumbnail ("/t1.") and original ("/t0.") URL lists in the same order, so index i of
     * one matches index i of the other. The main cover is always at index 0; sub covers follow
     * only when CollectionUtils.isNotEmpty(itemSubCoverList) holds.
     */
    public void loadCoverLists() {
        ArrayList<String> thumbUrls = new ArrayList<>();
        ArrayList<String> oriUrls = new ArrayList<>();
        thumbUrls.add(getCoverUrl("/t1."));
        oriUrls.add(getCoverUrl("/t0."));
        if (CollectionUtils.isNotEmpty(itemSubCoverList)) {
            for (String subCover : itemSubCoverList) {
                thumbUrls.add(AppInfo.buildItemImageUrl(this, subCover, "/t1."));
                oriUrls.add(AppInfo.buildItemImageUrl(this, subCover, "/t0."));
            }
        }
        // The old lists are replaced by fresh ones, so calling this again rebuilds the covers
        // instead of adding duplicates.
        coverUrls = thumbUrls;
        oriCoverUrls = oriUrls;
    }

    public double getItemComPrice() {
        return itemComPrice;
    }

    public String getItemInfoUrl() {
        return itemInfoUrl;
    }

    /**
     * Turns seconds into milliseconds: a stored 1500 gives 1 500 000.
     */
    public long getRoomStartMillis() {
        return roomStart * 1000L;
    }

    public long getRoomPreStartMillis() {
        return roomPreStart * 1000L;
    }

    public double getRoomDeposit() {
        return roomDeposit;
    }

    public ArrayList<String> getOriCoverList() {
        return oriCoverUrls;
    }

    public ArrayList<String> getCoverList() {
        return coverUrls;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String toString() {
        // The cover lists are printed too; they show null if loadCoverLists has not run.
        return "ItemDetail{" +
                "itemSubCoverList=" + itemSubCoverList +
                ", itemDeposit=" + itemDeposit +
                ", roomDeposit=" + roomDeposit +
                ", itemComPrice=" + itemComPrice +
                ", itemInfoUrl='" + itemInfoUrl + '\'' +
                ", roomStart=" + roomStart +
                ", roomEnd=" + roomEnd +
                ", roomPreStart=" + roomPreStart +
                ", roomBnum='" + roomBnum + '\'' +
                ", itemDelayMax=" + itemDelayMax +
                ", itemDelayTime=" + itemDelayTime +
                ", shareUrl='" + shareUrl + '\'' +
                ", coverList=" + coverUrls +
                ", oriCoverList=" + oriCoverUrls +
                '}';
    }

    /**
     * Gson can call this no-argument constructor and then set every field it finds in the JSON,
     * which replaces the zeros and nulls passed to the parent.
     */
    protected ItemDetail2() {
        super(0, null, null, null, 0, 0, 0, 0, 0, 0, null, 0, null);
    }

    // Names the detail screens use for the inherited item fields

    /**
     * Item end time in milliseconds.
     */
    public long getEndMillis() {
        return getEndTimeMillis();
    }

    /**
     * The opening (start) price, "ak8".
     */
    public double getStartPrice() {
        return getOpPrice();
    }

    /**
     * The item's own margin, "akc".
     */
    public double getItemMargin() {
        return itemDeposit;
    }

    /**
     * The room batch number, "bnum".
     */
    public String getBatchNumber() {
        return getRoomBnum();
    }

    public String getItemName() {
        return getName();
    }

    /**
     * Both estimate bounds come from the inherited low and high price fields.
     */
    public double getEstPriceLow() {
        return getPriceLow();
    }

    public double getEstPriceHigh() {
        return getPriceHigh();
    }
}
