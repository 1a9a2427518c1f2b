/*
 * Wraps one OrderPaymentItemBean, set by the constructor and returned by getBean.
 */
package app.event;

import com.bravano.dcloudauction.bean.OrderPaymentItemBean;

public class PaymentItemHolder {
    public OrderPaymentItemBean bean;

    public OrderPaymentItemBean getBean() {
        return bean;
    }

    public PaymentItemHolder(OrderPaymentItemBean bean) {
        this.bean = bean;
    }
}
