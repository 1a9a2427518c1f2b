/*
 * Carries a room's margin data together with room id, item id and bnum Strings.
 * ItemDetailViewModel.loadRoomMargin builds one with an empty item id.
 */
package app.event;

import com.bravano.dcloudauction.response.MarginInfoResponse;

public class MarginPayEvent {

    public MarginInfoResponse.DataBean roomMargin;
    public  String itemId;
    public String roomId;

    public MarginInfoResponse.DataBean getRoomMargin() {
        return roomMargin;
    }

    public String getBnum() {
        return bnum;
    }

    public String bnum;

    public String getItemId() {
        return itemId;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * The argument order is roomId, itemId, roomMargin, bnum, which differs from the field
     * declaration order.
     */
    public MarginPayEvent(String roomId,String itemId, MarginInfoResponse.DataBean roomMargin,String bnum) {
        this.roomId = roomId;
        this.itemId = itemId;
        this.bnum = bnum;
        this.roomMargin = roomMargin;
    }
}
