package app.auction;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionOrderFragment;

import f.g.a.b.B.f_2;

/**
 * Sets the order tab titles by position.
 */
public class OrderTabConfigurator implements f_2.b_2 {
    public OrderTabConfigurator(AuctionOrderFragment fragment) {
    }

    @Override
    public void a(TabLayout.f_2 tab, int position) {
        // Titles must follow the page order in AuctionOrderPagerAdapter. Positions outside 0 to 2
        // are left untitled.
        switch (position) {
            case 0:
                tab.c(R.string.pending_payment);
                break;
            case 1:
                tab.c(R.string.goods_to_be_received);
                break;
            case 2:
                tab.c(R.string.to_be_shipped);
                break;
            default:
                break;
        }
    }
}
