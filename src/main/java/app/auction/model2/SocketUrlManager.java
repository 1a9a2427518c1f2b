/*
 * Provides a lazily created shared instance that asks the API service for the socket host and
 * returns it as a string. fetchSocketUrl subscribes with no scheduler and no waiting, and
 * registers the subscription in the caller's CompositeDisposable. It returns whatever the
 * reference holds once subscribe returns. That is the host if a passing response was handled by
 * then, otherwise null.
 */
package app.auction.model2;

import com.bravano.dcloudauction.response.BaseResponse;

import app.util.ToastUtils;
import app.network.api.ServiceFactory;
import app.network.api.ApiService;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class SocketUrlManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public volatile static SocketUrlManager instance = null;

    public final ApiService api;

    public SocketUrlManager() {
        this.api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    public static SocketUrlManager getInstance() {
        // The outer check skips locking once an instance exists; the inner check, under the lock,
        // stops two racing threads from each creating one.
        if (null == instance) {
            synchronized (SocketUrlManager.class) {
                if (null == instance) {
                    instance = new SocketUrlManager();
                }
            }
        }
        return instance;
    }

    public String fetchSocketUrl(CompositeDisposable disposables) throws UnsupportedEncodingException, JSONException {
        final AtomicReference<String> socketUrl = new AtomicReference<>();
        // Empty map, so the request carries only what buildSpecUserParams adds.
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> finalParam =
            RequestParams.buildSpecUserParams("00000026", params);
        disposables.add(api.getSocketHost(finalParam)
                                             .subscribe(body -> {
                                                 BaseResponse response =
                                                     ResponseParser.parseResponseWithKick(body, finalParam,
                                                                                          BaseResponse.class);
                                                 if (null != response && response.respOK()) {
                                                     // getData() must hold a String; any other type makes
                                                     // this cast throw, and no URL is stored.
                                                     socketUrl.set((String) response.getData());
                                                 } else if (null != response &&
                                                     !response.sysErr() && !response.respKick()) {
                                                     ToastUtils.show(response.getMessage());
                                                 }
                                             }, Logger::logError));
        return socketUrl.get();
    }
}
