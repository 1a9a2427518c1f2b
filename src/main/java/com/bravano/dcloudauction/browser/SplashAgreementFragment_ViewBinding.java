/*
 * Binds SplashAgreementFragment's web container and OK button, and sets click listeners on the OK
 * and quit views. unbind clears them and throws if it is called a second time.
 */
package com.bravano.dcloudauction.browser;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

import app.browser.SplashOkClickListener;
import app.browser.SplashQuitClickListener;

public class SplashAgreementFragment_ViewBinding implements Unbinder {
    public SplashAgreementFragment target;

    public View okView;
    public View quitView;

    public SplashAgreementFragment_ViewBinding(SplashAgreementFragment target, View source) {
        this.target = target;

        target.containerWebView = Utils.findRequiredViewAsType(source, R.id.container_web_view_splash, "field 'containerWebView'",
                ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.tv_splash_ok, "field 'btnOk' and method 'onOkClick'");
        target.btnOk = view;
        okView = view;
        view.setOnClickListener(new SplashOkClickListener(this, target));
        // The quit view is never assigned to a fragment field; quitView is kept only so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_splash_quit, "field 'btnQuit' and method 'onQuitClick'");
        quitView = view;
        view.setOnClickListener(new SplashQuitClickListener(this, target));
    }

    @Override
    public void unbind() {
        SplashAgreementFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerWebView = null;
        target.btnOk = null;

        // Listeners are detached through the saved views, because target.btnOk has just been set
        // to null.
        okView.setOnClickListener(null);
        okView = null;
        quitView.setOnClickListener(null);
        quitView = null;
    }
}
