/*
 * Binds EntrustMentionActivity's ten public view fields to views in an inflated layout and clears
 * them again. The constructor looks up each view by id with a type check, so a missing view or a
 * view of the wrong class fails at bind time. unbind clears the stored target before nulling the
 * fields, and a second call throws.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class EntrustMentionActivity_ViewBinding implements Unbinder {
  public EntrustMentionActivity target;

  public EntrustMentionActivity_ViewBinding(EntrustMentionActivity target, View source) {
    this.target = target;

    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.self_mention_query = Utils.findRequiredViewAsType(source, R.id.self_mention_query, "field 'self_mention_query'", TextView.class);
    // The name and ID-card inputs are bound as AppCompatEditText and the checkbox as
    // AppCompatCheckBox, so the layout must use those classes or subclasses of them.
    target.mention_men_name = Utils.findRequiredViewAsType(source, R.id.mention_men_name, "field 'mention_men_name'", AppCompatEditText.class);
    target.person_card = Utils.findRequiredViewAsType(source, R.id.person_card, "field 'person_card'", AppCompatEditText.class);
    target.self_mention_address = Utils.findRequiredViewAsType(source, R.id.self_mention_address, "field 'self_mention_address'", TextView.class);
    target.self_mention_phone = Utils.findRequiredViewAsType(source, R.id.self_mention_phone, "field 'self_mention_phone'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
    target.borwser_intent = Utils.findRequiredViewAsType(source, R.id.borwser_intent, "field 'borwser_intent'", TextView.class);
  }

  @Override
  public void unbind() {
    EntrustMentionActivity target = this.target;
    // The target reference serves as the bound flag; once unbind has nulled it, any further call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so after unbind the activity holds none
    // of these views.
    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.self_mention_query = null;
    target.mention_men_name = null;
    target.person_card = null;
    target.self_mention_address = null;
    target.self_mention_phone = null;
    target.checkbox = null;
    target.borwser_intent = null;
  }
}
