/*
 * Sends bid-related requests for an auction item and publishes room margin figures over EventBus.
 * Five request methods share one pattern. Each casts the caller's map to HashMap, wraps it with
 * RequestParams.buildSpecUserParams under a fixed request code, and sends it through an ApiService
 * endpoint on the io-to-main schedulers. The reply is parsed with
 * ResponseParser.parseResponseWithKick and reported to a SocketResultListener. Three other methods
 * run on the io scheduler, look up the room margin through queryRoomMargin, and post an event
 * carrying it, or an ErrorEvent if the work throws. All subscriptions go into the inherited
 * disposables.
 */
package app.auction.model2;

import android.util.Log;

import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.MarginInfoResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.repo.AuctionGoodRepo;
import app.event.MarginPayEvent;
import app.event.ErrorEvent;
import app.event.StepPriceInfo;
import app.event.RoomMessage;
import app.event.PriceInfo;
import app.callback.SocketResultListener;
import app.util.Logger;
import app.pay.rx.SchedulerTransformers;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;

public class AuctionGoodViewModel extends BaseViewModel implements AuctionGoodRepo {

    /**
     * One ApiService per ViewModel, shared by every request including queryRoomMargin.
     */
    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);

    /**
     * Request code "00000018". params must be a HashMap at runtime because it is cast. If building
     * the params throws, param stays null and the request is still made with that null.
     */
    @Override
    public void fetchCurrentPrice(Map<String, String> params, SocketResultListener callBack) {
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000018", (HashMap<String, String>) params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Effectively final copy for the lambda, since param is assigned inside the try.
        HashMap<String, String> finalParam = param;
        disposables.add(api.deleteMyAuction(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(
                        responseBody -> {
                            BaseResponse rsp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                            if (rsp != null && rsp.respOK()) {
                                callBack.onResult(rsp);
                            } else {
                                // A null parse result is dropped without notifying the callback.
                                if (rsp == null) return;
                                callBack.onError(rsp.getMessage());
                            }
                        },
                        throwable -> callBack.onError(throwable.getMessage())
                )
        );
    }

    /**
     * Request code "00000019". Otherwise this is the same flow as fetchCurrentPrice, including
     * sending the request even when the params could not be built.
     */
    @Override
    public void fetchBidRecords(Map<String, String> params, SocketResultListener callBack) {
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000019", (HashMap<String, String>) params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HashMap<String, String> finalParam = param;
        disposables.add(api.deleteMyCollection(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(
                        responseBody -> {
                            BaseResponse rsp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                            if (rsp != null && rsp.respOK()) {
                                callBack.onResult(rsp);
                            } else {
                                if (rsp == null) return;
                                callBack.onError(rsp.getMessage());
                            }
                        },
                        throwable -> callBack.onError(throwable.getMessage())
                )
        );
    }

    /**
     * Places a bid with request code "00000028". A failure building the params is caught at the
     * end, so no request is sent and the callback is not called.
     */
    @Override
    public void submitOffer(Map<String, String> params, SocketResultListener callBack) {
        Log.e("map", "AuctionGoodModelImpl__offerPrice: "+ params.get("item_id"));
        try {
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000028", (HashMap<String, String>) params);
            disposables.add(api.bid(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(
                            responseBody -> {
                                BaseResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, BaseResponse.class);
                                if (rsp != null && rsp.respOK()) {
                                    // An OK response with code 1410 is not passed to the callback.
                                    // Instead, its message and the caller's room_id are posted as
                                    // a RoomMessage, so that case reaches only listeners of that
                                    // event.
                                    if (rsp.getCode() == 1410) {
                                        EventBus.getDefault().post(new RoomMessage(rsp.getMessage(),params.get("room_id")));
                                    }else {
                                        callBack.onResult(rsp);
                                    }
                                } else {
                                    if (rsp == null) return;
                                    callBack.onError(rsp.getMessage());
                                }
                            },
                            throwable -> callBack.onError(throwable.getMessage())
                    )
            );
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Request code "00000029" through trustBid. Any OK parse reaches onResult, because no special
     * response code is handled here, unlike submitOffer.
     */
    @Override
    public void submitProxyBid(Map<String, String> params, SocketResultListener callBack) {
        Log.e("map", "AuctionGoodModelImpl___trustBid: 代理出价"+ params.get("item_id"));
    try {
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000029", (HashMap<String, String>) params);
        disposables.add(api.trustBid(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(
                        responseBody -> {
                            BaseResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, BaseResponse.class);
                            if (rsp != null && rsp.respOK()) {
                                callBack.onResult(rsp);
                            } else {
                                if (rsp == null) return;
                                callBack.onError(rsp.getMessage());
                            }
                        },
                        throwable -> callBack.onError(throwable.getMessage())
                )
        );
    } catch (JSONException e) {
        e.printStackTrace();
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
    }

    /**
     * Request code "00000030" through cancelTrustBid, with the same success and error routing as
     * submitProxyBid.
     */
    @Override
    public void cancelProxyBid(Map<String, String> params, SocketResultListener callBack) {
        Log.e("map", "cancelTrustBid: 取消委托" + params.toString());
        try {
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000030", (HashMap<String, String>) params);
            disposables.add(api.cancelTrustBid(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(
                            responseBody -> {
                                BaseResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, BaseResponse.class);
                                if (rsp != null && rsp.respOK()) {
                                    callBack.onResult(rsp);
                                } else {
                                    if (rsp == null) return;
                                    callBack.onError(rsp.getMessage());
                                }
                            },
                            throwable -> callBack.onError(throwable.getMessage())
                    )
            );
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the margin for roomId and batch bnum on the io scheduler and posts a MarginPayEvent
     * carrying it and the item id. The margin is posted as returned, so listeners of
     * MarginPayEvent can receive null when queryRoomMargin stored no OK response.
     */
    public void loadRoomItem(final String roomId, final String bnum, final String itemid) {
        disposables.add(io.reactivex.Completable.create(emitter -> {
            MarginInfoResponse.DataBean roomMarginInfo = queryRoomMargin(disposables, roomId, bnum);
            EventBus.getDefault().post(new MarginPayEvent(roomId, itemid, roomMarginInfo, bnum));
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { },
                        throwable -> {
                            Logger.log(throwable);
                            EventBus.getDefault().post(new ErrorEvent(throwable));
                        }));
    }

    /**
     * Builds params holding roomId and batch_number, wraps them under request code "00000052", and
     * subscribes to getRoomMargin without a scheduler transformer. The subscription goes into the
     * disposable passed in. Errors from building the params are thrown to the caller, while a
     * stream error is only logged.
     */
    public MarginInfoResponse.DataBean queryRoomMargin(final CompositeDisposable compositeDisposable,
                                                       final String roomId,
                                                       final String bnum) throws UnsupportedEncodingException, JSONException {
        // Holder that the response lambda can write into, read once at the end.
        final AtomicReference<MarginInfoResponse.DataBean> roomMarginAtomic = new AtomicReference<>();
        HashMap<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("batch_number", bnum);
        Log.e("TAG", "getRoomMargin: AuctionGoodModelImpl" + bnum);
        Log.e("map", "getRoomMargin: AuctionGoodModelImpl" + params.toString());
        final HashMap<String, String> param = RequestParams.buildSpecUserParams("00000052", params);
        compositeDisposable.add(api.getRoomMargin(param)
                .subscribe(responseBody -> {
                    MarginInfoResponse rsp = ResponseParser.parseResponseWithKick(responseBody,
                            param, MarginInfoResponse.class);
                    if (rsp != null && rsp.respOK()) {
                        // Only an OK response stores data; otherwise the reference keeps null.
                        roomMarginAtomic.set(rsp.getData());
                    }
                }, Logger::log));
        // Returns whatever has been stored at the moment subscribe returns. The result is null if
        // the response has not arrived by then or was not OK.
        return roomMarginAtomic.get();
    }

    /**
     * Looks up the room margin on the io scheduler. Only when one is found, it posts a
     * StepPriceInfo with the bid values, step price, bid margin total and available margin. A null
     * margin posts nothing, and an exception posts an ErrorEvent.
     */
    @Override
    public void postBidSuccess(final int resId, final long price, final long stepPice, final boolean isfirst, final String roomId, final String Bnum) {
        disposables.add(io.reactivex.Completable.create(emitter -> {

            MarginInfoResponse.DataBean roomMargin = queryRoomMargin(disposables,roomId,Bnum);
            if (roomMargin != null)
                EventBus.getDefault().post(new StepPriceInfo(
                        resId,
                        price,
                        stepPice,
                        isfirst,
                        roomMargin.getTotalPriceLong(),// 出价保证金
                        roomMargin.getSurplusLong()));// 可用保证金
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(() -> { },
                        throwable -> {
                            Logger.log(throwable);
                            EventBus.getDefault().post(new ErrorEvent(throwable));
                        }));
    }

    /**
     * Same as postBidSuccess but without a step price, posting a PriceInfo instead. Nothing is
     * posted when no margin was found.
     */
    @Override
    public void postFirstBid(final int resId, final long price, final boolean isfirst, final String roomId, final String Bnum) {
        disposables.add(
                io.reactivex.Completable.create(emitter -> {

            MarginInfoResponse.DataBean roomMargin = queryRoomMargin(disposables,roomId,Bnum);
                    if (roomMargin != null)
                        EventBus.getDefault().post(new PriceInfo(
                                resId,
                                price,
                                isfirst,
                                roomMargin.getTotalPriceLong(),// 出价保证金
                                roomMargin.getSurplusLong()));// 可用保证金

        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        () -> { },
                        throwable -> {
                            Logger.log(throwable);
                            EventBus.getDefault().post(new ErrorEvent(throwable));
                        }));
    }
}
