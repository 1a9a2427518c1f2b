/*
 * Loads the three timer colors from resources into the fragment when its views are bound. Because
 * only int fields are set, there is nothing to clear on unbind.
 */
package com.bravano.dcloudauction.detail;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import cn.touchv.auction.R;

public class DetailBaseFragment_ViewBinding implements Unbinder {
    @Deprecated
    public DetailBaseFragment_ViewBinding(DetailBaseFragment target, View source) {
        // The view form only takes the view's context and uses it to resolve the colors.
        this(target, source.getContext());
    }

    public DetailBaseFragment_ViewBinding(DetailBaseFragment target, Context context) {
        // Each color is resolved with the given context, so theme-dependent colors follow that
        // context.
        target.preColor = ContextCompat.getColor(context, R.color.detail_timer_pre);
        target.startColor = ContextCompat.getColor(context, R.color.detail_timer_start);
        target.endColor = ContextCompat.getColor(context, R.color.detail_timer_end);
    }

    @Override
    public void unbind() {

    }
}
