/*
 * Collects one margin payment. Its fields are set one by one, then getMapParams turns them into
 * the string map that is sent, using paymentMethodCode to change the integer payMethod into a
 * payment code. Every key is always present in that map, so a request never lacks a field, even
 * one that was never set.
 */
package com.bravano.dcloudauction.bean;

import java.util.HashMap;

/**
 * A margin payment: which lot (or room), the amount, the payer and the pay method
 * (0 Alipay, 1 WeChat, 2 UnionPay).
 */
public class PayMarginBean {

    public String item_id;
    public String room_id;
    /**
     * Kept as text and sent unchanged; nothing here parses, rounds or checks the amount.
     */
    public String margin_amount;
    public String user_account;
    public String user_nickname;
    public String batch_number;
    /**
     * Stays 0 when never set, so an untouched bean pays by Alipay and sends code 3020.
     */
    public int payMethod;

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

    public String getMargin_amount() {
        return margin_amount;
    }

    public void setMargin_amount(String margin_amount) {
        this.margin_amount = margin_amount;
    }

    public String getUser_account() {
        return user_account;
    }

    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * The request keys of this bean. A HashMap, because the request builders take one; a null value
     * is sent as an empty text.
     */
    public HashMap<String, String> getMapParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", item_id == null ? "" : item_id);
        params.put("room_id", room_id == null ? "" : room_id);
        params.put("margin_amount", margin_amount == null ? "" : margin_amount);
        params.put("user_account", user_account == null ? "" : user_account);
        params.put("user_nickname", user_nickname == null ? "" : user_nickname);
        params.put("batch_number", batch_number == null ? "" : batch_number);
        // The only key whose name differs from its field: payMethod goes out as payment_method,
        // and always as a code, never as the raw 0, 1 or 2.
        params.put("payment_method", paymentMethodCode(payMethod));
        return params;
    }

    /**
     * payMethod 1 is WeChat (3010), 0 is Alipay (3020), anything else UnionPay (3040); the same codes
     * the order payment sends as payment_type.
     */
    public static String paymentMethodCode(int payMethod) {
        // Example: payMethod 2 matches neither branch and gives 3040. Any other value, such as -1
        // or 7, does the same, so an unknown method falls back to UnionPay instead of failing.
        if (payMethod == 1) {
            return "3010";
        } else if (payMethod == 0) {
            return "3020";
        }
        return "3040";
    }
}
