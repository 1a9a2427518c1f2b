/*
 * Binds ContactAddressIncreaseActivity's public view fields to views in an inflated layout, then
 * releases them. The constructor looks up each view by id and type-checks it, failing for any that
 * is missing or of the wrong class. unbind clears the stored target first and then nulls every
 * field, so the activity no longer holds its views; a second unbind call throws.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class ContactAddressIncreaseActivity_ViewBinding implements Unbinder {
  public ContactAddressIncreaseActivity target;

  public ContactAddressIncreaseActivity_ViewBinding(ContactAddressIncreaseActivity target,
      View source) {
    this.target = target;

    // Each lookup passes a "field '...'" label so that a missing or mistyped view can be reported
    // by field name; the types used here must match the field declarations in the activity.
    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.query_add_btn = Utils.findRequiredViewAsType(source, R.id.query_add_btn, "field 'query_add_btn'", TextView.class);
    target.receive_address = Utils.findRequiredViewAsType(source, R.id.receive_address, "field 'receive_address'", EditText.class);
    target.receive_area = Utils.findRequiredViewAsType(source, R.id.receive_area, "field 'receive_area'", EditText.class);
    target.receive_phone = Utils.findRequiredViewAsType(source, R.id.receive_phone, "field 'receive_phone'", EditText.class);
    target.receive_name = Utils.findRequiredViewAsType(source, R.id.receive_name, "field 'receive_name'", EditText.class);
  }

  @Override
  public void unbind() {
    ContactAddressIncreaseActivity target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run, so a
    // second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.query_add_btn = null;
    target.receive_address = null;
    target.receive_area = null;
    target.receive_phone = null;
    target.receive_name = null;
  }
}
