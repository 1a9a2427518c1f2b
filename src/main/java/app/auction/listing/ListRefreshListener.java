/*
 * Handles pull-to-refresh on an auction list by resetting the page counter and reloading the first
 * page through loadNewestGoods.
 */
package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ListRefreshListener implements OnRefreshListener {

    public final BaseAuctionListFragment fragment;

    public ListRefreshListener(BaseAuctionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The counter is shared with ListLoadMoreListener, so resetting it here makes later
        // load-more calls count from the first page again.
        fragment.pageIndex = 0;

        fragment.viewModel.loadNewestGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
