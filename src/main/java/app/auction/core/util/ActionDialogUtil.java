/*
 * Static helper that builds and shows an AlertDialog with the given title and message and one
 * confirm button labelled from R.string.confirm.
 */
package app.auction.core.util;

import android.app.Activity;

import cn.touchv.auction.R;

import app.dialog.AlertDialog;
import app.util.AppContext;

/**
 * A plain notice: title, message and one OK button that closes it.
 */
public final class ActionDialogUtil {

    private ActionDialogUtil() {
    }

    public static void show(Activity activity, String title, String message) {
        // A null or finishing activity gets no dialog, because a window cannot be shown for an
        // activity that is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog(activity);
        dialog.build();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(AppContext.getString(R.string.confirm), v -> {
        });
        dialog.show();
    }
}
