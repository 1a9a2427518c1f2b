/*
 * Click handler that posts a new ClearEvent to the default EventBus on every click.
 */
package app.util;

import android.view.View;

import app.event.ClearEvent;

import org.greenrobot.eventbus.EventBus;

public class CertificationListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ClearEvent());
    }
}
