/*
 * Carries the reply that starts an Alipay payment: code, message, the order number beside data at
 * the top level, and data holding the payment parameters.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;
import com.bravano.dcloudauction.bean.AliPayment;

/**
 * Reply of an Alipay order or margin payment. Its data has exactly the fields of bean.AliPayment
 * (paramStr, signStr, sign_type), so DataBean is that bean.
 */
public class PaymentAliReponse extends BaseResponse2 {

    /**
     * Adds no members, so data is read with AliPayment's fields and can be passed wherever an
     * AliPayment is taken.
     */
    public static class DataBean extends AliPayment {
    }

    public int code;
    public String message;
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
