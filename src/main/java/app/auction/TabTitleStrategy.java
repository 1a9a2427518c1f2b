package app.auction;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import f.g.a.b.B.f_2;

public class TabTitleStrategy implements f_2.b_2 {

    public TabTitleStrategy(AuctionGoodFragment fragment){
    }

    @Override
    public void a(TabLayout.f_2 tab, int position) {
        // Positions 0 to 3 match the four pager pages; any other position leaves the tab text
        // unchanged.
        switch (position) {
            case 0:
                tab.c(R.string.all_goods);
                break;
            case 1:
                tab.c(R.string.auctioning_goods);
                break;
            case 2:
                tab.c(R.string.preview_goods);
                break;
            case 3:
                tab.c(R.string.finished_goods);
                break;
        }
    }

}
