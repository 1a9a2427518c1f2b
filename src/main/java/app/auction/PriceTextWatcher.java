/*
 * Keeps a price label in step with the fragment's price input. On every text change it reads the
 * input and writes the rmb string, the amount formatted by PriceFormatter and the rmb_whole string
 * into priceView.
 */
package app.auction;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import app.util.PriceFormatter;
import app.util.ResUtils;

public class PriceTextWatcher implements TextWatcher {

    public final AuctionGoodFragment fragment;
    public final TextView priceView;

    public PriceTextWatcher(AuctionGoodFragment fragment, TextView priceView){
        this.fragment = fragment;
        this.priceView = priceView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String bidPrice = AuctionGoodFragment.getPriceInput(fragment).getText().toString();
        // Empty input is replaced with "0", which fires this watcher again through the other
        // branch, so the dash label is overwritten at once by the formatted 0.
        if (TextUtils.isEmpty(bidPrice)){
            AuctionGoodFragment.getPriceInput(fragment).setText("0");
            priceView.setText(ResUtils.getString(R.string.rmb) + "-" + ResUtils.getString(R.string.rmb_whole));
        }else{
            // Decimal text such as "12.5" throws NumberFormatException here.
            long priceNum = Long.valueOf(bidPrice);
            priceView.setText(ResUtils.getString(R.string.rmb) + PriceFormatter.format(priceNum, true) + ResUtils.getString(R.string.rmb_whole));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
