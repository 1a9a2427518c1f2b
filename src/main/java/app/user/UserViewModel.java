/*
 * Connects the login, account and profile screens to AccountRepository. Each network-backed method
 * runs a blocking repository call on an RxJava io thread inside Completable.create. It then
 * reports the outcome by posting to LiveData, by posting an event to the default EventBus, or only
 * by logging. The user, token and app-info LiveData objects come from the AppSession singleton, so
 * anything else holding that session sees the values posted here. Each Completable is added to the
 * inherited disposables, which are also passed into every repository call. Login-screen state is a
 * single LoginViewState object that is changed in place and re-published to notify observers.
 */
package app.user;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.response.InvoiceResponse;
import com.bravano.dcloudauction.response.OfflinePayResponse;

import app.eventbus.AppConfig;
import app.auction.model.CurrentUserRecord;
import app.auction.model2.BaseViewModel;
import app.event.ResultFlag;
import app.event.CheckCodeFailEvent;
import app.event.ErrorEvent;
import app.event.ErrorKickEvent;
import app.event.ForceLogoutEvent;
import app.event.KickEvent;
import app.event.NetworkEvent;
import app.event.OpenEvent;
import app.event.OrderStatusEvent;
import app.event.ReturnEvent;
import app.event.StatusEvent;
import app.event.StatusHolder;
import app.event.UserInfoTypeEvent;
import app.net.request.RequestParams;
import app.base.AppSession;
import app.image.AccessToken;
import app.image.AppInfo;
import app.image.UserInfo;
import com.client.app.welcome.data.source.AccountRepository;
import app.model.base.UserBean;
import app.util.InvoiceStorage;
import app.util.Logger;
import app.version.VersionChecker;

