/*
 * Screens implement loading, context and success; the error and empty pay data defaults are built
 * on those, so an error always hides the loader before its toast and a zero-pay order goes
 * straight to success.
 */
package app.contract;

import android.content.Context;

import app.callback.SocketOpenListener;
import app.util.ToastUtils2;

/**
 * The order confirmation screen as OrderPayPresenter and its reply callbacks see it.
 */
public interface PaymentView extends SocketOpenListener {

    void showLoading();

    void hideLoading();

    Context getContext();

    /**
     * The order is paid; orderId is its order number.
     */
    void showPaySuccess(String orderId);

    /**
     * A failed request: the loading indicator goes and the message is shown.
     */
    default void showError(String message) {
        // Hidden first so the indicator never stays up behind the message.
        hideLoading();
        ToastUtils2.show(message);
    }

    /**
     * The order was created with nothing left to pay by the chosen channel (the reply carries no
     * pay data), so it counts as paid.
     */
    default void onPayDataEmpty(String orderNo) {
        showPaySuccess(orderNo);
    }
}
