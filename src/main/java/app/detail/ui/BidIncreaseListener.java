/*
 * Raises the offer in the price field by one step, using the step MarginUtils.getStep gives for
 * the current offer. The field must hold a whole number, since Long.valueOf throws on text such as
 * "12.5".
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import app.util.MarginUtils;

public class BidIncreaseListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public BidIncreaseListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        final long myOffer = Long.valueOf(ItemDetailFragment.getCurrentPriceEdit(fragment).getText().toString()); // 我的出价
        long stepPrice = MarginUtils.getStep(myOffer); // 出价所在的步点
        // An off-step non-zero offer is only aligned up on this click; the next click adds the
        // step.
        if (!MarginUtils.isAligned(myOffer, stepPrice) && myOffer != 0) {
            ItemDetailFragment.getCurrentPriceEdit(fragment).setText(String.valueOf(MarginUtils.alignUp(myOffer, stepPrice)));
            return;
        }
        // An offer of 0 skips the alignment branch above and gets one full step added at once.
        long price = myOffer + stepPrice;
        ItemDetailFragment.getCurrentPriceEdit(fragment).setText(String.valueOf(MarginUtils.alignUp(price, stepPrice)));
    }
}
