/*
 * Wraps the real-name verification calls of ApiService. A shared instance builds request
 * parameters with RequestParams, subscribes to the API call, parses the body with ResponseParser
 * and keeps the result in an AtomicReference that the method then returns. The subscription is
 * added to the caller's CompositeDisposable, so the caller owns its cancellation. Each method
 * reads its reference right after subscribe returns, so it reports a result only when the response
 * callback has already run by that point.
 */
package app.auth.repository;

import com.bravano.dcloudauction.bean.VerifyInfoToServerBean;
import com.bravano.dcloudauction.response.AuthenticationIsSuccessResponse;
import com.bravano.dcloudauction.response.AuthenticationResponse;

import app.event.ErrorMessageEvent;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;

public class AuthenticationRepository {
    /**
     * 单例模式
     */
    public volatile static AuthenticationRepository instance = null;

    public final ApiService api;

    public AuthenticationRepository() {
        // The service is fetched once per instance, and getInstance keeps that to a single
        // instance.
        this.api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    public static AuthenticationRepository getInstance() {
        if (instance == null) {
            synchronized (AuthenticationRepository.class) {
                // Second check inside the lock: two threads can both pass the first check, and
                // only the first to enter creates the instance.
                if (instance == null) {
                    instance = new AuthenticationRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 查询用户当前的实名认证接口
     *
     * @param disposable disposable
     * @return AuthenticationResponse对象
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     * @throws JSONException                JSONException
     */
    public AuthenticationResponse queryAuthentication(CompositeDisposable disposable) throws UnsupportedEncodingException, JSONException {
        // Stays null unless a successful response is stored, so a null return covers a failed
        // call, a response where respOK() is false, and a response not yet received when the
        // method returns.
        final AtomicReference<AuthenticationResponse> verifyInfoBeanAtomicReference = new AtomicReference<>();

        HashMap<String, String> mapParams = new HashMap<>();
        // Both methods pass the same code string, each with its own parameter map; here the map is
        // empty.
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000050", mapParams);

        // Errors go only to Logger::log, which leaves the reference empty.
        disposable.add(api
                .getVerifyRealName(param)
                .subscribe(responseBody -> {
                    AuthenticationResponse resp = ResponseParser
                            .parseResponseWithKick(responseBody, param, AuthenticationResponse.class);
                    if (resp != null && resp.respOK()) {
                        verifyInfoBeanAtomicReference.set(resp);
                    }
                }, Logger::log));
        return verifyInfoBeanAtomicReference.get();
    }

    /**
     * 提交实名认证
     *
     * @param bean       bean
     * @param disposable disposable
     * @return boolean
     * @throws UnsupportedEncodingException UnsupportedEncodingException
     * @throws JSONException                JSONException
     */
    public boolean submitAuthentication(VerifyInfoToServerBean bean, CompositeDisposable disposable) throws UnsupportedEncodingException, JSONException {
        // Stays false unless a response where respOK() is true sets its result.
        final AtomicReference<Boolean> saveInfo = new AtomicReference<>(false);
        Map<String, String> mapParams = bean.getMapParams();
        // getMapParams must return a HashMap, or this cast throws ClassCastException before any
        // request is made.
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000050", (HashMap<String, String>) mapParams);
        disposable.add(api
                .verifyRealName(param)
                .subscribe(responseBody -> {
                    AuthenticationIsSuccessResponse resp = ResponseParser
                            .parseResponseWithKick(responseBody, param, AuthenticationIsSuccessResponse.class);
                    if (resp != null && resp.respOK()) {
                        // The stored value is the server's own result flag, so a response that
                        // passes respOK() can still give false.
                        saveInfo.set(resp.isResult());
                    } else {
                        // A response that fails respOK() reaches the UI as an ErrorMessageEvent
                        // carrying its message, which BaseActivity.onFailedMsg shows as a toast.
                        EventBus.getDefault().post(new ErrorMessageEvent(resp.getMessage()));
                    }
                }, Logger::log));
        return saveInfo.get();
    }


}
