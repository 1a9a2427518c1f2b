/*
 * Click handler that posts a CancelMarginChoseEvent and then an EmptyEvent to the default
 * EventBus, in that order, on every click.
 */
package app.util;

import android.view.View;

import app.event.CancelMarginChoseEvent;
import app.event.EmptyEvent;

import org.greenrobot.eventbus.EventBus;

public class QueryCancelListener implements View.OnClickListener {

    public QueryCancelListener() {

    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new CancelMarginChoseEvent());
        EventBus.getDefault().post(new EmptyEvent());
    }
}
