/*
 * Binds InvoiceInformationFragment's views from its layout. Six views are assigned to the
 * fragment's fields; the rest are only looked up, so a layout missing any of them fails when the
 * binding is created. No click listeners are set here, because the back button's listener comes
 * from the fragment itself. unbind nulls the six fields once and throws on a second call.
 */
package com.bravano.dcloudauction.invoiceinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class InvoiceInformationFragment_ViewBinding implements Unbinder {
  public InvoiceInformationFragment target;

  public InvoiceInformationFragment_ViewBinding(InvoiceInformationFragment target, View source) {
    this.target = target;

    // Views without fields are still looked up so that missing ones fail fast
    Utils.findRequiredViewAsType(source, R.id.titlebar_btn_txt, "field 'titlebarBtnTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    Utils.findRequiredViewAsType(source, R.id.all_checkbox, "field 'allCheckbox'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.all_choose, "field 'allChoose'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.settlement_btn, "field 'settlementBtn'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.pay_bottom_layout, "field 'payBottomLayout'", RelativeLayout.class);
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text only names the field in that error.
    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceInformationFragment target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six assigned fields need clearing; the lookups above kept no references.
    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.tabs = null;
    target.viewPager = null;
    target.refreshLayout = null;
  }
}
