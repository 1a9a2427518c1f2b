package com.bravano.dcloudauction.fragment;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.base.BaseFragment;
import app.event.OpenCancelUserEvent;
import app.event.ResultFlag;

import k.a.a.d_2;
import k.a.a.n_2;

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
        // Paired with d_2.b().e(this) in releaseResources(). Change both together.
        d_2.b().c(this);
    }


    @Override
    public void initListeners() {
        st.setCallback(() -> {
            goBackAndNotify();
        });
    }

    public SimpleToolbar st;

    /**
     * This only posts an event. The outcome comes back through onCancelUserEvent.
     */
    public void onUserCancelClick() {
        d_2.b().a(new OpenCancelUserEvent());
    }

    @Override
    public void releaseResources() {
        d_2.b().e(this);
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onCancelUserEvent(ResultFlag resultFlag) {
        // The screen closes only on success. A failed result leaves the user here.
        if (resultFlag.getSuccess()) {
            goBackAndNotify();
        }
    }
}
