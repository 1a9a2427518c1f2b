/*
 * Shows an offline payment notice page in a web view and submits the offline payment when the user
 * confirms. The page URL comes in through the fragment arguments. The request parameters come in
 * as a sticky EventBus event received while the view is being created. onQueryClick passes those
 * parameters to UserViewModel, whose result comes back to onPayResponse. That response always
 * sends the user back first, then broadcasts either the order number or a failure event.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.browser.NestedScrollWebView;
import com.bravano.dcloudauction.response.OfflinePayResponse;

import app.util.ToastUtils;
import app.util.AppContext;
import app.user.UserViewModel;
import app.base.BaseFragment;
import app.event.RequestParamsEvent;
import app.event.OrderPayFailedEvent;
import app.event.OrderKey;

import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 线下支付
 */
public class OfflinePayFragment extends BaseFragment {

    public TextView titlebarTitle;
    public NestedScrollWebView webview;

    public UserViewModel viewModel;
    public String url;
    public HashMap<String, String> params;

    /**
     * The URL is stored under the key "1", the same key initDataViews reads it back from.
     */
    public static OfflinePayFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("1", url);
        OfflinePayFragment fragment = new OfflinePayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offline_pay;
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        Bundle bullde = getArguments();
        if (bullde != null) {
            url = bullde.getString("1");
        }
        // webview must already be bound by OfflinePayFragment_ViewBinding when this runs. If no
        // arguments were set, url keeps its previous value, which is null on a new fragment.
        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Because the subscription is sticky, an event posted before this fragment registers is still
     * delivered at registration, on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void initWebView(RequestParamsEvent event) {
        params = event.getParams();
        // Removing the sticky event stops it from being delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration happens here and is undone in onDestroyView, so the subscription follows
        // the lifetime of the view.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The observer is tied to the view lifecycle, so it stops receiving results once the view
        // is destroyed.
        viewModel.getOfflinePayResult().observe(getViewLifecycleOwner(), this::onPayResponse);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 线下支付返回
     */
    public void onPayResponse(OfflinePayResponse offlinePayResponse) {
        // 返回上一页
        goBackAndNotify();
        // Success needs both a non-empty order number and respOK. For example, a response where
        // respOK holds but the order number is empty still takes the failure branch.
        if (!TextUtils.isEmpty(offlinePayResponse.getOrder_no()) && offlinePayResponse.respOK()) {
            EventBus.getDefault().post(new OrderKey("", offlinePayResponse.getOrder_no()));
        } else {
            ToastUtils.showToast(offlinePayResponse.getMessage());
            EventBus.getDefault().post(new OrderPayFailedEvent());
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void initViews() {
        super.initViews();
        titlebarTitle.setText(AppContext.getString(R.string.offline_pay_notice));
    }

    /**
     * 头部返回键
     */
    public void onBackClick() {
        goBackAndNotify();
    }

    public void onTitleImageClick() {
        requestServicePhone();
    }

    /**
     * 返回上一页
     */
    public void onCancelClick() {
        goBackAndNotify();
    }

    /**
     * 确定按钮事件处理
     */
    public void onQueryClick() {
        // params holds whatever the last RequestParamsEvent carried, and is null if no such event
        // arrived.
        viewModel.offlinePay(params);
    }
}
