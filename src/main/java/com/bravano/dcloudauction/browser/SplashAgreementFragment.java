/*
 * Shows an agreement page in a web view, with accept and quit actions. newInstance stores the URL,
 * initDataViews reads it back, and initListeners loads it with a JavaScript object named
 * "CourseWebInterface" exposed to the page. Quit and accept are reported to the rest of the app as
 * EventBus events, not by direct calls.
 */
package com.bravano.dcloudauction.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.touchv.auction.R;

import com.just.agentweb.AgentWeb;

import app.base.BaseFragment;
import app.browser.CourseWebInterface;
import app.event.HideDialogEvent;
import app.event.SaveEvent;

import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class SplashAgreementFragment extends BaseFragment {
    public AgentWeb.PreAgentWeb agentWeb;

    public ViewGroup containerWebView;

    public View btnOk;

    public String url;

    public static SplashAgreementFragment newInstance(String url) {
        Bundle args = new Bundle();
        SplashAgreementFragment fragment = new SplashAgreementFragment();
        args.putString("1", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_splash_agreement;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        Bundle bun = getArguments();
        if (bun != null) {
            url = bun.getString("1");
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        if (!TextUtils.isEmpty(url)) {
            // Built only when url is non-empty; otherwise agentWeb stays null and no page is
            // shown.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent(containerWebView, new ViewGroup.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .addJavascriptInterface("CourseWebInterface", new CourseWebInterface(this))
                    .createAgentWeb()
                    .ready();
            agentWeb.go(url);
        }
    }

    public void onQuitClick() {
        EventBus.getDefault().post(new HideDialogEvent());
    }

    /**
     * Stores false under "Amumu" in the "BasicInfo" preferences and then posts SaveEvent. The
     * button is made unclickable afterwards, so later taps don't post the event again.
     */
    public void onOkClick() {
        SPUtils.getInstance("BasicInfo").put("Amumu", false);
        EventBus.getDefault().post(new SaveEvent());
        btnOk.setClickable(false);
    }
}
