/*
 * Requests the current user's auction count info from the API service and reports it to a
 * SocketResultListener. fetchCount builds the request parameters from an empty map and subscribes
 * through the scheduler transformer, keeping the subscription in the inherited disposables. The
 * body is parsed into MyAuctionCountInfo. A response passing respOK() goes to onResult, and a
 * failing one goes to onError with its message.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.MyAuctionCountInfo;

import app.network.api.ServiceFactory;
import app.network.api.ApiService;
import app.contract.AuctionCountContract;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.callback.SocketResultListener;
import app.pay.rx.SchedulerTransformers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;

public class AuctionCountModel extends BaseViewModel implements AuctionCountContract {

    public final ApiService api;

    public AuctionCountModel() {
        api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    @Override
    public void fetchCount(SocketResultListener callBack) {
        // No caller fields are sent; the request carries only what buildSpecUserParams adds.
        HashMap<String, String> params = new HashMap<>();
        try {
            HashMap<String, String> finalParam =
                    RequestParams.buildSpecUserParams("00000039", params);
            disposables.add(api.getUserInfoCount(finalParam)
                    .compose(SchedulerTransformers.ioToMain())
                    .subscribe(body -> {
                        MyAuctionCountInfo myAuctionCountInfo =
                                ResponseParser.parseResponseWithKick(body, finalParam, MyAuctionCountInfo.class);
                        if (null != myAuctionCountInfo && myAuctionCountInfo.respOK()) {
                            callBack.onResult(myAuctionCountInfo);
                            return;
                        }
                        // A null parse result ends here without calling the listener, so the
                        // caller gets neither onResult nor onError.
                        if (null == myAuctionCountInfo) {
                            return;
                        }
                        callBack.onError(myAuctionCountInfo.getMessage());
                    }, throwable -> {
                        callBack.onError(throwable.getMessage());
                    }));
        } catch (JSONException e) {
            // If parameter building fails, nothing is subscribed and the listener is never called.
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
