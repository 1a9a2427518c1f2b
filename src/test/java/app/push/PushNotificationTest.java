/*
 * Drives the push path through ShellHarness, which is set up and torn down around each test. A
 * JSON message in the body extra is handed to UmengPushNotificationService, the test waits on
 * AppSession's executor, and then reads the posted notifications from the shadow
 * NotificationManager. The first test opens the main screen, puts one fragment on the back stack,
 * and checks that the content intent pops it and shows the home tab. The second checks the summary
 * title and that the delete intent, run through NotificationIntentService, empties
 * AppSession.notifyTitles.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.bravano.dcloudauction.ShellHarness;
import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.push.umeng.UmengPushNotificationService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.base.AppSession;
import app.event.AgreementClickEvent;
import cn.touchv.auction.R;

/**
 * A pushed message becomes a notification whose tap brings the main screen back to its home tab;
 * later ones are summarised, and dismissing them clears the stored list.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private ShellHarness h;

    @Before
    public void setUp() throws Exception {
        h = new ShellHarness();
        h.setUp();
    }

    @After
    public void tearDown() throws Exception {
        h.tearDown();
    }

    /**
     * The service parses title and content from body.custom and jump_page from extra; the title is
     * inserted unescaped, so it must contain no quotes.
     */
    private static String message(String title) {
        return "{\"body\":{\"custom\":{\"title\":\"" + title + "\",\"content\":\"Bidding starts at 20:00\"}},"
                + "\"extra\":{\"jump_page\":\"2\"}}";
    }

    /** Hands a message to the push service as the push SDK does; returns the shown notifications. */
    private static List<Notification> push(String title) throws Exception {
        Intent in = new Intent().putExtra("body", message(title));
        // onStartCommand is called directly; the empty task then awaited on AppSession's executor
        // (up to 10 s) lets the work queued there finish before notifications are read.
        Robolectric.setupService(UmengPushNotificationService.class).onStartCommand(in, 0, 1);
        ((ExecutorService) AppSession.getInstance().executor).submit(() -> null).get(10, TimeUnit.SECONDS);
        NotificationManager nm = (NotificationManager) AppSession.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns every notification posted so far, not just the newest.
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void pushShowsNotificationAndTapReturnsToHomeTab() throws Exception {
        ActivityController<DcloudAuctionActivity> controller = h.start(DcloudAuctionActivity.class, null);
        DcloudAuctionActivity main = controller.get();
        FragmentManager fm = main.getSupportFragmentManager();
        // Waits until the bottom tabs exist before anything is pushed.
        assertTrue(h.settleUntil(() -> main.page_bottomTab.getChildCount() > 0));
        // This event puts one fragment on the back stack, giving the tap something to undo.
        EventBus.getDefault().post(new AgreementClickEvent());
        assertTrue(h.settleUntil(() -> fm.getBackStackEntryCount() == 1));

        List<Notification> shown = push("Lot 12 opens");
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("Lot 12 opens", shadowOf(n).getContentTitle().toString());
        assertEquals("Bidding starts at 20:00", shadowOf(n).getContentText().toString());

        // The intent saved in the notification's PendingIntent is what a tap would deliver.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DcloudAuctionActivity.class.getName(), tap.getComponent().getClassName());
        controller.newIntent(tap);
        assertTrue(h.settleUntil(() -> fm.getBackStackEntryCount() == 0));
        // Tag "01" is the fragment the tap must leave visible.
        assertTrue(fm.findFragmentByTag("01").isVisible());
        // Reads false only if the activity wrote the extra back as false; a missing extra would
        // give the default true.
        assertFalse("handled once", main.getIntent().getBooleanExtra("START_FROM_NOTIFICATION", true));
    }

    @Test
    public void laterPushesAreSummarisedAndDismissClearsTheList() throws Exception {
        // Empties the stored list so the count starts from zero.
        AppSession.getInstance().flushNotifications();
        push("Lot 12 opens");
        push("Lot 13 opens");
        // the summary counts the messages stored before the new one
        List<Notification> shown = push("Lot 14 opens");
        Notification n = shown.get(shown.size() - 1);
        // Formatted with 2, the messages stored before the third, while notifyTitles holds all
        // three.
        assertEquals(AppSession.getInstance().getString(R.string.sts_20011, 2), shadowOf(n).getContentTitle().toString());
        assertEquals("Lot 14 opens", shadowOf(n).getContentText().toString());
        assertEquals(3, AppSession.getInstance().notifyTitles.size());

        Intent dismissed = shadowOf(n.deleteIntent).getSavedIntent();
        // Created but not started; onHandleIntent is called directly with the saved delete intent.
        NotificationIntentService service = Robolectric.buildService(NotificationIntentService.class, dismissed).create().get();
        service.onHandleIntent(dismissed);
        assertTrue(AppSession.getInstance().notifyTitles.isEmpty());
    }
}
