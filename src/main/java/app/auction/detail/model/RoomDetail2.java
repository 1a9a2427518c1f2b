/*
 * Room detail read from JSON on top of the shared room fields: cover name, item list, batch
 * number, share link and two extra time strings. The static helpers copy the items into new lists,
 * so callers can change those lists freely. buildCoverUrl turns the bare cover name into a full
 * image URL through AppInfo.
 */
package app.auction.detail.model;

import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;

import app.image.AppInfo;

import com.google.gson.annotations.SerializedName;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomDetail2 extends HomeRoom2 {
    //房间封面
    @SerializedName("au9")
    public String coverUrl;
    //物品列表
    @SerializedName("ak")
    public List<AuctionItem> items;
    //房间批次号
    @SerializedName("bnum")
    public String batchNumber;
    //分享链接
    @SerializedName("srl")
    public String shareUrl;
    /**
     * Kept as the raw strings under the keys au13 and au14; nothing here parses them.
     */
    @SerializedName("au13")
    public String startTime2;
    @SerializedName("au14")
    public String endTime2;

    public String getStartTime2() {
        return startTime2;
    }

    public String getEndTime2() {
        return endTime2;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public List<AuctionItem> getItems() {
        return items;
    }


    /**
     * Always returns a new list, empty when CollectionUtils.isNotEmpty fails, so changing it leaves
     * the source list untouched.
     */
    public static List<HomeItem2> copyItems(List<AuctionItem> detailItemList) {
        if (CollectionUtils.isNotEmpty(detailItemList)) {
            return new ArrayList<>(detailItemList);
        }
        return new ArrayList<>();
    }

    /**
     * Returns an empty list, never null, when detail is null or its items are null or empty.
     */
    public static List<AuctionItem> toRoomDetailItems(RoomDetail2 detail) {
        ArrayList<AuctionItem> roomDetailItems = new ArrayList<>();
        if (detail != null) {
            List<AuctionItem> items = detail.getItems();
            if (CollectionUtils.isNotEmpty(items)) {
                roomDetailItems.addAll(items);
            }
        }
        return roomDetailItems;
    }

    /**
     * Gives the same value as the inherited delayed end time.
     */
    public long getTimeMillis() {
        return getDelayedEndMillis();
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String buildCoverUrl() {
        return AppInfo.buildRoomImageUrl(this, getCoverUrl());
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    /**
     * The parent gets zeros; the fields are set from JSON after construction.
     */
    protected RoomDetail2() {
        super(0, 0, 0);
    }
}
