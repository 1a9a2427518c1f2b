/*
 * Holds a list of OrderPaymentItemBean; no constructor sets it, so it starts null.
 */
package app.event;

import com.bravano.dcloudauction.bean.OrderPaymentItemBean;

import java.util.List;

public class PaymentItemListHolder {
    public List<OrderPaymentItemBean> items;

    public List<OrderPaymentItemBean> getItems() {
        return items;
    }

}
