/*
 * Binds WelcomeActivity's views: the constructor looks up the required ImageView iv_welcome and
 * stores it in target.iv, and unbind clears that field and the held activity.
 */
package com.bravano.dcloudauction.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {

    public WelcomeActivity activity;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View view) {
        this.activity = target;

        target.iv = Utils.findRequiredViewAsType(view,R.id.iv_welcome, "field 'iv'",
                ImageView.class);
    }

    @Override
    public void unbind() {
        // unbind may run only once; a second call finds activity null and throws.
        if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");

        WelcomeActivity activity = this.activity;
        // Cleared before the field reset, so the activity is not held after unbinding.
        this.activity = null;

        activity.iv = null;
    }
}
