/*
 * Click handler that writes the price fixed at construction into priceView as decimal text, e.g.
 * 1500 becomes "1500".
 */
package app.util;

import android.view.View;
import android.widget.TextView;

public class PriceResetListener implements View.OnClickListener {

    public final long price;
    public final TextView priceView;

    public PriceResetListener(TextView pv, long price) {
        this.priceView = pv;
        this.price = price;
    }

    @Override
    public void onClick(View v) {
        priceView.setText(String.valueOf(price));
    }
}
