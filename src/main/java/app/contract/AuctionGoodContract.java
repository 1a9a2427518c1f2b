/*
 * Declares two levels of calls: ones taking ids, a lot or prices (requestBid, subscribeItem,
 * unsubscribeItem, placeBid, placeStepBid), and request calls taking a ready parameter map plus a
 * listener for the reply.
 */
package app.contract;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;
import com.bravano.dcloudauction.bean.SocketDataBean;

import app.callback.SocketResultListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bids, proxy bids and the my-auctions / collection entries of a lot.
 */
public interface AuctionGoodContract {

    void requestBid(String roomId, String bnum, String itemid);

    void postBidRequest(HashMap<String, String> map, SocketResultListener onNetWorkCallBack);

    void subscribeItem(PPIAuctionGoodDetailBean ppiAuctionGoodDetailBean);

    void unsubscribeItem(PPIAuctionGoodDetailBean ppiAuctionGoodDetailBean);

    void requestUnsubscribe(Map<String, String> map, SocketResultListener onNetWorkCallBack);

    void requestSubscribe(Map<String, String> map, SocketResultListener onNetWorkCallBack);

    void placeBid(int resId, long price, boolean isfirst, String roomId, String bnum);

    /**
     * Takes a step amount besides the price, unlike placeBid; both also take isfirst, roomId and
     * bnum.
     */
    void placeStepBid(int resId, long price, long stepPice, boolean isfirst, String roomId, String bnum);

    void postSocketData(List<SocketDataBean> socketDataBeans);
}
