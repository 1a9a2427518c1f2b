/*
 * Click handler for the action sheet's cancel row: any click dismisses the owning
 * ActionSheetDialog's dialog, with no item callback.
 */
package app.dialog;

import android.view.View;

public class ActionSheetCancelListener implements View.OnClickListener {
    public final ActionSheetDialog owner;

    public ActionSheetCancelListener(ActionSheetDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialog.getDialog(owner).dismiss();
    }
}
