/*
 * Connects the self-pickup screen's views to the fields of a SelfMentionActivity. The constructor
 * looks up each required view in `source` by id, casts it to the declared widget type and stores
 * it on the target. `unbind` later drops those references. It can run only once per binding
 * instance.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class SelfMentionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind`. Null afterwards, which is how a second `unbind` call is
   * detected.
   */
  public SelfMentionActivity target;

  /**
   * Each lookup is required: the quoted description is what butterknife puts in its exception when
   * the id is absent from `source` or the view has another type. One missing view aborts the whole
   * binding.
   */
  public SelfMentionActivity_ViewBinding(SelfMentionActivity target, View source) {
    this.target = target;

    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.self_mention_query = Utils.findRequiredViewAsType(source, R.id.self_mention_query, "field 'self_mention_query'", TextView.class);
    target.mention_men_name = Utils.findRequiredViewAsType(source, R.id.mention_men_name, "field 'mention_men_name'", AppCompatEditText.class);
    target.person_card = Utils.findRequiredViewAsType(source, R.id.person_card, "field 'person_card'", AppCompatEditText.class);
    target.self_mention_address = Utils.findRequiredViewAsType(source, R.id.self_mention_address, "field 'self_mention_address'", TextView.class);
    target.self_mention_phone = Utils.findRequiredViewAsType(source, R.id.self_mention_phone, "field 'self_mention_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfMentionActivity target = this.target;
    // Calling `unbind` twice fails here instead of silently nulling fields on an activity that may
    // have been rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so even a half-finished unbind blocks a
    // repeat.
    this.target = null;

    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.self_mention_query = null;
    target.mention_men_name = null;
    target.person_card = null;
    target.self_mention_address = null;
    target.self_mention_phone = null;
  }
}
