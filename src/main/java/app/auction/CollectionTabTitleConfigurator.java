/*
 * Gives each of the four collection tabs its title string by position when a TabLayoutMediator
 * configures the tabs.
 */
package app.auction;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;

import com.google.android.material.tabs.TabLayoutMediator;

public class CollectionTabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    public CollectionTabTitleConfigurator(AuctionCollectionGoodFragment collectionFragment) {
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Positions 0 to 3 each get one string; any other position matches no case and leaves the
        // tab without text.
        switch (position){
            case 0:tab.setText(R.string.all_goods);break;
            case 1:tab.setText(R.string.auctioning_goods);break;
            case 2:tab.setText(R.string.preview_goods);break;
            case 3:tab.setText(R.string.finished_goods);break;
        }
    }
}
