/*
 * Wraps a single PaymentOrderResponse.DataBean.ListBean, stored at construction and returned by
 * getItem.
 */
package app.event;

import com.bravano.dcloudauction.response.PaymentOrderResponse;

public class OrderItemHolder {

    public PaymentOrderResponse.DataBean.ListBean item;

    public OrderItemHolder(PaymentOrderResponse.DataBean.ListBean item) {
        this.item = item;
    }

    public PaymentOrderResponse.DataBean.ListBean getItem() {
        return item;
    }
}
