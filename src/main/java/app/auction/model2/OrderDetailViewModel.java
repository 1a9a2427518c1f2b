/*
 * Fetches an order's detail through the OrderDetailRepo contract and parses the reply as
 * OrderDetailInfoResponse. The result goes to a SocketResultListener, with the request on io and
 * callbacks on the main thread.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.repo.OrderDetailRepo;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class OrderDetailViewModel extends BaseViewModel implements OrderDetailRepo {

    /**
     * ApiService looked up once from the ServiceFactory singleton.
     */
    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);

    @Override
    public void fetchOrderDetail(Map<String, String> params, SocketResultListener callBack) {
        try {
            // Request code "00000020", and params must be a HashMap at runtime because of the
            // cast. A failure building the params is caught below, so nothing is sent and neither
            // callback runs.
            HashMap<String, String> param = RequestParams.buildSpecUserParams("00000020", (HashMap<String, String>) params);
            disposables.add(api.getMyOrderDetail(param)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(
                            responseBody -> {
                                OrderDetailInfoResponse rsp = ResponseParser.parseResponseWithKick(responseBody, param, OrderDetailInfoResponse.class);
                                if (rsp != null && rsp.respOK()) {
                                    callBack.onResult(rsp);
                                } else {
                                    // A null parse result ends without a callback; a non-OK
                                    // response reports its message via onError.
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
