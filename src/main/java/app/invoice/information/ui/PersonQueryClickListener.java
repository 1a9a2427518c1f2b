/*
 * Click handler that forwards a debounced tap on the person page's query button to the fragment's
 * onQueryBtnClick.
 */
package app.invoice.information.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment_ViewBinding;

/**
 * Because doClick runs only when the inherited debounce gate is open, a quick double tap starts at
 * most one query.
 */
public class PersonQueryClickListener extends DebouncingOnClickListener {
    public final InvoiceInformationPersonFragment fragment;

    public PersonQueryClickListener(InvoiceInformationPersonFragment_ViewBinding viewBinding, InvoiceInformationPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onQueryBtnClick();
    }
}
