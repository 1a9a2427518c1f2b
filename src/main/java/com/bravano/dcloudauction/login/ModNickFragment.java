/*
 * Lets the user edit their nickname. newInstance stores the current nickname in the arguments,
 * initDataViews reads it back, and initListeners prefills the text field with it. A commit
 * validates the text, disables the button, shows loading and asks the activity-scoped
 * UserViewModel to update the user info. The result comes back as EventBus events handled on the
 * main thread while the fragment is registered, between onLayoutReady and releaseResources.
 */
package com.bravano.dcloudauction.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.base.BaseFragment;
import app.event.ForceLogoutEvent;
import app.event.UserInfoTypeEvent;
import app.ui.login.ModNickToolbarBackListener;
import app.util.ToastUtils;
import app.user.UserViewModel;

import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ModNickFragment extends BaseFragment {

    /**
     * Lets outside code close this fragment through goBackAndNotify from BaseFragment.
     */
    public static void dismissSelf(ModNickFragment owner) {
        owner.goBackAndNotify();
    }

    public SimpleToolbar st;
    public EditText et;
    public View btnCommit;


    /**
     * Argument key for the nickname; it only has to match between newInstance and initDataViews.
     */
    private static final String PARAM_NICK = "1";
    public String nickName;

    public UserViewModel viewModel;

    public static ModNickFragment newInstance(String nick) {
        Bundle args = new Bundle();
        args.putString(PARAM_NICK, nick);
        ModNickFragment fragment = new ModNickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify_nickname;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        Bundle arguments = getArguments();
        // Without arguments, nickName stays null and initListeners leaves the field empty.
        if (arguments != null) {
            nickName = arguments.getString(PARAM_NICK);
        }
    }

    @Override
    public void initListeners() {
        st.setCallback(new ModNickToolbarBackListener(this));
        et.setHint(R.string.nick_name_hint);
        // Relies on initDataViews having already set nickName. The cursor goes after the last
        // character; for example, a 5-character name puts the selection at 5.
        if (!TextUtils.isEmpty(nickName)) {
            et.setText(nickName);
            et.setSelection(nickName.length());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(UserViewModel.class);
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
        super.releaseResources();
    }

    public void onCommitClick() {
        // This local hides the nickName field, so the field keeps the value passed in through the
        // arguments.
        String nickName = et.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.show(R.string.nick_err);
            return;
        }

        int length = nickName.length();

        // String.length counts UTF-16 units, so 42 is accepted and 43 rejected, and a character
        // outside the Basic Multilingual Plane counts twice.
        if (length > 42) {
            ToastUtils.show(R.string.nick_err_too_long);
            return;
        }

        doModNick(nickName);
    }

    public final void doModNick(String nick) {
        // Disabled before the request so repeated taps do not send duplicate updates.
        btnCommit.setClickable(false);
        showLoading();
        viewModel.updateUserInfo(2, nick);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModNickSuccess(UserInfoTypeEvent event) {
        hideLoading();
        goBackAndNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModNickFail(ForceLogoutEvent event) {
        hideLoading();
    }
}
