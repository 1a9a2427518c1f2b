/*
 * Settings screen shown as a fragment. A "visible" argument shows or hides the account rows, and a
 * version label is filled in. Row taps open address activities, post EventBus events for other
 * screens, or start a logout through the activity-scoped UserViewModel. After a logout starts, a
 * loading indicator stays up until a NetworkEvent or KickEvent arrives on the bus. The fragment
 * only receives those events between `onLayoutReady` and `releaseResources`, where it registers
 * and unregisters.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import app.base.BaseFragment;
import app.event.AgreementClickEvent;
import app.event.KickEvent;
import app.event.NetworkEvent;
import app.event.OpenAccountSafeEvent;
import app.event.OpenUserInfoEvent;
import app.event.PrivacyClickEvent;
import app.event.ResultFlag;
import app.listener.SettingToolbarCallback;
import app.user.UserViewModel;
import app.util.ClickBinder;
import app.util.ToastUtils;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SettingFragment extends BaseFragment {

    /**
     * Assigned by SettingFragment_ViewBinding and nulled again by its `unbind`.
     */
    public SimpleToolbar st;
    public RelativeLayout btnPersonInfo;
    public RelativeLayout btnAccountAndSafe;
    public RelativeLayout btnReceiveAddr;
    public RelativeLayout btnContactAddr;
    public RelativeLayout btnLogout;
    public TextView tvVersion;

    /**
     * Taken from the host activity's ViewModelProvider, so fragments of the same activity share
     * one instance. Stays null if no activity was attached in `onActivityCreated`.
     */
    public UserViewModel viewModel;

    /**
     * `visible` is later passed straight to `View.setVisibility`, so it is expected to be one of
     * the View visibility constants.
     */
    public static SettingFragment newInstance(int visible) {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        args.putInt("visible", visible);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initDataViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_setting;
    }

    @Override
    public void initListeners() {
        Bundle arguments = getArguments();
        // Without arguments the rows keep their layout visibility. With arguments but no "visible"
        // key, `getInt` yields 0, which is `View.VISIBLE`.
        if (arguments != null){
            int visible = arguments.getInt("visible");
            setButtonsVisibility(visible);
        }

        // The version_name string and the literal are joined with no separator, so any space must
        // already be in the string resource.
        tvVersion.setText(String.format("%s%s", getString(R.string.version_name), "1.2.17"));

        // The account-and-safety row is left out here because the binding class attaches its own
        // listener to it.
        ClickBinder.bind(this::onViewBound, btnPersonInfo, btnReceiveAddr, btnContactAddr, btnLogout);

        st.setCallback(new SettingToolbarCallback(this));
    }

    /**
     * Only the five rows change; the toolbar and version label keep their visibility.
     */
    public void setButtonsVisibility(int visible){
        btnPersonInfo.setVisibility(visible);
        btnAccountAndSafe.setVisibility(visible);
        btnReceiveAddr.setVisibility(visible);
        btnContactAddr.setVisibility(visible);
        btnLogout.setVisibility(visible);
    }

    public static void back(SettingFragment fragment) {
        fragment.goBackAndNotify();
    }

    public void onCancelUserClick() {
        EventBus.getDefault().post(new OpenAccountSafeEvent());
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();

        // Registration comes after the base setup so the subscriber methods below only fire once
        // the layout exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        // Unregistering before the base cleanup stops bus events from reaching a fragment whose
        // resources are being released.
        EventBus.getDefault().unregister(this);

        super.releaseResources();
    }

    /**
     * Any NetworkEvent received while registered counts as a successful logout: it ends the
     * loading started in `logout` and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutSuccess(NetworkEvent event) {
        hideLoading();
        ToastUtils.show(R.string.logout_success);
        goBackAndNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutFail(KickEvent event) {
        hideLoading();
        if (!event.isKicked()) ToastUtils.show(R.string.logout_fail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelUserEvent(ResultFlag event){
        if(event.getSuccess()){
            goBackAndNotify();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel = new ViewModelProvider(activity).get(UserViewModel.class);
        }
    }

    @Override
    public void onViewBound(View view) {
        // Ids not listed here fall through, and the base handler is called after the switch in
        // every case.
        switch (view.getId()) {
            case R.id.btn_person_info:
                onPersonInfoClick();
                break;
            case R.id.btn_receive_addr:
                openReceiveAddress();
                break;
            case R.id.btn_contact_addr:
                openContactAddress();
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
        super.onViewBound(view);
    }

    public final void logout() {
        // The indicator shown here is hidden only by `onLogoutSuccess` or `onLogoutFail`.
        showLoading();
        viewModel.logout();
    }

    public final void openContactAddress() {
        Intent i = new Intent(getActivity(), ContactAddressActivity.class);
        startActivity(i);
    }

    public final void openReceiveAddress() {
        Intent i = new Intent(getActivity(), AuctionGoodReceiveAddressActivity.class);
        startActivity(i);
    }

    public final void onPersonInfoClick() {
        EventBus.getDefault().post(new OpenUserInfoEvent());
    }

    public void onAgreementClick() {
        EventBus.getDefault().post(new AgreementClickEvent());
    }

    public void onPrivacyClick() {
        EventBus.getDefault().post(new PrivacyClickEvent());
    }
}
