/*
 * Binds the goods fragment's title-bar back button, title and image, its TabLayout and its
 * ViewPager2 into the fragment's fields, failing at once on a missing id or wrong type. unbind()
 * clears target, then nulls those five fields. No listeners are attached, so none are detached.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class AuctionGoodFragment_ViewBinding implements Unbinder {
  public AuctionGoodFragment target;

  public AuctionGoodFragment_ViewBinding(AuctionGoodFragment target, View source) {
    this.target = target;

    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    AuctionGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind() throws IllegalStateException at the check
    // above.
    this.target = null;

    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
