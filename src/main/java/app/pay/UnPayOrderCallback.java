/*
 * Handles the reply to the unpaid-order lookup. With empty data, the view is told which order had
 * none. Otherwise, the order number is kept on the presenter and the data's tn is posted on
 * EventBus inside a TextHolder. Errors go to the view.
 */
package app.pay;

import com.bravano.dcloudauction.response.UnPayOrderInfoResponse;

import com.blankj.utilcode.util.ObjectUtils;
import app.callback.SocketResultListener;
import app.event.TextHolder;

public class UnPayOrderCallback implements SocketResultListener {
    public final OrderPayPresenter presenter;

    public UnPayOrderCallback(OrderPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(Object result) {
        UnPayOrderInfoResponse unPayInfoResponse = (UnPayOrderInfoResponse) result;
        // ObjectUtils.isEmpty is true for null as well as for empty values.
        if (ObjectUtils.isEmpty(unPayInfoResponse.getData())) {
            presenter.getView().onPayDataEmpty(unPayInfoResponse.getOrder_no());
            return;
        }

        presenter.orderNo = unPayInfoResponse.getOrder_no();

        org.greenrobot.eventbus.EventBus.getDefault().post(new TextHolder(unPayInfoResponse.getData().getTn()));
    }

    @Override
    public void onError(String error) {
        presenter.getView().showError(error);
    }
}
