/*
 * Handles load-more on an auction list by bumping the fragment's page counter and requesting the
 * next ten goods through loadPopularGoods.
 */
package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class ListLoadMoreListener implements OnLoadMoreListener {

    public final BaseAuctionListFragment fragment;

    public ListLoadMoreListener(BaseAuctionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With pageIndex at 2 before this line, the request becomes page size 10 at offset 30.
        fragment.pageIndex++;

        fragment.viewModel.loadPopularGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
