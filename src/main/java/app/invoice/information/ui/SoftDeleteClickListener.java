/*
 * Click handler that forwards a debounced tap on the soft page's delete control to that fragment's
 * onQueryDeleteClick.
 */
package app.invoice.information.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment_ViewBinding;

/**
 * The base class calls doClick only while its click gate is open, so rapid repeat taps do not
 * trigger a second delete call.
 */
public class SoftDeleteClickListener extends DebouncingOnClickListener {
    public final InvoiceInformationSoftFragment fragment;

    public SoftDeleteClickListener(InvoiceInformationSoftFragment_ViewBinding viewBinding, InvoiceInformationSoftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onQueryDeleteClick();
    }
}
