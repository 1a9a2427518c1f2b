package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import f.g.a.b.f.j_2;
import app.event.CommissionEvent;

import k.a.a.d_2;

public class DialogDismissListener implements View.OnClickListener {

    public final j_2 dialog;

    public DialogDismissListener(ItemDetailFragment itemDetailFragment, j_2 dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The CommissionEvent goes to d_2.b().a before the dialog is dismissed.
        d_2.b().a(new CommissionEvent());
        dialog.dismiss();
    }
}
