/*
 * Carries an int fragment status and logs it at info level under the pay_intent tag when
 * constructed.
 */
package app.event;

import android.util.Log;

public class ResetFragmentStatusEvent {

    public int fragmentStatus;

    public int getFragmentStatus() {
        return fragmentStatus;
    }

    public ResetFragmentStatusEvent(int fragmentStatus) {
        Log.i("pay_intent", "ResetCurrentFragmentStatusEvent: " + fragmentStatus);
        this.fragmentStatus = fragmentStatus;
    }
}
