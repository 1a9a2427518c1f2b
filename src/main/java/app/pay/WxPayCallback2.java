/*
 * Handles the reply to an order's WeChat Pay request. It hides loading, reports a reply without
 * data to the view, and otherwise stores the order number and starts payment through
 * OrderPayPresenter.startWxPay.
 */
package app.pay;

import com.bravano.dcloudauction.response.PaymentWxResponse;

import app.callback.SocketResultListener;
import app.util.AppContext;

public class WxPayCallback2 implements SocketResultListener {

    public final OrderPayPresenter presenter;

    public WxPayCallback2(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        // Hidden before the data check, so both the empty and the normal path clear it; onError
        // only shows the message.
        presenter.getView().hideLoading();

        PaymentWxResponse wxResponse = (PaymentWxResponse) result;
        if (wxResponse.getData() == null) {
            presenter.getView().onPayDataEmpty(wxResponse.getOrder_no());
            return;
        }

        presenter.orderNo = wxResponse.getOrder_no();
        OrderPayPresenter.startWxPay(AppContext.getContext(), wxResponse.getData());
    }

    @Override
    public void onError(String error) {
        presenter.getView().showError(error);
    }
}
