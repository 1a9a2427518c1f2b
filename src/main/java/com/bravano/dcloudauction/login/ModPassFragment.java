/*
 * Drives a change-password screen: the commit handler checks the three typed passwords, passes the
 * old and new ones through HashUtils.md5 and hands them to a UserViewModel shared with the host
 * activity. The outcome comes back as EventBus events, not as a return value. The fragment is
 * registered in onLayoutReady and unregistered in releaseResources, so events posted outside that
 * window do not reach it. The commit button stays unclickable while a request is pending, and only
 * a failure event that is not a kick makes it clickable again.
 */
package com.bravano.dcloudauction.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.base.BaseFragment;
import app.event.ErrorKickEvent;
import app.event.LoadEvent;
import app.ui.login.ModPassToolbarBackListener;
import app.user.UserViewModel;
import app.util.FormValidator;
import app.util.HashUtils;
import app.util.ToastUtils;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ModPassFragment extends BaseFragment {

    public SimpleToolbar st;

    public EditText etOld;
    public EditText etNew;
    public EditText etNew2;

    public View btnCommit;

    public UserViewModel viewModel;

    public static ModPassFragment newInstance() {
        Bundle args = new Bundle();

        ModPassFragment fragment = new ModPassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_pwd;
    }

    @Override
    public void initListeners() {
        st.setCallback(new ModPassToolbarBackListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity get this same
        // UserViewModel instance; requireNonNull throws if the fragment is no longer attached.
        viewModel = new androidx.lifecycle.ViewModelProvider(Objects.requireNonNull(getActivity())).get(UserViewModel.class);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.releaseResources();
    }

    /**
     * Checks run in order, and the first failure shows one toast and stops: old password empty or
     * rejected by FormValidator, new password empty or rejected, new equal to old, then
     * confirmation differing from new. For example, old 'abc123' with new 'abc123' passes the
     * first two checks and stops at pwd_same. The confirmation field is only compared with the new
     * password, never validated on its own.
     */
    public void onCommitClick() {
        String oldPwd = etOld.getText().toString();
        String pwd = etNew.getText().toString();
        String pwd2 = etNew2.getText().toString();

        if (TextUtils.isEmpty(oldPwd) || FormValidator.isInvalid(oldPwd)) {
            ToastUtils.show(R.string.pwd_err);
            return;
        }

        if (TextUtils.isEmpty(pwd) || FormValidator.isInvalid(pwd)) {
            ToastUtils.show(R.string.pwd_err);
            return;
        }

        if (TextUtils.equals(pwd, oldPwd)) {
            ToastUtils.show(R.string.pwd_same);
            return;
        }

        if (!TextUtils.equals(pwd, pwd2)) {
            ToastUtils.show(R.string.pwd_not_same);
            return;
        }

        submitPassword(HashUtils.md5(oldPwd), HashUtils.md5(pwd));
    }

    public final void submitPassword(String oldPwd, String pwd) {
        // Blocks repeat submits until onModPassFail re-enables the button; the success path leaves
        // the page instead.
        btnCommit.setClickable(false);
        showLoading();
        viewModel.changePassword(oldPwd, pwd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModPassSuccess(LoadEvent event) {
        hideLoading();

        ToastUtils.show(R.string.change_pwd_success);

        finishPage(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModPassFail(ErrorKickEvent event) {
        hideLoading();

        // A kicked event only hides the loading indicator and leaves the button unclickable.
        // Status 1124 and any status not listed share the change_pwd_err message.
        if (!event.isKicked()) {
            int errStatus = event.getErrorStatus();
            if (errStatus == 1104) {
                ToastUtils.show(R.string.account_exist);
            } else if (errStatus == 1120) {
                ToastUtils.show(R.string.pwd_not_same);
            } else if (errStatus == 1107) {
                ToastUtils.show(R.string.pwd_err);
            } else if (errStatus == 1124) {
                ToastUtils.show(R.string.change_pwd_err);
            } else if (errStatus == 1101){
                ToastUtils.show(R.string.old_pwd_err);
            }
            else {
                ToastUtils.show(R.string.change_pwd_err);
            }
            btnCommit.setClickable(true);
        }
    }

    public static void finishPage(ModPassFragment fragment) {
        fragment.goBackAndNotify();
    }
}
