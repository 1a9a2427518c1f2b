/*
 * Shared envelope that other replies extend, as OfflinePayResponse does to add an order number;
 * callers branch on code and then read message or data.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Common reply envelope: besides the status fields of BaseResponse2 it carries a business code
 * (1400 show message, 1410 bid not allowed, 1500 success), a message and a free-form data value
 * (a String or a list of Strings, depending on the call).
 */
public class BaseResponse extends BaseResponse2 {

    public int code;
    public String message;
    /**
     * Typed Object because its shape varies per call, so check it with instanceof before casting
     * to String or List.
     */
    public Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

}
