/*
 * Records the order pager's selected page so AuctionOrderFragment can read it back through
 * getSelectedPosition. Registering this callback on the ViewPager2 is up to the caller.
 */
package app.mobile.core.auction;

import androidx.viewpager2.widget.ViewPager2;

import com.bravano.dcloudauction.fragment.AuctionOrderFragment;

/**
 * Page callback of the order-list pager. The tabs follow the pager through TabLayoutMediator, so
 * this only keeps the index of the page last selected.
 */
public class OrderPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final AuctionOrderFragment fragment;

    /**
     * Starts at 0, the first page, and stays there until a page is selected.
     */
    public int selectedPosition = 0;

    public OrderPageChangeListener(AuctionOrderFragment fragment) {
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
