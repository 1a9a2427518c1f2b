/*
 * Click handler that forwards a debounced tap on the person page's delete control to the
 * fragment's onQueryDeleteClick.
 */
package app.invoice.information.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment_ViewBinding;

/**
 * The base class calls doClick only while its click gate is open, so repeat taps arriving before
 * the gate reopens are dropped and never reach the fragment.
 */
public class PersonDeleteClickListener extends DebouncingOnClickListener {
    public final InvoiceInformationPersonFragment fragment;

    public PersonDeleteClickListener(InvoiceInformationPersonFragment_ViewBinding viewBinding, InvoiceInformationPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onQueryDeleteClick();
    }
}
