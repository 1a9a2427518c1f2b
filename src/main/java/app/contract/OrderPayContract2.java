/*
 * A single entry point: the caller passes the queried order bean and nothing else.
 */
package app.contract;

import com.bravano.dcloudauction.bean.OrderQueryBean;

/**
 * Paying an order by the payment type set on it.
 */
public interface OrderPayContract2 {

    void payOrder(OrderQueryBean orderQueryBean);
}
