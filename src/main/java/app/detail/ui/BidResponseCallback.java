/*
 * Handles the socket reply to a bid sent from ItemDetailFragment, keeping the fragment and the
 * params the request carried. Code 1500 stores the entered price as the user's bid, refreshes the
 * action button, dismisses the shared payment dialog and reloads the detail. Code 1410 posts a
 * RoomMessage tagged with the request's room_id. Every other code goes to onError.
 */
package app.detail.ui;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.response.BaseResponse;

import app.util.ToastUtils;
import app.util.AppContext;
import app.util.PaymentDialogHolder;
import app.event.RoomMessage;
import app.callback.SocketResultListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BidResponseCallback implements SocketResultListener {
    public final ItemDetailFragment fragment;
    public final HashMap params;

    public BidResponseCallback(ItemDetailFragment fragment, HashMap params) {
        this.fragment = fragment;
        this.params = params;
    }

    @Override
    public void onResult(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        if (baseResponse.getCode() == 1500) {
            ToastUtils.show(AppContext.getString2(R.string.bid_success));
            // The stored bid is read from the price edit text when the reply arrives, not from the
            // request params.
            ItemDetailFragment.getMyAuctionInfo(fragment).setMyBid(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString());
            ItemDetailFragment.updateActionButtonStatic(fragment);
            PaymentDialogHolder.dialog.dismiss();
            fragment.refreshDetail();
        } else if (baseResponse.getCode() == 1410) {
            EventBus.getDefault().post(new RoomMessage(baseResponse.getMessage(), (String) params.get("room_id")));
        } else {
            onError(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        // Failures and unhandled codes both reload the detail before the message is shown.
        fragment.refreshDetail();
        ToastUtils.show(message);
    }
}
