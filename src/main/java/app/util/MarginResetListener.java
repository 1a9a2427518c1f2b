/*
 * Click handler that writes MarginUtils.calculateMargin(marginPrice, step) into marginView as
 * decimal text, recomputing it on each click from the margin and step fixed at construction.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

public class MarginResetListener implements View.OnClickListener {

    public final TextView marginView;
    public final long marginPrice;
    public final long step;

    public MarginResetListener(TextView mv, long marginPrice, long step) {
        this.marginView = mv;
        this.marginPrice = marginPrice;
        this.step = step;
    }

    @Override
    public void onClick(View v) {
        marginView.setText(String.valueOf(MarginUtils.calculateMargin(marginPrice, step)));
    }
}
