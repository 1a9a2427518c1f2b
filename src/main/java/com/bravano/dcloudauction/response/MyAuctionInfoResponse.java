/*
 * Describes the user's own position on one item. Gson maps each key to its field, and the fields
 * with @SerializedName accept both the snake_case and the camelCase key. Most flags are the text
 * "true" rather than booleans, while payStatus is a real boolean. Only getClosingPrice turns a
 * value into a number.
 */
package com.bravano.dcloudauction.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import app.net.request.BaseResponse2;

/**
 * Reply of myAuctionInfo: the signed-in user's state on one item (my bid, my proxy ceiling, margin
 * and pay status, result after the end, reminder and favourite flags, the item's current end time
 * and extension count).
 */
public class MyAuctionInfoResponse extends BaseResponse2 {

    /**
     * Outer status for this call, read-only: no setters are given for code, message or data.
     */
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Types are mixed: text flags such as result or remind are null when unset, while payStatus
     * defaults to false and delay_number to 0.
     */
    public static class DataBean {
        /** My highest direct bid, a whole-number string ("0" or empty when none). */
        @SerializedName(value = "my_bid", alternate = {"myBid"})
        public String myBid;
        /** My proxy (trust) ceiling, a whole-number string ("0" or empty when none). */
        @SerializedName(value = "my_trust_bid", alternate = {"myTrustBid"})
        public String myTrustBid;
        /** "true" when the item's own margin is paid. */
        @SerializedName(value = "item_pay_status", alternate = {"itemPayStatus"})
        public String itemPayStatus;
        /** "true" when the room margin is paid. */
        @SerializedName(value = "room_pay_status", alternate = {"roomPayStatus"})
        public String roomPayStatus;
        /** Above 0 sold at that price, 0 settling, below 0 unsold. */
        public String closing_price;
        /**
         * Kept as raw text with no numeric helper, unlike closing_price.
         */
        public String now_price;
        /** "true" when I won the item. */
        public String result;
        /** True when the won item is paid. */
        @SerializedName(value = "pay_status", alternate = {"payStatus"})
        public boolean payStatus;
        /** "true" when a start reminder is set. */
        public String remind;
        /** "true" when the item is in my favourites. */
        public String collection;
        /**
         * An int, so an unset value reads as 0 rather than null.
         */
        public int delay_number;
        /** Item end time in seconds. */
        public String end_time;
        /** "1" once the item has ended for good. */
        public String end_status;

        public String getMyBid() {
            return myBid;
        }

        public void setMyBid(String myBid) {
            this.myBid = myBid;
        }

        public String getMyTrustBid() {
            return myTrustBid;
        }

        public void setMyTrustBid(String myTrustBid) {
            this.myTrustBid = myTrustBid;
        }

        /**
         * The pay-status getters return raw text, so compare with "true".equals(...) to handle
         * null.
         */
        public String getItemPayStatus() {
            return itemPayStatus;
        }

        public String getRoomPayStatus() {
            return roomPayStatus;
        }

        public String getClosing_price() {
            return closing_price;
        }

        public void setClosing_price(String closing_price) {
            this.closing_price = closing_price;
        }

        /**
         * The closing price rounded to whole units, e.g. "1200.50" gives 1201; empty gives 0.
         */
        public long getClosingPrice() {
            // TextUtils.isEmpty treats null and empty alike, giving 0. Otherwise Double.valueOf
            // parses the text and Math.round rounds half up, so "-1" stays -1 and keeps the unsold
            // sign, while text such as "abc" throws NumberFormatException. A missing price and one
            // still settling both give 0.
            return !TextUtils.isEmpty(closing_price) ? Math.round(Double.valueOf(closing_price)) : 0;
        }

        public String getNow_price() {
            return now_price;
        }

        public void setNow_price(String now_price) {
            this.now_price = now_price;
        }

        public String getResult() {
            return result;
        }

        public boolean isPayStatus() {
            return payStatus;
        }

        public String getRemind() {
            return remind;
        }

        public String getCollection() {
            return collection;
        }

        public int getDelay_number() {
            return delay_number;
        }

        /**
         * Seconds as text, so multiply by 1000 before comparing with System.currentTimeMillis.
         */
        public String getEnd_time() {
            return end_time;
        }

        public String getEnd_status() {
            return end_status;
        }
    }
}
