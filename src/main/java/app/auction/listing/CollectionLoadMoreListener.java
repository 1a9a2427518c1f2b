package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.e_2;

public class CollectionLoadMoreListener implements e_2 {

    public final BaseAuctionCollectionListFragment fragment;

    public CollectionLoadMoreListener(BaseAuctionCollectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(f_2 refreshLayout) {
        // Incremented before the request, so page 2 sends offset 2 * 10 = 20 with size 10.
        fragment.pageIndex++;

        fragment.collectionViewModel.loadUpcomingGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
