/*
 * Backs the auction room screen. It loads one item's detail and its bid records into LiveData, and
 * fetches margin info on Schedulers.io(), broadcasting the outcome as EventBus events. It also
 * sends collection, reminder, price, proxy-bid and auction-info requests whose parsed replies
 * mostly go to a SocketResultListener. State shared across calls is currentItemId, set by
 * loadItemDetail and used to filter socket batches in updateFromSocket, and items, rebuilt by
 * those batches and replaced by RoomCallback through the static accessors, so loadItemDetail
 * should run before updateFromSocket. Every Rx subscription made here is added to the inherited
 * disposables.
 */
package app.auction.room.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.bravano.dcloudauction.DCloudApplication;
import com.bravano.dcloudauction.bean.SocketDataBean;
import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.MarginInfoResponse;
import com.bravano.dcloudauction.response.MyAuctionInfoResponse;

import app.auction.detail.model.BidRecord;
import app.auction.detail.model.ItemDetail2;
import app.auction.detail.service.ItemDetailService;
import app.auction.listing.stub.AuctionListStubOne;
import app.auction.model2.BaseViewModel;
import app.auction.util.BidPriceMapper;
import app.callback.SocketResultListener;
import app.event.AmountEvent;
import app.event.AuctionPriceInfo;
import app.event.CountdownDelayEvent;
import app.event.ErrorEvent;
import app.event.MarginPayEvent;
import app.event.RoomDetailEvent;
import app.event.RoomMessage;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.pay.rx.SchedulerTransformers;
import app.util.Logger;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 进入专场的详情展示，(包括专场的基本信息，条目详情，竞拍记录)
 */
