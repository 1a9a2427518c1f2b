/*
 * Highlights the selected tab of a TabLayout by swapping in a bold, centred 14sp TextView in the
 * primary colour that copies the tab's text. When the tab loses selection the custom view is
 * removed, so the tab falls back to its default view.
 */
package app.invoice.information.ui;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.google.android.material.tabs.TabLayout;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;

public class TabStyleListener implements TabLayout.OnTabSelectedListener {
    public final InvoiceInformationFragment fragment;

    public TabStyleListener(InvoiceInformationFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Reselecting keeps the custom view that onTabSelected already installed, so no restyle is
     * needed.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A fresh TextView is built on every selection, because onTabUnselected discards the
        // previous one.
        TextView textView = new TextView(fragment.getActivity());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        textView.setText(tab.getText());
        tab.setCustomView(textView);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.setCustomView((View) null);
    }
}
