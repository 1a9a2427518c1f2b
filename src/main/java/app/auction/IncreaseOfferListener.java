/*
 * Raises the offer in the fragment's price input on each click, using the step MarginUtils.getStep
 * gives for the current offer.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import app.util.MarginUtils;

public class IncreaseOfferListener implements View.OnClickListener {

    public final AuctionGoodFragment fragment;

    public IncreaseOfferListener(AuctionGoodFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        {
            // Decimal or empty text throws NumberFormatException here.
            long priceNum = Long.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString());
            long step = MarginUtils.getStep(priceNum);

            // An offer on the grid, or 0, is raised by one step and then aligned up; an off-grid
            // offer is only aligned up, not also raised.
            if (MarginUtils.isOnStep(priceNum, step) || priceNum == 0) {
                priceNum += step;
                AuctionGoodFragment.getPriceInput(fragment).setText(String.valueOf(MarginUtils.alignUp(priceNum, step)));
            } else {
                String strPrice = String.valueOf(MarginUtils.alignUp(priceNum, step));
                AuctionGoodFragment.getPriceInput(fragment).setText(String.valueOf(strPrice));
            }
        }
    }
}
