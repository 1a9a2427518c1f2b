/*
 * Turns a push's item id into an ItemIdEvent on the EventBus, after waiting DELAY ms on whatever
 * thread runs it.
 */
package app.auction.core.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.bravano.dcloudauction.bean.UcomNotifyInfoBean;

import org.greenrobot.eventbus.EventBus;

import app.event.ItemIdEvent;
import app.util.Logger;

/**
 * Opens the item a tapped push names: after a short pause (so the home tab the main screen just
 * returned to is in place) it posts the item id; the main screen looks the item up and opens its
 * detail page. A message without an item id opens nothing.
 */
public class NotificationJumpRunnable implements Runnable {
    /** Pause before the item is opened, in ms. */
    public static final long DELAY = 500L;

    public final Activity activity;
    public final UcomNotifyInfoBean info;

    public NotificationJumpRunnable(Activity activity, UcomNotifyInfoBean info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        if (info == null || TextUtils.isEmpty(info.getItemId())) {
            return;
        }
        try {
            // Sleeping blocks the running thread for the whole DELAY, so running this on the main
            // thread would freeze the UI for that time.
            Thread.sleep(DELAY);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the thread's owner and gives up, so an interrupted
            // wait posts nothing.
            Thread.currentThread().interrupt();
            return;
        }
        // The activity may have started finishing during the pause; in that case nothing is
        // posted.
        if (activity.isFinishing()) {
            return;
        }
        Logger.log("open pushed item " + info.getItemId());
        EventBus.getDefault().post(new ItemIdEvent(info.getItemId()));
    }
}
