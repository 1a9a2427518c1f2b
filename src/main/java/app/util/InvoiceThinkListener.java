/*
 * Click handler that posts a CancelCheckEvent and then an EmptyEvent to the default EventBus, in
 * that order, on every click.
 */
package app.util;

import android.view.View;

import app.event.CancelCheckEvent;
import app.event.EmptyEvent;

import org.greenrobot.eventbus.EventBus;

public class InvoiceThinkListener implements View.OnClickListener  {

    public InvoiceThinkListener() {}

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CancelCheckEvent());
        EventBus.getDefault().post(new EmptyEvent());
    }
}
