/*
 * Click handler that forwards a debounced tap on the soft page's reset button to that fragment's
 * onQueryResetBtnClick.
 */
package app.invoice.information.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment_ViewBinding;

/**
 * Debouncing comes from the butterknife base class, which gates doClick, so a burst of taps
 * produces one reset call.
 */
public class SoftResetClickListener extends DebouncingOnClickListener {
    public final InvoiceInformationSoftFragment fragment;

    public SoftResetClickListener(InvoiceInformationSoftFragment_ViewBinding viewBinding, InvoiceInformationSoftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onQueryResetBtnClick();
    }
}
