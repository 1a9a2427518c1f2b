package com.bravano.dcloudauction.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import b.n.a.k_2;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.AuctionOrderPayDetailFragment;
import com.bravano.dcloudauction.fragment.OfflinePayFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;
import com.bravano.dcloudauction.login.LoginFragment;
import com.unionpay.UPPayAssistEx;

import f.c.a.a.m_2;
import f.c.a.a.x;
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

import k.a.a.d_2;
import k.a.a.n_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the order pay-detail fragment. It adds the invoice and offline-pay fragments on request
 * and turns the UnionPay result into events.
 */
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
        // Same guard as the order list: requires checkLogin() false, and adds the fragment only if
        // it is absent by tag.
        if (!checkLogin()) {
            b.n.a.E manager = k();
            k_2 auctionOrderPayDetailFragment = manager.b(FragmentTags.auctionOrderPayDetailTag);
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

    @n_2(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceTypeHolder invoiceTypeHolder) {
        // Ignored when checkLogin() is true or the invoice fragment is already current.
        // getInvoiceType() must not be null, since equals is called on it.
        if (!checkLogin()) {
            b.n.a.E m = k();
            k_2 currFragment = m_2.b(m);
            if (currFragment != null && Objects.equals(currFragment.I(), FragmentTags.invoiceInformationTag)) {
                return;
            }
            k_2 invoiceInformationFragment = m.b(FragmentTags.invoiceInformationTag);
            if (invoiceInformationFragment == null) {
                invoiceInformationFragment = InvoiceInformationFragment.newInstance();
                addFragment(m, invoiceInformationFragment, FragmentTags.invoiceInformationTag);
            }
            // Status 0 goes out for invoice type "indi", and 1 for every other type. It is sent
            // even when the fragment already existed.
            if (invoiceTypeHolder.getInvoiceType().equals("indi")) {
                d_2.b().b(new FragmentStatusEvent(0));
            } else {
                d_2.b().b(new FragmentStatusEvent(1));
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void toOfflinPayEvent(MapParamsEvent mapParamsEvent) {
        // Unlike the invoice handler, there is no login check here. The params go out only when
        // the fragment is newly created, before it is added.
        b.n.a.E m = k();
        k_2 currFragment = m_2.b(m);
        if (currFragment != null && Objects.equals(currFragment.I(), FragmentTags.offlinePayTag)) {
            return;
        }
        k_2 offlinePayFragment = m.b(FragmentTags.offlinePayTag);
        if (offlinePayFragment == null) {
            offlinePayFragment = OfflinePayFragment.newInstance(AuctionApp.getInstance().getStatus().getToken());
            d_2.b().b(new RequestParamsEvent(AuctionApp.getInstance().getStatus().getToken(), mapParamsEvent.getParams()));
            addFragment(m, offlinePayFragment, FragmentTags.offlinePayTag);
        }
    }

    @Override
    public void onBackPressed() {
        // On the login fragment, that fragment may consume back, otherwise finish() runs and
        // checks continue. On the pay-detail fragment, the activity finishes. Every path that
        // doesn't return reaches super.onBackPressed().
        b.n.a.E m = k();
        k_2 currFragment = m_2.b(m);
        if (currFragment != null && Objects.equals(currFragment.I(), FragmentTags.loginTag)) {
            LoginFragment loginFragment = (LoginFragment) currFragment;
            boolean handle = loginFragment.handleBackPress();
            if (handle) {
                return;
            } else {
                finish();
            }
        }

        if (currFragment != null && Objects.equals(currFragment.I(), FragmentTags.auctionOrderPayDetailTag)) {
            finish();
        }

        super.onBackPressed();
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
        // The login fragment is opened after the base close has run.
        openLoginFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Returns early when x.a(resultData) is true. Otherwise resultData and its extras are read
        // directly.
        if (x.a(resultData))
            return;

        Bundle bundle = resultData.getExtras();
        String str = bundle.getString("pay_result");
        // pay_result is compared ignoring case. "success" sends an OrderKey with two empty
        // strings. "fail" and "cancel" both send OrderPayFailedEvent. An empty or other value
        // sends nothing.
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("success")) {
                d_2.b().a(new OrderKey("", ""));

            } else if (str.equalsIgnoreCase("fail")) {
                d_2.b().a(new OrderPayFailedEvent());
            } else if (str.equalsIgnoreCase("cancel")) {
                d_2.b().a(new OrderPayFailedEvent());
            }
        }

    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void doUnPay(TextHolder textHolder){
        // The event text is used as tn, with mode "00".
        startUnionPay(this,textHolder.getText(), "00");
    }

    /**
     * The payment result comes back through onActivityResult as the pay_result extra.
     */
    public void startUnionPay(Activity activity, String tn, String mode) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }
}
