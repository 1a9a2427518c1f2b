/*
 * Passes the order detail data from a successful response to the presenter's view, which must be
 * an OrderDetailView for the cast to succeed. Errors lead to no view call.
 */
package app.pay;

import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import app.callback.SocketResultListener;
import app.contract.OrderDetailView;

public class OrderDetailCallback implements SocketResultListener {
    public final OrderDetailPresenter presenter;

    public OrderDetailCallback(OrderDetailPresenter orderDetailPresenter) {
        presenter = orderDetailPresenter;
    }

    @Override
    public void onResult(Object response) {
        OrderDetailInfoResponse orderDetailInfoResponse = (OrderDetailInfoResponse) response;
        // The data is passed on unchanged, so a response without data reaches showOrderDetail as
        // null.
        OrderDetailInfoResponse.DataBean data = orderDetailInfoResponse.getData();
        ((OrderDetailView) OrderDetailPresenter.viewOf(presenter)).showOrderDetail(data);
    }

    @Override
    public void onError(String message) {
    }
}
