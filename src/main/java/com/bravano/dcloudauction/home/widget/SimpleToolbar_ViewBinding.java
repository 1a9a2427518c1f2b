/*
 * Binds SimpleToolbar's views. It assigns tvTitle, attaches a ToolbarBackListener to the return
 * button, and checks that the return icon exists. unbind reverses this once and throws if called
 * again.
 */
package com.bravano.dcloudauction.home.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

import app.ui.toolbar.ToolbarBackListener;

public class SimpleToolbar_ViewBinding implements Unbinder {
  public SimpleToolbar target;

  public View returnView;

  public SimpleToolbar_ViewBinding(final SimpleToolbar target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_simple_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_simple_toolbar_return, "field 'btnReturn' and method 'OnReturnClick'");
    // Kept so unbind can remove the click listener, which was given this binding and the target.
    returnView = view;
    view.setOnClickListener(new ToolbarBackListener(this, target));
    Utils.findRequiredView(source, R.id.iv_simple_toolbar_return, "field 'ivReturn'");
  }

  @Override
  public void unbind() {
    SimpleToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
