/*
 * Wraps the customer-service contact reply, with all phone numbers in one string inside data;
 * splitting it into single numbers happens outside this class.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of getCustomerService: the service phone numbers, separated by ";".
 */
public class LiaisonCustomerResponse extends BaseResponse2 {

    public static class DataBean {

        /**
         * Raw joined text, so a value with one ";" holds two numbers after splitting; it is null
         * until set.
         */
        public String service_phone;

        public String getService_phone() {
            return service_phone;
        }

        public void setService_phone(String service_phone) {
            this.service_phone = service_phone;
        }

    }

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
