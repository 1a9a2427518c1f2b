/*
 * Handles pull-to-refresh on a collection list: it resets the fragment's page counter and reloads
 * the first page through the view model's ending-soon loader.
 */
package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CollectionRefreshListener implements OnRefreshListener {

    public final BaseAuctionCollectionListFragment fragment;

    public CollectionRefreshListener(BaseAuctionCollectionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to zero gives offset 0 * 10 = 0, so the next load-more starts again at offset
        // 10.
        fragment.pageIndex = 0;

        fragment.collectionViewModel.loadEndingSoonGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
