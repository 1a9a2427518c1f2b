package app.util;

import android.view.View;

import app.event.InvoiceTypeHolder;

import k.a.a.d_2;

public class AddInvoiceListener implements View.OnClickListener {

    public final String invoiceType;

    public AddInvoiceListener(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public void onClick(View v) {
        // Each click sends a new InvoiceTypeHolder carrying the type given at construction.
        d_2.b().a(new InvoiceTypeHolder(invoiceType));
    }
}
