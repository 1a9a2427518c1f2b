/*
 * On click, reads the error details CustomActivityOnCrash stored in the crash activity's intent
 * and shows them in an AlertDialog, then resizes the message text. Copying goes through the
 * activity's copyErrorDetails and confirms with a short toast.
 */
package app.crash;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.crash.DefaultErrorActivity;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * Shows the crash details in a dialog, with buttons to close it and to copy the details to the
 * clipboard.
 */
public class MoreInfoClickListener implements View.OnClickListener {
    public final DefaultErrorActivity activity;

    public MoreInfoClickListener(DefaultErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String details = CustomActivityOnCrash.getAllErrorDetailsFromIntent(activity, activity.getIntent());
        // The close button has a null listener, so a tap on it only dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                .setMessage(details)
                .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, (d, which) -> {
                    activity.copyErrorDetails();
                    android.widget.Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied,
                            android.widget.Toast.LENGTH_SHORT).show();
                })
                .show();
        // The message view exists only after show(), so the lookup must come after it; the null
        // check covers a dialog layout without the standard message view.
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            // getDimension returns pixels already scaled for the screen, hence COMPLEX_UNIT_PX
            // rather than sp.
            message.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    activity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
        }
    }
}
