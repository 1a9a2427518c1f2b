/*
 * Drives one screen that switches among three forms: a login form, a first registration step that
 * sends and checks a verification code, and a second step that sets a password, either for a new
 * account or for a reset. Each user action validates its fields, disables the pressed button,
 * shows loading and passes the request to the activity-scoped UserViewModel. Results come back as
 * EventBus events on the main thread; they hide loading and either re-enable the button or move
 * the flow on. Which form is visible follows the LoginViewState published by the view model's
 * login-state LiveData, so screen changes are made by writing state into the view model. The view
 * fields must be filled by LoginFragment_ViewBinding before listeners and observers use them, and
 * events are received only between onLayoutReady and releaseResources.
 */
package com.bravano.dcloudauction.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.base.BaseFragment;
import app.event.AgreementClickEvent;
import app.event.CheckCodeFailEvent;
import app.event.CheckCodeSuccessEvent;
import app.event.CloseEvent;
import app.event.CodeSuccessEvent;
import app.event.ExtraEvent;
import app.event.OpenEvent;
import app.event.OrderStatusEvent;
import app.event.PrivacyClickEvent;
import app.event.ReturnEvent;
import app.event.StatusEvent;
import app.event.StatusHolder;
import app.event.StopEvent;
import app.event.UserInfoRefreshEvent;
import app.ui.login.LoginToolbarBackListener;
import app.util.AppContext;
import app.util.FormValidator;
import app.util.HashUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.user.UserViewModel;

import androidx.lifecycle.ViewModelProvider;
import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import cn.touchv.auction.R;

