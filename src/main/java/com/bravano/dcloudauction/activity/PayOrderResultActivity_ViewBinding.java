/*
 * Binds PayOrderResultActivity's seven view fields from a source view and clears them again, in
 * Butter Knife's Unbinder form. The constructor fills the fields in order and throws
 * IllegalStateException at the first id that is missing or of the wrong type. unbind may then run
 * once, nulling the same seven fields.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class PayOrderResultActivity_ViewBinding implements Unbinder {
  public PayOrderResultActivity target;

  public PayOrderResultActivity_ViewBinding(PayOrderResultActivity target, View source) {
    this.target = target;

    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.tv_register_result = Utils.findRequiredViewAsType(source, R.id.tv_register_result, "field 'tv_register_result'", TextView.class);
    target.btn_register_result = Utils.findRequiredViewAsType(source, R.id.btn_register_result, "field 'btn_register_result'", TextView.class);
    target.btn_below_register = Utils.findRequiredViewAsType(source, R.id.btn_below_register, "field 'btn_below_register'", TextView.class);
    // The ImageView cast must match the layout, since initPresenter sets an image resource through
    // this field.
    target.iv_register_result = Utils.findRequiredViewAsType(source, R.id.iv_register_result, "field 'iv_register_result'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayOrderResultActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.tv_register_result = null;
    target.btn_register_result = null;
    target.btn_below_register = null;
    target.iv_register_result = null;
  }
}
