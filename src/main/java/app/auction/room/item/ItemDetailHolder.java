/*
 * Gson response shape on top of BaseResponse2 that maps the JSON key "ak" to an ItemDetail2
 * detail.
 */
package app.auction.room.item;

import app.auction.detail.model.ItemDetail2;
import app.net.request.BaseResponse2;

import com.google.gson.annotations.SerializedName;

public class ItemDetailHolder
        extends BaseResponse2 {
    @SerializedName("ak")
    private ItemDetail2 detail;

    public ItemDetail2 getDetail() {
        return detail;
    }
}
