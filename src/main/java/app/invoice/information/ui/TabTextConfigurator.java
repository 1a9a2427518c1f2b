/*
 * Labels the tabs that TabLayoutMediator creates for the invoice pager: the personal string for
 * position 0 and the soft string for position 1.
 */
package app.invoice.information.ui;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;

public class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public TabTextConfigurator(InvoiceInformationFragment outerFragment) {
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions other than 0 and 1 get no text; the labels must stay in the same order as the
        // pages in InvoicePagerAdapter.
        switch (position) {
            case 0: {
                tab.setText(R.string.personal);
                break;
            }
            case 1: {
                tab.setText(R.string.soft);
                break;
            }
        }
    }
}
