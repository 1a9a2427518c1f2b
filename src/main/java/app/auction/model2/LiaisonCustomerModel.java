/*
 * Requests customer service data through getCustomerService and hands the parsed
 * LiaisonCustomerResponse to a SocketResultListener. fetchLiaisonCustomer adds a fixed companyId
 * to the caller's map and builds the request parameters from it. It then subscribes through the
 * scheduler transformer and keeps the subscription in the inherited disposables.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.LiaisonCustomerResponse;

import app.network.api.ServiceFactory;
import app.network.api.ApiService;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;

public class LiaisonCustomerModel extends BaseViewModel {

    public final ApiService api;

    public LiaisonCustomerModel() {
        api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    public void fetchLiaisonCustomer(HashMap<String, String> params, SocketResultListener callBack) {
        // Writes into the caller's map, so params must be mutable, and any companyId already there
        // is overwritten with "3".
        params.put("companyId", String.valueOf(3));
        try {
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000044", params);
            disposables.add(api.getCustomerService(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(body -> {
                    LiaisonCustomerResponse liaisonCustomerResponse =
                        ResponseParser.parseResponseWithKick(body, param, LiaisonCustomerResponse.class);
                    if (null != liaisonCustomerResponse && liaisonCustomerResponse.respOK()) {
                        callBack.onResult(liaisonCustomerResponse);
                        return;
                    }
                    // A null parse result returns without notifying the listener at all.
                    if (null == liaisonCustomerResponse) {
                        return;
                    }
                    callBack.onError(liaisonCustomerResponse.getMessage());
                }, throwable -> {
                    callBack.onError(throwable.getMessage());
                }));
        } catch (JSONException e) {
            // Parameter-building failures are only printed; no request is made and the listener is
            // never called.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
