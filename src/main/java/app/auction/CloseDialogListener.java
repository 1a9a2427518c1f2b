package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import f.g.a.b.f.j_2;

import app.event.CommissionEvent;

import k.a.a.d_2;

/**
 * CommissionEvent is passed to d_2.b().a before the dialog is dismissed.
 */
public class CloseDialogListener implements View.OnClickListener {

    public final j_2 dialog;

    public CloseDialogListener(AuctionGoodFragment fragment, j_2 dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        d_2.b().a(new CommissionEvent());
        dialog.dismiss();
    }
}
