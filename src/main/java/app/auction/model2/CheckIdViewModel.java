/*
 * Checks a user's identity details with one request and reports the verdict to a
 * SocketResultListener. It wraps the params, calls the endpoint on io-to-main schedulers, and
 * parses the reply with ResponseParser.parseResponseWithKick.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.CheckIDResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;

public class CheckIdViewModel extends BaseViewModel {

    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);

    public void checkIdentity(HashMap<String, String> map, SocketResultListener callBack) {
        try {
            // Request code "00000045". If building the params throws, the trace is printed and
            // nothing is sent or reported.
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000045", map);
            disposables.add(api.checkIDCard(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(
                            responseBody -> {
                                CheckIDResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, CheckIDResponse.class);
                                if (rsp != null && rsp.respOK()) {
                                    // An OK response still counts as a failure unless isData() is
                                    // true. Both kinds of failure surface as onError with the
                                    // server message.
                                    if (rsp.isData()) {
                                        callBack.onResult(rsp);
                                    }else {
                                        callBack.onError(rsp.getMessage());
                                    }
                                } else {
                                    // A null parse result returns without calling either callback.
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
