/*
 * Inherits code, message and data from BaseResponse and adds only order_no, which is null until
 * set.
 */
package com.bravano.dcloudauction.response;

/**
 * Reply of an offline (bank transfer) order: the order number and the message.
 */
public class OfflinePayResponse extends BaseResponse {

    public String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

}
