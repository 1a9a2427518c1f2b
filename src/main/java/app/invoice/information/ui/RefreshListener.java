/*
 * Pull-to-refresh handler: each refresh gesture reaches the outer invoice fragment's view model
 * through the fragment's static accessor and asks it to reload invoice data with loadInvoice.
 */
package app.invoice.information.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;

public class RefreshListener implements OnRefreshListener {
    public final InvoiceInformationFragment fragment;

    public RefreshListener(InvoiceInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        InvoiceInformationFragment.getViewModel(fragment).loadInvoice();
    }
}
