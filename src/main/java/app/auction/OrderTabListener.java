/*
 * Styles the selected order tab: on selection the tab gets a new bold, centred 14sp TextView in
 * the primary colour showing its own text, and on deselection that view is removed, so only the
 * selected tab uses the custom look.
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
import com.bravano.dcloudauction.fragment.AuctionOrderFragment;

public class OrderTabListener implements TabLayout.OnTabSelectedListener {
    public final AuctionOrderFragment fragment;

    public OrderTabListener(AuctionOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reselection keeps the custom view already set, so nothing needs to change.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Needs an attached fragment, since getActivity() and getContext() supply the view and its
        // colour.
        TextView textView = new TextView(fragment.getActivity());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorPrimary));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the custom view returns the tab to its default appearance.
        tab.setCustomView((View) null);
    }
}
