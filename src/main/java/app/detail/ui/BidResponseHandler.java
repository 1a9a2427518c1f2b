/*
 * Receives the server reply to a bid sent by BidClickListener. Code 1500 takes the success path: a
 * toast, the price field's text stored as the user's bid, and a refresh of the action button. Any
 * other code goes to onError, which hides loading and toasts the reply's message.
 */
package app.detail.ui;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.response.BaseResponse;

import app.util.ToastUtils;
import app.callback.SocketResultListener;

public class BidResponseHandler implements SocketResultListener {
    public final BidClickListener parent;

    public BidResponseHandler(BidClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object ret) {
        BaseResponse res = (BaseResponse) ret;
        int code = res.getCode();
        if (code == 1500) {
            ToastUtils.showToast(parent.fragment.getString(R.string.bid_success));
            // The price is read from the field when the reply arrives, not from the map that was
            // submitted.
            ItemDetailFragment.getMyAuctionInfo(parent.fragment).setMyBid(ItemDetailFragment.getCurrentPriceEdit(parent.fragment).getText().toString());
            ItemDetailFragment.updateActionButtonStatic(parent.fragment);
            parent.fragment.hideLoading();
        } else {
            onError(res.getMessage());
        }
    }

    @Override
    public void onError(String errorMsg) {
        parent.fragment.hideLoading();
        ToastUtils.showToast(errorMsg);
    }
}
