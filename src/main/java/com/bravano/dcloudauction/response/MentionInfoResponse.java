/*
 * Carries the pick-up place and phone for a lot in data. The same two keys also appear in
 * OrderDetailInfoResponse.DataBean, where they sit beside the shipping fields.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of getTakeDelivery: where and under which phone a lot can be picked up.
 */
public class MentionInfoResponse extends BaseResponse2 {

    /**
     * Both values are plain text and either stays null until set, so guard before using them.
     */
    public static class DataBean {

        public String take_delivery_address;
        public String take_delivery_phone;

        public String getTake_delivery_address() {
            return take_delivery_address;
        }

        public void setTake_delivery_address(String take_delivery_address) {
            this.take_delivery_address = take_delivery_address;
        }

        public String getTake_delivery_phone() {
            return take_delivery_phone;
        }

        public void setTake_delivery_phone(String take_delivery_phone) {
            this.take_delivery_phone = take_delivery_phone;
        }

    }

    /**
     * An int defaults to 0, so an unset code reads as 0, not null.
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
