/*
 * Binds the title bar's back button, title, image button and refresh layout into the margin
 * management fragment when constructed, and nulls all four in unbind. The stored fragment
 * reference marks whether the bindings are still live.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MarginManagementFragment_ViewBinding implements Unbinder {
    public MarginManagementFragment fragment;

    @UiThread
    public MarginManagementFragment_ViewBinding(MarginManagementFragment target, View source) {
        this.fragment = target;

        // Each required lookup throws if its id is missing from the layout or the view has the
        // wrong type, so construction fails as soon as one view cannot be found.
        target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
        target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
        target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MarginManagementFragment target = this.fragment;
        // Calling unbind a second time throws, because the first call already cleared the
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Nulls every bound field so that the fragment keeps no views after unbinding.
        target.titlebar_btn_back = null;
        target.titlebar_title = null;
        target.titlebar_btn_image = null;
        target.refreshLayout = null;
    }
}
