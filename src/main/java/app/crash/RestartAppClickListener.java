/*
 * A click passes the crash activity and its configuration to
 * CustomActivityOnCrash.restartApplication.
 */
package app.crash;

import android.app.Activity;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * Restarts the app with the activity the crash configuration names.
 */
public class RestartAppClickListener implements View.OnClickListener {
    public final Activity activity;
    public final CaocConfig config;

    public RestartAppClickListener(Activity activity, CaocConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        // Both values come from the constructor; the configuration decides which activity the
        // restart opens.
        CustomActivityOnCrash.restartApplication(activity, config);
    }
}
