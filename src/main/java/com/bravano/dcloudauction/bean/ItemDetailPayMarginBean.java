/*
 * Carries a lot's ids and margin amounts for paying its margin: the item and room amounts sit side
 * by side as text, and the chosen method is an int.
 */
package com.bravano.dcloudauction.bean;

import java.io.Serializable;

public class ItemDetailPayMarginBean implements Serializable {

    public String item_id;//商品id
    public String room_id;//拍卖会id
    /**
     * Both amounts are strings, so callers parse them before doing any arithmetic.
     */
    public String item_margin_amount;//商品保证金默认是商品保证金的
    public String room_margin_amount;//拍卖会保证金
    /**
     * Stays 0 until setPayMethod is called or a value is assigned.
     */
    public int payMethod;//缴纳方式

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getItem_margin_amount() {
        return item_margin_amount;
    }

    public void setItem_margin_amount(String item_margin_amount) {
        this.item_margin_amount = item_margin_amount;
    }

    public String getRoom_margin_amount() {
        return room_margin_amount;
    }

    public void setRoom_margin_amount(String room_margin_amount) {
        this.room_margin_amount = room_margin_amount;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }
}
