package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.e_2;

public class ListLoadMoreListener implements e_2 {

    public final BaseAuctionListFragment fragment;

    public ListLoadMoreListener(BaseAuctionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(f_2 refreshLayout) {
        // Advanced before loading, so the first load-more after a refresh requests offset 10, size
        // 10.
        fragment.pageIndex++;

        fragment.viewModel.loadPopularGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
