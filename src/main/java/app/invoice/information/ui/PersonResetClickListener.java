/*
 * Click handler that forwards a debounced tap on the person page's reset button to the fragment's
 * onQueryResetBtnClick.
 */
package app.invoice.information.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment_ViewBinding;

/**
 * Debouncing comes from the butterknife base class, which gates doClick, so a burst of taps
 * produces a single reset call.
 */
public class PersonResetClickListener extends DebouncingOnClickListener {
    public final InvoiceInformationPersonFragment fragment;

    public PersonResetClickListener(InvoiceInformationPersonFragment_ViewBinding viewBinding, InvoiceInformationPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onQueryResetBtnClick();
    }
}
