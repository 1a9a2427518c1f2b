/*
 * Connects the fragment's view fields to the inflated layout by resource id and wires the three
 * action buttons to click listeners; unbind undoes this. Every lookup is required, so a missing id
 * or a view of the wrong type fails during binding, and the quoted field description identifies
 * which view failed. The constructor must run after the layout exists and before any fragment
 * handler touches these fields.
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

import app.invoice.information.ui.SoftDeleteClickListener;
import app.invoice.information.ui.SoftResetClickListener;
import app.invoice.information.ui.SoftQueryClickListener;

public class InvoiceInformationSoftFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public InvoiceInformationSoftFragment target;

    /**
     * The button views are kept so unbind can detach their click listeners.
     */
    public View queryDeleteBtnView;
    public View queryResetBtnView;
    public View queryBtnView;

    public InvoiceInformationSoftFragment_ViewBinding(final InvoiceInformationSoftFragment target, View source) {
        this.target = target;

        View view;
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'titleBarLayout'", SimpleToolbar.class);
        target.invoiceHeader = Utils.findRequiredViewAsType(source, R.id.invoice_header, "field 'invoiceHeader'", EditText.class);
        // The six row layouts are looked up only to confirm they exist with the right type; their
        // results are not stored anywhere.
        Utils.findRequiredViewAsType(source, R.id.receive_name_layout, "field 'receiveNameLayout'", RelativeLayout.class);
        target.identificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.identification_code_edt, "field 'identificationCodeEdt'", EditText.class);
        Utils.findRequiredViewAsType(source, R.id.identification_code_layout, "field 'identificationCodeLayout'", RelativeLayout.class);
        target.registerAddressEdt = Utils.findRequiredViewAsType(source, R.id.register_address_edt, "field 'registerAddressEdt'", EditText.class);
        Utils.findRequiredViewAsType(source, R.id.register_address_layout, "field 'registerAddressLayout'", RelativeLayout.class);
        target.registerPhoneEdt = Utils.findRequiredViewAsType(source, R.id.register_phone_edt, "field 'registerPhoneEdt'", EditText.class);
        Utils.findRequiredViewAsType(source, R.id.register_phone_layout, "field 'registerPhoneLayout'", RelativeLayout.class);
        target.bankOfDepositEdt = Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_edt, "field 'bankOfDepositEdt'", EditText.class);
        Utils.findRequiredViewAsType(source, R.id.bank_of_deposit_layout, "field 'bankOfDepositLayout'", RelativeLayout.class);
        target.bankAccountEdt = Utils.findRequiredViewAsType(source, R.id.bank_account_edt, "field 'bankAccountEdt'", EditText.class);
        Utils.findRequiredViewAsType(source, R.id.bank_account_layout, "field 'bankAccountLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.query_delete_btn, "field 'queryDeleteBtn' and method 'onQueryDeleteClick'");
        target.queryDeleteBtn = Utils.castView(view, R.id.query_delete_btn, "field 'queryDeleteBtn'", TextView.class);
        queryDeleteBtnView = view;
        // Each button listener receives both this binding and the target fragment; clicks are
        // routed to the fragment method named in the lookup description, here onQueryDeleteClick.
        view.setOnClickListener(new SoftDeleteClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.query_reset_btn, "field 'queryResetBtn' and method 'onQueryResetBtnClick'");
        target.queryResetBtn = Utils.castView(view, R.id.query_reset_btn, "field 'queryResetBtn'", TextView.class);
        queryResetBtnView = view;
        view.setOnClickListener(new SoftResetClickListener(this, target));
        // The save button routes to onQueryBtnClick, which validates the form before saving.
        view = Utils.findRequiredView(source, R.id.query_btn, "field 'queryBtn' and method 'onQueryBtnClick'");
        target.queryBtn = Utils.castView(view, R.id.query_btn, "field 'queryBtn'", TextView.class);
        queryBtnView = view;
        view.setOnClickListener(new SoftQueryClickListener(this, target));
        target.resetTime = Utils.findRequiredViewAsType(source, R.id.reset_time, "field 'resetTime'", TextView.class);
        target.invoiceDetailLayout = Utils.findRequiredViewAsType(source, R.id.invoice_detail_layout, "field 'invoiceDetailLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        InvoiceInformationSoftFragment target = this.target;
        // A second call throws IllegalStateException, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled so it no longer holds views after unbinding; any
        // handler that runs later would then hit null fields.
        target.titleBarLayout = null;
        target.invoiceHeader = null;
        target.identificationCodeEdt = null;
        target.registerAddressEdt = null;
        target.registerPhoneEdt = null;
        target.bankOfDepositEdt = null;
        target.bankAccountEdt = null;
        target.queryDeleteBtn = null;
        target.queryResetBtn = null;
        target.queryBtn = null;
        target.resetTime = null;
        target.invoiceDetailLayout = null;

        // Listeners are cleared before the stored views are dropped, so the buttons no longer keep
        // references to this binding or the fragment.
        queryDeleteBtnView.setOnClickListener(null);
        queryDeleteBtnView = null;
        queryResetBtnView.setOnClickListener(null);
        queryResetBtnView = null;
        queryBtnView.setOnClickListener(null);
        queryBtnView = null;
    }
}
