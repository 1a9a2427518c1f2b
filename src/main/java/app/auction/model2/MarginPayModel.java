/*
 * Submits margin payments for a single item or a whole room, in Wx and Ali variants, through the
 * shared API service. Each method casts the caller's map to HashMap, builds parameters with the
 * same request code and subscribes to one endpoint, keeping only responses that pass respOK(). The
 * add methods are asynchronous: they run through the scheduler transformer and report to a
 * SocketResultListener. The roomMarginPay methods instead block the calling thread on a
 * CountDownLatch until the stream ends, then return the stored response or null.
 */
package app.auction.model2;

import android.util.Log;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.response.PaymentAliReponse;
import com.bravano.dcloudauction.response.PaymentWxResponse;
import com.bravano.dcloudauction.response.UnPayInfoResponse;

import app.network.api.ServiceFactory;
import app.network.api.ApiService;
import app.contract.MarginPayContract;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;
import app.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class MarginPayModel extends BaseViewModel implements MarginPayContract {

    public final ApiService api;

    public MarginPayModel() {
        api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    @Override
    public void addSingleMarginToWxPay(Map<String, String> params, SocketResultListener callBack) {
        Log.e("JOHNDOE", "PayMarginModel__addSingleMarginToWXPay: " + params.toString());
        try {
            // The cast requires params to be a HashMap; any other Map throws ClassCastException
            // here, which the catch clauses below do not handle, so it reaches the caller.
            HashMap<String, String> finalParam =
                    RequestParams.buildSpecUserParams("00000024", (HashMap<String, String>) params);
            disposables.add(api.payItemMarginAgain(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(body -> {
                        PaymentWxResponse paymentWXResponse =
                                ResponseParser.parseResponseWithKick(body, finalParam, PaymentWxResponse.class);
                        if (null != paymentWXResponse && paymentWXResponse.respOK()) {
                            callBack.onResult(paymentWXResponse);
                            return;
                        }
                        // A null parse result returns silently; the listener receives neither
                        // callback.
                        if (null == paymentWXResponse) {
                            return;
                        }
                        callBack.onError(paymentWXResponse.getMessage());
                    }, throwable -> {
                        callBack.onError(throwable.getMessage());
                    }));
        } catch (JSONException e) {
            // Build failures are only printed; no request is sent and the listener is not called.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addSingleMarginToAliPay(Map<String, String> params, SocketResultListener callBack) {
        // Mutates the caller's map with whatever the activity's static batchNumber holds at call
        // time, null included, so params must be mutable.
        params.put("batch_number", DcloudAuctionActivity.batchNumber);
        Log.e("JOHNDOE", "PayMarginModel__addSingleMaginToAliPay: " + params.toString());
        try {
            HashMap<String, String> finalParam =
                    RequestParams.buildSpecUserParams("00000024", (HashMap<String, String>) params);
            // This single-item variant calls payItemMargin, while the Wx single-item method calls
            // payItemMarginAgain.
            disposables.add(api.payItemMargin(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(body -> {
                        PaymentAliReponse paymentAliReponse =
                                ResponseParser.parseResponseWithKick(body, finalParam, PaymentAliReponse.class);
                        if (null != paymentAliReponse && paymentAliReponse.respOK()) {
                            callBack.onResult(paymentAliReponse);
                            return;
                        }
                        if (null == paymentAliReponse) {
                            return;
                        }
                        callBack.onError(paymentAliReponse.getMessage());
                    }, throwable -> {
                        callBack.onError(throwable.getMessage());
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits for the call to finish and returns whatever the reference holds. No scheduler is applied,
     * and only a response that passes respOK() is stored, so a failed or null response yields null.
     * Exceptions from building the parameters propagate to the caller, and
     * stream errors are only logged.
     */
    @Override
    public PaymentWxResponse roomMarginPayWx(Map<String, String> params) throws
            UnsupportedEncodingException, JSONException {
        // The AtomicReference carries the result from the subscriber, which may run on another
        // thread, back to the waiting caller.
        final AtomicReference<PaymentWxResponse> paymentWxResponse = new AtomicReference<>();
        Log.e("JOHNDOE", "PayMarginModel__roomMarginPayWX: " + params.toString());
        // A build failure or a non-HashMap map throws here, before any request, instead of being
        // caught as in the async methods.
        HashMap<String, String> finalParam = RequestParams.buildSpecUserParams("00000024", (HashMap<String, String>) params);
        // Count of 1: doFinally releases it when the stream completes, errors or is disposed. The
        // await has no timeout, so it returns only after one of those or an interrupt.
        final CountDownLatch done = new CountDownLatch(1);
        disposables.add(api.payRoomMargin(finalParam)
                .doFinally(done::countDown)
                .subscribe(body -> {
                    PaymentWxResponse response = ResponseParser.parseResponseWithKick(body, finalParam, PaymentWxResponse.class);
                    if (null != response && response.respOK()) {
                        paymentWxResponse.set(response);
                    }
                }, Logger::logError));
        awaitQuietly(done);
        return paymentWxResponse.get();
    }

    @Override
    public UnPayInfoResponse roomMarginPayUnPay(Map<String, String> params) throws
            UnsupportedEncodingException, JSONException {
        final AtomicReference<UnPayInfoResponse> unPayInfoResponse = new AtomicReference<>();
        Log.e("JOHNDOE", "PayMarginModel__roomMarginPayUnPay: " + params.toString());
        HashMap<String, String> finalParam =
                RequestParams.buildSpecUserParams("00000024", (HashMap<String, String>) params);
        final CountDownLatch done = new CountDownLatch(1);
        // Calls payRoomMarginAgain, the same endpoint roomMarginPayAli uses; only the parse
        // target, UnPayInfoResponse, differs.
        disposables.add(api.payRoomMarginAgain(finalParam)
                .doFinally(done::countDown)
                .subscribe(body -> {
                    UnPayInfoResponse response = ResponseParser.parseResponseWithKick(body, finalParam, UnPayInfoResponse.class);
                    if (null != response && response.respOK()) {
                        unPayInfoResponse.set(response);
                    }
                }, Logger::logError));
        awaitQuietly(done);
        return unPayInfoResponse.get();
    }

    @Override
    public PaymentAliReponse roomMarginPayAli(Map<String, String> params) throws
            UnsupportedEncodingException, JSONException {
        final AtomicReference<PaymentAliReponse> paymentAliReponse = new AtomicReference<>();
        Log.e("JOHNDOE", "PayMarginModel__roomMarginPayAli: " + params.toString());
        HashMap<String, String> finalParam =
                RequestParams.buildSpecUserParams("00000024", (HashMap<String, String>) params);
        final CountDownLatch done = new CountDownLatch(1);
        // Same blocking pattern as roomMarginPayWx, but it calls payRoomMarginAgain and parses
        // into PaymentAliReponse.
        disposables.add(api.payRoomMarginAgain(finalParam)
                .doFinally(done::countDown)
                .subscribe(body -> {
                    PaymentAliReponse response = ResponseParser.parseResponseWithKick(body, finalParam, PaymentAliReponse.class);
                    if (null != response && response.respOK()) {
                        paymentAliReponse.set(response);
                    }
                }, Logger::logError));
        awaitQuietly(done);
        return paymentAliReponse.get();
    }

    /**
     * Blocks until the latch reaches zero. On interruption it returns early, so the caller returns
     * whatever the reference holds at that moment, possibly null.
     */
    private static void awaitQuietly(CountDownLatch latch) {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Re-setting the flag keeps the interruption visible to code higher on the calling
            // thread's stack once the InterruptedException is swallowed here.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void addAllMarginToWxPay(Map<String, String> params, SocketResultListener callBack) {
        Log.e("JOHNDOE", "PayMarginModel__addAllMarginToWXPay: " + params.toString());
        try {
            HashMap<String, String> finalParam =
                    RequestParams.buildSpecUserParams("00000024", (HashMap<String, String>) params);
            // Same endpoint as roomMarginPayWx, but the result is delivered to the listener
            // instead of being returned after a blocking wait.
            disposables.add(api.payRoomMargin(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(body -> {
                        PaymentWxResponse paymentWXResponse =
                                ResponseParser.parseResponseWithKick(body, finalParam, PaymentWxResponse.class);
                        if (null != paymentWXResponse && paymentWXResponse.respOK()) {
                            callBack.onResult(paymentWXResponse);
                            return;
                        }
                        if (null == paymentWXResponse) {
                            return;
                        }
                        callBack.onError(paymentWXResponse.getMessage());
                    }, throwable -> {
                        callBack.onError(throwable.getMessage());
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addAllMarginToAliPay(Map<String, String> params, SocketResultListener callBack) {
        Log.e("JOHNDOE", "PayMarginModel__aaddAllMarginToAliPay: " + params.toString());
        try {
            HashMap<String, String> finalParam =
                    RequestParams.buildSpecUserParams("00000024", (HashMap<String, String>) params);
            // Same endpoint as roomMarginPayAli and roomMarginPayUnPay, delivered asynchronously
            // to the listener.
            disposables.add(api.payRoomMarginAgain(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(body -> {
                        PaymentAliReponse paymentAliReponse =
                                ResponseParser.parseResponseWithKick(body, finalParam, PaymentAliReponse.class);
                        if (null != paymentAliReponse && paymentAliReponse.respOK()) {
                            callBack.onResult(paymentAliReponse);
                            return;
                        }
                        if (null == paymentAliReponse) {
                            // A null parse result ends silently, with no callback.
                            return;
                        }
                        callBack.onError(paymentAliReponse.getMessage());
                    }, throwable -> {
                        callBack.onError(throwable.getMessage());
                    }));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