public class AuctionRoomViewModel
        extends BaseViewModel {
    /**
     * Filled only by loadItemDetail from an io thread; it receives null when the repository
     * returns no detail, so observers must allow for that.
     */
    private final MutableLiveData<ItemDetail2> itemDetailData = new MutableLiveData<>();

    /**
     * Bid records for the current item, posted by postItemList and by RoomCallback after a price
     * reply; null until the first post.
     */
    private final MutableLiveData<List<BidRecord>> itemListData = new MutableLiveData<>();

    /**
     * Starts with a default ViewState (tab 0, favourite and alert off), so getViewState is
     * non-null unless null is set later.
     */
    private final MutableLiveData<ViewState> viewState = new MutableLiveData<>(new ViewState());

    private final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);
    private final ItemDetailService repository = ItemDetailService.getInstance();

    /**
     * Set as a String from loadItemDetail's int before the fetch starts, and matched against each
     * socket bean's item id.
     */
    private String currentItemId;
    /**
     * Running bid list: null until a matching socket bean arrives or RoomCallback sets it, then
     * reassigned from each BidPriceMapper result rather than edited here.
     */
    private List<BidRecord> items;

    // Accessors used by RoomCallback
    public static List<BidRecord> getItems(AuctionRoomViewModel owner) {
        return owner.items;
    }

    /**
     * Returns the list it stored, so a caller can set and use it in one expression.
     */
    public static List<BidRecord> setItems(AuctionRoomViewModel owner, List<BidRecord> items) {
        owner.items = items;
        return items;
    }

    /**
     * Lets RoomCallback add its own subscription to this view model's CompositeDisposable, so it
     * is held alongside the ones made here.
     */
    public static CompositeDisposable getDisposables(AuctionRoomViewModel owner) {
        return owner.disposables;
    }

    public static MutableLiveData<List<BidRecord>> itemListDataOf(AuctionRoomViewModel owner) {
        return owner.itemListData;
    }

    /**
     * Called on the main thread for each RoomDetailEvent once this object is registered with
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomDetailEvent rdEvent) {
        rdEvent.getRoomDetail().getInfo().getBatchNumber();
    }

    /**
     * 向服务器请求专场保证金情况
     */
    public void requestMarginParams(int itemId, int roomId, String bmun) {
        Log.e("push_dev", "getRoomMargin: itemId" + itemId + "roomId" + roomId + "bmun" + bmun);
        // The blocking fetchMarginInfo call runs on Schedulers.io(); the emitter is not signalled,
        // so the empty completion consumer does not run and only a thrown exception reaches the
        // error handler.
        disposables.add(Completable.create(emitter -> {
                            //请求数据
                            MarginInfoResponse.DataBean dataBean = repository.fetchMarginInfo(
                                    disposables, roomId, bmun);
                            // A null margin result ends quietly: no MarginPayEvent and no
                            // ErrorEvent.
                            if (dataBean != null) {
                                // Room and item ids are sent as strings, alongside the margin data
                                // and the batch number passed in.
                                EventBus.getDefault().post(
                                        new MarginPayEvent(String.valueOf(roomId), String.valueOf(itemId), dataBean, bmun));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, throwable -> {
                            // Errors are logged and rebroadcast as ErrorEvent from the io thread;
                            // subscribers pick their delivery thread with their ThreadMode.
                            Logger.logError(throwable);
                            EventBus.getDefault().post(new ErrorEvent(throwable));
                        }));
    }

    /**
     * Same margin fetch as requestMarginParams, but on success posts an AuctionPriceInfo carrying
     * the caller's resId, price, step and first-bid flag plus the margin total and surplus as
     * longs.
     */
    public void requestProxyBidInfo(int resId, long price, long stepPice, boolean isfirst, int itemId, int roomId, String bnum) {
        disposables.add(Completable.create(emitter -> {
                    //请求数据
                    MarginInfoResponse.DataBean dataBean = repository.fetchMarginInfo(
                            disposables, roomId, bnum);
                    if (dataBean != null) {
                        EventBus.getDefault().post(
                                new AuctionPriceInfo(resId, price, stepPice, isfirst, dataBean.getTotalPriceLong(), dataBean.getSurplusLong()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, throwable -> {
                    Logger.logError(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }


    /**
     * Like requestProxyBidInfo without a step price: posts an AmountEvent with the caller's resId,
     * price and first-bid flag plus the margin total and surplus.
     */
    public void requestBidInfo(int resId, long price, boolean isfirst, int itemId, int roomId, String bnum) {
        disposables.add(Completable.create(emitter -> {
                    //请求数据
                    MarginInfoResponse.DataBean dataBean = repository.fetchMarginInfo(
                            disposables, roomId, bnum);
                    if (dataBean != null) {
                        EventBus.getDefault().post(new AmountEvent(resId, price, isfirst, dataBean.getTotalPriceLong(), dataBean.getSurplusLong()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, throwable -> {
                    Logger.logError(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

    /**
     * Wraps the caller's map with buildSpecUserParams and this method's request code, sends it,
     * and reports on the listener: onResult only for a non-null reply with respOK(), onError with
     * the server message otherwise, or with the throwable's message when the call fails.
     */
    public void addCollection(Map<String, String> map, SocketResultListener callBack) {
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000032", (HashMap) map);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The lambda below needs an effectively final local, and param is assigned in two places,
        // so its value is copied here.
        HashMap<String, String> finalParam = param;
        disposables.add(api.addMyCollection(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(responseBody -> {
                    // The reply is parsed with the same params that were sent.
                    BaseResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                    if (resp != null && resp.respOK()) {
                        callBack.onResult(resp);
                    } else {
                        callBack.onError(resp.getMessage());
                    }
                }, throwable -> callBack.onError(throwable.getMessage())));
    }

    /**
     * Same flow as addCollection, with its own request code and api.deleteMyCollection.
     */
    public void removeCollection(Map<String, String> map, SocketResultListener onNetWorkCallBack) {
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000019", (HashMap) map);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> finalParam = param;
        disposables.add(api.deleteMyCollection(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(responseBody -> {
                    BaseResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                    if (resp != null && resp.respOK()) {
                        onNetWorkCallBack.onResult(resp);
                    } else {
                        onNetWorkCallBack.onError(resp.getMessage());
                    }
                }, throwable -> onNetWorkCallBack.onError(throwable.getMessage())));
    }

    /**
     * Same flow as addCollection, with its own request code and api.addRemind.
     */
    public void addRemind(Map<String, String> map, SocketResultListener callBack) {
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000035", (HashMap) map);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> finalParam = param;
        disposables.add(api.addRemind(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(responseBody -> {
                    BaseResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                    if (resp != null && resp.respOK()) {
                        callBack.onResult(resp);
                    } else {
                        callBack.onError(resp.getMessage());
                    }
                }, throwable -> callBack.onError(throwable.getMessage())));
    }

    /**
     * Same flow as addCollection, with its own request code and api.deleteRemind.
     */
    public void removeRemind(Map<String, String> map, SocketResultListener callBack) {
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000036", (HashMap) map);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> finalParam = param;
        disposables.add(api.deleteRemind(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(responseBody -> {
                    BaseResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                    if (resp != null && resp.respOK()) {
                        callBack.onResult(resp);
                    } else {
                        callBack.onError(resp.getMessage());
                    }
                }, throwable -> callBack.onError(throwable.getMessage())));
    }

    /**
     * Unlike the other request methods, every parsed reply goes to onResult with no respOK()
     * check, so the listener must handle non-OK replies itself; only a failed call reaches
     * onError.
     */
    public void requestPrice(Map<String, String> map, SocketResultListener callBack) {
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000033", (HashMap) map);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> finalParam = param;
        disposables.add(api.getBidList(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(responseBody -> {
                    BaseResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                    callBack.onResult(resp);
                }, throwable -> callBack.onError(throwable.getMessage())));
    }

    /**
     * Params are built inside the try, so if building throws, no request is sent and the listener
     * is never called.
     */
    public void requestRoomEnter(Map<String, String> map, SocketResultListener callBack) {
        try {
            HashMap finalParam = RequestParams.buildSpecUserParams("00000029", (HashMap) map);
            HashMap<String, String> param = finalParam;
            disposables.add(api.trustBid(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(responseBody -> {
                        BaseResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                        if (resp != null && resp.respOK()) {
                            // An OK reply with code 1410 does not reach the listener; a
                            // RoomMessage with the server message and the caller's room_id is
                            // posted instead, while any other OK code goes to onResult.
                            if (resp.getCode() == 1410) {
                                EventBus.getDefault().post(new RoomMessage(resp.getMessage(), map.get("room_id")));
                            } else {
                                callBack.onResult(resp);
                            }
                        } else {
                            callBack.onError(resp.getMessage());
                        }
                    }, throwable -> callBack.onError(throwable.getMessage())));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same structure as requestRoomEnter without the 1410 case: OK replies go to onResult, others
     * to onError, and a params build failure sends nothing.
     */
    public void cancelProxyBid(Map<String, String> map, SocketResultListener callBack) {
        try {
            HashMap finalParam = RequestParams.buildSpecUserParams("00000030", (HashMap) map);
            HashMap<String, String> param = finalParam;
            disposables.add(api.cancelTrustBid(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(responseBody -> {
                        BaseResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                        if (resp != null && resp.respOK()) {
                            callBack.onResult(resp);
                        } else {
                            callBack.onError(resp.getMessage());
                        }
                    }, throwable -> callBack.onError(throwable.getMessage())));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<ItemDetail2> getItemDetailData() {
        return itemDetailData;
    }

    /**
     * Records the item id first, so socket batches for this item are accepted even before the
     * detail arrives, then fetches the detail on Schedulers.io().
     */
    public void loadItemDetail(int itemId, String itemIdentifier, int roomId) {
        this.currentItemId = String.valueOf(itemId);
        disposables.add(
                Completable.create(emitter -> {
                    // Blocking fetch on the io thread; the item id, identifier and room id are
                    // passed on as given.
                    ItemDetail2 itemDetail2 = repository.fetchItemDetail(disposables, itemId, itemIdentifier, roomId);
                    // Cover lists are loaded only on a real detail; null is still posted below so
                    // observers learn the fetch gave nothing.
                    if (itemDetail2 != null) {
                        itemDetail2.loadCoverLists();
                    }
                    itemDetailData.postValue(itemDetail2);
                })
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> {
                        }, throwable -> {
                            // As with the margin requests, failures become a logged ErrorEvent and
                            // itemDetailData keeps its previous value.
                            Logger.logError(throwable);
                            EventBus.getDefault().post(new ErrorEvent(throwable));
                        })
        );
    }

    /**
     * Consumes beans in order and skips those for a different item, so a batch mixing items still
     * updates this one.
     */
    public void updateFromSocket(List<SocketDataBean> beans) {
        // beans must be non-null, and its size is read once, so the list must not change while the
        // loop runs.
        for (int i = 0, size = beans.size(); i < size; i++) {
            SocketDataBean bean = beans.get(i);
            // currentItemId is a String, so before loadItemDetail runs, String.valueOf yields
            // "null" and every bean is skipped.
            if (!bean.getItem_id().equals(String.valueOf(currentItemId))) {
                continue;
            }
            // Each matching bean with a non-zero delay posts its own CountdownDelayEvent, so two
            // delayed beans in one batch give two events.
            if (bean.getDelay_number() != 0) {
                EventBus.getDefault().post(new CountdownDelayEvent(bean.getDelay_number(), bean.getEnd_time()));
            }
            // Created on the first matching bean so BidPriceMapper always receives a list.
            if (items == null) {
                items = new ArrayList<>();
            }
            // Beans are applied in order, each to the previous result: for a batch with beans for
            // items "5", "7", "7" and currentItemId "7", the mapper runs twice and the second run
            // builds on the first.
            items = BidPriceMapper.buildBidPriceList(bean, items);
        }
        // Posted once per batch even if no bean matched, in which case the current list, or null,
        // is posted again.
        postItemList(items);
    }

    /**
     * postValue allows calls from any thread; if several posts land before the main thread runs,
     * observers see only the last list.
     */
    public void postItemList(List<BidRecord> beans) {
        // Posted from the caller's thread, so two socket updates in a row keep their order (each
        // on its own io thread, the older list could land last).
        itemListData.postValue(beans);
    }

    /**
     * Wraps the map with its request code and reports OK replies to onResult and others to
     * onError; the broad catch also covers any other exception while building the params or
     * subscribing, in which case nothing is sent and the listener is not called.
     */
    public void fetchMyAuctionInfo(Map<String, String> map, SocketResultListener onNetWorkCallBack) {
        try {
            HashMap finalParam = RequestParams.buildSpecUserParams("00000031", (HashMap) map);
            HashMap<String, String> param = finalParam;
            disposables.add(api.getMyAuctionInfo(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(responseBody -> {
                        MyAuctionInfoResponse resp = ResponseParser.parseResponseWithKick(responseBody, finalParam, MyAuctionInfoResponse.class);
                        if (resp != null && resp.respOK()) {
                            onNetWorkCallBack.onResult(resp);
                        } else {
                            onNetWorkCallBack.onError(resp.getMessage());
                        }
                        // Runs after the callback whatever the outcome. When data is present,
                        // AuctionListStubOne is posted unless end_status is exactly "1".
                        if (resp.getData() != null && (TextUtils.isEmpty(resp.getData().getEnd_status()) || !"1".equals(resp.getData().getEnd_status()))) {
                            EventBus.getDefault().post(new AuctionListStubOne());
                        }
                    }, throwable -> onNetWorkCallBack.onError(throwable.getMessage())));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MutableLiveData<List<BidRecord>> getItemListData() {
        return itemListData;
    }

    /**
     * Requests the bid list for one item under the keys item_id, room_id and batch_number;
     * DCloudApplication.refreshSession runs first, and a new RoomCallback turns the reply into
     * items and itemListData.
     */
    public void loadBidList(String itemId, String roomId, String batchnumber) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("item_id", itemId);
        map.put("room_id", roomId);
        map.put("batch_number", batchnumber);
        DCloudApplication.refreshSession();
        requestPrice(map, new RoomCallback(this));
    }

    /**
     * Returns the last value dispatched on the main thread, so it is null before the first post
     * and lags behind a postValue still pending.
     */
    public List<BidRecord> getItemList() {
        return itemListData.getValue();
    }

    public MutableLiveData<ViewState> getViewStateData() {
        return viewState;
    }

    /**
     * Returns the stored instance itself; changing its fields does not notify observers, so pass
     * the object back through setViewState.
     */
    public ViewState getViewState() {
        return viewState.getValue();
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setViewState(ViewState state) {
        viewState.setValue(state);
    }

    /**
     * Plain mutable holder for the detail tab index and the favourite and alert flags; all start
     * at zero or false.
     */
    public static class ViewState {
        private int detailTab = 0;

        private boolean favEnable = false;

        private boolean alertEnable = false;

        public int getDetailTab() {
            return detailTab;
        }

        public void setDetailTab(int detailTab) {
            this.detailTab = detailTab;
        }

        public boolean isFavEnable() {
            return favEnable;
        }

        public void setFavEnable(boolean favEnable) {
            this.favEnable = favEnable;
        }

        public boolean isAlertEnable() {
            return alertEnable;
        }

        public void setAlertEnable(boolean alertEnable) {
            this.alertEnable = alertEnable;
        }
    }
}
