package app.util;

import android.view.View;

import app.event.CancelMarginStatusEvent;

import k.a.a.d_2;

public class QueryListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Each click sends a new CancelMarginStatusEvent; the clicked view is ignored.
        d_2.b().a(new CancelMarginStatusEvent());
    }
}
