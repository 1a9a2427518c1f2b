/*
 * Click handler with an empty onClick; clicking it changes nothing.
 */
package app.util;

import android.view.View;

public class PriceCancelListener implements View.OnClickListener {

    public PriceCancelListener() {
    }

    @Override
    public void onClick(View v) {

    }
}
