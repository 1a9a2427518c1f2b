/*
 * Click handler that posts an ItemKey wrapping the room id given at construction to the default
 * EventBus on every click.
 */
package app.util;

import android.view.View;

import app.event.ItemKey;

import org.greenrobot.eventbus.EventBus;

public class AddMarginListener implements View.OnClickListener {

    public final String roomId;

    public AddMarginListener(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new ItemKey(roomId));
    }
}
