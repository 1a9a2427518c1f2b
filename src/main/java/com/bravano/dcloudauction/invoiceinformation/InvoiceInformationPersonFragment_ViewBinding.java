/*
 * Binds InvoiceInformationPersonFragment's views. It assigns the toolbar, header field, three
 * action buttons, change-time text and detail layout, and only looks up the remaining invoice
 * fields, so a layout missing one fails here. Each action button gets a click listener built from
 * this binding and the fragment. The button is also kept in a binding field so unbind can detach
 * the listener. unbind clears the fragment's fields and listeners and throws if run twice.
 */
package com.bravano.dcloudauction.invoiceinformation;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import butterknife.internal.Utils;

import app.invoice.information.ui.PersonDeleteClickListener;
import app.invoice.information.ui.PersonResetClickListener;
import app.invoice.information.ui.PersonQueryClickListener;

public class InvoiceInformationPersonFragment_ViewBinding implements Unbinder {
  public InvoiceInformationPersonFragment target;

  /**
   * These raw views are kept only for unbind, one per button that has a listener.
   */
  public View queryDeleteView;

  public View queryResetView;

  public View queryView;

  public InvoiceInformationPersonFragment_ViewBinding(
      final InvoiceInformationPersonFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", SimpleToolbar.class);
    target.invoiceHeader = Utils.findRequiredViewAsType(source, R.id.invoice_header, "field 'invoiceHeader'", EditText.class);
    // Views without fields are still looked up so that missing ones fail fast
    Utils.findRequiredViewAsType(source, R.id.receive_name_layout, "field 'receiveNameLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.identification_code_edt, "field 'identificationCodeEdt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.identification_code_layout, "field 'identificationCodeLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.register_address_edt, "field 'registerAddressEdt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.register_address_layout, "field 'registerAddressLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'registerPhoneEdt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.register_phone_layout, "field 'registerPhoneLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_edt, "field 'bankOfDepositEdt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_layout, "field 'bankOfDepositLayout'", RelativeLayout.class);
    Utils.findRequiredViewAsType(source, R.id.bank_account_edt, "field 'bankAccountEdt'", EditText.class);
    Utils.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bankAccountLayout'", RelativeLayout.class);
    // Found first as a plain View, so the same reference can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.query_delete_btn, "field 'queryDeleteBtn' and method 'onQueryDeleteClick'");
    // castView throws if the view is not a TextView, and names the field in the error.
    target.queryDeleteBtn = Utils.castView(view, R.id.query_delete_btn, "field 'queryDeleteBtn'", TextView.class);
    queryDeleteView = view;
    // The listener is built from this binding and the target; the description string above pairs
    // this button with onQueryDeleteClick.
    view.setOnClickListener(new PersonDeleteClickListener(this, target));
    // The reset and submit buttons follow the same find, cast, store and listen steps; their
    // descriptions pair them with onQueryResetBtnClick and onQueryBtnClick.
    view = Utils.findRequiredView(source, R.id.query_reset_btn, "field 'queryResetBtn' and method 'onQueryResetBtnClick'");
    target.queryResetBtn = Utils.castView(view, R.id.query_reset_btn, "field 'queryResetBtn'", TextView.class);
    queryResetView = view;
    view.setOnClickListener(new PersonResetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'onQueryBtnClick'");
    target.queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", TextView.class);
    queryView = view;
    view.setOnClickListener(new PersonQueryClickListener(this, target));
    target.resetTime = Utils.findRequiredViewAsType(source, R.id.reset_time, "field 'resetTime'", TextView.class);
    target.invoiceDetailLayout = Utils.findRequiredViewAsType(source, R.id.invoice_detail_layout, "field 'invoiceDetailLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceInformationPersonFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind fails instead of
    // nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarLayout = null;
    target.invoiceHeader = null;
    target.queryDeleteBtn = null;
    target.queryResetBtn = null;
    target.queryBtn = null;
    target.resetTime = null;
    target.invoiceDetailLayout = null;

    // Detaching the listeners drops the buttons' references to the listener objects made from this
    // binding and the fragment.
    queryDeleteView.setOnClickListener(null);
    queryDeleteView = null;
    queryResetView.setOnClickListener(null);
    queryResetView = null;
    queryView.setOnClickListener(null);
    queryView = null;
  }
}
