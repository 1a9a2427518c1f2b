/*
 * Toolbar callback for the soft page: a back press calls the soft fragment's static refresh,
 * unlike the person page, whose back press calls goBack.
 */
package app.invoice.information.ui;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment;

public class SoftToolbarListener extends SimpleToolbar.EmptyCallback {
    public final InvoiceInformationSoftFragment fragment;

    public SoftToolbarListener(InvoiceInformationSoftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        InvoiceInformationSoftFragment.refresh(fragment);
    }
}
