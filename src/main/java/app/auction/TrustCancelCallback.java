/*
 * Handles the reply to a trust-cancel request, reaching the dialog and fragment through the outer
 * GoodQueryClick.
 */
package app.auction;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;
import com.bravano.dcloudauction.response.BaseResponse;

import app.callback.SocketResultListener;
import app.util.ToastUtils;

public class TrustCancelCallback implements SocketResultListener {

    public final GoodQueryClick outer;

    public TrustCancelCallback(GoodQueryClick outer){

        this.outer = outer;
    }

    @Override
    public void onResult(Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        // On code 1500 the dialog closes and the good's trust price is set to "0" locally, so
        // later reads of that detail see "0" without a refetch.
        if (baseResponse.getCode() == 1500) {
            outer.dialog.dismiss();
            AuctionGoodFragment.getGoodDetail(outer.fragment).setTrust_price("0");
            outer.fragment.hideLoading();
        } else {
            onError(baseResponse.getMessage());
        }
    }

    /**
     * Used for both transport errors and non-1500 replies; in each case it shows the message and
     * hides loading.
     */
    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
        outer.fragment.hideLoading();
    }
}
