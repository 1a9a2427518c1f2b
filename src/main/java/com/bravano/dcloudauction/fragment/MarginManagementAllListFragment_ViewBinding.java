/*
 * Binds the fragment's recycler view from the inflated layout when constructed and clears it again
 * in unbind. The fragment reference doubles as the "still bound" flag.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

public class MarginManagementAllListFragment_ViewBinding implements Unbinder {
    public MarginManagementAllListFragment fragment;

    @UiThread
    public MarginManagementAllListFragment_ViewBinding(MarginManagementAllListFragment target, View source) {
        this.fragment = target;

        // Butter Knife's required lookup throws if the layout has no recycler_view of this type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MarginManagementAllListFragment target = this.fragment;
        // A second unbind finds the reference already nulled and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.recyclerView = null;
    }
}
