package app.auction;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import b.h.b.b_2;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;

public class CollectionTabStyleListener implements TabLayout.c_2 {
    public final AuctionCollectionGoodFragment collectionFragment;

    public CollectionTabStyleListener(AuctionCollectionGoodFragment collectionFragment) {
        this.collectionFragment = collectionFragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    /**
     * Builds a new bold, 14sp, primary-colored TextView each time. It copies the tab's own text
     * and installs the TextView as the tab's custom view.
     */
    @Override
    public void b(TabLayout.f_2 tab) {
        TextView tabTitleView = new TextView(collectionFragment.k());
        tabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabTitleView.setGravity(Gravity.CENTER);
        tabTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tabTitleView.setTextColor(b_2.a(collectionFragment.e(), R.color.colorPrimary));
        tabTitleView.setText(tab.e());
        tab.a(tabTitleView);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        // Removing the custom view returns the tab to its default title rendering.
        tab.a((View) null);
    }
}
