/*
 * Maps a UnionPay order payment reply onto plain fields: the same data.tn as the margin reply,
 * plus order_no on the envelope.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of a UnionPay order: the order number and the transaction number tn.
 */
public class UnPayOrderInfoResponse extends BaseResponse2 {

    public static class DataBean {

        public String tn;

        public String getTn() {
            return tn;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

    }

    public int code;
    public String message;
    /**
     * order_no is a sibling of data, so it can be read even when data is null. Both stay null
     * unless the reply or a setter fills them.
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
