/*
 * Submits order payments and fetches unpaid order info through the API service, reporting parsed
 * responses to a SocketResultListener. Each method casts the caller's map to HashMap and builds
 * parameters with one request code. It then subscribes through the scheduler transformer and keeps
 * the subscription in the inherited disposables. A response passing respOK() goes to onResult, a
 * failing one to onError with its message, and a null parse result notifies nobody.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.PaymentAliReponse;
import com.bravano.dcloudauction.response.PaymentWxResponse;
import com.bravano.dcloudauction.response.UnPayOrderInfoResponse;

import com.google.gson.JsonObject;
import app.network.api.ServiceFactory;
import app.network.api.ApiService;
import app.contract.OrderPayContract;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;
import app.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class OrderPayModel extends BaseViewModel implements OrderPayContract {

    public final ApiService api;

    public OrderPayModel() {
        api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    @Override
    public void addOrderToWxPay(Map<String, String> params, JsonObject[] item_list, SocketResultListener callBack) {
        try {
            HashMap<String, String> finalParam =
                    RequestParams.buildSpecUserParams("00000025", (HashMap<String, String>) params);
            disposables.add(api.addOrderToPay(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(body -> {
                        PaymentWxResponse paymentWXResponse =
                                ResponseParser.parseResponseWithKick(body, finalParam, PaymentWxResponse.class);
                        if (null != paymentWXResponse && paymentWXResponse.respOK()) {
                            callBack.onResult(paymentWXResponse);
                            return;
                        }
                        if (null == paymentWXResponse) {
                            // A null parse result returns without calling the listener.
                            return;
                        }
                        callBack.onError(paymentWXResponse.getMessage());
                    }, throwable -> {
                        callBack.onError(throwable.getMessage());
                    }));
        } catch (JSONException e) {
            // Build failures are only printed; no request is sent and the listener is never
            // called.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the add methods, exceptions from parameter building reach the caller. Stream errors
     * are logged and passed to the listener's onError.
     */
    @Override
    public void fetchUnPayOrderInfo(Map<String, String> params, SocketResultListener callBack)
            throws UnsupportedEncodingException, JSONException {
        HashMap<String, String> finalParam = RequestParams.buildSpecUserParams("00000025", (HashMap<String, String>) params);
        // Uses addOrderToPayAgain, the same endpoint as addOrderToAliPay, but parses the body into
        // UnPayOrderInfoResponse.
        disposables.add(api.addOrderToPayAgain(finalParam)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(body -> {
                    UnPayOrderInfoResponse response = ResponseParser.parseResponseWithKick(body, finalParam, UnPayOrderInfoResponse.class);
                    if (null != response && response.respOK()) {
                        callBack.onResult(response);
                        return;
                    }
                    if (null == response) {
                        return;
                    }
                    callBack.onError(response.getMessage());
                }, throwable -> {
                    Logger.logError(throwable);
                    callBack.onError(throwable.getMessage());
                }));
    }

    @Override
    public void addOrderToAliPay(Map<String, String> params, JsonObject[] item_list, SocketResultListener callBack) {
        try {
            HashMap<String, String> finalParam =
                    RequestParams.buildSpecUserParams("00000025", (HashMap<String, String>) params);
            // Calls addOrderToPayAgain, while addOrderToWxPay calls addOrderToPay; both use the
            // same request code.
            disposables.add(api.addOrderToPayAgain(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(body -> {
                        // Despite the variable name, this holds a PaymentAliReponse.
                        PaymentAliReponse paymentWXResponse =
                                ResponseParser.parseResponseWithKick(body, finalParam, PaymentAliReponse.class);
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


}
