package app.user;

import b.p.r;

import com.google.gson.Gson;
import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.response.InvoiceResponse;
import com.bravano.dcloudauction.response.OfflinePayResponse;
import com.bravano.dcloudauction.response.UserInfoResponse;

import app.eventbus.AppConfig;
import app.auction.model.CurrentUserRecord;
import app.auction.model2.BaseViewModel;
import app.mobile.core.event.CancelAccountEvent;
import app.event.CheckCodeFailEvent;
import app.event.ErrorEvent;
import app.event.ErrorKickEvent;
import app.event.ForceLogoutEvent;
import app.event.KickEvent;
import app.event.NetworkEvent;
import app.event.OpenEvent;
import app.mobile.core.event.ResetPasswordEvent;
import app.event.ReturnEvent;
import app.event.StatusEvent;
import app.event.StatusHolder;
import app.event.UserInfoTypeEvent;
import app.net.request.RequestParams;
import app.mobile.core.session.AppSession;
import app.image.AccessToken;
import app.image.AppInfo2;
import app.image.UserInfo;
import com.client.app.welcome.data.source.AccountRepository;
import app.model.base.UserBean;
import app.util.InvoiceStorage;
import app.util.Logger;
import app.version.VersionChecker;

import g.a.b_2;
import g.a.n_2;

