/*
 * ViewPager2 calls onPageSelected whenever a page becomes current; the callback records that index
 * for getSelectedPosition to return.
 */
package app.invoice;

import androidx.viewpager2.widget.ViewPager2;

import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;

/**
 * Page callback of the invoice pager (personal / company). The tabs follow the pager through TabLayoutMediator, so
 * this only keeps the index of the page last selected.
 */
public class InvoicePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final InvoiceInformationFragment fragment;

    /**
     * Starts at 0, the first page, so reading before any selection still gives a valid index.
     */
    public int selectedPosition = 0;

    public InvoicePageChangeCallback(InvoiceInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
