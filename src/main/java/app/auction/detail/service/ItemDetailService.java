/*
 * Requests item detail and room margin data through the shared ApiService and hands each parsed
 * result back through an AtomicReference. Each fetch builds a parameter map and wraps it with
 * RequestParams.buildSpecUserParams under a service code. It then adds the subscription to the
 * caller's CompositeDisposable and returns whatever the reference holds at that moment. The
 * reference is set only inside the success callback, and only for a non-null response whose respOK
 * is true, so the return can be null. The single instance also registers itself on the default
 * EventBus to receive RoomDetailEvent.
 */
package app.auction.detail.service;

import com.bravano.dcloudauction.response.MarginInfoResponse;

import app.auction.detail.model.ItemDetail2;
import app.auction.room.item.ItemDetailHolder;
import app.event.RoomDetailEvent;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ItemDetailService {
    /**
     * Volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
    public static volatile ItemDetailService instance = null;
    public final ApiService api;

    public ItemDetailService() {
        this.api = ServiceFactory.getInstance().getService(ApiService.class);
        // This registration is what lets onEvent receive RoomDetailEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    public static ItemDetailService getInstance() {
        if (instance == null) {
            synchronized (ItemDetailService.class) {
                if (instance == null) {
                    instance = new ItemDetailService();
                }
            }
        }
        return instance;
    }

    public ItemDetail2 fetchItemDetail(CompositeDisposable task, int itemId, String itemIdentifier, int roomId) throws UnsupportedEncodingException, JSONException {
        AtomicReference<ItemDetail2> ad = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("itemId", String.valueOf(itemId));
        params.put("itemIdentifier", itemIdentifier);
        params.put("roomId", String.valueOf(roomId));
        HashMap<String, String> page = RequestParams.buildSpecUserParams("00000005", params);
        task.add(api.getItemInfo(page).subscribe(responseBody -> {
            // The parser is given the same wrapped map that was sent with the request.
            ItemDetailHolder jsonObject = ResponseParser.parseResponseWithKick(responseBody, page, ItemDetailHolder.class);
            if (jsonObject != null && jsonObject.respOK()) {
                ad.set(jsonObject.getDetail());
            }
        }, Logger::logError));
        // Null unless the callback has already stored a detail by this point.
        return (ItemDetail2) ad.get();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomDetailEvent event) {
        event.getRoomDetail().getInfo().getBatchNumber();
    }

    /**
     * 获取拍卖会保证金
     */
    public MarginInfoResponse.DataBean fetchMarginInfo(CompositeDisposable task, int roomId, String batchNumber) throws UnsupportedEncodingException, JSONException {
        AtomicReference<MarginInfoResponse.DataBean> roomMarginAtomic = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", String.valueOf(roomId));
        // batchNumber goes in as given; a null value still puts the key into the map.
        params.put("batch_number", batchNumber);
        HashMap<String, String> pm = RequestParams.buildSpecUserParams("00000052", params);
        task.add(api.getRoomMargin(pm).subscribe(responseBody -> {
            MarginInfoResponse jsonObject = ResponseParser.parseResponseWithKick(responseBody, pm, MarginInfoResponse.class);
            if (jsonObject != null && jsonObject.respOK()) {
                MarginInfoResponse.DataBean dataBean = jsonObject.getData();
                roomMarginAtomic.set(dataBean);
            }
        }, Logger::logError));
        return roomMarginAtomic.get();
    }
}
