package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.a.c_2;

/**
 * Binds the six views of fragment_opil into the fragment's public fields. a() nulls them and may
 * run only once.
 */
public class OrderPaymentListFragment_ViewBinding implements Unbinder {

    public OrderPaymentListFragment fragment;

    public OrderPaymentListFragment_ViewBinding(OrderPaymentListFragment fragment, View root) {
        this.fragment = fragment;

        fragment.refreshLayout = c_2.b(root, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.recyclerView = c_2.b(root, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        fragment.settlement_btn = c_2.b(root, R.id.settlement_btn, "field 'settlement_btn'", TextView.class);
        fragment.txtTotal =  c_2.b(root, R.id.txt_total, "field 'txtTotal'", TextView.class);
        fragment.price_txt = c_2.b(root, R.id.price_txt, "field 'price_txt'", TextView.class);
        fragment.settlement_layout = c_2.b(root, R.id.settlement_layout, "field 'settlement_layout'", RelativeLayout.class);
    }

    @Override
    public void a() {
        OrderPaymentListFragment fragment = this.fragment;
        // A second a() throws instead of touching a fragment whose bindings are already cleared.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.refreshLayout = null;
        fragment.recyclerView = null;
        fragment.settlement_btn=null;
        fragment.txtTotal=null;
        fragment.price_txt=null;
        fragment.settlement_layout=null;
    }
}
