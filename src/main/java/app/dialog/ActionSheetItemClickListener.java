/*
 * Click handler for one action sheet row: it calls the item's listener with the stored 1-based
 * index, then dismisses the owning dialog.
 */
package app.dialog;

import android.view.View;

public class ActionSheetItemClickListener implements View.OnClickListener {
    public final ActionSheetDialog owner;
    public final ActionSheetDialog.OnSheetItemClickListener listener;
    public final int index;

    public ActionSheetItemClickListener(ActionSheetDialog dialog, ActionSheetDialog.OnSheetItemClickListener l, int i) {
        owner = dialog;
        listener = l;
        index = i;
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(index);
        ActionSheetDialog.getDialog(owner).dismiss();
    }
}
