/*
 * Handles the load-more gesture on a collection list: it advances the fragment's page counter and
 * asks the collection view model for the next ten upcoming goods.
 */
package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class CollectionLoadMoreListener implements OnLoadMoreListener {

    public final BaseAuctionCollectionListFragment fragment;

    public CollectionLoadMoreListener(BaseAuctionCollectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incrementing before computing the offset skips rows already shown; from pageIndex 0 the
        // request uses page size 10 and offset 1 * 10 = 10.
        fragment.pageIndex++;

        fragment.collectionViewModel.loadUpcomingGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
