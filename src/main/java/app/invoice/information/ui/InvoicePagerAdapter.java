/*
 * Supplies the two pages of a ViewPager2 as new fragments: the person page at position 0 and the
 * soft page otherwise, with the page count fixed at two.
 */
package app.invoice.information.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationPersonFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationSoftFragment;

public class InvoicePagerAdapter extends FragmentStateAdapter {

    public InvoicePagerAdapter(InvoiceInformationFragment outerFragment, Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 1 and any other value fall through to the soft page (for example, position 5
        // also gives the soft page); this order must match TabTextConfigurator, which labels tab 0
        // personal and tab 1 soft.
        switch (position) {
            case 0:
                return InvoiceInformationPersonFragment.newInstance();
            case 1:
            default:
                return InvoiceInformationSoftFragment.newInstance();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
