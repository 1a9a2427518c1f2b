/*
 * Binds BrowserFragment's views from an inflated layout and attaches the share click listener.
 * unbind reverses this, and may run only once per binding.
 */
package com.bravano.dcloudauction.browser;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.browser.BrowserShareClickListener;

public class BrowserFragment_ViewBinding implements Unbinder {
    public BrowserFragment target;

    public View shareView;

    /**
     * Each findRequired call throws when its id is missing from source, so the layout must contain
     * all three views.
     */
    public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
        this.target = target;

        target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'",
                SimpleToolbar.class);
        target.containerWebView = Utils.findRequiredViewAsType(source, R.id.container_browser, "field 'containerWebView'",
                ViewGroup.class);
        View view = Utils.findRequiredView(source, R.id.iv_browser_share, "field 'ivShare' and method 'onShareClick'");
        target.ivShare = view;
        // Kept apart from target.ivShare so unbind can still detach the listener after the
        // fragment's fields are cleared.
        shareView = view;
        view.setOnClickListener(new BrowserShareClickListener(this, target));
    }

    @Override
    public void unbind() {
        BrowserFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.st = null;
        target.containerWebView = null;
        target.ivShare = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
