/*
 * A singleton front for room requests: room detail, margin payment status and margin info. Each
 * request goes through ApiService, and its subscription is added to the caller's
 * CompositeDisposable. Room detail is handled by RoomDetailCallback, which stores the response
 * title in batchNumber. checkMarginStatus and fetchMarginInfo both send that field as
 * batch_number, so they carry null until a room detail response has been handled. Each request
 * method returns the value its AtomicReference holds when the method returns, and that value is
 * set only from the success callback.
 */
package app.auction.detail.service;

import android.text.TextUtils;

import com.bravano.dcloudauction.response.CheckMarginStatusResponse;
import com.bravano.dcloudauction.response.MarginInfoResponse;

import app.auction.detail.model.RoomDetail2;
import app.event.MarginStatusEvent;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class RoomService {
    //拍卖会房间批次号
    public String batchNumber;

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    public static volatile RoomService instance = null;
    public final ApiService api;

    public RoomService() {
        this.api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    public static RoomService getInstance() {
        if (instance == null) {
            synchronized (RoomService.class) {
                if (instance == null) {
                    instance = new RoomService();
                }
            }
        }
        return instance;
    }

    public Boolean checkMarginStatus(CompositeDisposable task, int roomId, String userIdentifier) throws UnsupportedEncodingException, JSONException {
        AtomicReference<Boolean> result = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("room_id", String.valueOf(roomId));
        params.put("userIdentifier", userIdentifier);
        params.put("batch_number", batchNumber);
        long before = System.currentTimeMillis();
        HashMap<String, String> page = RequestParams.buildSpecUserParams("00000004", params);
        task.add(api.checkRoomPayStatusNew(page).subscribe(responseBody -> {
            long after = System.currentTimeMillis();
            CheckMarginStatusResponse jsonObject = ResponseParser.parseResponseWithKick(responseBody, page, CheckMarginStatusResponse.class);
            // The status event is posted before respOK is checked, so it goes out for non-OK
            // responses too.
            new MarginStatusEvent(jsonObject.getMargin_info()).postEvent();
            if (jsonObject.respOK()) {
                String data = jsonObject.isResult();
                // Empty data gives false. Otherwise Boolean.valueOf compares ignoring case, so
                // "TRUE" gives true, while "1" or "yes" gives false.
                result.set(TextUtils.isEmpty(data) ? false : Boolean.valueOf(jsonObject.isResult()));
            }
        }, Logger::logError));
        return result.get();
    }


    public RoomDetail2 fetchRoomDetail(CompositeDisposable task, int roomId, String roomIdentifier) throws UnsupportedEncodingException, JSONException {
        AtomicReference<RoomDetail2> ad = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", String.valueOf(roomId));
        params.put("roomIdentifier", String.valueOf(roomIdentifier));
        HashMap<String, String> page = RequestParams.buildSpecUserParams("00000004", params);
        // Success goes to RoomDetailCallback, which also writes batchNumber; errors are only
        // logged by ErrorCallback.
        task.add(api.getRoomInfo(page).subscribe(new RoomDetailCallback(this, page, ad), new ErrorCallback(this)));
        // Null unless RoomDetailCallback has already stored the room info.
        return (RoomDetail2) ad.get();
    }

    /**
     * Returns the assigned value, so a caller can assign and read in one expression.
     */
    public static String setBatchNumber(RoomService roomService, String bnum) {
        return roomService.batchNumber = bnum;
    }

    public static String getBatchNumber(RoomService roomService) {
        return roomService.batchNumber;
    }


    /**
     * 获取拍卖会保证金
     */
    public MarginInfoResponse.DataBean fetchMarginInfo(CompositeDisposable task, int roomId) throws UnsupportedEncodingException, JSONException {
        AtomicReference<MarginInfoResponse.DataBean> roomMarginAtomic = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", String.valueOf(roomId));
        // Null here if no room detail response has set batchNumber yet.
        params.put("batch_number", batchNumber);
        HashMap<String, String> pm = RequestParams.buildSpecUserParams("00000052", params);
        task.add(api.getRoomMargin(pm).subscribe(responseBody -> {
            MarginInfoResponse response = ResponseParser.parseResponseWithKick(responseBody, pm, MarginInfoResponse.class);
            if (response != null && response.respOK()) {
                MarginInfoResponse.DataBean dataBean = response.getData();
                roomMarginAtomic.set(dataBean);
            }
        }, Logger::logError));
        return roomMarginAtomic.get();
    }
}
