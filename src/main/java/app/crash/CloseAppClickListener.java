/*
 * A click hands the crash activity and its configuration, both fixed at construction, to
 * CustomActivityOnCrash.closeApplication.
 */
package app.crash;

import android.app.Activity;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

/**
 * Closes the app after a crash.
 */
public class CloseAppClickListener implements View.OnClickListener {
    public final Activity activity;
    public final CaocConfig config;

    public CloseAppClickListener(Activity activity, CaocConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onClick(View v) {
        // The library's closeApplication finishes the activity and ends the process.
        CustomActivityOnCrash.closeApplication(activity, config);
    }
}
