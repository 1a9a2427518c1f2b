/*
 * Toolbar callback for the person page that reacts to the back button by passing the fragment to
 * its static goBack; other toolbar events are left to the inherited EmptyCallback.
 */
package app.invoice.information.ui;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment;

public class PersonToolbarListener extends SimpleToolbar.EmptyCallback {
    public final InvoiceInformationPersonFragment fragment;

    public PersonToolbarListener(InvoiceInformationPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick() {
        InvoiceInformationPersonFragment.goBack(fragment);
    }
}
