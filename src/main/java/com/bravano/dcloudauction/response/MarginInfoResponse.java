/*
 * Carries one room's margin figures in data and a separate detail text; code that accepts a
 * CheckMarginStatusResponse.MarginInfoBean can take data directly.
 */
package com.bravano.dcloudauction.response;

import app.net.request.BaseResponse2;

/**
 * Reply of getRoomMargin. Its data has the same fields as CheckMarginStatusResponse.MarginInfoBean
 * (margin, total_price, surplus, margin_rate), so DataBean is that bean.
 */
public class MarginInfoResponse extends BaseResponse2 {

    /**
     * Adds nothing to its parent, so any field change belongs in the parent and affects both
     * replies.
     */
    public static class DataBean extends CheckMarginStatusResponse.MarginInfoBean {
    }

    public int code;
    public String message;
    public DataBean data;
    /**
     * Independent of data, so it may be set while data is null.
     */
    public String detail;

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

}
