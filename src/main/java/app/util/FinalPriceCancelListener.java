/*
 * Click handler with an empty onClick; clicking it changes nothing.
 */
package app.util;

import android.view.View;

public class FinalPriceCancelListener implements View.OnClickListener {

    public FinalPriceCancelListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
