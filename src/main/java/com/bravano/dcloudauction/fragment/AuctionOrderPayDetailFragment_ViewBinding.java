/*
 * Connects an AuctionOrderPayDetailFragment to the views of its inflated layout. The constructor
 * looks up each listed view ID under source and stores part of the results in the fragment's
 * public fields, and unbind later sets those same fields back to null. Each lookup goes through
 * ButterKnife's Utils, which throws when an ID is missing from source or, for the typed form, when
 * the view there has another class. A layout that lacks any listed ID therefore fails when the
 * binding is built, not later inside the fragment. The fragment may use its view fields only
 * between construction and unbind.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

/**
 * Binding object for one fragment instance. It holds no views of its own, only the target
 * reference, so all bound state lives in the fragment's fields.
 */
public class AuctionOrderPayDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. Unbind sets it to null, and that null is the only
   * sign that the bindings have been cleared.
   */
  public AuctionOrderPayDetailFragment target;

  /**
   * Needs source to already hold the fragment's full layout, because every lookup below is
   * required and none is optional. Each field assigned here has a matching null line in unbind. A
   * new stored lookup therefore needs a line added there too, or the fragment keeps a view
   * reference after unbind.
   */
  public AuctionOrderPayDetailFragment_ViewBinding(AuctionOrderPayDetailFragment target,
      View source) {
    this.target = target;

    // Lookups whose result is not kept only check that the view exists.
    Utils.findRequiredViewAsType(source, R.id.titlebar_btn_txt, "field 'titlebarBtnTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.self_mention_address, "field 'selfMentionAddress'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.self_mention_phone, "field 'selfMentionPhone'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.choose_sendway_layout, "field 'chooseSendwayLayout'", RelativeLayout.class);
    // The untyped form only checks that the ID is present, so a view of any class passes.
    Utils.findRequiredView(source, R.id.choose_sendway_layout_line, "field 'chooseSendwayLayoutLine'");
    Utils.findRequiredView(source, R.id.order_specialname_line, "field 'orderSpecialnameLine'");
    Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    Utils.findRequiredView(source, R.id.order_total_line, "field 'orderTotalLine'");
    Utils.findRequiredViewAsType(source, R.id.order_total_payment, "field 'orderTotalPayment'", TextView.class);
    Utils.findRequiredView(source, R.id.order_total_payment_line, "field 'orderTotalPaymentLine'");
    Utils.findRequiredViewAsType(source, R.id.single_margin_deduction, "field 'singleMarginDeduction'", TextView.class);
    Utils.findRequiredView(source, R.id.single_margin_line, "field 'singleMarginLine'");
    // The class argument sets the cast. If check_all_margin is not an AppCompatCheckBox, binding
    // throws instead of handing the fragment a wrong type.
    target.checkAllMargin = Utils.findRequiredViewAsType(source, R.id.check_all_margin, "field 'checkAllMargin'", AppCompatCheckBox.class);
    Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // Kept through the untyped lookup, so its class is never checked here, only its presence.
    target.allMarginLine = Utils.findRequiredView(source, R.id.all_margin_line, "field 'allMarginLine'");
    Utils.findRequiredViewAsType(source, R.id.invoice_header_type, "field 'invoiceHeaderType'", TextView.class);
    Utils.findRequiredView(source, R.id.invoice_header_type_line, "field 'invoiceHeaderTypeLine'");
    Utils.findRequiredView(source, R.id.receive_name_line, "field 'receiveNameLine'");
    // These five stored lookups sit among unkept ones. Only the stored results are reachable
    // through the fragment's fields; the others stay reachable only through the view tree.
    target.identificationCodeLine = Utils.findRequiredView(source, R.id.identification_code_line, "field 'identificationCodeLine'");
    target.registerAddressLine = Utils.findRequiredView(source, R.id.register_address_line, "field 'registerAddressLine'");
    target.registerPhoneLine = Utils.findRequiredView(source, R.id.register_phone_line, "field 'registerPhoneLine'");
    target.bankOfDepositLine = Utils.findRequiredView(source, R.id.bank_of_deposit_line, "field 'bankOfDepositLine'");
    target.bankAccountLine = Utils.findRequiredView(source, R.id.bank_account_line, "field 'bankAccountLine'");
    Utils.findRequiredViewAsType(source, R.id.order_buyer_msg, "field 'orderBuyerMsg'", TextView.class);
    Utils.findRequiredView(source, R.id.order_buyer_msg_line, "field 'orderBuyerMsgLine'");
    Utils.findRequiredViewAsType(source, R.id.order_total_layout, "field 'orderTotalLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", NestedScrollView.class);
    Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    Utils.findRequiredView(source, R.id.all_margin_num_line, "field 'allMarginNumLine'");
    Utils.findRequiredViewAsType(source, R.id.all_margin_num, "field 'allMarginNum'", TextView.class);
    // Of the all_margin_num pair, only the _txt view is stored. all_margin_num above is checked
    // for presence and dropped.
    target.allMarginNumTxt = Utils.findRequiredViewAsType(source, R.id.all_margin_num_txt, "field 'allMarginNumTxt'", TextView.class);
    Utils.findRequiredView(source, R.id.all_margin_decution_line, "field 'allMarginDecutionLine'");
    Utils.findRequiredViewAsType(source, R.id.all_margin_decude, "field 'allMarginDecude'", TextView.class);
    // Same split as the line above: all_margin_decude_txt is stored, while all_margin_decude is
    // only checked.
    target.allMarginDecudeTxt = Utils.findRequiredViewAsType(source, R.id.all_margin_decude_txt, "field 'allMarginDecudeTxt'", TextView.class);
    // From here on, field names follow the layout IDs in snake_case. The quoted string only feeds
    // the error message, so it should match the field name for a missing view to point at the
    // right field.
    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.choose_sendway = Utils.findRequiredViewAsType(source, R.id.choose_sendway, "field 'choose_sendway'", RelativeLayout.class);
    target.confiremationof_order_receive_way_selfmention = Utils.findRequiredViewAsType(source, R.id.confiremationof_order_receive_way_selfmention, "field 'confiremationof_order_receive_way_selfmention'", RelativeLayout.class);
    target.confiremationof_orderreceive_way = Utils.findRequiredViewAsType(source, R.id.confiremationof_orderreceive_way, "field 'confiremationof_orderreceive_way'", RelativeLayout.class);
    // Looked up as a RecyclerView, so any other class at this ID fails the cast here.
    target.order_specialname_layout = Utils.findRequiredViewAsType(source, R.id.order_specialname_layout, "field 'order_specialname_layout'", RecyclerView.class);
    target.immediate_payment = Utils.findRequiredViewAsType(source, R.id.immediate_payment, "field 'immediate_payment'", TextView.class);
    target.order_buyer_msg_input = Utils.findRequiredViewAsType(source, R.id.order_buyer_msg_input, "field 'order_buyer_msg_input'", TextView.class);
    target.order_total_count = Utils.findRequiredViewAsType(source, R.id.order_total_count, "field 'order_total_count'", TextView.class);
    target.order_total_payment_num = Utils.findRequiredViewAsType(source, R.id.order_total_payment_num, "field 'order_total_payment_num'", TextView.class);
    // Checked but not stored, unlike the other _num views around it. The fragment gets no field
    // for single_margin_deduction_num from this binding.
    Utils.findRequiredViewAsType(source, R.id.single_margin_deduction_num, "field 'single_margin_deduction_num'", TextView.class);
    target.all_margin_decution_num = Utils.findRequiredViewAsType(source, R.id.all_margin_decution_num, "field 'all_margin_decution_num'", TextView.class);
    target.all_margin_back_num = Utils.findRequiredViewAsType(source, R.id.all_margin_back_num, "field 'all_margin_back_num'", TextView.class);
    target.all_margin_back = Utils.findRequiredViewAsType(source, R.id.all_margin_back, "field 'all_margin_back'", TextView.class);
    // Presence check only; all_margin_back_line has no field, while all_margin_back and
    // all_margin_back_num do.
    Utils.findRequiredView(source, R.id.all_margin_back_line, "field 'all_margin_back_line'");
    target.order_mailing_change = Utils.findRequiredViewAsType(source, R.id.order_mailing_change, "field 'order_mailing_change'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.receive_way_send, "field 'receive_way_send'", TextView.class);
    target.reset_payway = Utils.findRequiredViewAsType(source, R.id.reset_payway, "field 'reset_payway'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.pay_success_layout = Utils.findRequiredViewAsType(source, R.id.pay_success_layout, "field 'pay_success_layout'", LinearLayout.class);
    target.address_change_name = Utils.findRequiredViewAsType(source, R.id.address_change_name, "field 'address_change_name'", TextView.class);
    target.address_change_phone = Utils.findRequiredViewAsType(source, R.id.address_change_phone, "field 'address_change_phone'", TextView.class);
    target.address_change_address = Utils.findRequiredViewAsType(source, R.id.address_change_address, "field 'address_change_address'", TextView.class);
    target.self_mention_detail_phone = Utils.findRequiredViewAsType(source, R.id.self_mention_detail_phone, "field 'self_mention_detail_phone'", TextView.class);
    target.self_mention_detail_ads = Utils.findRequiredViewAsType(source, R.id.self_mention_detail_ads, "field 'self_mention_detail_ads'", TextView.class);
    target.receive_way = Utils.findRequiredViewAsType(source, R.id.receive_way, "field 'receive_way'", TextView.class);
    target.invoiceDetailLayout = Utils.findRequiredViewAsType(source, R.id.invoice_detail_layout, "field 'invoiceDetailLayout'", RelativeLayout.class);
    // The field name checkBox differs from its ID agree_mailing_instructions. Errors name
    // checkBox, because the string carries the field name, not the ID.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.agree_mailing_instructions, "field 'checkBox'", AppCompatCheckBox.class);
    target.checkPersonal = Utils.findRequiredViewAsType(source, R.id.check_personal, "field 'checkPersonal'", AppCompatCheckBox.class);
    target.checkSoft = Utils.findRequiredViewAsType(source, R.id.check_soft, "field 'checkSoft'", AppCompatCheckBox.class);
    // Unlike the other invoice lookups above, which are TextViews, this one and the _edt fields
    // below must be EditText views.
    target.invoiceHeader = Utils.findRequiredViewAsType(source, R.id.invoice_header, "field 'invoiceHeader'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.receive_name_layout, "field 'receiveNameLayout'", RelativeLayout.class);
    // Each row below comes as an EditText plus its enclosing RelativeLayout, both stored. This
    // lets the fragment reach the row container as well as the input.
    target.identificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.identification_code_edt, "field 'identificationCodeEdt'", EditText.class);
    target.identificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.identification_code_layout, "field 'identificationCodeLayout'", RelativeLayout.class);
    target.registerAddressEdt = Utils.findRequiredViewAsType(source, R.id.register_address_edt, "field 'registerAddressEdt'", EditText.class);
    target.registerAddressLayout = Utils.findRequiredViewAsType(source, R.id.register_address_layout, "field 'registerAddressLayout'", RelativeLayout.class);
    target.registerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'registerPhoneEdt'", EditText.class);
    target.registerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.register_phone_layout, "field 'registerPhoneLayout'", RelativeLayout.class);
    target.bankOfDepositEdt = Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_edt, "field 'bankOfDepositEdt'", EditText.class);
    target.bankOfDepositLayout = Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_layout, "field 'bankOfDepositLayout'", RelativeLayout.class);
    target.bankAccountEdt = Utils.findRequiredViewAsType(source, R.id.bank_account_edt, "field 'bankAccountEdt'", EditText.class);
    target.bankAccountLayout = Utils.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bankAccountLayout'", RelativeLayout.class);
    target.invoiceHeaderPersonalTxt = Utils.findRequiredViewAsType(source, R.id.invoice_header_personal_txt, "field 'invoiceHeaderPersonalTxt'", TextView.class);
    target.invoiceHeaderTypeChoose = Utils.findRequiredViewAsType(source, R.id.invoice_header_type_choose, "field 'invoiceHeaderTypeChoose'", TextView.class);
    // Typed as ConstraintLayout, while the neighbouring layout_margin_decution is a
    // RelativeLayout. Each must match its own class in the layout.
    target.allMarginDecution = Utils.findRequiredViewAsType(source, R.id.all_margin_decution, "field 'allMarginDecution'", ConstraintLayout.class);
    target.agreeMailingTxt = Utils.findRequiredViewAsType(source, R.id.agree_mailing_txt, "field 'agreeMailingTxt'", TextView.class);
    target.layoutMarginDecution = Utils.findRequiredViewAsType(source, R.id.layout_margin_decution, "field 'layoutMarginDecution'", RelativeLayout.class);
    // Stored through the untyped form, like the other _line fields, so only its presence is
    // checked.
    target.allMarginBackTopLine = Utils.findRequiredView(source, R.id.all_margin_back_top_line, "field 'allMarginBackTopLine'");
    // The last lookup is a presence check; nothing is stored, so unbind has no matching line for
    // it.
    Utils.findRequiredViewAsType(source, R.id.identification_code_txt, "field 'identificationCodeTxt'", TextView.class);
  }

  /**
   * Reads target into a local and clears this.target before touching any field. A second call then
   * sees null and throws IllegalStateException instead of nulling an already cleared fragment
   * again.
   */
  @Override
  public void unbind() {
    AuctionOrderPayDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, in the same order; unkept lookups need
    // nothing. Afterwards any fragment code that still reads these fields gets null.
    target.checkAllMargin = null;
    target.allMarginLine = null;
    target.identificationCodeLine = null;
    target.registerAddressLine = null;
    target.registerPhoneLine = null;
    target.bankOfDepositLine = null;
    target.bankAccountLine = null;
    target.allMarginNumTxt = null;
    target.allMarginDecudeTxt = null;
    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.choose_sendway = null;
    target.confiremationof_order_receive_way_selfmention = null;
    target.confiremationof_orderreceive_way = null;
    target.order_specialname_layout = null;
    target.immediate_payment = null;
    target.order_buyer_msg_input = null;
    target.order_total_count = null;
    target.order_total_payment_num = null;
    target.all_margin_decution_num = null;
    target.all_margin_back_num = null;
    target.all_margin_back = null;
    target.order_mailing_change = null;
    target.reset_payway = null;
    target.total_price = null;
    target.pay_success_layout = null;
    target.address_change_name = null;
    target.address_change_phone = null;
    target.address_change_address = null;
    target.self_mention_detail_phone = null;
    target.self_mention_detail_ads = null;
    target.receive_way = null;
    target.invoiceDetailLayout = null;
    target.checkBox = null;
    target.checkPersonal = null;
    target.checkSoft = null;
    target.invoiceHeader = null;
    target.identificationCodeEdt = null;
    target.identificationCodeLayout = null;
    target.registerAddressEdt = null;
    target.registerAddressLayout = null;
    target.registerPhoneEdt = null;
    target.registerPhoneLayout = null;
    target.bankOfDepositEdt = null;
    target.bankOfDepositLayout = null;
    target.bankAccountEdt = null;
    target.bankAccountLayout = null;
    target.invoiceHeaderPersonalTxt = null;
    target.invoiceHeaderTypeChoose = null;
    target.allMarginDecution = null;
    target.agreeMailingTxt = null;
    target.layoutMarginDecution = null;
    target.allMarginBackTopLine = null;
  }
}
