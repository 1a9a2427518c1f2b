/*
 * Subclass of AuctionApp that records shown push notifications in three parallel lists guarded by
 * this object's lock. It also runs background work on one executor thread and points notification
 * tap intents at the main activity.
 */
package app.base;

import android.app.Notification;
import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The application object under the name the push and account code use. Besides what AuctionApp
 * holds, it keeps the pushed notifications shown so far (titles and contents, summarised once
 * there are two or more) and runs push parsing off the main thread.
 */
public class AppSession extends AuctionApp {

    /** Activity that a tapped notification opens; it handles START_FROM_NOTIFICATION. */
    public static final String NOTIFICATION_TARGET = "com.bravano.dcloudauction.activity.DcloudAuctionActivity";

    /**
     * A single worker thread, so submitted tasks run one at a time in order.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();
    /**
     * Index i of the three lists describes the same notification. Reads should hold this object's
     * lock too, or they can see the lists mid-update.
     */
    public final ArrayList<String> notifyTitles = new ArrayList<>();
    public final ArrayList<String> notifyContents = new ArrayList<>();
    public final ArrayList<Notification> notifications = new ArrayList<>();

    public static AppSession getInstance() {
        // The cast holds only when the running Application is an AppSession or a subclass of it;
        // the result is null before onCreate.
        return (AppSession) AuctionApp.getInstance();
    }

    /** Records a notification that is about to be shown. */
    public synchronized void addNotification(String title, String content, Notification notification) {
        notifyTitles.add(title);
        notifyContents.add(content);
        notifications.add(notification);
    }

    /** Forgets the shown notifications (the user dismissed them). */
    public synchronized void flushNotifications() {
        notifyTitles.clear();
        notifyContents.clear();
        notifications.clear();
    }

    /** Points a notification's tap intent at the main activity, reusing it when it runs. */
    public void prepareIntent(Intent intent) {
        intent.setClassName(this, NOTIFICATION_TARGET);
        // setFlags replaces any earlier flags. NEW_TASK allows starting from a non-activity
        // context, and SINGLE_TOP delivers to onNewIntent when the activity is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
