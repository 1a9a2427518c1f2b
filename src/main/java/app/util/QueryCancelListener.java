package app.util;

import android.view.View;

import app.event.CancelMarginChoseEvent;
import app.event.EmptyEvent;

import k.a.a.d_2;

public class QueryCancelListener implements View.OnClickListener {

    public QueryCancelListener() {

    }

    @Override
    public void onClick(View v) {
        // Sends two events on each click: CancelMarginChoseEvent first, then EmptyEvent.
        d_2.b().a(new CancelMarginChoseEvent());
        d_2.b().a(new EmptyEvent());
    }
}
