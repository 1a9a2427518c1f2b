/*
 * Handles the reply to a trust bid sent by TrustPriceClick. Loading is hidden first, then the
 * response code picks the path: 1500 stores the bid in the good bean and shows it as formatted
 * currency in the click handler's price view, 1410 posts a RoomMessage for the room in the sent
 * parameters, and 1400 shows the server message through onError.
 */
package app.auction;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;
import com.bravano.dcloudauction.response.BaseResponse;

import app.util.ToastUtils;
import app.util.AppContext;
import app.eventbus.AppConstants;
import app.event.RoomMessage;
import app.callback.SocketResultListener;

import java.math.BigDecimal;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TrustPriceCallback implements SocketResultListener {
    public final TrustPriceClick owner;
    public final String price;
    public final HashMap params;

    public TrustPriceCallback(TrustPriceClick owner, String price, HashMap params) {
        this.owner = owner;
        this.price = price;
        this.params = params;
    }

    @Override
    public void onResult(Object o) {
        owner.fragment.hideLoading();
        // A reply that is not a BaseResponse throws ClassCastException here, after loading is
        // already hidden.
        BaseResponse baseResponse = (BaseResponse) o;
        switch (baseResponse.getCode()) {
            case 1500:
                ToastUtils.showToast("委托出价成功");
                AuctionGoodFragment.getGoodBean(owner.fragment).setTrust_price(price);
                // The raw price string is parsed as BigDecimal so the formatter works from its
                // exact decimal value.
                owner.priceView.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(price))));
                break;
            case 1410:
                EventBus.getDefault().post(new RoomMessage(baseResponse.getMessage(), (String) params.get("room_id")));
                break;
            case 1400:
                onError(baseResponse.getMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(final String message) {
        // When reached from the 1400 case, loading is hidden a second time.
        ToastUtils.showToast(message);
        owner.fragment.hideLoading();
    }
}
