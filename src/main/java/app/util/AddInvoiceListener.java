/*
 * Click handler that posts a new InvoiceTypeHolder, carrying the invoice type fixed at
 * construction, to the default EventBus on every click.
 */
package app.util;

import android.view.View;

import app.event.InvoiceTypeHolder;

import org.greenrobot.eventbus.EventBus;

public class AddInvoiceListener implements View.OnClickListener {

    public final String invoiceType;

    public AddInvoiceListener(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new InvoiceTypeHolder(invoiceType));
    }
}
