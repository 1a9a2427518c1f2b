/*
 * Fills HomeFragment's view fields from its inflated layout and releases them again. The
 * constructor looks up each required view by id and stores it on the fragment. It also wires the
 * search button click and reads the app bar height from resources. unbind clears those fields and
 * detaches the click listener, and it can succeed only once per binding.
 */
package com.bravano.dcloudauction.home;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravano.dcloudauction.home.widget.BaseRecyclerView;

import butterknife.internal.Utils;

import app.home.HomeSearchClickListener;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  public View btnSearchView;

  /**
   * Utils.findRequiredView and findRequiredViewAsType throw if an id is absent or has the wrong
   * type, and the quoted description names the field in that error.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_tab_home, "field 'rv'", BaseRecyclerView.class);
    target.appBar = Utils.findRequiredView(source, R.id.title_bar_layout, "field 'appBar'");
    target.rootHome = Utils.findRequiredViewAsType(source, R.id.root_home, "field 'rootHome'", ConstraintLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl'", SmartRefreshLayout.class);
    target.groupHome = Utils.findRequiredViewAsType(source, R.id.group_home, "field 'groupHome'", Group.class);
    target.groupAuction = Utils.findRequiredViewAsType(source, R.id.group_auction, "field 'groupAuction'", Group.class);
    View view = Utils.findRequiredView(source, R.id.btn_search_home, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = view;
    // A separate reference to the button is kept because unbind sets target.btnSearch to null
    // before it removes the listener.
    btnSearchView = view;
    view.setOnClickListener(new HomeSearchClickListener(this, target));
    target.tvToolbarAuction = Utils.findRequiredView(source, R.id.tv_toolbar_auction, "field 'tvToolbarAuction'");

    Context context = source.getContext();
    // getDimensionPixelSize converts the dimension into whole pixels for the current display
    // density.
    target.appBarHeight = context.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to views of the released layout.
    target.rv = null;
    target.appBar = null;
    target.rootHome = null;
    target.srl = null;
    target.groupHome = null;
    target.groupAuction = null;
    target.btnSearch = null;
    target.tvToolbarAuction = null;

    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
