/*
 * Hosts order payment. After a login check it shows AuctionOrderPayDetailFragment in
 * R.id.content_layout. Main-thread events then stack the invoice form or the offline-pay screen
 * over it, or start a UnionPay payment from a TextHolder's text. The UnionPay outcome returns
 * through onActivityResult, where the pay_result extra becomes an OrderKey event on success or an
 * OrderPayFailedEvent on fail or cancel. Each event-driven fragment is added at most once, guarded
 * by a tag lookup, and its handler returns early when that fragment is already on top.
 */
package com.bravano.dcloudauction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.AuctionOrderPayDetailFragment;
import com.bravano.dcloudauction.fragment.OfflinePayFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;
import com.bravano.dcloudauction.login.LoginFragment;
import com.unionpay.UPPayAssistEx;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.base.BaseActivity;
import app.base.AuctionApp;
import app.event.FragmentStatusEvent;
import app.event.RequestParamsEvent;
import app.event.MapParamsEvent;
import app.event.OrderPayFailedEvent;
import app.event.InvoiceTypeHolder;
import app.event.OrderKey;
import app.event.TextHolder;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AuctionOrderDetailActivity extends BaseActivity {
    @Override
    public int getFragmentContainerId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmationof_order;
    }

    @Override
    public void initPresenter() {
        showPayDetailFragment();
    }

    public void showPayDetailFragment() {
        if (!checkLogin()) {
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            Fragment auctionOrderPayDetailFragment = manager.findFragmentByTag(FragmentTags.auctionOrderPayDetailTag);
            if (auctionOrderPayDetailFragment == null) {
                auctionOrderPayDetailFragment = AuctionOrderPayDetailFragment.newInstance();
                addFragment(manager, auctionOrderPayDetailFragment, FragmentTags.auctionOrderPayDetailTag);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceTypeHolder invoiceTypeHolder) {
        // The invoice form opens only when checkLogin() returns false.
        if (!checkLogin()) {
            androidx.fragment.app.FragmentManager m = getSupportFragmentManager();
            Fragment currFragment = FragmentUtils.getTop(m);
            // When the invoice form is already on top, the handler returns before posting the
            // sticky status, so a repeated event sends nothing.
            if (currFragment != null && Objects.equals(currFragment.getTag(), FragmentTags.invoiceInformationTag)) {
                return;
            }
            Fragment invoiceInformationFragment = m.findFragmentByTag(FragmentTags.invoiceInformationTag);
            if (invoiceInformationFragment == null) {
                invoiceInformationFragment = InvoiceInformationFragment.newInstance();
                addFragment(m, invoiceInformationFragment, FragmentTags.invoiceInformationTag);
            }
            // Type "indi" posts status 0 and any other type posts 1. A sticky post lets the
            // invoice fragment receive the status even if it subscribes after this call.
            if (invoiceTypeHolder.getInvoiceType().equals("indi")) {
                EventBus.getDefault().postSticky(new FragmentStatusEvent(0));
            } else {
                EventBus.getDefault().postSticky(new FragmentStatusEvent(1));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toOfflinPayEvent(MapParamsEvent mapParamsEvent) {
        androidx.fragment.app.FragmentManager m = getSupportFragmentManager();
        Fragment currFragment = FragmentUtils.getTop(m);
        if (currFragment != null && Objects.equals(currFragment.getTag(), FragmentTags.offlinePayTag)) {
            return;
        }
        // The sticky RequestParamsEvent is posted before the fragment is added, so the fragment
        // can read the offline-pay status and the request params once it subscribes. It is posted
        // only when the fragment is newly created.
        Fragment offlinePayFragment = m.findFragmentByTag(FragmentTags.offlinePayTag);
        if (offlinePayFragment == null) {
            offlinePayFragment = OfflinePayFragment.newInstance(AuctionApp.getInstance().getStatus().getOfflinePay());
            EventBus.getDefault().postSticky(new RequestParamsEvent(AuctionApp.getInstance().getStatus().getOfflinePay(), mapParamsEvent.getParams()));
            addFragment(m, offlinePayFragment, FragmentTags.offlinePayTag);
        }
    }

    @Override
    public void onBackPressed() {
        androidx.fragment.app.FragmentManager m = getSupportFragmentManager();
        Fragment currFragment = FragmentUtils.getTop(m);
        // Same back handling as the order list: a login fragment on top can consume the press, and
        // if it doesn't, the activity finishes.
        if (currFragment != null && Objects.equals(currFragment.getTag(), FragmentTags.loginTag)) {
            LoginFragment loginFragment = (LoginFragment) currFragment;
            boolean handle = loginFragment.handleBackPress();
            if (handle) {
                return;
            } else {
                finish();
            }
        }

        // With the pay-detail fragment on top, the activity ends. Any other fragment falls through
        // to the default back handling.
        if (currFragment != null && Objects.equals(currFragment.getTag(), FragmentTags.auctionOrderPayDetailTag)) {
            finish();
        }

        super.onBackPressed();
    }

    @Override
    public void closeActivity() {
        // Opens the login fragment after the base class has closed the activity.
        super.closeActivity();
        openLoginFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // With no result Intent there is no payment outcome to report.
        if (ObjectUtils.isEmpty(resultData))
            return;

        Bundle bundle = resultData.getExtras();
        // pay_result is matched ignoring case, and empty or unknown values post nothing. Example:
        // "SUCCESS" posts an OrderKey with two empty strings, and "cancel" posts the same
        // OrderPayFailedEvent as "fail".
        String str = bundle.getString("pay_result");
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("success")) {
                EventBus.getDefault().post(new OrderKey("", ""));

            } else if (str.equalsIgnoreCase("fail")) {
                EventBus.getDefault().post(new OrderPayFailedEvent());
            } else if (str.equalsIgnoreCase("cancel")) {
                EventBus.getDefault().post(new OrderPayFailedEvent());
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doUnPay(TextHolder textHolder){
        // Passes the event text as the transaction number, together with a fixed mode string.
        startUnionPay(this,textHolder.getText(), "00");
    }

    public void startUnionPay(Activity activity, String tn, String mode) {
        // Starts the UnionPay payment. The outcome is read back in onActivityResult from the
        // pay_result extra.
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }
}
