/*
 * Binds the views of the personal page layout to the fields of MySelfPageFragment, attaches two
 * click listeners, and later releases them again. The constructor looks up each view by id under
 * source and casts it to the field's type. ButterKnife's Utils throws when an id is missing or has
 * the wrong type, so the layout and these fields must change together. unbind undoes the work: it
 * nulls every field the constructor set and detaches both listeners. It can run only once per
 * binding, because a second call finds target already null and throws.
 */
package com.bravano.dcloudauction.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

import app.auction.MySelfLogoClick;
import app.auction.MySelfUserLogoClick;

public class MySelfPageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  public MySelfPageFragment target;

  /**
   * The user logo view, kept only so unbind can remove the click listener set on it.
   */
  public View userLogoView;

  /**
   * The nickname view, kept for the same reason as userLogoView.
   */
  public View nickNameView;

  /**
   * source is the inflated root of the fragment's layout and every lookup below searches under it;
   * the string argument is used only in the error message when an id is absent or has the wrong
   * type.
   */
  public MySelfPageFragment_ViewBinding(final MySelfPageFragment target, View source) {
    this.target = target;

    target.my_self_setting = Utils.findRequiredViewAsType(source, R.id.my_self_setting, "field 'my_self_setting'", ImageView.class);
    target.take_part_auction = Utils.findRequiredViewAsType(source, R.id.take_part_auction, "field 'take_part_auction'", TextView.class);
    target.take_part_auctionnum = Utils.findRequiredViewAsType(source, R.id.take_part_auctionnum, "field 'take_part_auctionnum'", TextView.class);
    target.auction_collection_num = Utils.findRequiredViewAsType(source, R.id.auction_collection_num, "field 'auction_collection_num'", TextView.class);
    target.auction_collection_txt = Utils.findRequiredViewAsType(source, R.id.auction_collection_txt, "field 'auction_collection_txt'", TextView.class);
    target.my_order_layout = Utils.findRequiredViewAsType(source, R.id.my_order_layout, "field 'my_order_layout'", RelativeLayout.class);
    target.wait_pay = Utils.findRequiredViewAsType(source, R.id.wait_pay, "field 'wait_pay'", LinearLayout.class);
    target.wait_receive = Utils.findRequiredViewAsType(source, R.id.wait_receive, "field 'wait_receive'", LinearLayout.class);
    target.wait_send = Utils.findRequiredViewAsType(source, R.id.wait_send, "field 'wait_send'", LinearLayout.class);
    target.liaison_customer_layout = Utils.findRequiredViewAsType(source, R.id.liaison_customer_layout, "field 'liaison_customer_layout'", RelativeLayout.class);
    target.margin_management_layout = Utils.findRequiredViewAsType(source, R.id.margin_management_layout, "field 'margin_management_layout'", RelativeLayout.class);
    target.waitPayImg = Utils.findRequiredViewAsType(source, R.id.wait_pay_img, "field 'waitPayImg'", ImageView.class);
    target.waitSendImg = Utils.findRequiredViewAsType(source, R.id.wait_send_img, "field 'waitSendImg'", ImageView.class);
    target.waitReceiveImg = Utils.findRequiredViewAsType(source, R.id.wait_receive_img, "field 'waitReceiveImg'", ImageView.class);
    // The logo is fetched as a plain View first so the same object can become the ImageView field
    // and also carry the listener; castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onUserLogoClick'");
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    // Stored before the listener is attached so unbind can later find and detach it.
    userLogoView = view;
    // The listener is built from both this binding and the fragment.
    view.setOnClickListener(new MySelfLogoClick(this, target));
    // The local view is reused for the nickname; the logo reference already lives in userLogoView,
    // so overwriting the local loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_user_nickname, "field 'tvNickName' and method 'onUserLogoClick'");
    target.tvNickName = Utils.castView(view, R.id.tv_user_nickname, "field 'tvNickName'", TextView.class);
    nickNameView = view;
    // The nickname gets its own listener class, separate from the logo's, even though both
    // description strings name the same method.
    view.setOnClickListener(new MySelfUserLogoClick(this, target));
    target.dev_time = Utils.findRequiredViewAsType(source, R.id.dev_time, "field 'dev_time'", TextView.class);
    target.buid_id = Utils.findRequiredViewAsType(source, R.id.buid_id, "field 'buid_id'", TextView.class);
    target.certification_layout = Utils.findRequiredViewAsType(source, R.id.certification_layout, "field 'certification_layout'", RelativeLayout.class);
    target.invoice_information_layout = Utils.findRequiredViewAsType(source, R.id.invoice_information_layout, "field 'invoice_information_layout'", RelativeLayout.class);
    target.alreadyAuthenticationUser = Utils.findRequiredViewAsType(source, R.id.already_authentication_user, "field 'alreadyAuthenticationUser'", ConstraintLayout.class);
    target.alreadyAuthenticationUserNickname = Utils.findRequiredViewAsType(source, R.id.already_authentication_user_nickname, "field 'alreadyAuthenticationUserNickname'", TextView.class);
    // The following views are only checked for presence and type; the fragment keeps no reference to them.
    Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", ConstraintLayout.class);
    Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // findRequiredView with no type only checks that the id exists, so any View subclass is
    // accepted here.
    Utils.findRequiredView(source, R.id.collection_line, "field 'collectionLine'");
    Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", LinearLayout.class);
    Utils.findRequiredView(source, R.id.pending_payment_line, "field 'pendingPaymentLine'");
    Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    Utils.findRequiredView(source, R.id.customer_server_line, "field 'customerServerLine'");
    Utils.findRequiredViewAsType(source, R.id.wallet_txt, "field 'walletTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.wallet_img, "field 'walletImg'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.wallet_right, "field 'walletRight'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.wallet_layout, "field 'walletLayout'", RelativeLayout.class);
    Utils.findRequiredView(source, R.id.wallet_line, "field 'walletLine'");
    Utils.findRequiredViewAsType(source, R.id.certification_txt, "field 'certificationTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.certification_img, "field 'certificationImg'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.certification_rightimg, "field 'certificationRightimg'", ImageView.class);
    Utils.findRequiredView(source, R.id.certification_line, "field 'certificationLine'");
    Utils.findRequiredViewAsType(source, R.id.tv_user_logo_label, "field 'tvUserLogoLabel'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.imageView9, "field 'imageView9'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.imageView10, "field 'imageView10'", ImageView.class);
    Utils.findRequiredView(source, R.id.liaison_customer_line, "field 'liaisonCustomerLine'");
    Utils.findRequiredViewAsType(source, R.id.invoice_information_txt, "field 'invoiceInformationTxt'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.invoice_information_img, "field 'invoiceInformationImg'", ImageView.class);
    Utils.findRequiredViewAsType(source, R.id.invoice_information_rightimg, "field 'invoiceInformationRightimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    MySelfPageFragment target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so every later call fails at the check above.
    this.target = null;

    // Dropping each view reference lets the old view tree be garbage collected while the fragment
    // outlives its view; these are exactly the fields assigned in the constructor.
    target.my_self_setting = null;
    target.take_part_auction = null;
    target.take_part_auctionnum = null;
    target.auction_collection_num = null;
    target.auction_collection_txt = null;
    target.my_order_layout = null;
    target.wait_pay = null;
    target.wait_receive = null;
    target.wait_send = null;
    target.liaison_customer_layout = null;
    target.margin_management_layout = null;
    target.waitPayImg = null;
    target.waitSendImg = null;
    target.waitReceiveImg = null;
    target.ivUserLogo = null;
    target.tvNickName = null;
    target.dev_time = null;
    target.buid_id = null;
    target.certification_layout = null;
    target.invoice_information_layout = null;
    target.alreadyAuthenticationUser = null;
    target.alreadyAuthenticationUserNickname = null;

    // Each listener is removed before its view reference is dropped, because the listener objects
    // were built from this binding and the fragment.
    userLogoView.setOnClickListener(null);
    userLogoView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
  }
}
