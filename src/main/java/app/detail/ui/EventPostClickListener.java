/*
 * Posts a RetryEvent on the default EventBus, but only once the fragment holds its item detail;
 * before that detail is loaded the click does nothing.
 */
package app.detail.ui;

import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import app.event.RetryEvent;

import org.greenrobot.eventbus.EventBus;

public class EventPostClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public EventPostClickListener(ItemDetailFragment itemDetailFragment) {
        fragment = itemDetailFragment;
    }

    @Override
    public void onClick(View v) {
        if (ItemDetailFragment.getItemDetail(fragment) != null)
            EventBus.getDefault().post(new RetryEvent());
    }
}
