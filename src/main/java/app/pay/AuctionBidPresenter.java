/*
 * Presenter for an auction item screen that forwards each contract call to one
 * AuctionGoodViewModel. It either passes through the caller's SocketResultListener or supplies its
 * own callback. Item-level calls send an item_id/room_id map whose results go out as EventBus
 * events through BidResultCallback or BidRecordCallback. Batches of socket data are rebroadcast as
 * a single SocketDataBatchEvent.
 */
package app.pay;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;
import com.bravano.dcloudauction.bean.SocketDataBean;

import app.auction.model2.AuctionGoodViewModel;
import app.base.BasePresenter;
import app.callback.SocketResultListener;
import app.contract.AuctionGoodContract;
import app.contract.AuctionGoodView;
import app.event.SocketDataBatchEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuctionBidPresenter extends BasePresenter<AuctionGoodView> implements AuctionGoodContract {
    
    /**
     * Created with the presenter and never replaced, so every call goes to the same model.
     */
    public AuctionGoodViewModel model = new AuctionGoodViewModel();

    @Override
    public void requestBid(String roomId, String bnum, String itemid) {
        model.loadRoomItem(roomId, bnum, itemid);
    }

    @Override
    public void postBidRequest(HashMap<String, String> map, SocketResultListener onNetWorkCallBack) {
        model.submitOffer(map, onNetWorkCallBack);
    }

    /**
     * Asks the model for the item's current price. Through BidResultCallback, success posts
     * DeleteAuctionItemEvent, and failure posts ReloadEvent and shows a toast.
     */
    @Override
    public void subscribeItem(PPIAuctionGoodDetailBean ppiAuctionGoodDetailBean) {
        Map<String, String> map = new HashMap<>();
        map.put("item_id", ppiAuctionGoodDetailBean.getItem_id());
        map.put("room_id", ppiAuctionGoodDetailBean.getRoom_id());
        model.fetchCurrentPrice(map, new BidResultCallback(this));
    }

    /**
     * Fetches the item's bid records; the outcome is handled by BidRecordCallback, which posts the
     * same events as BidResultCallback.
     */
    @Override
    public void unsubscribeItem(PPIAuctionGoodDetailBean ppiAuctionGoodDetailBean) {
        Map<String, String> map = new HashMap<>();
        map.put("item_id", ppiAuctionGoodDetailBean.getItem_id());
        map.put("room_id", ppiAuctionGoodDetailBean.getRoom_id());
        model.fetchBidRecords(map, new BidRecordCallback(this));
    }

    /**
     * The caller's callback receives the model's result directly; this presenter adds no handling
     * of its own.
     */
    @Override
    public void requestUnsubscribe(Map<String, String> map, SocketResultListener onNetWorkCallBack) {
        model.submitProxyBid(map, onNetWorkCallBack);
    }

    @Override
    public void requestSubscribe(Map<String, String> map, SocketResultListener onNetWorkCallBack) {
        model.cancelProxyBid(map, onNetWorkCallBack);
    }

    @Override
    public void placeBid(int resId, long price, boolean isfirst, String roomId, String bnum) {
        model.postFirstBid(resId, price, isfirst, roomId, bnum);
    }

    @Override
    public void placeStepBid(int resId, long price, long stepPice, boolean isfirst, String roomId, String bnum) {
        model.postBidSuccess(resId, price, stepPice, isfirst, roomId, bnum);
    }

    /**
     * Posts the whole list as one event, so subscribers receive each batch at once rather than
     * item by item.
     */
    @Override
    public void postSocketData(List<SocketDataBean> socketDataBeans) {
        EventBus.getDefault().post(new SocketDataBatchEvent(socketDataBeans));
    }
}
