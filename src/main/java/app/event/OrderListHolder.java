package app.event;

import com.bravano.dcloudauction.response.PaymentOrderResponse;

import java.util.List;

/**
 * Pairs a list of payment order entries with a total price, both set together by the constructor.
 * The total is passed in separately, not computed from the list.
 */
public class OrderListHolder {

    public List<PaymentOrderResponse.DataBean.ListBean> items;

    public long getTotalPrice() {
        return totalPrice;
    }

    public long totalPrice;

    public List<PaymentOrderResponse.DataBean.ListBean> getItems() {
        return items;
    }

    public OrderListHolder(List<PaymentOrderResponse.DataBean.ListBean> items, long totalPrice) {

        this.items = items;
        this.totalPrice = totalPrice;
    }
}
