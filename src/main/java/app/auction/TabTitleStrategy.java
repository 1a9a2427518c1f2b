/*
 * Sets the titles of the four tabs from a fixed position-to-string mapping, for use with
 * TabLayoutMediator; the constructor ignores its fragment argument.
 */
package app.auction;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import com.google.android.material.tabs.TabLayoutMediator;

public class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {

    public TabTitleStrategy(AuctionGoodFragment fragment){
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions 0 to 3 match the four pages of AuctionPagerAdapter; any other position leaves
        // the tab text unset.
        switch (position) {
            case 0:
                tab.setText(R.string.all_goods);
                break;
            case 1:
                tab.setText(R.string.auctioning_goods);
                break;
            case 2:
                tab.setText(R.string.preview_goods);
                break;
            case 3:
                tab.setText(R.string.finished_goods);
                break;
        }
    }

}
