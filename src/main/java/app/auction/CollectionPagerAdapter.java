package app.auction;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import b.n.a.k_2;

import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;

public class CollectionPagerAdapter extends FragmentStateAdapter {

    public final AuctionCollectionGoodFragment collectionFragment;

    public CollectionPagerAdapter(AuctionCollectionGoodFragment collectionFragment, k_2 fragment) {
        super(fragment);
        this.collectionFragment = collectionFragment;
    }

    @Override
    public k_2 createFragment(int position) {
        // Returns the fragment instance held in the page list, not a new one for each call.
        return (k_2) AuctionCollectionGoodFragment.getPageFragments(collectionFragment).get(position);
    }

    @Override
    public int getItemCount() {
        // Fixed at 4. This must match the page list size and the four titles set by
        // CollectionTabTitleConfigurator.
        return 4;
    }
}
