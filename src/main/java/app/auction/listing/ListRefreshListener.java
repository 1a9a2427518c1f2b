package app.auction.listing;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;

import f.l.a.b.d.a.f_2;
import f.l.a.b.d.c.g_2;

public class ListRefreshListener implements g_2 {

    public final BaseAuctionListFragment fragment;

    public ListRefreshListener(BaseAuctionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 refreshLayout) {
        // Resetting first makes the request start at offset 0; later load-more pages count up from
        // here.
        fragment.pageIndex = 0;

        fragment.viewModel.loadNewestGoods(10, fragment.pageIndex * 10, fragment.category);
    }

}
