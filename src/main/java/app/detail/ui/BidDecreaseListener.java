/*
 * Lowers the offer in the price field by one step without going below a floor. The floor is the
 * first bid record's price with its fraction dropped when bids exist, otherwise the item's rounded
 * start price, or one step of that start price when it is 0 or less. If the offer is already below
 * the floor, the click changes nothing.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import app.util.MarginUtils;
import app.auction.detail.model.BidRecord;

public class BidDecreaseListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public BidDecreaseListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final long myOffer = Long.valueOf(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString()); // 我的出价
        long stepPrice = MarginUtils.getStep(myOffer);
        long tempPrice;
        if (ItemDetailFragment.getBidAdapter(fragment).getData().size() > 0) {
            tempPrice = (long) ((BidRecord) ItemDetailFragment.getBidAdapter(fragment).getData().get(0)).getPrice();
        } else { // 没有出价时先看起拍价
            long opPrice = Math.round(ItemDetailFragment.getItemDetail(fragment).getOpPrice());
            // 如果开始价格小于1 则检测第一阶梯
            long step = MarginUtils.getStep(opPrice);
            // correctionPrice starts at 0, so the test below always adds the step and it ends
            // equal to one step.
            long correctionPrice = 0;
            long tempStep = step;
            if (correctionPrice <= 0) {
                correctionPrice += tempStep;
            }
            // 纠正价格来对比
            if (opPrice > 0) {
                tempPrice = opPrice;
            } else {
                tempPrice = correctionPrice;
            }
        }
        if (myOffer >= tempPrice) {
            insertPrice(tempPrice, myOffer, stepPrice);
        }
    }

    // 减去一个步点，不低于最低价
    private void insertPrice(long tempPrice, long myOffer, long stepPrice) {
        long myOfferVar = myOffer;
        myOfferVar -= stepPrice;
        // For example insertPrice(950, 1000, 100) gives 900, which is below 950, so the field
        // shows 950 instead.
        if (myOfferVar < tempPrice) {
            // 低于最低价时填入最低价
            myOfferVar = tempPrice;
            ItemDetailFragment.getCurrentPriceEdit(fragment).setText(String.valueOf(myOfferVar));
        } else {
            ItemDetailFragment.getCurrentPriceEdit(fragment).setText(String.valueOf(MarginUtils.alignDown(myOfferVar, stepPrice)));
        }
    }
}
