/*
 * order_no names the order; the result comes back outside this call.
 */
package app.contract;

/**
 * Loading one order by its order number.
 */
public interface OrderDetailContract {

    void loadOrderDetail(String order_no);
}
