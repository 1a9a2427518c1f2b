package app.auction;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import b.h.b.b_2;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

/**
 * b builds a bold 14sp text view in colorPrimary from tab.e() and hands it to tab.a; c hands tab.a
 * null instead.
 */
public class TabStyleListener implements TabLayout.c_2 {

    public final AuctionGoodFragment fragment;

    public TabStyleListener(AuctionGoodFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void b(TabLayout.f_2 tab) {
        TextView textView = new TextView(fragment.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(b_2.a(fragment.getActivity(), R.color.colorPrimary));
        textView.setText(tab.e());
        tab.a(textView);
    }

    @Override
    public void c(TabLayout.f_2 tab) {
        // The View cast selects the tab.a overload that takes a View, since a bare null could
        // match more than one.
        tab.a((View) null);
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

}