import com.ruffian.library.widget.RTextView;
import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseFragment {

    /**
     * Lets code outside the fragment close it through goBackAndNotify, which comes from
     * BaseFragment.
     */
    public static void dismissSelf(LoginFragment owner) {
        owner.goBackAndNotify();
    }

    //组建
    public SimpleToolbar st;
    //container
    public ConstraintLayout container;
    /**
     * Three sibling panels in container; each show method leaves exactly one VISIBLE and the
     * others INVISIBLE, so they keep their layout space while the transition runs.
     */
    public View layoutMain;
    public View layoutRegOne;
    public View layoutRegTwo;
    //登录模块
    public EditText etLoginAccount;
    public CheckBox cbLogin;
    public EditText etLoginPwd;
    //验证模块
    public Group gRegAgreement;
    public EditText etRegAccount;
    public EditText etRegCode;
    public CheckBox cbReg;
    //设置密码模块
    public EditText etRegPwd;
    public EditText etRegPwdRepeat;
    //btn
    public View btnLogin;
    public View btnRegister;
    public RTextView btnGetCode;
    public View btnRegisterTwo;


    //颜色
    public int codeColor;
    /**
     * Background colors for the get-code button: codeColor while the countdown is running and
     * codeColorSelector while it can be pressed; the binding class resolves both from resources.
     */
    public int codeColorSelector;

    /**
     * Set only after a successful new-account registration; once it is true, handleBackPress
     * resets to the login form and returns false.
     */
    public boolean regSucceeded;
    public UserViewModel viewModel;

    /**
     * Slide transition inflated once in the constructor and reused by showLogin and showRegOne;
     * showRegTwo uses the default transition instead.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public Transition transition;
    /**
     * Form type last rendered. It starts at -1 so that the first state received always renders a
     * form. Later states that carry the same type skip the panel switch and its transition.
     */
    public int currentLoginType = -1;

    /**
     * Turns a back press into a view-model state change and returns true when the press was
     * consumed by stepping back inside the flow. From REG_TWO it goes to REG_ONE and keeps the reg
     * type. From REG_ONE it goes to login/NORMAL. On the login form, or after regSucceeded, it
     * resets to login/NORMAL and returns false, leaving the press to the caller.
     */
    public boolean handleBackPress() {
        if (regSucceeded) {
            viewModel.setLoginTypeAndRegOne(LoginViewState.LOGIN, LoginViewState.NORMAL);
            return false;
        }
        if (viewModel.getLoginType() == LoginViewState.LOGIN) {
            viewModel.setLoginTypeAndRegOne(LoginViewState.LOGIN, LoginViewState.NORMAL);
            return false;
        } else if (viewModel.getLoginType() == LoginViewState.REG_ONE) {
            viewModel.setLoginTypeAndRegOne(LoginViewState.LOGIN, LoginViewState.NORMAL);
            return true;
        } else if (viewModel.getLoginType() == LoginViewState.REG_TWO) {
            viewModel.setLoginType(LoginViewState.REG_ONE);
            return true;
        }
        return false;
    }

    /**
     * Creates the fragment with an empty argument bundle; this class reads no arguments.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses AppContext rather than the fragment's own context, which is not yet attached while the
     * constructor runs.
     */
    public LoginFragment() {
        transition = TransitionInflater.from(AppContext.getContext()).inflateTransition(R.transition.slide);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initDataViews() {
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Pairs with the unregister call in releaseResources; the @Subscribe handlers below
        // receive nothing outside that window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
        super.releaseResources();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this UserViewModel and
        // its login state.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(UserViewModel.class);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // LiveData delivers the current state when observing starts, which renders the initial
        // form.
        viewModel.getLoginState().observe(getViewLifecycleOwner(), this::onLoginTypeChanged);
    }

    @Override
    public void initListeners() {
        // The toolbar back action goes to LoginToolbarBackListener, which is given this fragment.
        st.setCallback(new LoginToolbarBackListener(this));
    }

    /**
     * 登录状态改变
     */
    public final void onLoginTypeChanged(LoginViewState state) {
        Logger.log("on login type change");
        // A null state is ignored and leaves the UI as it is.
        if (state == null) {
            return;
        }

        int loginType = state.getLoginType();
        // A form is shown only when its type differs from currentLoginType, so a state that
        // changes only regType or the countdown does not re-run the transition. An unknown type
        // shows nothing but is still stored below.
        switch (loginType) {
            case LoginViewState.LOGIN:
                if (currentLoginType != LoginViewState.LOGIN) {
                    showLogin();
                }
                break;
            case LoginViewState.REG_ONE:
                if (currentLoginType != LoginViewState.REG_ONE) {
                    showRegOne(state);
                }
                break;
            case LoginViewState.REG_TWO:
                if (currentLoginType != LoginViewState.REG_TWO) {
                    showRegTwo(state);
                }
                break;
        }

        currentLoginType = loginType;

        long codeTimerRemain = state.getCodeTimerRemain();

        // Values 0 to 59 disable the button and show a count; -1 (the default) or anything 60 or
        // above restores the pressable button. Example: a value of 15 displays 60 - 15 = 45
        // through get_code_timer.
        if (codeTimerRemain >= 0 && codeTimerRemain < 60) {//倒计时进行中
            Logger.log("倒计时进行中");
            btnGetCode.getHelper().setBackgroundColorNormal(codeColor);
            btnGetCode.setClickable(false);
            btnGetCode.setTextAppearance(R.style.tv_get_code);
            btnGetCode.setText(getString(R.string.get_code_timer, 60 - codeTimerRemain));
        } else {//倒计时重置
            Logger.log("倒计时重置");
            btnGetCode.getHelper().setBackgroundColorNormal(codeColorSelector);
            btnGetCode.setClickable(true);
            btnGetCode.setTextAppearance(R.style.tv_get_code_selected);
            btnGetCode.setText(R.string.get_code);
        }
    }

    /**
     * 显示填写新密码
     */
    public final void showRegTwo(LoginViewState state) {
        Logger.log("show reg two");
        TransitionManager.beginDelayedTransition(container);
        // FORGET gives the reset-password title; any other regType gives the register title.
        if (state.getRegType() == LoginViewState.FORGET) {
            st.setTitle(R.string.reset_pwd);
        } else {
            st.setTitle(R.string.register);
        }
        layoutMain.setVisibility(View.INVISIBLE);
        layoutRegOne.setVisibility(View.INVISIBLE);
        layoutRegTwo.setVisibility(View.VISIBLE);
        // Re-enables the set-password button that doSetPassword disables.
        btnRegisterTwo.setClickable(true);

    }

    /**
     * 显示注册或验证码界面
     */
    public final void showRegOne(LoginViewState state) {
        Logger.log("show reg one");
        TransitionManager.beginDelayedTransition(container, transition);
        if (state.getRegType() == LoginViewState.FORGET) {
            st.setTitle(R.string.reset_pwd);
            // The agreement group is hidden for a password reset, and onRegisterRegisterClick
            // checks cbReg only while this group is visible.
            gRegAgreement.setVisibility(View.GONE);
        } else {
            st.setTitle(R.string.register);
            gRegAgreement.setVisibility(View.VISIBLE);
        }
        layoutMain.setVisibility(View.INVISIBLE);
        layoutRegOne.setVisibility(View.VISIBLE);
        layoutRegTwo.setVisibility(View.INVISIBLE);
        // Re-enables the verify button that doRegister disables.
        btnRegister.setClickable(true);

    }

    /**
     * 显示登录界面
     */
    public final void showLogin() {
        Logger.log("show login");
        st.setTitle(R.string.login);
        TransitionManager.beginDelayedTransition(container, transition);
        layoutMain.setVisibility(View.VISIBLE);
        layoutRegOne.setVisibility(View.INVISIBLE);
        layoutRegTwo.setVisibility(View.INVISIBLE);
        // Re-enables the login button that doLogin disables.
        btnLogin.setClickable(true);
    }

    public void onAgreementClick() {
        // Only posts an event; opening the agreement is left to whatever subscribes to
        // AgreementClickEvent.
        EventBus.getDefault().post(new AgreementClickEvent());
    }

    public void onPrivacyClick() {
        EventBus.getDefault().post(new PrivacyClickEvent());
    }

    /**
     * Checks in order for a non-empty account, a non-empty password and a ticked agreement box. It
     * stops with a toast at the first failure, and only then passes the MD5 of the password from
     * HashUtils to doLogin.
     */
    public void onLoginLoginClick() {
        String account = etLoginAccount.getText().toString();
        String pwd = etLoginPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.login_account_empty);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.show(R.string.login_account_empty);
            return;
        }

        if (!cbLogin.isChecked()) {
            ToastUtils.show(R.string.agreement_read);
            return;
        }

        doLogin(account, HashUtils.md5(pwd));
    }

    /**
     * The login button stays disabled until onLoginSuccess closes the screen or onLoginFail
     * re-enables it, so repeated taps do not send duplicate requests.
     */
    public final void doLogin(String account, String pwd) {
        btnLogin.setClickable(false);
        showLoading();
        viewModel.login(account, pwd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(OpenEvent event) {
        hideLoading();
        ToastUtils.show(R.string.login_success);
        EventBus.getDefault().post(new StopEvent());
        EventBus.getDefault().post(new UserInfoRefreshEvent());
        EventBus.getDefault().post(new CloseEvent());
        goBackAndNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginFail(StatusEvent event) {
        hideLoading();
        int status = event.getStatus();
        if (status == 1110) {
            ToastUtils.show(R.string.login_account_empty);
        } else if (status == 1150) {
            ToastUtils.show(R.string.pwd_max);
        } else {
            ToastUtils.show(R.string.login_fail);
        }
        btnLogin.setClickable(true);
    }

    public void onLoginForgetClick() {
        // REG_ONE with FORGET makes showRegOne hide the agreement and later makes doSetPassword
        // call forgetPassword instead of register; onLoginRegisterClick below uses NORMAL for the
        // register path.
        viewModel.setLoginTypeAndRegOne(LoginViewState.REG_ONE, LoginViewState.FORGET);
    }

    public void onLoginRegisterClick() {
        viewModel.setLoginTypeAndRegOne(LoginViewState.REG_ONE, LoginViewState.NORMAL);
    }

    /**
     * An empty account and one that FormValidator rejects both stop here with the same toast
     * before any code request is made.
     */
    public void onGetCodeClick() {
        String account = etRegAccount.getText().toString();

        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.reg_account_empty);
            return;
        }

        if (!FormValidator.isAccountValid(account)) {
            ToastUtils.show(R.string.reg_account_empty);
            return;
        }

        doGetCode(account);
    }

    /**
     * onCodeSuccess and onCodeFail make the button clickable again. While the state's countdown
     * value is in 0 to 59, onLoginTypeChanged makes it unclickable.
     */
    public final void doGetCode(String account) {
        btnGetCode.setClickable(false);
        showLoading();
        viewModel.sendCode(account);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeFail(StatusHolder event) {
        hideLoading();

        if (event.getStatus() == 1104) {
            ToastUtils.show(R.string.account_exist);
        } else if (event.getStatus() == 1103) {
            ToastUtils.show(R.string.account_not_exist);
        } else {
            ToastUtils.show(R.string.get_code_fail);
        }

        btnGetCode.setClickable(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeSuccess(CodeSuccessEvent event) {
        hideLoading();
        btnGetCode.setClickable(true);
    }

    /**
     * Validates the account the same way as onGetCodeClick, then requires a code, then requires
     * the agreement box, but only for NORMAL registration, where the agreement group is visible.
     */
    public void onRegisterRegisterClick() {
        String account = etRegAccount.getText().toString();
        String code = etRegCode.getText().toString();


        if (TextUtils.isEmpty(account)) {
            ToastUtils.show(R.string.reg_account_empty);
            return;
        }

        if (!FormValidator.isAccountValid(account)) {
            ToastUtils.show(R.string.reg_account_empty);
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(R.string.reg_code_empty);
            return;
        }

        if (gRegAgreement.getVisibility() == View.VISIBLE) {
            if (!cbReg.isChecked()) {
                ToastUtils.show(R.string.agreement_read);
                return;
            }
        }


        doRegister(account, code);
    }

    /**
     * This step only verifies the code; the account is created or the password reset in the second
     * step, after onCheckCodeSuccess.
     */
    public final void doRegister(String account, String code) {
        btnRegister.setClickable(false);
        showLoading();
        viewModel.verifyCode(account, code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckCodeFail(CheckCodeFailEvent event) {
        hideLoading();
        ToastUtils.show(R.string.check_code_fail);
        btnRegister.setClickable(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckCodeSuccess(CheckCodeSuccessEvent event) {
        hideLoading();
        viewModel.setLoginType(LoginViewState.REG_TWO);
        etRegAccount.getText().clear();
        etRegCode.getText().clear();
    }

    public void onRegisterClick() {
        String pwd = etRegPwd.getText().toString();
        String pwdConfirm = etRegPwdRepeat.getText().toString();
        // The account comes from the view model, where the verify step left it, because the
        // first-step fields have been cleared by this point.
        String mAccount = viewModel.getVerifiedAccount();

        if (TextUtils.isEmpty(mAccount)) {
            //账号错误
            handleBackPress();
        } else if (TextUtils.isEmpty(pwd) || FormValidator.isPasswordInvalid(pwd)) {
            ToastUtils.show(R.string.pwd_err);
            return;
        }

        // A mismatch between the two password fields stops here before any request is sent.
        if (!pwdConfirm.equals(pwd)) {
            ToastUtils.show(R.string.pwd_not_same);
            return;
        }

        doSetPassword(pwd, mAccount);

    }

    /**
     * Both paths send the MD5 from HashUtils. regType, fixed when the first step was entered,
     * selects forgetPassword or register.
     */
    public final void doSetPassword(String pwd, String mAccount) {
        btnRegisterTwo.setClickable(false);
        showLoading();
        if (viewModel.getRegType() == LoginViewState.FORGET) {
            viewModel.forgetPassword(HashUtils.md5(pwd), mAccount);
        } else {
            viewModel.register(HashUtils.md5(pwd), mAccount);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterFail(OrderStatusEvent event) {
        hideLoading();
        int status = event.getStatus();
        if (status == 1104) {
            ToastUtils.show(R.string.account_exist);
        } else if (status == 1120) {
            ToastUtils.show(R.string.pwd_not_same);
        } else if (status == 1107) {
            ToastUtils.show(R.string.pwd_err);
        } else if (status == 1124) {
            ToastUtils.show(R.string.change_pwd_err);
        } else {
            if (viewModel.getRegType() == LoginViewState.FORGET) {
                ToastUtils.show(R.string.change_pwd_err);
            } else {
                ToastUtils.show(R.string.reg_err);
            }
        }
        btnRegisterTwo.setClickable(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccess(ReturnEvent event) {
        hideLoading();
        if (viewModel.getRegType() == LoginViewState.FORGET) {
            viewModel.setLoginTypeAndRegOne(LoginViewState.LOGIN, LoginViewState.NORMAL);
            ToastUtils.show(R.string.change_pwd_success);
            etRegAccount.getText().clear();
            etRegCode.getText().clear();
            etRegPwd.getText().clear();
            etRegPwdRepeat.getText().clear();
        } else {
            regSucceeded = true;
            goBackAndNotify();
            EventBus.getDefault().post(new ExtraEvent());
        }
    }

    /**
     * Mutable state published through the view model. loginType picks the form, regType separates
     * NORMAL registration from FORGET, and codeTimerRemain drives the get-code button, where -1
     * falls into the branch that leaves the button pressable.
     */
    public static class LoginViewState {
        static final int LOGIN = 0;
        static final int REG_ONE = 1;
        static final int REG_TWO = 2;

        /**
         * These reuse the values 0 and 1 of the loginType constants, so they mean something only
         * when compared with regType.
         */
        static final int NORMAL = 0;
        static final int FORGET = 1;
        //登录类型 登录或注册
        public int loginType = 0;
        //注册类型 忘记密码还是注册 如果是找回密码 部分界面打印可能有不同
        public int regType = 0;
        //倒计时
        public long codeTimerRemain = -1;

        public int getLoginType() {
            return loginType;
        }

        public void setLoginType(int loginType) {
            this.loginType = loginType;
        }

        public int getRegType() {
            return regType;
        }

        public void setRegType(int regType) {
            this.regType = regType;
        }

        public long getCodeTimerRemain() {
            return codeTimerRemain;
        }

        public void setCodeTimerRemain(long codeTimerRemain) {
            this.codeTimerRemain = codeTimerRemain;
        }
    }
}
