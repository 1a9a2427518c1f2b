/*
 * Feeds a ViewPager2 with four pages taken by position from the page-fragment list that the given
 * collection fragment holds.
 */
package app.auction;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;

public class CollectionPagerAdapter extends FragmentStateAdapter {

    public final AuctionCollectionGoodFragment collectionFragment;

    public CollectionPagerAdapter(AuctionCollectionGoodFragment collectionFragment, Fragment fragment) {
        super(fragment);
        this.collectionFragment = collectionFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        // Casts the entry at the given position; the list must hold at least four fragments,
        // because getItemCount fixes the count at 4.
        return (Fragment) AuctionCollectionGoodFragment.getPageFragments(collectionFragment).get(position);
    }

    @Override
    public int getItemCount() {
        return 4;
    }
}
