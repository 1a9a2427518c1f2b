package app.util;

import android.view.View;

import f.g.a.b.f.j_2;

public class DismissClickListener implements View.OnClickListener {

    public final j_2 dialog;

    public DismissClickListener(j_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only the dialog given at construction; the clicked view is ignored.
        dialog.dismiss();
    }
}
