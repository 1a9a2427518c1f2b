/*
 * Tab configuration strategy for TabLayoutMediator, which calls onConfigureTab for each page so
 * that every order tab gets its label from a string resource chosen by position.
 */
package app.auction;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionOrderFragment;

import com.google.android.material.tabs.TabLayoutMediator;

public class OrderTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public OrderTabConfigurator(AuctionOrderFragment fragment) {
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position is the page index from the attached pager; any index other than 0 to 2 leaves
        // the tab text unchanged.
        switch (position) {
            case 0:
                tab.setText(R.string.pending_payment);
                break;
            case 1:
                tab.setText(R.string.goods_to_be_received);
                break;
            case 2:
                tab.setText(R.string.to_be_shipped);
                break;
            default:
                break;
        }
    }
}
