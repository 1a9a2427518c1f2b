/*
 * Carries the five counters for the user's own page in data, each as text. Nothing here converts
 * them, so every caller that shows or compares a count must parse it.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of getUserInfoCount: the counters shown on my page (integer strings).
 */
public class MyAuctionCountInfo extends BaseResponse2 {

    /**
     * Each field is separate text: Integer.parseInt("12") gives 12, but null or empty text throws,
     * so parse with a fallback such as 0.
     */
    public static class DataBean {

        /**
         * No total of the five is stored; sum them after parsing if one is needed.
         */
        public String my_auction;
        public String my_collection;
        public String my_wait_pay;
        public String my_deal_order;
        public String my_wait_receive;

        public String getMy_auction() {
            return my_auction;
        }

        public void setMy_auction(String my_auction) {
            this.my_auction = my_auction;
        }

        public String getMy_collection() {
            return my_collection;
        }

        public void setMy_collection(String my_collection) {
            this.my_collection = my_collection;
        }

        public String getMy_wait_pay() {
            return my_wait_pay;
        }

        public void setMy_wait_pay(String my_wait_pay) {
            this.my_wait_pay = my_wait_pay;
        }

        public String getMy_deal_order() {
            return my_deal_order;
        }

        public void setMy_deal_order(String my_deal_order) {
            this.my_deal_order = my_deal_order;
        }

        public String getMy_wait_receive() {
            return my_wait_receive;
        }

        public void setMy_wait_receive(String my_wait_receive) {
            this.my_wait_receive = my_wait_receive;
        }

    }

    /**
     * The outer code is an int that defaults to 0, while data is null until set, so check data
     * before reading any counter.
     */
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

}
