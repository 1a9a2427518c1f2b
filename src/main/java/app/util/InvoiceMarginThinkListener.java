/*
 * Click handler whose onClick is empty, so a click has no effect.
 */
package app.util;

import android.view.View;

public class InvoiceMarginThinkListener implements View.OnClickListener  {

    public InvoiceMarginThinkListener() {}

    @Override
    public void onClick(View v) {

    }
}
