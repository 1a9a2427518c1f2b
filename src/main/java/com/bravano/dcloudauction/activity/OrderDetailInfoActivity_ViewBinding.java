/*
 * Wires an OrderDetailInfoActivity to the views of a layout and later releases them, in the form
 * Butter Knife binding classes take. The constructor looks up each resource id under the given
 * source view, checks the view's type and stores it in a public field of the activity. Some
 * lookups only check that the view exists and keep nothing. unbind may run once, after
 * construction: it drops the activity reference and sets back to null every field the constructor
 * filled. The activity's fields are the only state the two calls share, and they hold views only
 * between construction and unbind.
 */
package com.bravano.dcloudauction.activity;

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
 * Implementing Unbinder lets whoever holds this object clear the bindings without knowing the
 * activity type.
 */
public class OrderDetailInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
   * is detected.
   */
  public OrderDetailInfoActivity target;

  /**
   * Lookups run in the order written. findRequiredViewAsType throws IllegalStateException when an
   * id is absent under source or the view is not of the requested class, so the first failure
   * aborts the constructor and leaves later fields unset. For example, a layout without
   * R.id.order_no fails at that lookup with a message naming field 'order_no', after the fields
   * above it were already assigned.
   */
  public OrderDetailInfoActivity_ViewBinding(OrderDetailInfoActivity target, View source) {
    this.target = target;

    // Each lookup searches the source view's subtree by id and casts the match, so the activity's
    // fields receive exactly the types named here. Changing a view's type in the layout without
    // changing the class here makes binding throw.
    target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
    target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
    target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
    target.confiremationof_order_receive_way_selfmention = Utils.findRequiredViewAsType(source, R.id.confiremationof_order_receive_way_selfmention, "field 'confiremationof_order_receive_way_selfmention'", RelativeLayout.class);
    target.confiremationof_orderreceive_way = Utils.findRequiredViewAsType(source, R.id.confiremationof_orderreceive_way, "field 'confiremationof_orderreceive_way'", RelativeLayout.class);
    // Bound as RecyclerView, so the layout must declare this id as a RecyclerView or a subclass of
    // it.
    target.order_specialname_layout = Utils.findRequiredViewAsType(source, R.id.order_specialname_layout, "field 'order_specialname_layout'", RecyclerView.class);
    target.order_buyer_msg_input = Utils.findRequiredViewAsType(source, R.id.order_buyer_msg_input, "field 'order_buyer_msg_input'", TextView.class);
    target.order_total_count = Utils.findRequiredViewAsType(source, R.id.order_total_count, "field 'order_total_count'", TextView.class);
    target.order_total_payment_num = Utils.findRequiredViewAsType(source, R.id.order_total_payment_num, "field 'order_total_payment_num'", TextView.class);
    target.single_margin_deduction_num = Utils.findRequiredViewAsType(source, R.id.single_margin_deduction_num, "field 'single_margin_deduction_num'", TextView.class);
    // The view is looked up and type-checked but not stored. The layout must still contain
    // all_margin_decution_num as a TextView or binding fails, yet no field on the activity refers
    // to it.
    Utils.findRequiredViewAsType(source, R.id.all_margin_decution_num, "field 'all_margin_decution_num'", TextView.class);
    target.all_margin_back_num = Utils.findRequiredViewAsType(source, R.id.all_margin_back_num, "field 'all_margin_back_num'", TextView.class);
    target.all_margin_back = Utils.findRequiredViewAsType(source, R.id.all_margin_back, "field 'all_margin_back'", TextView.class);
    // findRequiredView checks only that the view is present, not its type, so a view of any class
    // with this id is accepted. The same holds for every other plain findRequiredView call in this
    // constructor.
    target.all_margin_back_line = Utils.findRequiredView(source, R.id.all_margin_back_line, "field 'all_margin_back_line'");
    target.order_mailing_change = Utils.findRequiredViewAsType(source, R.id.order_mailing_change, "field 'order_mailing_change'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.pay_success_layout, "field 'pay_success_layout'", LinearLayout.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    // Stored as AppCompatCheckBox, so the inflated view with this id must be an instance of that
    // class for the cast to succeed.
    target.agree_mailing_instructions = Utils.findRequiredViewAsType(source, R.id.agree_mailing_instructions, "field 'agree_mailing_instructions'", AppCompatCheckBox.class);
    target.address_change_name = Utils.findRequiredViewAsType(source, R.id.address_change_name, "field 'address_change_name'", TextView.class);
    target.address_change_phone = Utils.findRequiredViewAsType(source, R.id.address_change_phone, "field 'address_change_phone'", TextView.class);
    target.address_change_address = Utils.findRequiredViewAsType(source, R.id.address_change_address, "field 'address_change_address'", TextView.class);
    target.reset_payway = Utils.findRequiredViewAsType(source, R.id.reset_payway, "field 'reset_payway'", TextView.class);
    target.receive_way = Utils.findRequiredViewAsType(source, R.id.receive_way, "field 'receive_way'", TextView.class);
    target.self_mention_detail_ads = Utils.findRequiredViewAsType(source, R.id.self_mention_detail_ads, "field 'self_mention_detail_ads'", TextView.class);
    target.self_mention_detail_phone = Utils.findRequiredViewAsType(source, R.id.self_mention_detail_phone, "field 'self_mention_detail_phone'", TextView.class);
    // From here the description strings use camelCase names, which only show up in error messages.
    // Several of these lookups keep no reference and act purely as existence and type checks on
    // the layout.
    Utils.findRequiredViewAsType(source, R.id.titlebar_btn_txt, "field 'titlebarBtnTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.receive_way_send, "field 'receiveWaySend'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.self_mention_address, "field 'selfMentionAddress'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.self_mention_phone, "field 'selfMentionPhone'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.choose_sendway_layout, "field 'chooseSendwayLayout'", RelativeLayout.class);
    Utils.findRequiredView(source, R.id.choose_sendway_layout_line, "field 'chooseSendwayLayoutLine'");
    Utils.findRequiredView(source, R.id.order_specialname_line, "field 'orderSpecialnameLine'");
    Utils.findRequiredViewAsType(source, R.id.order_total, "field 'orderTotal'", TextView.class);
    Utils.findRequiredView(source, R.id.order_total_line, "field 'orderTotalLine'");
    Utils.findRequiredViewAsType(source, R.id.order_total_payment, "field 'orderTotalPayment'", TextView.class);
    // Only some of the camelCase lookups are stored. Each stored one has a matching null
    // assignment in unbind, and the unstored ones need none.
    target.orderTotalPaymentLine = Utils.findRequiredView(source, R.id.order_total_payment_line, "field 'orderTotalPaymentLine'");
    target.singleMarginDeduction = Utils.findRequiredViewAsType(source, R.id.single_margin_deduction, "field 'singleMarginDeduction'", TextView.class);
    target.singleMarginLine = Utils.findRequiredView(source, R.id.single_margin_line, "field 'singleMarginLine'");
    // Bound as ConstraintLayout, unlike the RelativeLayout rows around it, so the cast here
    // depends on that specific container type.
    target.allMarginDecution = Utils.findRequiredViewAsType(source, R.id.all_margin_decution, "field 'allMarginDecution'", ConstraintLayout.class);
    Utils.findRequiredView(source, R.id.all_margin_line, "field 'allMarginLine'");
    // The AppCompatCheckBox fields are handed over without any check-change handling. This class
    // only passes on the references.
    target.invoiceHeaderType = Utils.findRequiredViewAsType(source, R.id.invoice_header_type, "field 'invoiceHeaderType'", TextView.class);
    target.checkPersonal = Utils.findRequiredViewAsType(source, R.id.check_personal, "field 'checkPersonal'", AppCompatCheckBox.class);
    target.invoiceHeaderPersonalTxt = Utils.findRequiredViewAsType(source, R.id.invoice_header_personal_txt, "field 'invoiceHeaderPersonalTxt'", TextView.class);
    target.checkSoft = Utils.findRequiredViewAsType(source, R.id.check_soft, "field 'checkSoft'", AppCompatCheckBox.class);
    target.invoiceHeaderTypeChoose = Utils.findRequiredViewAsType(source, R.id.invoice_header_type_choose, "field 'invoiceHeaderTypeChoose'", TextView.class);
    target.invoiceHeaderTypeLine = Utils.findRequiredView(source, R.id.invoice_header_type_line, "field 'invoiceHeaderTypeLine'");
    // The EditText fields are located here; this class sets no listeners or values on them.
    target.invoiceHeader = Utils.findRequiredViewAsType(source, R.id.invoice_header, "field 'invoiceHeader'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.receive_name_layout, "field 'receiveNameLayout'", RelativeLayout.class);
    Utils.findRequiredView(source, R.id.receive_name_line, "field 'receiveNameLine'");
    target.identificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.identification_code_edt, "field 'identificationCodeEdt'", EditText.class);
    target.identificationCodeLayout = Utils.findRequiredViewAsType(source, R.id.identification_code_layout, "field 'identificationCodeLayout'", RelativeLayout.class);
    target.identificationCodeLine = Utils.findRequiredView(source, R.id.identification_code_line, "field 'identificationCodeLine'");
    target.registerAddressEdt = Utils.findRequiredViewAsType(source, R.id.register_address_edt, "field 'registerAddressEdt'", EditText.class);
    target.registerAddressLayout = Utils.findRequiredViewAsType(source, R.id.register_address_layout, "field 'registerAddressLayout'", RelativeLayout.class);
    target.registerAddressLine = Utils.findRequiredView(source, R.id.register_address_line, "field 'registerAddressLine'");
    target.registerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'registerPhoneEdt'", EditText.class);
    target.registerPhoneLayout = Utils.findRequiredViewAsType(source, R.id.register_phone_layout, "field 'registerPhoneLayout'", RelativeLayout.class);
    target.bankOfDepositEdt = Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_edt, "field 'bankOfDepositEdt'", EditText.class);
    target.bankOfDepositLayout = Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_layout, "field 'bankOfDepositLayout'", RelativeLayout.class);
    target.bankOfDepositLine = Utils.findRequiredView(source, R.id.bank_of_deposit_line, "field 'bankOfDepositLine'");
    target.bankAccountEdt = Utils.findRequiredViewAsType(source, R.id.bank_account_edt, "field 'bankAccountEdt'", EditText.class);
    target.bankAccountLayout = Utils.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bankAccountLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.order_buyer_msg, "field 'orderBuyerMsg'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.order_total_layout, "field 'orderTotalLayout'", RelativeLayout.class);
    Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    Utils.findRequiredViewAsType(source, R.id.agree_mailing_txt, "field 'agreeMailingTxt'", TextView.class);
    target.registerPhoneLine = Utils.findRequiredView(source, R.id.register_phone_line, "field 'registerPhoneLine'");
    target.bankAccountLine = Utils.findRequiredView(source, R.id.bank_account_line, "field 'bankAccountLine'");
    Utils.findRequiredView(source, R.id.order_buyer_msg_line, "field 'orderBuyerMsgLine'");
    target.invoiceDetailLayout = Utils.findRequiredViewAsType(source, R.id.invoice_detail_layout, "field 'invoiceDetailLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.check_all_margin, "field 'checkAllMargin'", AppCompatCheckBox.class);
    Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    Utils.findRequiredView(source, R.id.all_margin_num_line, "field 'allMarginNumLine'");
    target.allMarginNum = Utils.findRequiredViewAsType(source, R.id.all_margin_num, "field 'allMarginNum'", TextView.class);
    target.allMarginNumTxt = Utils.findRequiredViewAsType(source, R.id.all_margin_num_txt, "field 'allMarginNumTxt'", TextView.class);
    Utils.findRequiredView(source, R.id.all_margin_decution_line, "field 'allMarginDecutionLine'");
    target.allMarginDecude = Utils.findRequiredViewAsType(source, R.id.all_margin_decude, "field 'allMarginDecude'", TextView.class);
    target.allMarginDecudeTxt = Utils.findRequiredViewAsType(source, R.id.all_margin_decude_txt, "field 'allMarginDecudeTxt'", TextView.class);
    // The scroll container is also type-checked as NestedScrollView without being stored, so
    // swapping it for another scroll view class in the layout breaks binding.
    Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", NestedScrollView.class);
    Utils.findRequiredViewAsType(source, R.id.immediate_payment, "field 'immediatePayment'", TextView.class);
    target.layoutMarginDecution = Utils.findRequiredViewAsType(source, R.id.layout_margin_decution, "field 'layoutMarginDecution'", RelativeLayout.class);
    target.allMarginBackTopLine = Utils.findRequiredView(source, R.id.all_margin_back_top_line, "field 'allMarginBackTopLine'");
    // This is the last lookup. The constructor returns only after it succeeds, so a completed
    // binding means every id above was found with a compatible type.
    Utils.findRequiredViewAsType(source, R.id.identification_code_txt, "field 'identificationCodeTxt'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, then clears the activity's references so the
   * views are no longer reachable through those fields.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity stays available for
    // the nulling below.
    OrderDetailInfoActivity target = this.target;
    // A null target means unbind already ran, since the next line is the only place this class
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were assigned, but only completeness matters here. A
    // field added to the constructor needs a matching line here, or the activity keeps holding
    // that view after unbind.
    target.titlebar_btn_back = null;
    target.titlebar_title = null;
    target.titlebar_btn_image = null;
    target.confiremationof_order_receive_way_selfmention = null;
    target.confiremationof_orderreceive_way = null;
    target.order_specialname_layout = null;
    target.order_buyer_msg_input = null;
    target.order_total_count = null;
    target.order_total_payment_num = null;
    target.single_margin_deduction_num = null;
    target.all_margin_back_num = null;
    target.all_margin_back = null;
    target.all_margin_back_line = null;
    target.order_mailing_change = null;
    target.total_price = null;
    target.order_no = null;
    target.create_time = null;
    target.pay_time = null;
    target.agree_mailing_instructions = null;
    target.address_change_name = null;
    target.address_change_phone = null;
    target.address_change_address = null;
    target.reset_payway = null;
    target.receive_way = null;
    target.self_mention_detail_ads = null;
    target.self_mention_detail_phone = null;
    target.orderTotalPaymentLine = null;
    target.singleMarginDeduction = null;
    target.singleMarginLine = null;
    target.allMarginDecution = null;
    target.invoiceHeaderType = null;
    target.checkPersonal = null;
    target.invoiceHeaderPersonalTxt = null;
    target.checkSoft = null;
    target.invoiceHeaderTypeChoose = null;
    target.invoiceHeaderTypeLine = null;
    target.invoiceHeader = null;
    target.identificationCodeEdt = null;
    target.identificationCodeLayout = null;
    target.identificationCodeLine = null;
    target.registerAddressEdt = null;
    target.registerAddressLayout = null;
    target.registerAddressLine = null;
    target.registerPhoneEdt = null;
    target.registerPhoneLayout = null;
    target.bankOfDepositEdt = null;
    target.bankOfDepositLayout = null;
    target.bankOfDepositLine = null;
    target.bankAccountEdt = null;
    target.bankAccountLayout = null;
    target.registerPhoneLine = null;
    target.bankAccountLine = null;
    target.invoiceDetailLayout = null;
    target.allMarginNum = null;
    target.allMarginNumTxt = null;
    target.allMarginDecude = null;
    target.allMarginDecudeTxt = null;
    target.layoutMarginDecution = null;
    target.allMarginBackTopLine = null;
  }
}
