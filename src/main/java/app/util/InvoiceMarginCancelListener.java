/*
 * Click handler with an empty onClick; clicking it changes nothing.
 */
package app.util;

import android.view.View;

public class InvoiceMarginCancelListener implements View.OnClickListener  {

    public InvoiceMarginCancelListener() {}

    @Override
    public void onClick(View v) {

    }
}
