/*
 * Binds CancelUserFragment's six view fields from its layout and wires the next and cancel buttons
 * to listener objects that receive both this binding and the fragment. The button views are kept
 * in this binding's own fields so unbind can remove their listeners. unbind clears target first,
 * then the fragment's fields, then the listeners, and a second call throws.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.auction.CancelUserCancelClick;
import app.auction.CancelUserNextClick;

public class CancelUserFragment_ViewBinding implements Unbinder {
  public CancelUserFragment target;

  /**
   * Held only so unbind can remove the click listeners set in the constructor.
   */
  public View nextButton;
  public View cancelButton;

  public CancelUserFragment_ViewBinding(final CancelUserFragment target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container_user_cancel_web, "field 'container'", ViewGroup.class);
    target.containerResult = Utils.findRequiredView(source, R.id.container_user_cancel_result, "field 'containerResult'");
    target.containerContent = Utils.findRequiredView(source, R.id.container_user_cancel_content, "field 'containerContent'");
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_user_cancel_result, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_user_cancel_result, "field 'tv'", TextView.class);
    // The toolbar is bound from title_bar_layout and must be a SimpleToolbar; the fragment later
    // sets its callback.
    target.st = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'st'", SimpleToolbar.class);
    View view;
    // The description names the handler method, so a missing button reports which click could not
    // be bound.
    view = Utils.findRequiredView(source, R.id.btn_user_cancel_next, "method 'onCancelNextClick'");
    nextButton = view;
    view.setOnClickListener(new CancelUserNextClick(this, target));
    view = Utils.findRequiredView(source, R.id.btn_user_cancel_cancel, "method 'onCancelCancelClick'");
    cancelButton = view;
    view.setOnClickListener(new CancelUserCancelClick(this, target));
  }

  @Override
  public void unbind() {
    CancelUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.containerResult = null;
    target.containerContent = null;
    target.iv = null;
    target.tv = null;
    target.st = null;

    // Removing the listeners drops the references they hold to this binding and the fragment.
    nextButton.setOnClickListener(null);
    nextButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
