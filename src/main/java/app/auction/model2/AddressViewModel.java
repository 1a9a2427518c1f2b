/*
 * Sends address-related requests and reports their outcome to a SocketResultListener. Each method
 * wraps the caller's map with RequestParams.buildSpecUserParams under its own request code and
 * calls one ApiService endpoint. The request runs on the io thread and the result is delivered on
 * the main thread, where ResponseParser.parseResponseWithKick parses the body. A parsed OK
 * response goes to onResult, a parsed non-OK one goes to onError with its message, and a stream
 * error goes to onError with the throwable's message. Every subscription is added to the inherited
 * disposables, so it ends when the ViewModel is cleared.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.AddressInfoResponse;
import com.bravano.dcloudauction.response.BaseResponse;
import com.bravano.dcloudauction.response.MentionInfoResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;

public class AddressViewModel extends BaseViewModel {

    /**
     * Endpoint proxy obtained once per ViewModel from the ServiceFactory singleton and shared by
     * all three requests.
     */
    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);

    /**
     * Saves an address through api.saveAddress with request code "00000034".
     */
    public void addAddress(HashMap<String, String> params, SocketResultListener callBack) {
        // If building the params throws, the trace is printed and param stays null. Unlike the two
        // fetch methods, the request below is still issued in that case.
        HashMap<String, String> param = null;
        try {
            param = RequestParams.buildSpecUserParams("00000034", params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Effectively final copy so the response lambda can capture it, because param itself is
        // reassigned inside the try.
        HashMap<String, String> finalParam = param;
        disposables.add(api.saveAddress(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(
                        responseBody -> {
                            BaseResponse rsp = ResponseParser.parseResponseWithKick(responseBody, finalParam, BaseResponse.class);
                            if (rsp != null && rsp.respOK()) {
                                callBack.onResult(rsp);
                            } else {
                                // A null parse result ends here, so neither onResult nor onError
                                // is called for it.
                                if (rsp == null) return;
                                callBack.onError(rsp.getMessage());
                            }
                        },
                        throwable -> callBack.onError(throwable.getMessage())
                )
        );
    }

    public void fetchAddressDetail(HashMap<String, String> params, SocketResultListener callBack) {
        try {
            // Request code "00000037". If building the params fails, the exception is caught below
            // and no request is sent at all.
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000037", params);
            disposables.add(api.getAddress(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(
                            responseBody -> {
                                AddressInfoResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, AddressInfoResponse.class);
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

    public void fetchMentionInfo(HashMap<String, String> params, SocketResultListener callBack) {
        try {
            // Same flow with code "00000038", the getTakeDelivery endpoint and a
            // MentionInfoResponse result.
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000038", params);
            disposables.add(api.getTakeDelivery(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(
                            responseBody -> {
                                MentionInfoResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, MentionInfoResponse.class);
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
}
