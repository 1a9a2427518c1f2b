/*
 * Backs an auction room's item list: it fetches room detail, orders the items by a user-chosen
 * filter, requests their status and merges live price updates. loadRoomDetail fetches the room on
 * an io thread and posts it to roomDetailLiveData. It then hands the room to applyRoomDetail for
 * sorting and to loadPayStatus for the margin check. sortItemList picks and orders items from the
 * current ItemFilter and passes them to requestHomeItems, whose response goes to an
 * ItemStatusCallback holding this model. Every Rx subscription is added to the shared disposables,
 * and failures in the three load methods are logged and posted as ErrorEvent.
 */
package app.auction.room.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.DCloudApplication;
import com.bravano.dcloudauction.bean.SocketDataBean;
import com.bravano.dcloudauction.response.AuctionRoomItemDetailResponse;
import com.bravano.dcloudauction.response.MarginInfoResponse;

import app.util.InvoiceStorage;
import app.util.Logger;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.auction.detail.model.AuctionItem;
import app.auction.detail.model.RoomDetail2;
import app.auction.detail.service.RoomService;
import app.auction.model2.BaseViewModel;
import app.callback.SocketResultListener;
import app.event.ErrorEvent;
import app.event.MarginPayEvent;
import app.event.RoomDetailEvent;
import app.event.ShowLoadingEvent;
import app.home.model.HomeItem2;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.pay.rx.SchedulerTransformers;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ItemDetailViewModel extends BaseViewModel {
    /**
     * Holds the latest fetched room. loadRoomDetail posts it even when null, and getRoomDetail and
     * reloadItems read it back.
     */
    public final MutableLiveData<RoomDetail2> roomDetailLiveData = new MutableLiveData<>();
    /**
     * Starts with a default ItemFilter so sortItemList can read settings before any filter is
     * applied.
     */
    public final MutableLiveData<ItemFilter> itemFilterLiveData = new MutableLiveData<>(new ItemFilter());
    public final MutableLiveData<List<HomeItem2>> sortedItemsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<HomeItem2>> homeItemsLiveData = new MutableLiveData<>();
    /**
     * Set only by loadPayStatus, and only when the margin check returns a non-null result.
     */
    public final MutableLiveData<Boolean> payStatusLiveData = new MutableLiveData<>();
    public final MutableLiveData<Long> endTimeLiveData = new MutableLiveData<>();
    public final ApiService api;
    public final RoomService roomService;
    /**
     * Batch number from the most recent RoomDetailEvent; null until one arrives.
     */
    public String currentItemKey;

    /**
     * Gets the ApiService from ServiceFactory and the RoomService singleton; the load and request
     * methods below share both.
     */
    public ItemDetailViewModel() {
        api = ServiceFactory.getInstance().getService(ApiService.class);
        roomService = RoomService.getInstance();
    }

    /**
     * Runs on the main thread and keeps the batch number of the room detail carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomDetailEvent event) {
        this.currentItemKey = event.getRoomDetail().getInfo().getBatchNumber();
        Log.d("bravano_log", "onEvent: ItemDetailViewModel==" + this.currentItemKey);
    }

    // Accessors used by ItemStatusCallback
    public static MutableLiveData<Long> endTimeLiveDataOf(ItemDetailViewModel owner) {
        return owner.endTimeLiveData;
    }

    public static MutableLiveData<List<HomeItem2>> homeItemsLiveDataOf(ItemDetailViewModel owner) {
        return owner.homeItemsLiveData;
    }

    public static MutableLiveData<List<HomeItem2>> sortedItemsLiveDataOf(ItemDetailViewModel owner) {
        return owner.sortedItemsLiveData;
    }

    public MutableLiveData<List<HomeItem2>> getHomeItemsLiveData() {
        return homeItemsLiveData;
    }

    public MutableLiveData<Long> getEndTimeLiveData() {
        return endTimeLiveData;
    }

    public MutableLiveData<Boolean> getPayStatusLiveData() {
        return payStatusLiveData;
    }

    public MutableLiveData<RoomDetail2> getRoomDetailLiveData() {
        return roomDetailLiveData;
    }

    public MutableLiveData<List<HomeItem2>> getSortedItemsLiveData() {
        return sortedItemsLiveData;
    }

    public MutableLiveData<ItemFilter> getItemFilterLiveData() {
        return itemFilterLiveData;
    }

    public ItemFilter getItemFilter() {
        return itemFilterLiveData.getValue();
    }

    /**
     * setValue is synchronous, so the new filter is in place before reloadItems sorts. As with any
     * LiveData setValue, this must run on the main thread.
     */
    public void applyItemFilter(ItemFilter filter) {
        itemFilterLiveData.setValue(filter);
        reloadItems();
    }

    /**
     * Re-sorts the last posted room with reset true. It does nothing if no room has been posted
     * yet, because applyRoomDetailWithReset skips null.
     */
    public final void reloadItems() {
        RoomDetail2 roomDetail = getRoomDetail();
        applyRoomDetailWithReset(roomDetail, true);
    }


    public void loadRoomDetail(int roomId, String batch_number) {
        DCloudApplication.refreshSession();

        disposables.add(Completable.create(emitter -> {
            Logger.debug("roomdetail ------------------------------- fetchData()");
            RoomDetail2 roomDetail = roomService.fetchRoomDetail(disposables, roomId, batch_number);
            // postValue is delivered later on the main thread, so the fetched object is passed
            // straight to applyRoomDetail instead of being read back through getRoomDetail.
            roomDetailLiveData.postValue(roomDetail);
            // A null room is still posted above, but sorting and the margin check only run for a
            // real room.
            if (roomDetail != null) {
                applyRoomDetail(roomDetail);
                loadPayStatus(roomId);
            }
        }).subscribeOn(Schedulers.io()).subscribe(
                () -> {
                },
                throwable -> {
                    Logger.error(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops onEvent from receiving RoomDetailEvent once the model is cleared.
        EventBus.getDefault().unregister(this);
    }

    public final void applyRoomDetail(RoomDetail2 roomDetail) {
        applyRoomDetailWithReset(roomDetail, false);
    }

    /**
     * Null is ignored. Sorting runs on an io thread, and unlike in the load methods a failure here
     * is only logged, with no ErrorEvent.
     */
    public final void applyRoomDetailWithReset(RoomDetail2 roomDetail, boolean reset) {
        if (roomDetail != null) {
            disposables.add(Completable.create(emitter -> sortItemList(roomDetail, reset))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                    }, Logger::error));
        }
    }

    public void loadPayStatus(int roomId) {
        disposables.add(Completable.create(emitter -> {
            // Uses the user id stored in InvoiceStorage. A null result leaves the previous
            // payStatus value in place.
            Boolean payStatus = roomService.checkMarginStatus(disposables, roomId, InvoiceStorage.getUserId());
            if (payStatus != null) {
                payStatusLiveData.postValue(payStatus);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
                },
                throwable -> {
                    Logger.error(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));
    }

    /**
     * Builds the list from the room and the current filter, sorts it, converts it to HomeItem2 and
     * requests item status. With itemRange 1, only recommended items from room.getItems() are kept
     * and the Rec settings drive ordering. Any other range uses RoomDetail2.toRoomDetailItems and
     * the All settings.
     */
    public final void sortItemList(RoomDetail2 room, boolean reset) {
        Logger.debug("homeitemslog------------------- sortItemList");
        boolean pass = false;
        List<AuctionItem> list;
        ItemFilter filter = getItemFilter();
        if (filter.getItemRange() == 1) {
            pass = true;
            list = room.getItems();
            List<AuctionItem> recList = new ArrayList<>();
            for (AuctionItem item : list) {
                if (item.isRecommended()) {
                    recList.add(item);
                }
            }
            list = recList;
        } else {
            list = RoomDetail2.toRoomDetailItems(room);
        }

        // pass is reassigned above, so the comparator lambda needs this final copy to capture it.
        final boolean rangeRec = pass;
        // Order type 1 sorts by the esp value (ties by item number), otherwise by item number
        Collections.sort(list, (o1, o2) -> {
            if ((rangeRec ? filter.getOrderTypeRec() : filter.getOrderTypeAll()) == 1) {
                // NO is 1 for ascending and -1 for descending; it multiplies the esp comparison.
                int NO = rangeRec ? (filter.getOrderEspAscRec() ? 1 : -1) : (filter.getOrderEspAscAll() ? 1 : -1);
                int compare = Double.compare(o1.getEsp(), o2.getEsp());
                // Ties on esp always fall back to ascending item number, whatever the direction.
                // For example, esp 5, 3, 3 with item numbers 2, 3, 1, sorted descending, gives
                // 5/2, 3/1, 3/3.
                return compare == 0 ? o1.getItemNo().compareTo(o2.getItemNo()) : compare * NO;
            } else {
                int NO = rangeRec ? (filter.getOrderNoAscRec() ? 1 : -1) : (filter.getOrderNoAscAll() ? 1 : -1);
                // Plain item-number order, reversed when the chosen NoAsc flag is false.
                return o1.getItemNo().compareTo(o2.getItemNo()) * NO;
            }
        });
        List<HomeItem2> items = RoomDetail2.copyItems(list);
        // The reset flag travels through requestHomeItems to ItemStatusCallback.
        requestHomeItems(items, room.getRoomId(), reset, room.getBatchNumber());
        Logger.debug("homeitemslog-------------------" + items.size());
    }

    public void reloadRoomDetail(int roomId, String batchNumber) {
        loadRoomDetail(roomId, batchNumber);
    }

    /**
     * The callback receives this model, the sorted items, the room id and the reset flag. The
     * batch_number put here is replaced with the raw value in postItemDetailRequest.
     */
    public void requestHomeItems(List<HomeItem2> items, int roomId, boolean reset, String batchnumber) {
        SocketResultListener callback = new ItemStatusCallback(this, items, roomId, reset);
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("batch_number", String.valueOf(batchnumber));
        postItemDetailRequest(params, callback, batchnumber);
    }

    /**
     * Adds the batch number, builds request params with buildSpecUserParams and a fixed code,
     * posts ShowLoadingEvent, then calls getTodayAuctionList. ioToMain moves the result to the
     * main thread, where the body is parsed against finalParam. A JSON or encoding failure while
     * building params is only printed: no request is sent and the callback is never called.
     */
    public void postItemDetailRequest(HashMap<String, String> mapParams, SocketResultListener callback, String mBatchnumber) {
        mapParams.put("batch_number", mBatchnumber);
        try {
            final HashMap<String, String> finalParam = RequestParams.buildSpecUserParams("00000042", mapParams);
            EventBus.getDefault().post(new ShowLoadingEvent());
            disposables.add(api.getTodayAuctionList(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(responseBody -> {
                        AuctionRoomItemDetailResponse response = ResponseParser.parseResponse(responseBody, finalParam, AuctionRoomItemDetailResponse.class);
                        // An OK response goes to onResult. Otherwise onError gets the response
                        // message, and a network error gets the throwable's message.
                        if (response != null && response.respOK()) {
                            callback.onResult(response);
                        } else {
                            callback.onError(response.getMessage());
                        }
                    }, throwable -> callback.onError(throwable.getMessage())));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches margin info on an io thread and posts a MarginPayEvent holding the room id as a
     * String, an empty item id, the margin data and bnum.
     */
    public void loadRoomMargin(int roomId, String bnum) {
        disposables.add(Completable.create(emitter -> {
            MarginInfoResponse.DataBean roomMargin = roomService.fetchMarginInfo(disposables, roomId);
            EventBus.getDefault().post(new MarginPayEvent(String.valueOf(roomId), "", roomMargin, bnum));
        }).subscribeOn(Schedulers.io()).subscribe(
                () -> {
                },
                throwable -> {
                    Logger.error(throwable);
                    EventBus.getDefault().post(new ErrorEvent(throwable));
                }));

    }

    /**
     * Null until the first room is posted. Because loadRoomDetail uses postValue, this can briefly
     * lag behind a fetch.
     */
    public RoomDetail2 getRoomDetail() {
        return roomDetailLiveData.getValue();
    }

    /**
     * Updates current price and end time on each item whose id matches a socket entry, then posts
     * the whole list, changed or not, to sortedItemsLiveData. Each element of data must be an
     * AuctionItem, and item_id and end_time must be numeric strings or parsing throws. If several
     * entries share an item id the last one wins: item 12 with entries end_time 500 then 900 ends
     * with 900. The cost is items times entries steps.
     */
    public void mergeSocketData(List<SocketDataBean> list, List<HomeItem2> data) {
        int socketSize = list.size();
        int roomItemSize = data.size();
        for (int i = 0; i < roomItemSize; i++) {
            AuctionItem roomDetailItem = (AuctionItem) data.get(i);
            for (int k = 0; k < socketSize; k++) {
                SocketDataBean socketDataBean = list.get(k);
                int socketItemId = Integer.valueOf(socketDataBean.getItem_id());
                if (roomDetailItem.getItemId() == socketItemId) {
                    roomDetailItem.setCurrentPrice(socketDataBean.getPrice());
                    roomDetailItem.setCurrentPrice(socketDataBean.getPrice());
                    roomDetailItem.setEndTime(Long.parseLong(socketDataBean.getEnd_time()));
                }
            }
        }
        sortedItemsLiveData.postValue(data);
    }

    /**
     * Two parallel sets of list settings: the Rec fields apply when itemRange is 1 and the All
     * fields otherwise. Defaults are range 0, image type 1, order type 0 (item-number order) and
     * ascending directions. toString prints only itemRange and the All fields.
     */
    public static class ItemFilter {
        public int itemRange = 0;
        public int itemImageTypeAll = 1;
        public int orderTypeAll = 0;
        public boolean orderNoAscAll = true;
        public boolean orderEspAscAll = true;
        public int itemImageTypeRec = 1;
        public int orderTypeRec = 0;
        public boolean orderNoAscRec = true;
        public boolean orderEspAscRec = true;

        public int getItemImageTypeRec() {
            return itemImageTypeRec;
        }

        public void setItemImageTypeRec(int itemImageTypeRec) {
            this.itemImageTypeRec = itemImageTypeRec;
        }

        public int getOrderTypeRec() {
            return orderTypeRec;
        }

        public void setOrderTypeRec(int orderTypeRec) {
            this.orderTypeRec = orderTypeRec;
        }

        public boolean getOrderNoAscRec() {
            return orderNoAscRec;
        }

        public void setOrderNoAscRec(boolean orderNoAscRec) {
            this.orderNoAscRec = orderNoAscRec;
        }

        public boolean getOrderEspAscRec() {
            return orderEspAscRec;
        }

        public void setOrderEspAscRec(boolean orderEspAscRec) {
            this.orderEspAscRec = orderEspAscRec;
        }

        public int getItemRange() {
            return itemRange;
        }

        public void setItemRange(int itemRange) {
            this.itemRange = itemRange;
        }

        public boolean getOrderNoAscAll() {
            return orderNoAscAll;
        }

        public void setOrderNoAscAll(boolean orderNoAscAll) {
            this.orderNoAscAll = orderNoAscAll;
        }

        public boolean getOrderEspAscAll() {
            return orderEspAscAll;
        }

        public void setOrderEspAscAll(boolean orderEspAscAll) {
            this.orderEspAscAll = orderEspAscAll;
        }

        public int getItemImageTypeAll() {
            return itemImageTypeAll;
        }

        public void setItemImageTypeAll(int itemImageTypeAll) {
            this.itemImageTypeAll = itemImageTypeAll;
        }

        @Override
        public String toString() {
            return "ItemFilter{" +
                    "itemRange=" + itemRange +
                    ", orderNoAsc=" + orderNoAscAll +
                    ", orderEspAsc=" + orderEspAscAll +
                    ", itemImageType=" + itemImageTypeAll +
                    '}';
        }

        /**
         * Picks the image type for the active range: 0 selects layout_list_item_big and any other
         * value selects layout_list_item. For example, itemRange 1 with itemImageTypeRec 0 gives
         * the big layout whatever itemImageTypeAll holds.
         */
        public int getLayoutRes() {
            int span;
            if (itemRange == 1) {
                span = itemImageTypeRec;
            } else {
                span = itemImageTypeAll;
            }
            if (span == 0)
                return R.layout.layout_list_item_big;
            return R.layout.layout_list_item;
        }

        public int getOrderTypeAll() {
            return orderTypeAll;
        }

        public void setOrderTypeAll(int orderTypeAll) {
            this.orderTypeAll = orderTypeAll;
        }
    }
}
