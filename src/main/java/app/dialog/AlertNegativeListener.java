/*
 * Wraps the caller's negative-button listener: on click it runs that listener first, then
 * dismisses the owning AlertDialog's dialog.
 */
package app.dialog;

import android.view.View;

public class AlertNegativeListener implements View.OnClickListener {

    public final AlertDialog owner;
    public final View.OnClickListener listener;

    public AlertNegativeListener(AlertDialog dialog, View.OnClickListener l) {
        owner = dialog;
        listener = l;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
        AlertDialog.getDialog(owner).dismiss();
    }
}
