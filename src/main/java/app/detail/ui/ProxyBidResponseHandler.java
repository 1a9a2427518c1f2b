/*
 * Handles the reply to a proxy bid from ProxyBidClickListener and hides loading first for every
 * code. Code 1500 shows a toast, stores the submitted price as the user's trust bid and shows it
 * in the owner's price label. Code 1410 posts a RoomMessage with the reply's message and the
 * request's room_id. Code 1400 goes to onError, and any other code has no further effect.
 */
package app.detail.ui;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.response.BaseResponse;

import app.util.AppContext;
import app.util.ToastUtils;
import app.event.RoomMessage;
import app.callback.SocketResultListener;
import app.eventbus.AppConstants;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;

public class ProxyBidResponseHandler implements SocketResultListener {

    public final ProxyBidClickListener owner;
    public final String price;
    /**
     * Request map as it was sent; only its room_id entry is read back, and it is cast to String.
     */
    public final HashMap params;

    public ProxyBidResponseHandler(ProxyBidClickListener owner, String price, HashMap params) {
        this.owner = owner;
        this.price = price;
        this.params = params;
    }

    @Override
    public void onResult(Object ret) {
        owner.fragment.hideLoading();
        BaseResponse res = (BaseResponse) ret;
        int code = res.getCode();
        switch (code) {
            case 1500:
                ToastUtils.showToast("委托出价成功");
                ItemDetailFragment.getMyAuctionInfo(owner.fragment).setMyTrustBid(price);
                // new BigDecimal(price) throws NumberFormatException unless the stored text is a
                // decimal number.
                owner.priceView.setText(
                        AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(
                                new BigDecimal(price)
                        )));
                break;
            case 1410:
                EventBus.getDefault().post(new RoomMessage(res.getMessage(), (String) params.get("room_id")));
                break;
            case 1400:
                onError(res.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.showToast(errorMsg);
        owner.fragment.hideLoading();
    }

}
