/*
 * Assigns the list fragment's refresh layout and RecyclerView from the inflated view by id, and
 * nulls both fields on unbind.
 */
package com.bravano.dcloudauction.auctionlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class BaseAuctionListFragment_ViewBinding implements Unbinder {
  public BaseAuctionListFragment target;

  public BaseAuctionListFragment_ViewBinding(BaseAuctionListFragment target, View source) {
    this.target = target;

    // The lookup fails, naming the field, when the layout lacks the id or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseAuctionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind throw instead of reaching the
    // fragment.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
