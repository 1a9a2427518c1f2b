/*
 * Read-only holder for the extra object of a push message. Gson's SerializedName lets each field
 * be filled from either the snake_case or the camelCase key, so both spellings of the payload
 * parse into the same bean.
 */
package com.bravano.dcloudauction.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The "extra" object of a push message: which page a tap opens ("1" an item, "2" the home tab)
 * and, for an item, its id and room.
 */
public class UcomNotifyInfoBean {
    @SerializedName(value = "jump_page", alternate = {"jumpPage"})
    public String jumpPage;

    @SerializedName(value = "item_id", alternate = {"itemId"})
    public String itemId;

    @SerializedName(value = "room_id", alternate = {"roomId"})
    public String roomId;

    public String getJumpPage() {
        return jumpPage;
    }

    public String getItemId() {
        return itemId;
    }

    public String getRoomId() {
        return roomId;
    }
}
