/*
 * Click handler that closes a bottom sheet and broadcasts a CommissionEvent; the constructor keeps
 * only the dialog and ignores its fragment argument.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.event.CommissionEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * CommissionEvent is passed to EventBus.getDefault().post before the dialog is dismissed.
 */
public class CloseDialogListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public CloseDialogListener(AuctionGoodFragment fragment, BottomSheetDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Subscribers in EventBus's default posting mode run during this call, while the dialog is
        // still showing.
        EventBus.getDefault().post(new CommissionEvent());
        dialog.dismiss();
    }
}
