/*
 * Binds DcloudAuctionActivity's bottom tab view and reads one dimension resource into it, then
 * releases the view on unbind. Only page_bottomTab is cleared in unbind; userLogoSize is a plain
 * int that stays set.
 */
package com.bravano.dcloudauction.activity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.widget.PageNavigationView;

import butterknife.internal.Utils;

public class DcloudAuctionActivity_ViewBinding implements Unbinder {
  public DcloudAuctionActivity target;

  public DcloudAuctionActivity_ViewBinding(DcloudAuctionActivity target, View source) {
    this.target = target;

    target.page_bottomTab = Utils.findRequiredViewAsType(source, R.id.pager_bottom_tab, "field 'page_bottomTab'", PageNavigationView.class);

    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension to whole pixels for the source view's display
    // density, so the value differs between screens.
    target.userLogoSize = context.getResources().getDimensionPixelSize(R.dimen.user_logo_size);
  }

  @Override
  public void unbind() {
    DcloudAuctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.page_bottomTab = null;
  }
}
