/*
 * Binds ModNickFragment's toolbar, nickname field and commit button to the inflated layout and
 * attaches a ModNickCommitClickListener, which is given both this binding and the fragment, to the
 * button. unbind nulls those fragment fields and removes the listener, and throws if it is called
 * a second time. The fragment's fields are null until the constructor runs.
 */
package com.bravano.dcloudauction.login;

import android.view.View;
import android.widget.EditText;

import app.ui.login.ModNickCommitClickListener;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

public class ModNickFragment_ViewBinding implements Unbinder {
  public ModNickFragment target;

  /**
   * Kept apart from the fragment's btnCommit so unbind can still remove the listener after that
   * field is nulled.
   */
  public View viewCommit;

  public ModNickFragment_ViewBinding(final ModNickFragment target, View source) {
    this.target = target;

    View view;
    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et_mod_nick, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_mod_nick, "field 'btnCommit' and method 'onCommitClick'");
    target.btnCommit = view;
    viewCommit = view;
    view.setOnClickListener(new ModNickCommitClickListener(this, target));
  }

  @Override
  public void unbind() {
    ModNickFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.st = null;
    target.et = null;
    target.btnCommit = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
