/*
 * Wires SettingFragment's views and click handlers. The constructor fills the fragment's view
 * fields from `source` and attaches listeners to the account-and-safety, agreement and privacy
 * views. It keeps those three views so `unbind` can detach the listeners after clearing the
 * fragment's fields.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.listener.SettingAccountSafeClickListener;
import app.listener.SettingAgreementClickListener;
import app.listener.SettingPrivacyClickListener;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment target;

  /**
   * These three views are kept only so `unbind` can remove the click listeners set on them.
   */
  public View viewAccountAndSafe;

  public View viewAgreement;

  public View viewPrivacy;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    target.btnPersonInfo = Utils.findRequiredViewAsType(source, R.id.btn_person_info, "field 'btnPersonInfo'", RelativeLayout.class);
    View view;
    // This view is both a field and a click target, so it is fetched once untyped and then cast.
    // The same instance serves the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_account_and_safe, "field 'btnAccountAndSafe' and method 'onCancelUserClick'");
    target.btnAccountAndSafe = Utils.castView(view, R.id.btn_account_and_safe, "field 'btnAccountAndSafe'", RelativeLayout.class);
    viewAccountAndSafe = view;
    view.setOnClickListener(new SettingAccountSafeClickListener(this,target));
    target.btnReceiveAddr = Utils.findRequiredViewAsType(source, R.id.btn_receive_addr, "field 'btnReceiveAddr'", RelativeLayout.class);
    target.btnContactAddr = Utils.findRequiredViewAsType(source, R.id.btn_contact_addr, "field 'btnContactAddr'", RelativeLayout.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The agreement and privacy views have no field on the fragment. The binding holds the only
    // reference, used for the listener.
    view = Utils.findRequiredView(source, R.id.btn_setting_agreement, "method 'onAgreementClick'");
    viewAgreement = view;
    view.setOnClickListener(new SettingAgreementClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.btn_setting_privacy, "method 'onPrivacyClick'");
    viewPrivacy = view;
    view.setOnClickListener(new SettingPrivacyClickListener(this,target));
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second `unbind` fails here because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st = null;
    target.btnPersonInfo = null;
    target.btnAccountAndSafe = null;
    target.btnReceiveAddr = null;
    target.btnContactAddr = null;
    target.btnLogout = null;
    target.tvVersion = null;

    // Clearing each listener stops the views from keeping the listener objects, which were built
    // with the binding and the fragment, reachable.
    viewAccountAndSafe.setOnClickListener(null);
    viewAccountAndSafe = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
