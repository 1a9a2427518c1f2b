/*
 * Reports the outcome of an item request on the EventBus. Success posts DeleteAuctionItemEvent,
 * and failure posts ReloadEvent and shows the error message as a toast. The presenter passed in is
 * not stored.
 */
package app.pay;

import app.callback.SocketResultListener;
import app.event.DeleteAuctionItemEvent;
import app.event.ReloadEvent;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class BidRecordCallback implements SocketResultListener {
    public BidRecordCallback(AuctionBidPresenter presenter) {
    }

    @Override
    public void onResult(Object response) {
        EventBus.getDefault().post(new DeleteAuctionItemEvent());
    }

    @Override
    public void onError(String message) {
        EventBus.getDefault().post(new ReloadEvent());
        ToastUtils.showToast(message);
    }
}
