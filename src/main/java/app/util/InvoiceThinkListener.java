package app.util;

import android.view.View;

import app.event.CancelCheckEvent;
import app.event.EmptyEvent;

import k.a.a.d_2;

public class InvoiceThinkListener implements View.OnClickListener  {

    public InvoiceThinkListener() {}

    @Override
    public void onClick(View v) {
        // On every click, CancelCheckEvent is sent first and EmptyEvent second.
        d_2.b().a(new CancelCheckEvent());
        d_2.b().a(new EmptyEvent());
    }
}