import io.reactivex.Completable;
import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class UserViewModel extends BaseViewModel {

    public final AccountRepository repository;
    /**
     * Same object as AppSession's user LiveData, assigned in the constructor, so posting here
     * changes the app-wide current user.
     */
    public final MutableLiveData<UserInfo> userLiveData;
    public final MutableLiveData<AccessToken> tokenLiveData;
    public final MutableLiveData<AppInfo> appInfoLiveData;
    /**
     * Per-instance channel for offlinePay; it carries the raw response, not an event.
     */
    public final MutableLiveData<OfflinePayResponse> offlinePayResult = new MutableLiveData<>();

    // 登录页面 状态
    public final MutableLiveData<LoginFragment.LoginViewState> loginState = new MutableLiveData<>(new LoginFragment.LoginViewState());
    /**
     * Cleared at the start of verifyCode and set from the io thread only when the code passes, so
     * null means the latest attempt has not succeeded.
     */
    public String account;//字段验证码通过后的手机号

    /**
     * Takes the shared LiveData objects from AppSession instead of creating new ones. Only
     * offlinePayResult and loginState belong to this instance.
     */
    public UserViewModel() {
        super();

        AppSession appSession = AppSession.getInstance();
        userLiveData = appSession.getUserLiveData();
        tokenLiveData = appSession.getTokenLiveData();
        appInfoLiveData = appSession.getAppInfoLiveData();
        repository = AccountRepository.getInstance();
    }

    public MutableLiveData<AccessToken> getTokenLiveData() {
        return tokenLiveData;
    }

    public MutableLiveData<UserInfo> getUserLiveData() {
        return userLiveData;
    }

    public MutableLiveData<OfflinePayResponse> getOfflinePayResult() {
        return offlinePayResult;
    }


    public MutableLiveData<AppInfo> getAppInfoLiveData() {
        return appInfoLiveData;
    }

    /**
     * Fetches a device token only while the shared token is still null, so calls after a token
     * exists make no request. A null result posts an empty ErrorEvent, and a thrown error posts an
     * ErrorEvent carrying the throwable.
     */
    public void initToken() {
        Logger.log("----------- 初始化 token -----------");
        disposables.add(Completable.create(emitter -> {
            AccessToken t = tokenLiveData.getValue();
            if (t == null) {
                Logger.log("application token 没有");
                AccessToken token = repository.fetchDeviceInfo(disposables);
                if (token != null) {
                    Logger.log("token 初始化成功 ");
                    // postValue is required because this runs on an io thread, where setValue
                    // would throw.
                    tokenLiveData.postValue(token);
                } else {
                    Logger.log("token 初始化失败 ");
                    EventBus.getDefault().post(new ErrorEvent());
                }
            } else {
                Logger.log("application token 有值");
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            Logger.log(throwable);
            EventBus.getDefault().post(new ErrorEvent(throwable));
        }));
    }


    /**
     * Same pattern as initToken, for the user: it loads or registers one only when none is held
     * yet.
     */
    public void initUser() {
        Logger.log("----------- 初始化 User -----------");
        disposables.add(Completable.create(emitter -> {
            UserInfo u = userLiveData.getValue();
            if (u == null) {
                Logger.log("application user 没有");
                UserInfo user = repository.loadOrRegisterUser(disposables);
                if (user != null) {
                    Logger.log("user 初始化成功 ");
                    userLiveData.postValue(user);
                } else {
                    Logger.log("user 初始化失败 ");
                    EventBus.getDefault().post(new ErrorEvent());
                }
            } else {
                Logger.log("application user 有值");
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            Logger.log(throwable);
            EventBus.getDefault().post(new ErrorEvent(throwable));
        }));
    }


    /**
     * Unlike initAppInfo, always reloads whatever value is held, passes true to loadAppInfo, and
     * skips VersionChecker.initVersion.
     */
    public void refreshAppInfo() {
        Logger.log("----------- 刷新 appInfo -----------");
        disposables.add(Completable.create(emitter -> {
            AppInfo appInfo2 = repository.loadAppInfo(disposables, true);
            if (appInfo2 != null) {
                Logger.log("刷新 appInfo 成功" + appInfo2);
                appInfoLiveData.postValue(appInfo2);
            } else {
                Logger.log("刷新 appInfo 失败");
                EventBus.getDefault().post(new ErrorEvent());
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            Logger.log(throwable);
            EventBus.getDefault().post(new ErrorEvent(throwable));
        }));
    }

    public void initAppInfo() {
        Logger.log("----------- 初始化 appInfo -----------");
        disposables.add(Completable.create(emitter -> {
            AppInfo app = appInfoLiveData.getValue();
            if (app == null) {
                Logger.log("application appInfo 没有");
                AppInfo appInfo2 = repository.loadAppInfo(disposables, false);
                if (appInfo2 != null) {
                    // Version setup runs only on a first successful load, before the new app info
                    // is posted.
                    VersionChecker.initVersion();

                    Logger.log("初始化 appInfo 成功");
                    appInfoLiveData.postValue(appInfo2);
                } else {
                    Logger.log("初始化 appInfo 失败");
                    EventBus.getDefault().post(new ErrorEvent());
                }
            } else {
                Logger.log("application appInfo 有值");
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            Logger.log(throwable);
            EventBus.getDefault().post(new ErrorEvent(throwable));
        }));
    }

    /**
     * On success it publishes the returned user and posts OpenEvent. A failed response posts
     * StatusEvent with the server's error status, while a null response or a thrown error posts an
     * empty StatusEvent.
     */
    public void login(String account, String pwd) {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 登录 -----------");
            UserBean resp = repository.login(disposables, account, pwd);
            if (resp != null && resp.respOK()) {
                Logger.log("登录成功 ");
                userLiveData.postValue(resp.getUser());
                // postValue delivers on the main thread later, so an OpenEvent handler reading
                // userLiveData.getValue() may still see the previous user.
                EventBus.getDefault().post(new OpenEvent());
            } else {
                Logger.log("登录失败 ");
                if (resp != null) {
                    EventBus.getDefault().post(new StatusEvent(resp.getErrMsgStatus()));
                } else {
                    EventBus.getDefault().post(new StatusEvent());
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new StatusEvent())));
    }

    public MutableLiveData<LoginFragment.LoginViewState> getLoginState() {
        return loginState;
    }

    /**
     * Mutates the current state in place and calls setValue to re-notify observers. It must
     * therefore be called on the main thread, and it does nothing if the state is null.
     */
    public void setLoginTypeAndRegOne(int loginType, int regType) {
        LoginFragment.LoginViewState s = loginState.getValue();
        if (s != null) {
            s.setLoginType(loginType);
            s.setRegType(regType);
            loginState.setValue(s);
        }
    }

    public void setLoginType(int loginType) {
        LoginFragment.LoginViewState s = loginState.getValue();
        if (s != null) {
            s.setLoginType(loginType);
            loginState.setValue(s);
        }
    }

    /**
     * Returns 0 when no state is held; sendCode treats that 0 like any non-1 registration type.
     */
    public int getLoginType() {
        LoginFragment.LoginViewState s = loginState.getValue();
        if (s != null) {
            return s.getLoginType();
        }
        return 0;
    }

    public int getRegType() {
        LoginFragment.LoginViewState s = loginState.getValue();
        if (s != null) {
            return s.getRegType();
        }
        return 0;
    }

    public void sendCode(String account) {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 获取 code -----------");
            // Maps the registration type to the code request type: regType 1 sends type 2, and any
            // other value, including 0, sends type 1.
            int type = (getRegType() == 1) ? 2 : 1;
            boolean send = repository.setAccountAction(disposables, account, type);
            if (send) {
                // The countdown below emits 0, 1, 2 and so on once per second with no initial
                // delay: 60 values, or 5 when AppConfig.isDebug. Each value goes to
                // onCountdownTick, and -1 is sent on completion. intervalRange runs on RxJava's
                // computation scheduler, which is why onCountdownTick uses postValue.
                Logger.log("获取验证码 成功");
                // 获取验证码成功后开始倒计时
                Observable.intervalRange(0L, AppConfig.isDebug ? 5L : 60L, 0L, 1L, TimeUnit.SECONDS)
                        .doOnNext((Consumer<Long>) this::onCountdownTick)
                        .doOnComplete(() -> onCountdownTick(-1L)) //发送计时结束
                        .subscribe(aLong -> {
                        }, Logger::log);
            } else {
                Logger.log("获取验证码 失败");
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            // Only a thrown error posts StatusHolder; a false result from the repository is just
            // logged.
            EventBus.getDefault().post(new StatusHolder());
        }));
    }

    /**
     * Stores the raw tick, which counts elapsed seconds upward, into codeTimerRemain. For example,
     * the third tick stores 2, and -1 marks the end of the countdown.
     */
    public final void onCountdownTick(Long aLong) {// 间隔 /秒
        Logger.log("get code 倒计时 已过 " + aLong);
        LoginFragment.LoginViewState s = getLoginState().getValue();
        if (s != null) {
            s.setCodeTimerRemain(aLong);
            getLoginState().postValue(s);
        }
    }

    public void verifyCode(String account, String code) {
        // Cleared synchronously before the request is queued, so getVerifiedAccount returns null
        // while verification is pending and after a failure.
        this.account = null;
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 验证 code -----------");
            boolean pass = repository.verifyCode(disposables, account, code);
            // A thrown repository error skips this and posts CheckCodeFailEvent instead; a false
            // result only logs.
            if (pass) {
                this.account = account;
                Logger.log("验证 code 成功");
            } else {
                Logger.log("验证 code 失败");
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new CheckCodeFailEvent())));
    }

    public String getVerifiedAccount() {
        return account;
    }

    /**
     * Arguments are pwd then account, the order resetPassword takes. Only a thrown error posts
     * OrderStatusEvent; a false result is just logged.
     */
    public void forgetPassword(String pwd, String account) {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 忘记密码 -----------");
            boolean success = repository.resetPassword(disposables, pwd, account);
            if (success) {
                Logger.log("忘记密码成功");
            } else {
                Logger.log("忘记密码失败");
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            EventBus.getDefault().post(new OrderStatusEvent());
        }));
    }


    /**
     * On success the signed-up user replaces the shared user and ReturnEvent is posted. Failure
     * posts OrderStatusEvent, with the server's error status when a response exists.
     */
    public void register(String pwd, String account) {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 注册 -----------");
            UserBean resp = repository.signUp(disposables, pwd, account);
            if (resp != null && resp.respOK()) {
                Logger.log("注册成功");
                userLiveData.postValue(resp.getUser());
                EventBus.getDefault().post(new ReturnEvent());
            } else {
                Logger.log("注册失败");
                if (resp != null) {
                    EventBus.getDefault().post(new OrderStatusEvent(resp.getErrMsgStatus()));
                } else {
                    EventBus.getDefault().post(new OrderStatusEvent());
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new OrderStatusEvent())));
    }

    /**
     * A successful logout replaces the shared user with the guest user from the response and posts
     * NetworkEvent. A failed response posts KickEvent with its error status and whether the server
     * reported a kick. A null response or a thrown error posts an empty KickEvent.
     */
    public void logout() {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 退出登录 -----------");
            CurrentUserRecord resp = repository.logout(disposables);
            if (resp != null && resp.respOK()) {
                Logger.log("登出成功 ");
                userLiveData.postValue(resp.getGuestUser());
                EventBus.getDefault().post(new NetworkEvent());
            } else {
                Logger.log("登出失败 ");
                if (resp != null) {
                    if (resp.respKick()) {
                        EventBus.getDefault().post(new KickEvent(resp.getErrMsgStatus(), true));
                    } else {
                        EventBus.getDefault().post(new KickEvent(resp.getErrMsgStatus(), false));
                    }
                } else {
                    EventBus.getDefault().post(new KickEvent());
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new KickEvent())));
    }

    /**
     * Uses the account of the current shared user. If no user is loaded, nothing is sent and
     * nothing is posted. Only thrown errors post ErrorKickEvent.
     */
    public void changePassword(String oldPassword, String newPassword) {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 修改密码 -----------");
            UserInfo userInfo = userLiveData.getValue();
            if (userInfo != null) {
                String account = userInfo.getAccount();
                boolean success = repository.changePassword(disposables, oldPassword, newPassword, account);
                if (success) {
                    Logger.log("修改密码成功");
                } else {
                    Logger.log("修改密码失败");
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            EventBus.getDefault().post(new ErrorKickEvent());
        }));
    }

    /**
     * Type 0 uploads the file with no extra profile fields.
     */
    public void updateLogo(File file) {
        updateUserInfoInternal(0, file, null);
    }

    /**
     * Type 1 sets sex and type 2 sets nickname, converting the value with String.valueOf, so an
     * Integer 1 is sent as "1".
     */
    public void updateUserInfo(int type, Object value) {
        updateUserInfoInternal(type, null, value);
    }

    /**
     * Builds the type-specific fields, wraps them with RequestParams.buildSpecUserParams, and
     * uploads them together with the optional file. For a type other than 1 or 2, or a null value,
     * the field map stays empty. On success UserInfoTypeEvent echoes the type so the screen can
     * tell which edit finished. Failure posts ForceLogoutEvent, carrying the error status and kick
     * flag when a response exists.
     */
    public final void updateUserInfoInternal(final int type, final File file, final Object value) {
        Logger.log("----------- 修改用户信息 -----------");
        disposables.add(Completable.create(emitter -> {
            HashMap<String, String> specParams = new HashMap<>();
            switch (type) {
                case 1:
                    if (value != null) {
                        specParams.put("sex", String.valueOf(value));
                    }
                    break;
                case 2:
                    if (value != null) {
                        specParams.put("nickname", String.valueOf(value));
                    }
                    break;
                case 0:
                default:
                    break;
            }
            HashMap<String, String> params = RequestParams.buildSpecUserParams("00000013", specParams);
            UserBean resp = repository.updateUserProfile(disposables, params, file);
            if (resp != null && resp.respOK()) {
                Logger.log("修改成功");
                userLiveData.postValue(resp.getUser());
                EventBus.getDefault().post(new UserInfoTypeEvent(type));
            } else {
                Logger.log("修改失败");
                if (resp != null) {
                    EventBus.getDefault().post(new ForceLogoutEvent(resp.getErrMsgStatus(), resp.respKick()));
                } else {
                    EventBus.getDefault().post(new ForceLogoutEvent());
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new ForceLogoutEvent())));
    }

    /**
     * Switches the shared user to the repository's guest user without contacting the server to log
     * out.
     */
    public void onKicked() {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 登录被踢 -----------");
            UserInfo guest = repository.getGuestUser();
            Logger.log("被踢成功");
            userLiveData.postValue(guest);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new ErrorEvent())));
    }

    /**
     * Updates the shared user only when the response is OK; any other response leaves the current
     * user in place. Thrown errors post ErrorEvent.
     */
    public void refreshUser() {
        disposables.add(Completable.create(emitter -> {
            UserBean resp = repository.fetchUserInfo(disposables);
            if (resp.respOK()) {
                userLiveData.postValue(resp.getUser());
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new ErrorEvent())));
    }

    /**
     * Reports through ResultFlag. It passes true on success, after switching to the guest user. It
     * passes false with a second true argument when the server reported a kick. Otherwise it
     * passes plain false, including for a null response or a thrown error.
     */
    public void cancelAccount() {
        disposables.add(Completable.create(emitter -> {
            CurrentUserRecord resp = repository.cancelAccount(disposables);
            if (resp != null && resp.respOK()) {
                Logger.log("注销成功 ");
                userLiveData.postValue(resp.getGuestUser());
                EventBus.getDefault().post(new ResultFlag(true));
            } else if (resp != null) {
                if (resp.respKick()) {
                    EventBus.getDefault().post(new ResultFlag(false, true));
                } else {
                    EventBus.getDefault().post(new ResultFlag(false));
                }
            } else {
                EventBus.getDefault().post(new ResultFlag(false));
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new ResultFlag(false))));
    }

    /**
     * Posts whatever submitOfflinePay returns, null included, so observers must inspect the
     * response themselves.
     */
    public void offlinePay(HashMap<String, String> params) {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 线下支付 -----------");
            OfflinePayResponse resp = repository.submitOfflinePay(disposables, params);
            offlinePayResult.postValue(resp);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new ErrorEvent())));
    }

    /**
     * Stores the enterprise and individual invoice parts separately as JSON. A missing part is
     * replaced by an empty bean, so storage receives an empty object's JSON rather than the text
     * null.
     */
    public void loadInvoice() {
        disposables.add(Completable.create(emitter -> {
            InvoiceResponse.DataBean bean = repository.fetchInvoiceInfo(disposables);
            InvoiceStorage.saveSoftInvoiceInfo(new Gson().toJson(bean.getEnt() == null ? new InvoiceResponse.DataBean.EntBean() : bean.getEnt()));
            InvoiceStorage.savePersonInvoiceInfo(new Gson().toJson(bean.getIndi() == null ? new InvoiceResponse.DataBean.IndiBean() : bean.getIndi()));
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> EventBus.getDefault().post(new ErrorEvent())));
    }

    /**
     * Calls fetchSettings and ignores both its result and any error, so a failure posts nothing.
     */
    public void syncServerTime() {
        disposables.add(Completable.create(emitter -> {
            Logger.log("----------- 获取服务器时间 -----------");
            repository.fetchSettings(disposables);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
        }));
    }

}
