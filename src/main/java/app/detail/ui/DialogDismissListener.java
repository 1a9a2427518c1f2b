/*
 * Click listener that broadcasts a CommissionEvent on the default EventBus and then closes the
 * bottom sheet dialog it was given.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.event.CommissionEvent;

import org.greenrobot.eventbus.EventBus;

public class DialogDismissListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public DialogDismissListener(ItemDetailFragment itemDetailFragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The CommissionEvent goes to EventBus.getDefault().post before the dialog is dismissed.
        EventBus.getDefault().post(new CommissionEvent());
        // With EventBus's default posting thread mode, subscribers run inside post, so they see
        // this dialog still open.
        dialog.dismiss();
    }
}
