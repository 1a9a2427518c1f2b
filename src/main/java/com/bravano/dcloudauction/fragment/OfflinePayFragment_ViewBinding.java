/*
 * Binds the title text and web view of OfflinePayFragment from its layout and attaches click
 * listeners to four views: the back button, the title image, and two action texts. Each clickable
 * view is kept in a field only so unbind can detach its listener. unbind also nulls the two
 * fragment fields, and throws if the binding was already cleared.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.browser.NestedScrollWebView;

import app.auction.OfflinePayBackClick;
import app.auction.OfflinePayTitleImageClick;
import app.auction.OfflinePayCancelClick;
import app.auction.OfflinePayQueryClick;

public class OfflinePayFragment_ViewBinding implements Unbinder {
  public OfflinePayFragment target;

  public View backView;

  public View titleImageView;

  public View cancelView;

  public View queryView;

  /**
   * Lookups go through ButterKnife's Utils, which throws when an id is missing under source or has
   * the wrong type, so renaming a layout id breaks this constructor at runtime.
   */
  public OfflinePayFragment_ViewBinding(final OfflinePayFragment target, View source) {
    this.target = target;

    // Views without a fragment field are only checked for presence and type.
    View view;
    view = Utils.findRequiredView(source, R.id.titlebar_btn_back, "field 'titlebarBtnBack' and method 'onBackClick'");
    // The cast result is discarded; the call only checks that the back button is an ImageView.
    Utils.castView(view, R.id.titlebar_btn_back, "field 'titlebarBtnBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new OfflinePayBackClick(this, target));
    target.titlebarTitle = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_btn_image, "field 'titlebarBtnImage' and method 'onTitleImageClick'");
    Utils.castView(view, R.id.titlebar_btn_image, "field 'titlebarBtnImage'", ImageView.class);
    titleImageView = view;
    view.setOnClickListener(new OfflinePayTitleImageClick(this, target));
    Utils.findRequiredViewAsType(source, R.id.titlebar_btn_txt, "field 'titlebarBtnTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", NestedScrollWebView.class);
    Utils.findRequiredViewAsType(source, R.id.img_margin_add, "field 'imgMarginAdd'", ImageView.class);
    // This id acts as the cancel button, and its listener is built from this binding and the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_detail_item_proxy_price, "field 'tvDetailItemProxyPrice' and method 'onCancelClick'");
    Utils.castView(view, R.id.tv_detail_item_proxy_price, "field 'tvDetailItemProxyPrice'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new OfflinePayCancelClick(this, target));
    // Likewise, this id acts as the confirm button, matching the description string that names
    // onQueryClick.
    view = Utils.findRequiredView(source, R.id.tv_detail_item_up_price, "field 'tvDetailItemUpPrice' and method 'onQueryClick'");
    Utils.castView(view, R.id.tv_detail_item_up_price, "field 'tvDetailItemUpPrice'", TextView.class);
    queryView = view;
    view.setOnClickListener(new OfflinePayQueryClick(this, target));
    Utils.findRequiredViewAsType(source, R.id.cl_detail_item_action_btn, "field 'clDetailItemActionBtn'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OfflinePayFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarTitle = null;
    target.webview = null;

    // Each listener is detached before its view reference is dropped, covering all four views
    // stored in the constructor.
    backView.setOnClickListener(null);
    backView = null;
    titleImageView.setOnClickListener(null);
    titleImageView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
