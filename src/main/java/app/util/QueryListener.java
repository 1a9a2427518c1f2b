/*
 * Click handler that posts a new CancelMarginStatusEvent to the default EventBus on every click.
 */
package app.util;

import android.view.View;

import app.event.CancelMarginStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class QueryListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CancelMarginStatusEvent());
    }
}
