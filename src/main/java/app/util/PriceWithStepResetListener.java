/*
 * Click handler that writes MarginUtils.calculatePrice(offerPrice, step) into priceView as decimal
 * text, recomputed on each click from the offer price and step fixed at construction.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

public class PriceWithStepResetListener implements View.OnClickListener {

    public final TextView priceView;
    public final long offerPrice;
    public final long step;

    public PriceWithStepResetListener(TextView pv, long offerPrice, long step) {
        this.priceView = pv;
        this.offerPrice = offerPrice;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        priceView.setText(String.valueOf(MarginUtils.calculatePrice(offerPrice, step)));
    }
}
