/*
 * Looks up the refresh layout and the recycler view by id in the source view; ButterKnife's
 * findRequiredViewAsType throws if either id is absent or the view has another type.
 */
package com.bravano.dcloudauction.orderlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds refreshLayout and recyclerView onto the fragment, and unbind() nulls them again.
 */
public class BaseOrderListFragment_ViewBinding implements Unbinder {

    public BaseOrderListFragment target;

    public BaseOrderListFragment_ViewBinding(BaseOrderListFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseOrderListFragment target = this.target;
        // Calling unbind() a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
