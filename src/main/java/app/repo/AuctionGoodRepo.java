/*
 * Contract that the bid screen's presenter calls. The five fetch and submit calls take string
 * parameters and report through a SocketResultListener, while the two post methods take bid
 * figures directly.
 */
package app.repo;

import app.callback.SocketResultListener;

import java.util.Map;

/**
 * The calls behind the bid presenter: prices, my auctions / collections, bids and proxy bids.
 */
public interface AuctionGoodRepo {

    void fetchCurrentPrice(Map<String, String> params, SocketResultListener callBack);

    void fetchBidRecords(Map<String, String> params, SocketResultListener callBack);

    void submitOffer(Map<String, String> params, SocketResultListener callBack);

    void submitProxyBid(Map<String, String> params, SocketResultListener callBack);

    void cancelProxyBid(Map<String, String> params, SocketResultListener callBack);

    /**
     * Unlike the calls above, the two post methods take no callback, so no result comes back to
     * the caller.
     */
    void postBidSuccess(int resId, long price, long stepPice, boolean isfirst, String roomId, String Bnum);

    void postFirstBid(int resId, long price, boolean isfirst, String roomId, String Bnum);
}
