/*
 * Restyles collection tabs as they change. A selected tab gets a new bold, centred, 14sp title
 * view in the primary colour that carries the tab's own text. An unselected tab loses its custom
 * view, so it goes back to the tab's default rendering.
 */
package app.auction;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;

public class CollectionTabStyleListener implements TabLayout.OnTabSelectedListener {
    public final AuctionCollectionGoodFragment collectionFragment;

    public CollectionTabStyleListener(AuctionCollectionGoodFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A new TextView is built on every selection and none is reused; its text is copied from
        // the tab, so the tab's text must already be set.
        TextView tabTitleView = new TextView(collectionFragment.getActivity());
        tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTitleView.setGravity(Gravity.CENTER);
        tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTitleView.setTextColor(ContextCompat.getColor(collectionFragment.getContext(), R.color.colorPrimary));
        tabTitleView.setText(tab.getText());
        tab.setCustomView(tabTitleView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing with null removes the bold view added in onTabSelected.
        tab.setCustomView((View) null);
    }
}
