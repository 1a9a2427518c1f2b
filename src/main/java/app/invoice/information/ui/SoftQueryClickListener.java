/*
 * Click handler that forwards a debounced tap on the soft page's query button to that fragment's
 * onQueryBtnClick.
 */
package app.invoice.information.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment_ViewBinding;

/**
 * Because doClick runs only when the inherited debounce gate is open, a quick double tap starts at
 * most one query.
 */
public class SoftQueryClickListener extends DebouncingOnClickListener {
    public final InvoiceInformationSoftFragment fragment;

    public SoftQueryClickListener(InvoiceInformationSoftFragment_ViewBinding viewBinding, InvoiceInformationSoftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onQueryBtnClick();
    }
}
