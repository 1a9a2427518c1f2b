/*
 * Manages the device token, the current user account, cached app configuration and account
 * actions. It combines remote ApiService calls, local DAOs from BaseDatabase and the "BasicInfo"
 * preferences. Each remote method builds a parameter map with RequestParams, subscribes and adds
 * the subscription to the caller's CompositeDisposable. The callback parses the body with
 * ResponseParser and persists data on success; the method returns whatever an AtomicReference or
 * AtomicBoolean holds once subscribe returns. fetchDeviceInfo sets the "Lux" flag that
 * loadOrRegisterUser reads to force a new guest, and loadAppInfo uses an ApiTime row to limit
 * remote fetches to one per hour.
 */
package com.client.app.welcome.data.source;

import android.text.TextUtils;

import com.android.awsomedemo.DemoTool;
import com.blankj.utilcode.util.SPUtils;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.bravano.dcloudauction.response.InvoiceResponse;
import com.bravano.dcloudauction.response.OfflinePayResponse;
import app.image.AppInfo;

import app.util.AppContext;
import app.util.Logger;
import app.image.AccessToken;
import app.image.PageInfo;
import app.image.UserInfo;
import app.data.dao.AppInfoDao;
import app.data.dao.AppInfoDaoImpl;
import app.data.dao.BottomBtnDao;
import app.data.dao.BottomBtnDaoImpl;
import app.data.dao.DeviceInfoDao;
import app.data.dao.DeviceInfoDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import app.model.base.UserBean;
import app.home.model.ApiTime;
import app.home.dao.ApiTimeDao;
import app.home.dao.ApiTimeDaoImpl;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.event.CheckCodeFailEvent;
import app.event.CheckCodeSuccessEvent;
import app.event.CodeSuccessEvent;
import app.event.ErrorKickEvent;
import app.event.LoadEvent;
import app.event.OrderStatusEvent;
import app.event.ReturnEvent;
import app.event.StatusHolder;
import app.net.request.BaseResponse2;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.auction.model.BidRecord;
import app.auction.model.CurrentUserRecord;
import app.auction.model.ItemRecord;
import app.auction.model.OfferRecord;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

/**
 * 负责 token，用户信息，个人设置
 */
public class AccountRepository {

    /**
     * volatile is needed for the double-checked locking in getInstance: without it another thread
     * could see a non-null reference before the constructor's writes are visible.
     */
    public static volatile AccountRepository instance = null;

    /**
     * Resolved once per repository instance, so every method shares the same service proxy.
     */
    public final ApiService api = ServiceFactory.getInstance().getService(ApiService.class);

