package app.auction;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

/**
 * onTabSelected builds a bold 14sp text view in colorPrimary from tab.getText() and hands it to
 * tab.setCustomView; onTabUnselected hands it null instead.
 */
public class TabStyleListener implements TabLayout.OnTabSelectedListener {

    public final AuctionGoodFragment fragment;

    public TabStyleListener(AuctionGoodFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = new TextView(fragment.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.colorPrimary));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // The View cast selects the setCustomView overload that takes a View, since a bare null
        // could match more than one.
        tab.setCustomView((View) null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

}
