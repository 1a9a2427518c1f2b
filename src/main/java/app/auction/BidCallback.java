/*
 * Handles the server reply to a bid sent by BidSubmitListener: the response is cast to
 * BaseResponse and its code picks one of three outcomes. Code 1500 shows the bid-success toast and
 * hides the loading view. Code 1410 posts a RoomMessage to EventBus. Any other code goes through
 * onError, which hides loading and shows the reply message.
 */
package app.auction;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.response.BaseResponse;

import app.callback.SocketResultListener;
import app.event.RoomMessage;
import app.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BidCallback implements SocketResultListener {

    public final BidSubmitListener outer;
    /**
     * The request map sent with the bid; only its room_id entry is read back, to build the
     * RoomMessage for code 1410.
     */
    public final HashMap params;

    public BidCallback(BidSubmitListener outer, HashMap params){

        this.outer = outer;
        this.params = params;
    }

    @Override
    public void onResult(Object response) {
        BaseResponse baseResponse = (BaseResponse) response;
        if (baseResponse.getCode() == 1500) {
            ToastUtils.show(outer.fragment.getString(R.string.bid_success));
            outer.fragment.hideLoading();
        } else if (baseResponse.getCode() == 1410) {
            EventBus.getDefault().post(new RoomMessage(baseResponse.getMessage(), ((String) params.get("room_id"))));

        } else {
            onError(baseResponse.getMessage());
        }
    }

    @Override
    public void onError(String msg) {
        outer.fragment.hideLoading();
        ToastUtils.show(msg);
    }

}
