/*
 * Fills the payment list fragment's view fields from the inflated layout, so its handlers can use
 * refreshLayout, recyclerView and the settlement bar views; unbind() undoes this.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

/**
 * Binds the six views of fragment_opil into the fragment's public fields. unbind() nulls them and
 * may run only once.
 */
public class OrderPaymentListFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind(); null marks the binding as released.
     */
    public OrderPaymentListFragment fragment;

    public OrderPaymentListFragment_ViewBinding(OrderPaymentListFragment fragment, View root) {
        this.fragment = fragment;

        // findRequiredViewAsType throws if the id is absent or belongs to another view type, and
        // its message names the field. A layout missing any of these ids therefore fails at bind
        // time.
        fragment.refreshLayout = Utils.findRequiredViewAsType(root, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(root, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.settlement_btn = Utils.findRequiredViewAsType(root, R.id.settlement_btn, "field 'settlement_btn'", TextView.class);
        fragment.txtTotal =  Utils.findRequiredViewAsType(root, R.id.txt_total, "field 'txtTotal'", TextView.class);
        fragment.price_txt = Utils.findRequiredViewAsType(root, R.id.price_txt, "field 'price_txt'", TextView.class);
        fragment.settlement_layout = Utils.findRequiredViewAsType(root, R.id.settlement_layout, "field 'settlement_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderPaymentListFragment fragment = this.fragment;
        // A second unbind() throws instead of touching a fragment whose bindings are already
        // cleared.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // From here on the fragment's view fields are null, and its handlers must not touch them
        // until a new binding is made.
        fragment.refreshLayout = null;
        fragment.recyclerView = null;
        fragment.settlement_btn=null;
        fragment.txtTotal=null;
        fragment.price_txt=null;
        fragment.settlement_layout=null;
    }
}
