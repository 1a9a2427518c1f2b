/*
 * Fetches margin detail for the caller's query and hands the parsed MarginDetailInfoResponse to a
 * SocketResultListener. The request runs on io and the callback runs on the main thread.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.MarginDetailInfoResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MarginDetailViewModel extends BaseViewModel {

    /**
     * ApiService obtained from the ServiceFactory singleton when the ViewModel is built.
     */
    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);

    public void fetchMarginDetail(Map<String, String> hashmap, SocketResultListener callBack) {
        try {
            // Request code "00000014". The map must be a HashMap at runtime because of the cast. A
            // failure building the params is caught below, so no request is sent and no callback
            // fires.
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000014", (HashMap<String, String>) hashmap);
            disposables.add(api.getMarginDetail(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(
                            responseBody -> {
                                MarginDetailInfoResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, MarginDetailInfoResponse.class);
                                if (rsp != null && rsp.respOK()) {
                                    callBack.onResult(rsp);
                                } else {
                                    // A null parse result returns silently; a non-OK one reports
                                    // its message through onError.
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
