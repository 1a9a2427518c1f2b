/*
 * Click listener that adds one step, read from the margin info's getMarginLong, to the whole
 * number typed in an EditText and writes the sum back.
 */
package app.util;

import android.view.View;
import android.widget.EditText;

import com.bravano.dcloudauction.response.MarginInfoResponse;

//增加保证金
public class MarginIncreaseListener implements View.OnClickListener{
    public final EditText marginInput;
    public final MarginInfoResponse.DataBean marginInfo;

    public MarginIncreaseListener(EditText marginInput, MarginInfoResponse.DataBean marginInfo) {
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
        // No upper limit is checked. With a step of 500, 1200 becomes 1700, and each further click
        // adds another 500.
        curMargin += stepPrice;
        marginInput.setText(String.valueOf(curMargin));
    }
}
