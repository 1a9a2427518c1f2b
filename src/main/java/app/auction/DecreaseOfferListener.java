/*
 * Lowers the offer in the fragment's price input by one step per click. The step comes from
 * MarginUtils.getStep for the current offer. The result never goes below a floor: the good's
 * current price, or its start price when the current price is 0. A result still above the floor is
 * passed through MarginUtils.alignDown before being written back.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import app.util.MarginUtils;

public class DecreaseOfferListener implements View.OnClickListener {

    public final AuctionGoodFragment fragment;

    public DecreaseOfferListener(AuctionGoodFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        {
            // Long.valueOf needs whole-number text; decimal or empty input throws
            // NumberFormatException.
            long priceNum = Long.valueOf(AuctionGoodFragment.getPriceInput(fragment).getText().toString());
            long step = MarginUtils.getStep(priceNum);

            // the offer may not go below the current price, or the start price when nothing was bid yet
            long finalPrice;
            if (AuctionGoodFragment.getGoodDetail(fragment).getCurrentPrice() != 0) {
                finalPrice = Long.valueOf(AuctionGoodFragment.getGoodDetail(fragment).getCurrentPrice());
            } else {
                long opPrice = Math.round(Double.valueOf(AuctionGoodFragment.getGoodDetail(fragment).getStartPrice()));
                long tempStep = MarginUtils.getStep(opPrice);
                long correctionPrice = opPrice;
                if (correctionPrice > 0) {
                    finalPrice = correctionPrice;
                } else {
                    // With a start price of 0, the floor becomes one step above 0, using the step
                    // computed for 0.
                    finalPrice = 0 + tempStep;
                }
            }

            // Worked case: floor 1000, offer 1050 and step 100 give 950, which is under the floor,
            // so 1000 is written. An offer at or below the floor leaves the input unchanged.
            if (priceNum > finalPrice) {
                priceNum -= step;
                if (priceNum < finalPrice) {
                    priceNum = finalPrice;
                    AuctionGoodFragment.getPriceInput(fragment).setText(String.valueOf(priceNum));
                } else {
                    AuctionGoodFragment.getPriceInput(fragment).setText(String.valueOf(MarginUtils.alignDown(priceNum, step)));
                }
            }
        }
    }
}
