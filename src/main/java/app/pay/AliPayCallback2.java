/*
 * Receives the reply to an order's Alipay request: a result goes to AliPayRunnable2 on a new
 * thread, and an error message goes straight to the presenter's view.
 */
package app.pay;

import app.callback.SocketResultListener;

public class AliPayCallback2 implements SocketResultListener {

    public final OrderPayPresenter presenter;

    public AliPayCallback2(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        Runnable runnable = new AliPayRunnable2(this, result);
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    @Override
    public void onError(String error) {
        presenter.getView().showError(error);
    }
}
