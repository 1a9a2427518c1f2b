package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import app.util.BidPriceUtils;

public class IncreaseOfferListener implements View.OnClickListener {

    public final AuctionGoodFragment fragment;

    public IncreaseOfferListener(AuctionGoodFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        {
            long priceNum = Long.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString());
            // The step is chosen from the price before it is raised.
            long step = BidPriceUtils.getStepPrice(priceNum);

            // On-grid or zero prices move up one step; an off-grid price is only aligned, not also
            // raised.
            if (BidPriceUtils.isOnStep(priceNum, step) || priceNum == 0) {
                priceNum += step;
                AuctionGoodFragment.getPriceInput(fragment).setText(String.valueOf(BidPriceUtils.adjustToStep(priceNum, step)));
            } else {
                String strPrice = String.valueOf(BidPriceUtils.alignToStep(priceNum, step));
                AuctionGoodFragment.getPriceInput(fragment).setText(String.valueOf(strPrice));
            }
        }
    }
}
