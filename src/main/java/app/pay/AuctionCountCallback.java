/*
 * Turns a successful auction-count response into an AuctionCountEvent carrying the response data
 * on the EventBus. The presenter argument is not kept, and errors post nothing.
 */
package app.pay;

import com.bravano.dcloudauction.response.MyAuctionCountInfo;

import app.callback.SocketResultListener;
import app.event.AuctionCountEvent;

import org.greenrobot.eventbus.EventBus;

public class AuctionCountCallback implements SocketResultListener {
    public AuctionCountCallback(AuctionCountPresenter presenter) {
    }

    @Override
    public void onResult(Object response) {
        MyAuctionCountInfo myAuctionCountInfo = (MyAuctionCountInfo) response;
        EventBus.getDefault().post(new AuctionCountEvent(myAuctionCountInfo.getData()));
    }

    @Override
    public void onError(String message) {
    }
}
