/*
 * Binds the room-deposit screen's views into PayRoomMarginActivity's public fields and releases
 * them on unbind. The activity's initViews, initListeners and onClick dereference these fields, so
 * this binding must be created before they run. unbind is the one-time reverse step.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

public class PayRoomMarginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  public PayRoomMarginActivity target;

  /**
   * Every lookup is required: ButterKnife's findRequiredViewAsType fails with an error naming the
   * quoted field if the id is absent from source or the view is not of the given class. Besides
   * the controls used by the single-item screen, this binding also requires all_deposit_txt,
   * payentire_deposit_txt and more_forward, which the activity hides or relabels.
   */
  public PayRoomMarginActivity_ViewBinding(PayRoomMarginActivity target, View source) {
    this.target = target;

    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.alipay_layout = Utils.findRequiredViewAsType(source, R.id.alipay_layout, "field 'alipay_layout'", RelativeLayout.class);
    target.wechatpay_layout = Utils.findRequiredViewAsType(source, R.id.wechatpay_layout, "field 'wechatpay_layout'", RelativeLayout.class);
    target.pay_imm = Utils.findRequiredViewAsType(source, R.id.pay_imm, "field 'pay_imm'", TextView.class);
    target.needtopay_amountof_money = Utils.findRequiredViewAsType(source, R.id.needtopay_amountof_money, "field 'needtopay_amountof_money'", TextView.class);
    target.auction_rule = Utils.findRequiredViewAsType(source,  R.id.auction_rule, "field 'auction_rule'", TextView.class);
    target.agree_rules_layout = Utils.findRequiredViewAsType(source, R.id.agree_rules_layout, "field 'agree_rules_layout'", RelativeLayout.class);
    target.payentire_deposit_layout = Utils.findRequiredViewAsType(source, R.id.payentire_deposit_layout, "field 'payentire_deposit_layout'", RelativeLayout.class);
    target.alipay_radiobtn = Utils.findRequiredViewAsType(source, R.id.alipay_radiobtn, "field 'alipay_radiobtn'", RadioButton.class);
    target.wechatpay_radiobtn = Utils.findRequiredViewAsType(source, R.id.wechatpay_radiobtn, "field 'wechatpay_radiobtn'", RadioButton.class);
    // The rules control is looked up as AppCompatCheckBox despite its radiobtn name. The class
    // given here must match both the view in the layout and the field's type.
    target.agree_rules_radiobtn = Utils.findRequiredViewAsType(source, R.id.agree_rules_radiobtn, "field 'agree_rules_radiobtn'", AppCompatCheckBox.class);
    target.payentire_deposit_txt = Utils.findRequiredViewAsType(source, R.id.payentire_deposit_txt, "field 'payentire_deposit_txt'", TextView.class);
    target.more_forward = Utils.findRequiredViewAsType(source, R.id.more_forward, "field 'more_forward'", ImageView.class);
    target.pay_margin_layout = Utils.findRequiredViewAsType(source, R.id.pay_margin_layout, "field 'pay_margin_layout'", RelativeLayout.class);
    target.all_deposit_txt = Utils.findRequiredViewAsType(source, R.id.all_deposit_txt, "field 'all_deposit_txt'", TextView.class);
  }

  @Override
  public void unbind() {
    PayRoomMarginActivity target = this.target;
    // The target is read and nulled before any field is touched, so a second call throws
    // IllegalStateException. Each field the constructor set is then cleared, so the activity keeps
    // no view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.alipay_layout = null;
    target.wechatpay_layout = null;
    target.pay_imm = null;
    target.needtopay_amountof_money = null;
    target.auction_rule = null;
    target.agree_rules_layout = null;
    target.payentire_deposit_layout = null;
    target.alipay_radiobtn = null;
    target.wechatpay_radiobtn = null;
    target.agree_rules_radiobtn = null;
    target.payentire_deposit_txt = null;
    target.more_forward = null;
    target.pay_margin_layout = null;
    target.all_deposit_txt = null;
  }
}
