/*
 * Handles the socket reply to a proxy bid cancel. It reaches the fragment and bottom sheet through
 * the ProxyCancelClickListener that sent the request. Code 1500 dismisses that sheet, resets the
 * user's trust bid to "0" and reloads the detail. Any other code shows its message through
 * onError, which also reloads.
 */
package app.detail.ui;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.response.BaseResponse;

import app.util.ToastUtils;
import app.callback.SocketResultListener;

public class ProxyCancelCallback implements SocketResultListener
{
    public final ProxyCancelClickListener outer;

    public ProxyCancelCallback(ProxyCancelClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onResult(Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        if (baseResponse.getCode() == 1500) {
            outer.dialog.dismiss();
            ItemDetailFragment.getMyAuctionInfo(outer.fragment).setMyTrustBid("0");
            outer.fragment.refreshDetail();
        } else {
            onError(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(message);
        outer.fragment.refreshDetail();
    }

}
