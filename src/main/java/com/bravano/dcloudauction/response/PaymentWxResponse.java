/*
 * Maps the reply that starts a WeChat payment onto plain fields. The order number sits beside data
 * rather than inside it.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a WeChat order or margin payment: the order number and the pay request fields
 * ("package" arrives as packageX).
 */
public class PaymentWxResponse extends BaseResponse2 {

    public static class DataBean {

        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the field cannot carry that name. Gson's SerializedName
         * maps the JSON key "package" to packageX when reading and writing.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        /**
         * timestamp is the only numeric field of data. It is 0 when the reply leaves it out, while
         * the other fields stay null.
         */
        public long timestamp;
        public String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

    }

    public int code;
    public String message;
    /**
     * order_no sits on the envelope, not in data, so it can be read even when data is null.
     */
    public String order_no;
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

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

}
