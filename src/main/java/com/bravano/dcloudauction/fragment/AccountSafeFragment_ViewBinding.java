/*
 * Binds the account-safety fragment's toolbar into st and gives the user-cancel button an
 * AccountSafeCancelClick listener, keeping that button in view for unbind(). unbind() clears
 * target first, then nulls st and detaches the listener; a second call throws
 * IllegalStateException.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.auction.AccountSafeCancelClick;

public class AccountSafeFragment_ViewBinding implements Unbinder {
  public AccountSafeFragment target;

  public View view;

  public AccountSafeFragment_ViewBinding(AccountSafeFragment target, View source) {
    this.target = target;

    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    View view = Utils.findRequiredView(source, R.id.btn_account_safe_user_cancel, "method 'onUserCancelClick'");
    this.view = view;
    view.setOnClickListener(new AccountSafeCancelClick(this, target));
  }

  @Override
  public void unbind() {
    AccountSafeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind() fail at the check above.
    this.target = null;

    target.st = null;

    view.setOnClickListener(null);
    view = null;
  }
}