    /**
     * The first null check skips locking after initialization; the second, inside the lock, stops
     * two threads that both passed the first check from each creating an instance.
     */
    public static AccountRepository getInstance() {
        if (instance == null) {
            synchronized (AccountRepository.class) {
                if (instance == null) {
                    instance = new AccountRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 有本地，用本地 token
     * 无本地，调远程接口 setToken
     */
    public AccessToken fetchDeviceInfo(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {
        // An AtomicReference lets the subscribe lambda, which can only capture effectively final
        // locals, hand its parsed result back to the enclosing method.
        final AtomicReference<AccessToken> info = new AtomicReference<>();
        final SPUtils prefs = SPUtils.getInstance("BasicInfo");
        // The encrypted device token is stored under "Annie"; an empty value means no token has
        // been saved yet, which selects the remote path below.
        String encWithFixedKey = prefs.getString("Annie");
        // Computed before the branch because the subscribe callback needs it to encrypt the new
        // token.
        final String encKey = buildCipherKey();

        if (TextUtils.isEmpty(encWithFixedKey)) {
            Logger.log("get remote token");
            // The generated identifier is used twice: as the request parameter and as the device
            // token saved once the server accepts it.
            final String tmpToken = AccessToken.generateDeviceIdentifier();
            final HashMap<String, String> param = RequestParams.buildBaseParams(tmpToken);

            compositeDisposable.add(api.setToken(param).subscribe(responseBody -> {
                AccessToken newValue = ResponseParser.parseResponse(responseBody, param, AccessToken.class);
                info.set(newValue);
                // Fields are set and anything is stored only on respOK, so a failed or unparseable
                // response leaves the preferences empty and the next call tries the remote path
                // again.
                if (info.get() != null && ((AccessToken) info.get()).respOK()) {
                    ((AccessToken) info.get()).setAppId(1587365345);
                    ((AccessToken) info.get()).setDeviceToken(tmpToken);
                    // Storing this ciphertext under "Annie" is what makes later calls take the
                    // local branch.
                    String cipherText = DemoTool.socialECaitlyn(encKey,
                            ((AccessToken) info.get()).getDeviceTokenOrDefault());

                    prefs.put("Annie", cipherText);
                    // Each successful remote registration writes fresh random UUIDs under these
                    // keys, replacing any earlier values.
                    prefs.put("Janna", UUID.randomUUID().toString());
                    prefs.put("Katarina", UUID.randomUUID().toString());
                    prefs.put("Riven", UUID.randomUUID().toString());
                    prefs.put("Caitlyn", UUID.randomUUID().toString());
                    // Setting "Lux" to true makes the next loadOrRegisterUser register a new guest
                    // for the new token.
                    prefs.put("Lux", true);

                    final DeviceInfoDao deviceInfoDao = BaseDatabase.getDatabase(AppContext.getContext()).getDeviceInfoDao();
                    DeviceInfoDaoImpl deviceInfoDaoImpl = (DeviceInfoDaoImpl) deviceInfoDao;
                    // The saved AccessToken carries appId 1587365345, set just above, which is the
                    // id the local branch looks it up by.
                    deviceInfoDaoImpl.saveInfo((AccessToken) info.get());
                    Logger.log("get local token");
                }
            }, Logger::log));
        } else {
            Logger.log("get local token");
            final DeviceInfoDao deviceInfoDao = BaseDatabase.getDatabase(AppContext.getContext()).getDeviceInfoDao();
            DeviceInfoDaoImpl deviceInfoDaoImpl = (DeviceInfoDaoImpl) deviceInfoDao;
            // Reads the record saved by the remote branch, using the same app id.
            final AccessToken appDeviceInfo = deviceInfoDaoImpl.findByAppId(1587365345);
            info.set(appDeviceInfo);
        }

        // In the remote branch the reference holds a value only if the subscribe callback has
        // already run by this point.
        return (AccessToken) info.get();
    }

    public final String buildCipherKey() {
        // The key is derived from the same fixed array of five preference key names on every call,
        // so the key used to encrypt the token matches on later calls.
        final String key = DemoTool.socialESona(new String[]{
                "Annie", "Janna", "Katarina", "Riven", "Caitlyn"
        });
        return key;
    }

    /**
     * token 刷新，重新注册 guest
     * token 没刷，数据库读取，读取不到，注册
     */
    public UserInfo loadOrRegisterUser(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {

        UserInfo user;
        final SPUtils prefs = SPUtils.getInstance("BasicInfo");
        // The default is true, so an install where the flag was never written also registers a
        // guest.
        boolean forceReg = prefs.getBoolean("Lux", true);

        UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();

        if (forceReg) {
            Logger.log("token 初始化，需要注册 guest");
            // The flag is cleared only when registration returns a user; a null result keeps
            // forcing registration on the next call.
            user = registerGuest(compositeDisposable);
            if (user != null) {
                prefs.put("Lux", false);
            }
        } else {
            UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
            // Lookup order is a logged-in user first, then a stored visitor, and only if both are
            // missing a new guest registration.
            user = userDaoImpl.findLoggedInUser();

            if (user == null) {
                user = userDaoImpl.findVisitor();
                if (user == null) {
                    Logger.log("找不到，重新注册 guest");
                    user = registerGuest(compositeDisposable);
                } else {
                    Logger.log("找到 guest");
                }
            } else {
                Logger.log("找到 user");
            }
        }

        return user;
    }

    public final UserInfo registerGuest(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {

        final AtomicReference<UserInfo> user = new AtomicReference<>();

        final HashMap<String, String> param = RequestParams.buildDeviceParams();

        // The user is stored only when the server reports success.
        compositeDisposable.add(api.getGuestUserId(param).subscribe(responseBody -> {
            UserBean resp = ResponseParser.parseResponseWithKick(responseBody, param, UserBean.class);
            if (resp.respOK()) {
                user.set(resp.getUser());

                UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();
                UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
                // Old visitor rows are deleted before the new guest is inserted, so later
                // findVisitor lookups read the newly registered guest.
                userDaoImpl.deleteVisitors();

                if (user.get() != null) {
                    userDaoImpl.insert((UserInfo) user.get());
                }
            }
        }, Logger::log));

        return (UserInfo) user.get();
    }

    /**
     * 小于 1 小时，读本地，否则，远程拉取
     * 手动刷新，远程拉取
     */
    public AppInfo loadAppInfo(CompositeDisposable compositeDisposable, boolean refreshBtn)
            throws UnsupportedEncodingException, JSONException {
        // Example: with a cached ApiTime of T, now = T + 3,700,000 ms exceeds 3,600,000 and
        // triggers a remote fetch, while now = T + 1,000,000 returns the cached AppInfo.
        boolean remote = false;
        AppInfo appInfo;

        BaseDatabase db = BaseDatabase.getDatabase(AppContext.getContext());

        ApiTimeDao apiTimeDao = db.getApiTimeDao();
        AppInfoDao appInfoDao = db.getAppInfoDao();
        BottomBtnDao bottomBtnDao = db.getBottomBtnDao();

        // Builds the cached AppInfo with its bottom buttons; it is null when no AppInfo row exists
        // for the app id.
        appInfo = attachBottomButtons(appInfoDao, bottomBtnDao);

        ApiTimeDaoImpl apiTimeDaoImpl = (ApiTimeDaoImpl) apiTimeDao;
        // The throttle timestamp lives in the ApiTime row keyed (2, -1), the same key
        // ensureApiTime uses when creating one.
        ApiTime apiTime = apiTimeDaoImpl.getApiTime(2, -1);
        long now = System.currentTimeMillis();

        // A manual refresh or an empty cache always goes remote, whatever the timestamp.
        if (refreshBtn || appInfo == null) {
            Logger.log(refreshBtn ? "appInfo 刷新 refresh" : "appInfo 数据库没有");
            remote = true;
            apiTime = ensureApiTime(apiTime, now);
        } else {
            // A missing timestamp counts as expired.
            if (apiTime == null || now - apiTime.getTime() > 3600000L) {
                apiTime = ensureApiTime(apiTime, now);
                apiTime.setTime(now);
                remote = true;

                Logger.log("超过 1小时 请求 appInfo");
            } else {
                Logger.log("小于 1小时，跳过");
            }
        }

        // The timestamp row is written only after a successful fetch.
        if (remote) {
            Logger.log("Get Remote AppInfo");
            AppInfo remoteInfo = fetchRemoteAppInfo(compositeDisposable);
            // The timestamp is saved only after a successful remote result, so a failed fetch does
            // not push back the next retry by an hour.
            if (remoteInfo != null && remoteInfo.respOK()) {
                Logger.log("请求到 appInfo 更新时间");
                apiTimeDaoImpl.insert(apiTime);
                appInfo = remoteInfo;
            } else if (appInfo == null) {
                appInfo = remoteInfo;
            }
        }

        return appInfo;
    }

    /**
     * Returns the existing row unchanged, or a new row keyed (2, -1) stamped with now.
     */
    public final ApiTime ensureApiTime(ApiTime apiTime, long now) {
        if (apiTime == null) {
            apiTime = new ApiTime(2, -1, now);
        }
        return apiTime;
    }

    public final AppInfo fetchRemoteAppInfo(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {

        final AtomicReference<AppInfo> appInfo = new AtomicReference<>();

        final HashMap<String, String> param = RequestParams.buildApiParams("00000002");
        // The same parameter map is passed to the parser along with the body.
        compositeDisposable.add(api.getAppInfo(param).subscribe(responseBody -> {
            AppInfo newValue = ResponseParser.parseResponseWithKick(responseBody, param, AppInfo.class);
            appInfo.set(newValue);
            if (newValue.respOK()) {
                BaseDatabase db = BaseDatabase.getDatabase(AppContext.getContext());
                AppInfoDao infoDao = db.getAppInfoDao();
                BottomBtnDao btnDao = db.getBottomBtnDao();

                ((AppInfoDaoImpl) infoDao).insert((AppInfo) appInfo.get());

                BottomBtnDaoImpl btnDaoImpl = (BottomBtnDaoImpl) btnDao;
                // All stored buttons are deleted before the new list is inserted, so the table
                // holds only the latest page list.
                btnDaoImpl.deleteAll();

                List<PageInfo> appBottomBtnList =
                        ((AppInfo) appInfo.get()).getPageList();
                // 按 pageId 设置底部按钮的顺序
                for (PageInfo appBottomBtn : appBottomBtnList) {
                    // Maps pageId to display order: 1→1, 3→2, 6→3, 4→4, anything else →-1. For
                    // pages [4, 1, 6] the orders become 4, 1, 3.
                    switch (appBottomBtn.getPageId()) {
                        case 1: {
                            appBottomBtn.setOrder(1);
                            break;
                        }

                        case 3: {
                            appBottomBtn.setOrder(2);
                            break;
                        }

                        case 6: {
                            appBottomBtn.setOrder(3);
                            break;
                        }

                        case 4: {
                            appBottomBtn.setOrder(4);
                            break;
                        }

                        default: {
                            appBottomBtn.setOrder(-1);
                        }
                    }
                }
                // Pages with order -1 are stored too; attachBottomButtons reads back only the ids
                // returned by getBottomBtnIds.
                btnDaoImpl.insertAll((List) appBottomBtnList);
            }
        }, Logger::log));

        return (AppInfo) appInfo.get();
    }

    public final AppInfo attachBottomButtons(AppInfoDao appInfoDao, BottomBtnDao bottomBtnDao) {
        AppInfo appInfo;
        // Uses the same fixed app id that fetchDeviceInfo stores tokens under.
        appInfo = ((AppInfoDaoImpl) appInfoDao).findByAppId(1587365345);
        if (appInfo != null) {
            List<Integer> pageIds = getBottomBtnIds();
            List<PageInfo> appBottomBtns =
                    ((BottomBtnDaoImpl) bottomBtnDao).findByPageIds(pageIds);
            // The cached page list is replaced by the button rows loaded from their own table.
            appInfo.setPageList((List) appBottomBtns);
        }
        return appInfo;
    }

    /**
     * The ids appear in the order 1, 3, 6, 4, matching the order values assigned in
     * fetchRemoteAppInfo.
     */
    public final List<Integer> getBottomBtnIds() {
        ArrayList<Integer> res = new ArrayList<>();
        res.add(1);
        res.add(3);
        res.add(6);
        res.add(4);

        return res;
    }

    /**
     * The password is sent as given; the caller supplies the already hashed value.
     */
    public UserBean login(CompositeDisposable compositeDisposable,
                          String userName, String md5Pwd)
            throws UnsupportedEncodingException, JSONException {
        final AtomicReference<UserBean> user = new AtomicReference<>();

        HashMap<String, String> p = new HashMap<>();
        p.put("account", userName);
        p.put("password", md5Pwd);
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000006", p);
        compositeDisposable.add(api.login(param).subscribe(responseBody -> handleUserResponse((AtomicReference) user, param, responseBody)
                , Logger::log));

        return (UserBean) user.get();
    }

    /**
     * Shared by login and signUp. The parsed response is stored even on failure so the caller can
     * read the error.
     */
    public final void handleUserResponse(AtomicReference<UserBean> user, HashMap<String, String> param,
                                         ResponseBody responseBody) throws IOException {
        final UserBean resp = ResponseParser.parseResponseWithKick(responseBody, param, UserBean.class);
        user.set(resp);
        if (resp.respOK()) {
            final UserInfo userObj = resp.getUser();
            // Login status 1 marks this row as the logged-in user.
            userObj.setLoginStatus(1);

            UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();
            UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
            // Login status is reset on all stored users before the new one is inserted, so the
            // user just saved is the one carrying status 1.
            userDaoImpl.resetLoginStatus();
            userDaoImpl.insert(userObj);
        }
    }

    /**
     * 请求验证码，action 为操作类型
     */
    public boolean setAccountAction(CompositeDisposable compositeDisposable,
                                    String userName, final int action)
            throws UnsupportedEncodingException, JSONException {

        // The result is also reported through EventBus: CodeSuccessEvent on success, or a
        // StatusHolder carrying the server's error status.
        final AtomicBoolean success = new AtomicBoolean(false);

        HashMap<String, String> p = new HashMap<>();
        p.put("account", userName);
        p.put("action", String.valueOf(action));

        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000007", p);
        compositeDisposable.add(api.getCode(param).subscribe(responseBody -> {
            BidRecord resp = ResponseParser.parseResponseWithKick(responseBody, param, BidRecord.class);
            if (resp.respOK()) {
                success.set(true);
                EventBus.getDefault().post(new CodeSuccessEvent());
            } else {
                EventBus.getDefault().post(new StatusHolder(resp.getErrMsgStatus()));
            }
        }, Logger::log));
        return success.get();
    }

    /**
     * Sends the account and the code; success posts CheckCodeSuccessEvent with the account name,
     * failure posts CheckCodeFailEvent with the error status.
     */
    public boolean verifyCode(CompositeDisposable compositeDisposable,
                              String userName, String code)
            throws UnsupportedEncodingException, JSONException {

        final AtomicBoolean success = new AtomicBoolean(false);

        HashMap<String, String> p = new HashMap<>();
        p.put("account", userName);
        p.put("code", code);
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000008", p);
        compositeDisposable.add(api.verifyCode(param).subscribe(responseBody -> {

            OfferRecord resp = ResponseParser.parseResponseWithKick(responseBody, param, OfferRecord.class);
            if (resp.respOK()) {
                success.set(true);
                EventBus.getDefault().post(new CheckCodeSuccessEvent(userName));
            } else {
                EventBus.getDefault().post(new CheckCodeFailEvent(resp.getErrMsgStatus()));
            }

        }, Logger::log));
        return success.get();
    }

    /**
     * Note the parameter order, password before account name, which differs from login; both end
     * in handleUserResponse.
     */
    public UserBean signUp(CompositeDisposable compositeDisposable,
                           String md5Pwd,
                           String userName)
            throws UnsupportedEncodingException, JSONException {
        final AtomicReference<UserBean> user = new AtomicReference<>();

        HashMap<String, String> p = new HashMap<>();
        p.put("account", userName);
        p.put("password", md5Pwd);
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000009", p);
        compositeDisposable.add(api.regist(param).subscribe(responseBody -> handleUserResponse((AtomicReference) user, param, responseBody)
                , Logger::log));

        return (UserBean) user.get();
    }

    /**
     * Uses the same request code and changePassword endpoint as changePassword but sends no old
     * password. Success posts ReturnEvent and failure posts OrderStatusEvent.
     */
    public boolean resetPassword(CompositeDisposable compositeDisposable,
                                 String md5Pwd,
                                 String userName)
            throws UnsupportedEncodingException, JSONException {
        final AtomicBoolean success = new AtomicBoolean(false);

        HashMap<String, String> p = new HashMap<>();
        p.put("account", userName);
        p.put("password", md5Pwd);
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000010", p);
        compositeDisposable.add(api.changePassword(param).subscribe(responseBody -> {
            ItemRecord resp = ResponseParser.parseResponseWithKick(responseBody, param, ItemRecord.class);
            if (resp.respOK()) {
                success.set(true);
                EventBus.getDefault().post(new ReturnEvent());
            } else {
                EventBus.getDefault().post(new OrderStatusEvent(resp.getErrMsgStatus()));
            }
        }, Logger::log));
        return success.get();
    }

    /**
     * Differs from resetPassword by the "old" parameter and by its events: LoadEvent on success,
     * or ErrorKickEvent carrying the error status and the respKick flag.
     */
    public boolean changePassword(CompositeDisposable compositeDisposable,
                                  String oldPwd, String newPwd,
                                  String userName)
            throws UnsupportedEncodingException, JSONException {
        final AtomicBoolean success = new AtomicBoolean(false);

        HashMap<String, String> p = new HashMap<>();
        p.put("account", userName);
        p.put("password", newPwd);
        p.put("old", oldPwd);
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000010", p);
        compositeDisposable.add(api.changePassword(param).subscribe(responseBody -> {
            ItemRecord resp = ResponseParser.parseResponseWithKick(responseBody, param, ItemRecord.class);
            if (resp.respOK()) {
                success.set(true);
                EventBus.getDefault().post(new LoadEvent());
            } else {
                EventBus.getDefault().post(new ErrorKickEvent(resp.getErrMsgStatus(), resp.respKick()));
            }
        }, Logger::log));
        return success.get();
    }

    /**
     * On success the stored user is logged out and the stored visitor is attached to the response,
     * so the caller can switch to guest mode without a further query.
     */
    public CurrentUserRecord logout(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {
        AtomicReference<CurrentUserRecord> logoutResp = new AtomicReference<>();
        HashMap<String, String> param = RequestParams.buildUserApiParams("00000011");
        compositeDisposable.add(api.logout(param).subscribe(responseBody -> {
            CurrentUserRecord resp = ResponseParser.parseResponseWithKick(responseBody, param, CurrentUserRecord.class);
            logoutResp.set(resp);

            if (resp.respOK()) {
                UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();
                UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
                userDaoImpl.resetLoginStatus();

                UserInfo guestUser = userDaoImpl.findVisitor();

                resp.setGuestUser(guestUser);
            }
        }, Logger::log));

        return (CurrentUserRecord) logoutResp.get();
    }

    /**
     * Each baseParam entry becomes a text/plain multipart field. The logo, when present, is sent
     * as the "logo" part with octet-stream type; otherwise the part passed is null.
     */
    public UserBean updateUserProfile(CompositeDisposable compositeDisposable,
                                      HashMap<String, String> baseParam, File userLogo) {
        final AtomicReference<UserBean> user = new AtomicReference<>();

        Map<String, RequestBody> partMap = new HashMap<>();
        RequestBody userBodyPart;
        Set<String> keys = baseParam.keySet();
        for (String key : keys) {
            String value = baseParam.get(key);
            userBodyPart = toTextBody(value);
            partMap.put(key, userBodyPart);
        }

        MultipartBody.Part body = null;
        if (userLogo != null) {
            RequestBody requestFile =
                    RequestBody.create(userLogo,
                            MediaType.parse("application/octet-stream"));

            body = MultipartBody.Part.createFormData("logo", "logo", requestFile);
        }

        compositeDisposable.add(api.saveUserInfo(body, partMap).subscribe(responseBody -> {
            // baseParam, not the multipart map, is passed to the parser.
            UserBean resp = ResponseParser.parseResponseWithKick(responseBody, baseParam, UserBean.class);
            user.set(resp);
            if (resp.respOK()) {
                final UserInfo userObj = resp.getUser();
                userObj.setLoginStatus(1);

                UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();
                ((UserDaoImpl) userDao).update(userObj);
            }
        }, Logger::log));

        return (UserBean) user.get();
    }

    /**
     * 解析数据为文本格式
     */
    public static RequestBody toTextBody(String value) {
        RequestBody body = RequestBody.create(
                value, MediaType.parse("text/plain"));
        return body;
    }

    /**
     * Login status is reset on all stored users as a side effect even when a visitor already
     * exists.
     */
    public UserInfo getGuestUser() {
        UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();
        UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
        userDaoImpl.resetLoginStatus();
        UserInfo guest = userDaoImpl.findVisitor();
        if (guest == null) {
            Logger.log("！！！ 手动构建 guest ！！！");
            // The fallback guest built here is not saved to the database.
            guest = new UserInfo(0, "", 2,
                    "", "", 0,
                    "", 1,
                    System.currentTimeMillis(), "", "", "");
        }
        return guest;
    }

    /**
     * Sends an empty extra map and parses with parseResponse instead of parseResponseWithKick;
     * success updates the stored user row.
     */
    public UserBean fetchUserInfo(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {
        final AtomicReference<UserBean> userResp = new AtomicReference<>();

        HashMap<String, String> p = new HashMap<>();
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000053", p);
        compositeDisposable.add(api.getUserInfo(param).subscribe(responseBody -> {
            UserBean resp = ResponseParser.parseResponse(responseBody, param, UserBean.class);
            userResp.set(resp);
            if (resp.respOK()) {
                final UserInfo userObj = resp.getUser();
                userObj.setLoginStatus(1);
                UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();
                ((UserDaoImpl) userDao).update(userObj);
            }
        }, Logger::log));

        return userResp.get();
    }

    /**
     * Same flow as logout, but the response is parsed with parseResponse.
     */
    public CurrentUserRecord cancelAccount(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {

        HashMap<String, String> param = RequestParams.buildUserApiParams("00000054");
        AtomicReference<CurrentUserRecord> cancelUserResp = new AtomicReference<>();

        compositeDisposable.add(api.cancelUser(param).subscribe(responseBody -> {
            CurrentUserRecord resp = ResponseParser.parseResponse(responseBody, param, CurrentUserRecord.class);
            cancelUserResp.set(resp);

            if (resp.respOK()) {
                UserDao userDao = BaseDatabase.getDatabase(AppContext.getContext()).getUserDao();
                UserDaoImpl userDaoImpl = (UserDaoImpl) userDao;
                userDaoImpl.resetLoginStatus();

                UserInfo guestUser = userDaoImpl.findVisitor();

                resp.setGuestUser(guestUser);
            }
        }, Logger::log));

        return (CurrentUserRecord) cancelUserResp.get();
    }

    /**
     * The caller's map is merged into the user request parameters. Any non-null response is
     * returned, whether or not respOK holds.
     */
    public OfflinePayResponse submitOfflinePay(CompositeDisposable compositeDisposable,
                                               HashMap<String, String> map)
            throws UnsupportedEncodingException, JSONException {

        final AtomicReference<OfflinePayResponse> atomicReference = new AtomicReference<>();

        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000025", map);
        compositeDisposable.add(api.addOrderToPayAgain(param).subscribe(responseBody -> {
            OfflinePayResponse resp = ResponseParser.parseResponseWithKick(responseBody, param, OfflinePayResponse.class);
            if (resp != null) {
                atomicReference.set(resp);
            }
        }, Logger::log));

        return atomicReference.get();
    }

    /**
     * Only the data part of a successful response is returned; a failed response leaves the result
     * unset.
     */
    public InvoiceResponse.DataBean fetchInvoiceInfo(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {
        final AtomicReference<InvoiceResponse.DataBean> getInvoiceInfo = new AtomicReference<>();

        final HashMap<String, String> p = new HashMap<>();
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000046", p);
        compositeDisposable.add(api.getInvoice(param).subscribe(responseBody -> {
            InvoiceResponse resp = ResponseParser.parseResponseWithKick(responseBody, param, InvoiceResponse.class);
            if (resp != null && resp.respOK()) {
                getInvoiceInfo.set(resp.getData());
            }
        }, Logger::log));

        return getInvoiceInfo.get();
    }

    /**
     * The parsed response is not kept or returned by this method.
     */
    public void fetchSettings(CompositeDisposable compositeDisposable)
            throws UnsupportedEncodingException, JSONException {

        final HashMap<String, String> param = RequestParams.buildApiParamsEnc("00000043", false);

        compositeDisposable.add(api.getServerTime(param).subscribe(
                responseBody -> ResponseParser.parseResponse(responseBody, param, BaseResponse2.class),
                Logger::log));
    }
}
