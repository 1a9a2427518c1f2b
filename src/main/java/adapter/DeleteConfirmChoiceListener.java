/*
 * Handles the single confirm entry: it ignores the tapped position and posts a GoodDetailEvent
 * with the opening listener's bean to the default EventBus.
 */
package adapter;

import app.dialog.ActionSheetDialog;
import app.event.GoodDetailEvent;
import org.greenrobot.eventbus.EventBus;

public class DeleteConfirmChoiceListener implements ActionSheetDialog.OnSheetItemClickListener {
    public final ConfirmDeleteDialogListener holder;

    public DeleteConfirmChoiceListener(ConfirmDeleteDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position) {
        EventBus.getDefault().post(new GoodDetailEvent(holder.item));
    }
}