import k.a.a.d_2;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class UserViewModel extends BaseViewModel {

    public final AccountRepository repository;
    public final r<UserInfo> userLiveData;
    public final r<AccessToken> tokenLiveData;
    public final r<AppInfo2> appInfoLiveData;
    public final r<OfflinePayResponse> offlinePayResult = new r<>();

    // 登录页面 状态
    public final r<LoginFragment.LoginViewState> loginState = new r<>(new LoginFragment.LoginViewState());
    public String account;//字段验证码通过后的手机号

    public UserViewModel() {
        super();

        // Token, user and app info come from the AppSession instance, so every UserViewModel
        // shares them. Only offlinePayResult and loginState belong to this instance.
        AppSession appSession = AppSession.getInstance();
        userLiveData = appSession.getUserLiveData();
        tokenLiveData = appSession.getTokenLiveData();
        appInfoLiveData = appSession.getAppInfoLiveData();
        repository = AccountRepository.getInstance();
    }

    public r<AccessToken> getTokenLiveData() {
        return tokenLiveData;
    }

    public r<UserInfo> getUserLiveData() {
        return userLiveData;
    }

    public r<OfflinePayResponse> getOfflinePayResult() {
        return offlinePayResult;
    }


    public r<AppInfo2> getAppInfoLiveData() {
        return appInfoLiveData;
    }

    public void initToken() {
        Logger.log("----------- 初始化 token -----------");
        // Loads a token only when none is held, so repeat calls do nothing once one is set. A null
        // result and a thrown error both end in an ErrorEvent. Only the thrown error carries the
        // throwable.
        disposables.b(b_2.a(emitter -> {
            AccessToken t = tokenLiveData.a();
            if (t == null) {
                Logger.log("application token 没有");
                AccessToken token = repository.loadToken(disposables);
                if (token != null) {
                    Logger.log("token 初始化成功 ");
                    tokenLiveData.a(token);
                } else {
                    Logger.log("token 初始化失败 ");
                    d_2.b().a(new ErrorEvent());
                }
            } else {
                Logger.log("application token 有值");
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
            Logger.log(throwable);
            d_2.b().a(new ErrorEvent(throwable));
        }));
    }


    public void initUser() {
        Logger.log("----------- 初始化 User -----------");
        disposables.b(b_2.a(emitter -> {
            UserInfo u = userLiveData.a();
            if (u == null) {
                Logger.log("application user 没有");
                UserInfo user = repository.loadUser(disposables);
                if (user != null) {
                    Logger.log("user 初始化成功 ");
                    userLiveData.a(user);
                } else {
                    Logger.log("user 初始化失败 ");
                    d_2.b().a(new ErrorEvent());
                }
            } else {
                Logger.log("application user 有值");
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
            Logger.log(throwable);
            d_2.b().a(new ErrorEvent(throwable));
        }));
    }


    /**
     * Always reloads, with the flag set to true, whether or not app info is already held. Unlike
     * initAppInfo, it does not call VersionChecker.
     */
    public void refreshAppInfo() {
        Logger.log("----------- 刷新 appInfo -----------");
        disposables.b(b_2.a(emitter -> {
            AppInfo2 appInfo2 = repository.loadAppInfo(disposables, true);
            if (appInfo2 != null) {
                Logger.log("刷新 appInfo 成功" + appInfo2);
                appInfoLiveData.a(appInfo2);
            } else {
                Logger.log("刷新 appInfo 失败");
                d_2.b().a(new ErrorEvent());
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
            Logger.log(throwable);
            d_2.b().a(new ErrorEvent(throwable));
        }));
    }

    public void initAppInfo() {
        Logger.log("----------- 初始化 appInfo -----------");
        disposables.b(b_2.a(emitter -> {
            AppInfo2 app = appInfoLiveData.a();
            if (app == null) {
                Logger.log("application appInfo 没有");
                AppInfo2 appInfo2 = repository.loadAppInfo(disposables, false);
                if (appInfo2 != null) {
                    // The version check runs before the new app info is published.
                    VersionChecker.initVersion();

                    Logger.log("初始化 appInfo 成功");
                    appInfoLiveData.a(appInfo2);
                } else {
                    Logger.log("初始化 appInfo 失败");
                    d_2.b().a(new ErrorEvent());
                }
            } else {
                Logger.log("application appInfo 有值");
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
            Logger.log(throwable);
            d_2.b().a(new ErrorEvent(throwable));
        }));
    }

    public void login(String account, String pwd) {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 登录 -----------");
            UserBean resp = repository.login(disposables, account, pwd);
            // OpenEvent is sent only on success. A failure with a response carries its error
            // status. A null response or an exception gives a bare StatusEvent.
            if (resp != null && resp.respOK()) {
                Logger.log("登录成功 ");
                userLiveData.a(resp.getUser());
                d_2.b().a(new OpenEvent());
            } else {
                Logger.log("登录失败 ");
                if (resp != null) {
                    d_2.b().a(new StatusEvent(resp.getErrMsgStatus()));
                } else {
                    d_2.b().a(new StatusEvent());
                }
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new StatusEvent())));
    }

    public r<LoginFragment.LoginViewState> getLoginState() {
        return loginState;
    }

    public void setLoginTypeAndRegOne(int loginType, int regType) {
        // The same state object is changed in place and then published again, so observers see the
        // change. If there is no state, nothing happens.
        LoginFragment.LoginViewState s = loginState.a();
        if (s != null) {
            s.setLoginType(loginType);
            s.setRegType(regType);
            loginState.b(s);
        }
    }

    public void setLoginType(int loginType) {
        LoginFragment.LoginViewState s = loginState.a();
        if (s != null) {
            s.setLoginType(loginType);
            loginState.b(s);
        }
    }

    public int getLoginType() {
        LoginFragment.LoginViewState s = loginState.a();
        if (s != null) {
            return s.getLoginType();
        }
        // 0 is returned when there is no login state.
        return 0;
    }

    public int getRegType() {
        LoginFragment.LoginViewState s = loginState.a();
        if (s != null) {
            return s.getRegType();
        }
        return 0;
    }

    public void sendCode(String account) {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 获取 code -----------");
            // The code type sent is 2 when the registration type is 1, and 1 for every other
            // value, including the 0 returned when there is no login state.
            int type = (getRegType() == 1) ? 2 : 1;
            boolean send = repository.sendCode(disposables, account, type);
            if (send) {
                Logger.log("获取验证码 成功");
                // 获取验证码成功后开始倒计时
                n_2.a(0L, AppConfig.isDebug ? 5L : 60L, 0L, 1L, TimeUnit.SECONDS)
                        .a((g.a.d.d_2<Long>) this::onCountdownTick)
                        .a(() -> onCountdownTick(-1L)) //发送计时结束
                        .a(aLong -> {
                        }, Logger::log);
            } else {
                Logger.log("获取验证码 失败");
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
            d_2.b().a(new StatusHolder());
        }));
    }

    /**
     * Each tick is written into the shared login state and published again. The value -1 marks the
     * end of the countdown, so observers must treat a negative value as "timer finished".
     */
    public final void onCountdownTick(Long aLong) {// 间隔 /秒
        Logger.log("get code 倒计时 已过 " + aLong);
        LoginFragment.LoginViewState s = getLoginState().a();
        if (s != null) {
            s.setCodeTimerRemain(aLong);
            getLoginState().a(s);
        }
    }

    public void verifyCode(String account, String code) {
        // This is cleared before the request is sent, so getVerifiedAccount returns null while a
        // check is pending, after a failed check and after an error. It is set only when the code
        // passes.
        this.account = null;
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 验证 code -----------");
            boolean pass = repository.checkCode(disposables, account, code);
            if (pass) {
                this.account = account;
                Logger.log("验证 code 成功");
            } else {
                Logger.log("验证 code 失败");
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new CheckCodeFailEvent())));
    }

    public String getVerifiedAccount() {
        return account;
    }

    public void forgetPassword(String pwd, String account) {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 忘记密码 -----------");
            boolean success = repository.resetPassword(disposables, pwd, account);
            // Only a thrown error sends a ResetPasswordEvent. A false result is just logged.
            if (success) {
                Logger.log("忘记密码成功");
            } else {
                Logger.log("忘记密码失败");
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
            d_2.b().a(new ResetPasswordEvent());
        }));
    }


    public void register(String pwd, String account) {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 注册 -----------");
            UserBean resp = repository.register(disposables, pwd, account);
            if (resp != null && resp.respOK()) {
                Logger.log("注册成功");
                userLiveData.a(resp.getUser());
                // Success sends ReturnEvent, while failures are reported through
                // ResetPasswordEvent.
                d_2.b().a(new ReturnEvent());
            } else {
                Logger.log("注册失败");
                if (resp != null) {
                    d_2.b().a(new ResetPasswordEvent(resp.getErrMsgStatus()));
                } else {
                    d_2.b().a(new ResetPasswordEvent());
                }
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new ResetPasswordEvent())));
    }

    public void logout() {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 退出登录 -----------");
            CurrentUserRecord resp = repository.logout(disposables);
            if (resp != null && resp.respOK()) {
                Logger.log("登出成功 ");
                // On success, the current user is replaced by the one in the logout response.
                userLiveData.a(resp.getUserInfo());
                d_2.b().a(new NetworkEvent());
            } else {
                Logger.log("登出失败 ");
                if (resp != null) {
                    if (resp.respKick()) {
                        // The second argument tells listeners whether the failure was a kick.
                        d_2.b().a(new KickEvent(resp.getErrMsgStatus(), true));
                    } else {
                        d_2.b().a(new KickEvent(resp.getErrMsgStatus(), false));
                    }
                } else {
                    d_2.b().a(new KickEvent());
                }
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new KickEvent())));
    }

    public void changePassword(String oldPassword, String newPassword) {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 修改密码 -----------");
            // Nothing is sent when there is no current user. The account comes from that user, not
            // from the caller.
            UserInfo userInfo = userLiveData.a();
            if (userInfo != null) {
                String account = userInfo.getAccount();
                boolean success = repository.changePassword(disposables, oldPassword, newPassword, account);
                if (success) {
                    Logger.log("修改密码成功");
                } else {
                    Logger.log("修改密码失败");
                }
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
            d_2.b().a(new ErrorKickEvent());
        }));
    }

    public void updateLogo(File file) {
        updateUserInfoInternal(0, file, null);
    }

    public void updateUserInfo(int type, Object value) {
        updateUserInfoInternal(type, null, value);
    }

    /**
     * The type decides which field is sent: 0 sends only the file, 1 sends "sex", and 2 sends
     * "nickname". Any other type, or a null value, adds no extra field, so only the base
     * parameters go out.
     */
    public final void updateUserInfoInternal(final int type, final File file, final Object value) {
        Logger.log("----------- 修改用户信息 -----------");
        disposables.b(b_2.a(emitter -> {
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
            UserBean resp = repository.updateUserInfo(disposables, params, file);
            if (resp != null && resp.respOK()) {
                Logger.log("修改成功");
                userLiveData.a(resp.getUser());
                // The event carries the same type, so the listener can tell which field was
                // changed.
                d_2.b().a(new UserInfoTypeEvent(type));
            } else {
                Logger.log("修改失败");
                if (resp != null) {
                    // The force-logout flag comes from respKick. Every failure path, including a
                    // thrown error, ends in a ForceLogoutEvent.
                    d_2.b().a(new ForceLogoutEvent(resp.getErrMsgStatus(), resp.respKick()));
                } else {
                    d_2.b().a(new ForceLogoutEvent());
                }
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new ForceLogoutEvent())));
    }

    public void onKicked() {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 登录被踢 -----------");
            // The current user is replaced with the guest user, with no server response to check.
            UserInfo guest = repository.getGuestUser();
            Logger.log("被踢成功");
            userLiveData.a(guest);
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new ErrorEvent())));
    }

    public void refreshUser() {
        disposables.b(b_2.a(emitter -> {
            UserInfoResponse resp = repository.fetchUserInfo(disposables);
            // The user is replaced only on success. Failures that do not throw are silent.
            if (resp.respOK()) {
                userLiveData.a(resp.getUser());
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new ErrorEvent())));
    }

    public void cancelAccount() {
        disposables.b(b_2.a(emitter -> {
            CurrentUserRecord resp = repository.cancelAccount(disposables);
            if (resp != null && resp.respOK()) {
                Logger.log("注销成功 ");
                userLiveData.a(resp.getUserInfo());
                d_2.b().a(new CancelAccountEvent(true));
            } else if (resp != null) {
                if (resp.respKick()) {
                    // A kicked failure is marked with a second true argument, so it can be told
                    // apart from an ordinary failure.
                    d_2.b().a(new CancelAccountEvent(false, true));
                } else {
                    d_2.b().a(new CancelAccountEvent(false));
                }
            } else {
                d_2.b().a(new CancelAccountEvent(false));
            }
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new CancelAccountEvent(false))));
    }

    public void offlinePay(HashMap<String, String> params) {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 线下支付 -----------");
            OfflinePayResponse resp = repository.offlinePay(disposables, params);
            // The response is published without checks, so observers must test it for failure
            // themselves.
            offlinePayResult.a(resp);
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new ErrorEvent())));
    }

    public void loadInvoice() {
        disposables.b(b_2.a(emitter -> {
            InvoiceResponse.DataBean bean = repository.fetchInvoice(disposables);
            // A missing ent or indi part is replaced by an empty bean before saving. This way both
            // entries are always written and older stored values get overwritten.
            InvoiceStorage.saveEntInvoice(new Gson().a(bean.getEnt() == null ? new InvoiceResponse.DataBean.EntBean() : bean.getEnt()));
            InvoiceStorage.saveIndiInvoice(new Gson().a(bean.getIndi() == null ? new InvoiceResponse.DataBean.IndiBean() : bean.getIndi()));
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> d_2.b().a(new ErrorEvent())));
    }

    public void syncServerTime() {
        disposables.b(b_2.a(emitter -> {
            Logger.log("----------- 获取服务器时间 -----------");
            // Errors here are dropped: no event is sent and nothing is logged.
            repository.syncServerTime(disposables);
        }).a(g.a.i.b_2.b()).a(() -> {
        }, throwable -> {
        }));
    }

}
