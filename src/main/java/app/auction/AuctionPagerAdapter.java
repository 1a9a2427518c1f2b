/*
 * Supplies the pages of a ViewPager2: each position is served by the fragment at the same index in
 * AuctionGoodFragment.getFragments for the owning fragment.
 */
package app.auction;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

public class AuctionPagerAdapter extends FragmentStateAdapter {

    public final AuctionGoodFragment fragment;

    public AuctionPagerAdapter(AuctionGoodFragment fragment, Fragment parent){
        super(parent);
        this.fragment = fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) AuctionGoodFragment.getFragments(fragment).get(position);
    }

    @Override
    public int getItemCount() {
        // createFragment indexes that list with positions 0 to 3, so the list needs at least four
        // entries.
        return 4;
    }

}
