/*
 * Parsed reply to the address query. code and message report the outcome, and data holds both
 * addresses in one flat object: the recipient_* fields for the receive address and the unprefixed
 * ones for the contact address.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of getAddress: the receive address (recipient_*) and the contact address of the user.
 */
public class AddressInfoResponse extends BaseResponse2 {

    /**
     * One flat object carrying both addresses. Its fields match UserReceiveAddressInfoBean
     * (recipient_*) and UserAdsaInfoBean (the rest) one to one, mtime included, so either bean can
     * be filled from it field by field.
     */
    public static class DataBean {

        public String recipient_name;
        public String recipient_phone;
        public String recipient_address;
        public String recipient_detailed;
        /**
         * Carried along for display only; UserReceiveAddressInfoBean does not send its copy in
         * getMapParams.
         */
        public String recipient_mtime;
        public String name;
        public String phone;
        public String address;
        public String detailed;
        /**
         * Like recipient_mtime, this is only carried: UserAdsaInfoBean leaves mtime out of its
         * request map.
         */
        public String mtime;

        public String getRecipient_name() {
            return recipient_name;
        }

        public void setRecipient_name(String recipient_name) {
            this.recipient_name = recipient_name;
        }

        public String getRecipient_phone() {
            return recipient_phone;
        }

        public void setRecipient_phone(String recipient_phone) {
            this.recipient_phone = recipient_phone;
        }

        public String getRecipient_address() {
            return recipient_address;
        }

        public void setRecipient_address(String recipient_address) {
            this.recipient_address = recipient_address;
        }

        public String getRecipient_detailed() {
            return recipient_detailed;
        }

        public void setRecipient_detailed(String recipient_detailed) {
            this.recipient_detailed = recipient_detailed;
        }

        public String getRecipient_mtime() {
            return recipient_mtime;
        }

        public void setRecipient_mtime(String recipient_mtime) {
            this.recipient_mtime = recipient_mtime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailed() {
            return detailed;
        }

        public void setDetailed(String detailed) {
            this.detailed = detailed;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

    }

    /**
     * Nothing here ties data to code: getData returns whatever was stored, whatever the code says.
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
