/*
 * Click handler whose onClick is empty, so clicking it changes nothing.
 */
package app.util;

import android.view.View;

public class CertificationThinkListener implements View.OnClickListener {

    public CertificationThinkListener() {
    }

    @Override
    public void onClick(View v) {

    }
}
