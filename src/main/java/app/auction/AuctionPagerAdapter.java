package app.auction;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import b.n.a.k_2;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

public class AuctionPagerAdapter extends FragmentStateAdapter {

    public final AuctionGoodFragment fragment;

    public AuctionPagerAdapter(AuctionGoodFragment fragment, k_2 parent){
        super(parent);
        this.fragment = fragment;
    }

    @Override
    public k_2 createFragment(int position) {
        return (k_2) AuctionGoodFragment.getFragments(fragment).get(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at four pages, matching the four tab titles; getFragments must hold at least four
        // entries.
        return 4;
    }

}
