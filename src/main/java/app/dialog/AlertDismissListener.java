/*
 * Click handler for the default confirm button: dismisses the owning AlertDialog's dialog and
 * nothing else.
 */
package app.dialog;

import android.view.View;

public class AlertDismissListener implements View.OnClickListener {

    public final AlertDialog owner;

    public AlertDismissListener(AlertDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.getDialog(owner).dismiss();
    }
}
