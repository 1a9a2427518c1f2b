/*
 * Account-safety screen: the toolbar callback and a successful ResultFlag event both navigate back
 * through goBackAndNotify(), and the user-cancel click posts an OpenCancelUserEvent. The fragment
 * registers with the default EventBus in onLayoutReady() and unregisters in releaseResources(), so
 * onCancelUserEvent receives events only between those two calls.
 */
package com.bravano.dcloudauction.fragment;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.base.BaseFragment;
import app.event.OpenCancelUserEvent;
import app.event.ResultFlag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AccountSafeFragment extends BaseFragment {

    // Lets helper classes outside this package trigger the back navigation.
    public static void requestGoBack(AccountSafeFragment fragment) {
        fragment.goBackAndNotify();
    }

    public static AccountSafeFragment newInstance() {
        return new AccountSafeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account_safe;
    }

    @Override
    public void onLayoutReady() {
        // Paired with EventBus.getDefault().unregister(this) in releaseResources(). Change both together.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initListeners() {
        // st must already be set by the view binding before initListeners() runs, or this call
        // fails on null.
        st.setCallback(() -> {
            goBackAndNotify();
        });
    }

    public SimpleToolbar st;

    /**
     * Posts only an event; this fragment does not handle OpenCancelUserEvent itself.
     */
    public void onUserCancelClick() {
        EventBus.getDefault().post(new OpenCancelUserEvent());
    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the back navigation runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelUserEvent(ResultFlag resultFlag) {
        // A failed result leaves the screen open.
        if (resultFlag.getSuccess()) {
            goBackAndNotify();
        }
    }
}
