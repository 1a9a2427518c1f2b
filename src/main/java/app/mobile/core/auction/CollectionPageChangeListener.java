/*
 * Records the collection pager's selected page so AuctionCollectionGoodFragment can read it back
 * through getSelectedPosition. Registering this callback on the ViewPager2 is up to the caller.
 */
package app.mobile.core.auction;

import androidx.viewpager2.widget.ViewPager2;

import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;

/**
 * Page callback of the collection pager. The tabs follow the pager through TabLayoutMediator, so
 * this only keeps the index of the page last selected.
 */
public class CollectionPageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final AuctionCollectionGoodFragment fragment;

    /**
     * Starts at 0, the first page, and stays there until a page is selected.
     */
    public int selectedPosition = 0;

    public CollectionPageChangeListener(AuctionCollectionGoodFragment fragment) {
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
