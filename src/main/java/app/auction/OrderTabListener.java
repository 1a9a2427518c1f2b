package app.auction;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import b.h.b.b_2;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionOrderFragment;

/**
 * b puts a styled custom view on a tab and c removes it. a does nothing.
 */
public class OrderTabListener implements TabLayout.c_2 {
    public final AuctionOrderFragment fragment;

    public OrderTabListener(AuctionOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        // The custom view is bold, 14sp, centred and uses the primary colour, and it copies the
        // tab's own text.
        TextView textView = new TextView(fragment.k());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(b_2.a(fragment.e(), R.color.colorPrimary));
        textView.setText(tab.e());
        tab.a(textView);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        // Clearing the custom view returns the tab to its default look.
        tab.a((View) null);
    }
}
