/*
 * Fetches the margin list through the MarginListRepo contract and routes the parsed
 * MarginInfoListResponse to a SocketResultListener. The request runs on io and the callback runs
 * on the main thread.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.MarginInfoListResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.repo.MarginListRepo;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class MarginListViewModel extends BaseViewModel implements MarginListRepo {

    /**
     * ApiService looked up once from the ServiceFactory singleton.
     */
    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);

    @Override
    public void fetchMarginList(Map<String, String> hashmap, SocketResultListener callBack) {
        HashMap<String, String> param = null;
        try {
            // Request code "00000015", and hashmap must be a HashMap at runtime. If building
            // throws, param stays null and the request below still goes out with it.
            param = RequestParams.buildSpecUserParams("00000015", (HashMap<String, String>) hashmap);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Effectively final copy so the response lambda can capture it.
        HashMap<String, String> finalParam = param;
        disposables.add(api.getMarginList(param)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(
                        responseBody -> {
                            MarginInfoListResponse rsp = ResponseParser.parseResponseWithKick(responseBody, finalParam, MarginInfoListResponse.class);
                            if (rsp != null && rsp.respOK()) {
                                callBack.onResult(rsp);
                            } else {
                                // No callback runs when parsing yields null; a non-OK response
                                // goes to onError.
                                if (rsp == null) return;
                                callBack.onError(rsp.getMessage());
                            }
                        },
                        throwable -> callBack.onError(throwable.getMessage())
                )
        );
    }
}
