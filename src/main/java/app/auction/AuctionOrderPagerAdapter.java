/*
 * Supplies the three pages of the order pager, creating a fresh list fragment for each position,
 * for a ViewPager2 hosted by the given parent fragment.
 */
package app.auction;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

import com.bravano.dcloudauction.fragment.AuctionOrderFragment;
import com.bravano.dcloudauction.fragment.OrderPaymentListFragment;

public class AuctionOrderPagerAdapter extends FragmentStateAdapter {
    public AuctionOrderPagerAdapter(AuctionOrderFragment fragment, Fragment parent) {
        super(parent);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return OrderPaymentListFragment.newInstance();
            case 1:
                return PendingOrderListFragment.newInstance();
            case 2:
                return ReceivedOrderListFragment.newInstance();
        }
        // Positions outside 0 to 2 fall back to the received list, so createFragment never returns
        // null.
        return ReceivedOrderListFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of cases above.
        return 3;
    }
}
