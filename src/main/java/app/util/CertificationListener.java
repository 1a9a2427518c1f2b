package app.util;

import android.view.View;

import app.event.ClearEvent;

import k.a.a.d_2;

public class CertificationListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Each click sends a fresh ClearEvent; the clicked view is ignored.
        d_2.b().a(new ClearEvent());
    }
}
