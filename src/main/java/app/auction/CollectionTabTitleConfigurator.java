package app.auction;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;

import f.g.a.b.B.f_2;

public class CollectionTabTitleConfigurator implements f_2.b_2 {

    /**
     * The fragment argument is not stored.
     */
    public CollectionTabTitleConfigurator(AuctionCollectionGoodFragment collectionFragment) {
    }

    @Override
    public void a(TabLayout.f_2 tab, int position) {
        // Positions 0–3 match the pager's 4 pages. Any other position is left without a title.
        switch (position){
            case 0:tab.c(R.string.all_goods);break;
            case 1:tab.c(R.string.auctioning_goods);break;
            case 2:tab.c(R.string.preview_goods);break;
            case 3:tab.c(R.string.finished_goods);break;
        }
    }
}
