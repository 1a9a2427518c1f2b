/*
 * BaseResponse2 shape that maps JSON key "au" to a RoomDetail2 through Gson; getTitle returns its
 * batch number, so info must be present.
 */
package app.auction.room.item;

import app.auction.detail.model.RoomDetail2;
import app.net.request.BaseResponse2;

import com.google.gson.annotations.SerializedName;

public class ItemInfoHolder
        extends BaseResponse2 {
    @SerializedName("au")
    private RoomDetail2 info;

    public RoomDetail2 getInfo() {
        return info;
    }

    public String getTitle() {
        return info.getBatchNumber();
    }
}
