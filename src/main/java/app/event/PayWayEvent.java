/*
 * Wraps one PayWayBean, given at construction and returned by getPayWay.
 */
package app.event;

import com.bravano.dcloudauction.bean.PayWayBean;

public class PayWayEvent {

    public PayWayBean payWay;

    public PayWayBean getPayWay() {
        return payWay;
    }

    public PayWayEvent(PayWayBean payWay) {
        this.payWay = payWay;
    }
}
