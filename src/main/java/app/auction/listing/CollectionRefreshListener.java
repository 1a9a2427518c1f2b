package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.g_2;

public class CollectionRefreshListener implements g_2 {

    public final BaseAuctionCollectionListFragment fragment;

    public CollectionRefreshListener(BaseAuctionCollectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 refreshLayout) {
        // Refresh restarts at page 0, so the request sends offset 0 * 10 = 0 with page size 10.
        fragment.pageIndex = 0;

        fragment.collectionViewModel.loadEndingSoonGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
