/*
 * Mirrors the fragment's price field into a separate TextView as a formatted price between two
 * currency strings. Only onTextChanged does any work; the other two callbacks are empty.
 */
package app.detail.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import app.util.AppContext;
import app.util.PriceFormatter;

public class PriceTextWatcher implements TextWatcher {
    public final ItemDetailFragment fragment;
    public final TextView priceView;

    public PriceTextWatcher(ItemDetailFragment fragment, TextView priceView) {
        this.fragment = fragment;
        this.priceView = priceView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String price = ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString();
        // An emptied field is refilled with "0" while the label shows a dash; TextUtils.isEmpty
        // also covers a null string.
        if (TextUtils.isEmpty(price)) {
            ItemDetailFragment.getCurrentPriceEdit(fragment).setText("0");
            priceView.setText(AppContext.getString(R.string.rmb) + "-" + AppContext.getString(R.string.rmb_whole));
        } else {
            // Long.valueOf needs whole-number text, so a decimal such as "1.5" in the field throws
            // NumberFormatException here.
            priceView.setText(AppContext.getString(R.string.rmb) + PriceFormatter.format(Long.valueOf(price), true) + AppContext.getString(R.string.rmb_whole));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
