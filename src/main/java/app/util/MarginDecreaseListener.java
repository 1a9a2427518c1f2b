/*
 * Click listener that lowers the whole number in an EditText by one step, read from the margin
 * info's getMarginLong. It lowers the number only when the current value exceeds that step.
 */
package app.util;

import android.view.View;
import android.widget.EditText;

import com.bravano.dcloudauction.response.MarginInfoResponse;

//减少保证金
public class MarginDecreaseListener implements View.OnClickListener{
    public final EditText marginInput;
    public final MarginInfoResponse.DataBean marginInfo;

    public MarginDecreaseListener(EditText marginInput, MarginInfoResponse.DataBean marginInfo) {
        this.marginInput = marginInput;
        this.marginInfo = marginInfo;
    }

    @Override
    public void onClick(View v) {
        // Empty or non-digit text leaves the click without effect.
        long curMargin;
        try {
            curMargin = Long.valueOf(marginInput.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        long stepPrice = marginInfo.getMarginLong();
        // Because the test is strictly greater, the written result always stays above zero. With a
        // step of 500, 1200 becomes 700 and then 200, while a value of 500 stays as it is.
        if (curMargin > stepPrice) {
            curMargin -= stepPrice;
            marginInput.setText(String.valueOf(curMargin));
        }
    }
}
