/*
 * Screens implement only bindOrderDetail; showOrderDetail forwards to it, so a screen that
 * overrides showOrderDetail bypasses its own binding.
 */
package app.contract;

import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import app.callback.SocketOpenListener;

/**
 * The order detail screen as OrderDetailPresenter and OrderDetailCallback see it.
 */
public interface OrderDetailView extends SocketOpenListener {

    /**
     * Receives the data bean of the reply, not the whole response.
     */
    void bindOrderDetail(OrderDetailInfoResponse.DataBean data);

    /**
     * The name the reply callback uses; it shows the order through bindOrderDetail.
     */
    default void showOrderDetail(OrderDetailInfoResponse.DataBean data) {
        bindOrderDetail(data);
    }
}
