/*
 * Click handler whose onClick is empty, so clicking it changes nothing.
 */
package app.util;

import android.view.View;

public class RoomThinkListener implements View.OnClickListener {

    public RoomThinkListener() {
    }

    @Override
    public void onClick(View v) {

    }
}
