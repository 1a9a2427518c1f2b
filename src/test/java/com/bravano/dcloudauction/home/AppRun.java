/*
 * Drives the app under Robolectric from a clean start to the main activity, and gives tests
 * helpers to wait, find text and click. startMain first wipes the JVM-wide state an earlier test
 * can leave behind: the account repository, database, preferences, EventBus subscribers and poster
 * flag, the ButterKnife debounce flag, Rx plugins and the section repository. It then builds the
 * welcome activity, accepts the agreement if one is shown, and builds the main activity from the
 * intent the welcome screen started. Every controller goes into STARTED, which close() must empty
 * after each test. settle and await pump the main looper while the real io threads run, so every
 * wait is time-based polling.
 */
package com.bravano.dcloudauction.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.browser.SplashAgreementFragment;
import com.bravano.dcloudauction.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.base.AppSession;
import app.base.BaseActivity;
import app.image.UserInfo;
import backend.ReplacementServer;
import backend.ServerState;

/**
 * Runs the app as a new user would for the auction tests: welcome screen, agreement, then the main
 * activity with the home tab, all against ReplacementServer.shared(); plus view-tree lookups.
 */
public final class AppRun {

    /** Activities started by startMain, closed by close(). */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * Holds static helpers only and is never instantiated.
     */
    private AppRun() {
    }

    /**
     * Destroys the activities of a test, so their fragments leave the EventBus (it outlives a
     * test) and do not answer the next test's events.
     */
    public static void close() {
        // Runs first, so even a test that ended mid-debounce leaves clicks working for the next
        // test.
        enableClicks();
        for (ActivityController<?> c : STARTED) {
            // A failure on one controller must not stop the others from being destroyed and
            // leaving the EventBus.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        // Emptied so the next test never destroys these controllers a second time.
        STARTED.clear();
        // Runs whatever the destruction posted to the main looper before the next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * EventBus hands MAIN-thread events to one Handler and sends it a message only when it is not
     * already waiting for one. Robolectric drops the main looper's queue after a test, so a message
     * left there would stall every later delivery from a background thread; this clears that flag.
     */
    private static void wakeEventBus() {
        try {
            // Reads private fields by name; if they are absent the test fails at once with an
            // AssertionError instead of hanging later.
            java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object handler = poster.get(org.greenrobot.eventbus.EventBus.getDefault());
            java.lang.reflect.Field active = handler.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            // With the flag false, the next MAIN-thread post sends a fresh message to the handler,
            // so delivery starts again.
            active.setBoolean(handler, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the io threads work for about n × 100 ms. */
    public static void settle(int n) throws InterruptedException {
        // Each round idles the looper and then sleeps, so io threads can answer; the final idle
        // delivers what they posted during the last sleep. For example, settle(3) gives four idles
        // and 300 ms of sleep, and settle(0) gives a single idle.
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits up to ~10 s until the condition holds. */
    public static boolean await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Checks before every round and gives up after 100 rounds of settle(1). It does not throw
        // on timeout; the last check is returned so the caller can assert on it.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle(1);
        }
        return condition.getAsBoolean();
    }

    /**
     * ButterKnife's debounce flag is static and is set back by a message on the main looper; a
     * test that ends before that message runs would leave every later click swallowed.
     */
    private static void enableClicks() {
        try {
            // The field is static, so setBoolean takes null as its target.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * EventBus outlives a test; screens left open by earlier tests (of any class) would still
     * answer this test's global events (a detail screen's countdown event carries no item id).
     */
    private static void dropStaleScreens() {
        try {
            java.lang.reflect.Field types = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            types.setAccessible(true);
            java.util.Map<?, ?> subscribers = (java.util.Map<?, ?>) types.get(org.greenrobot.eventbus.EventBus.getDefault());
            // unregister removes entries from this map, so the loop walks over a copy of its keys.
            for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
                // Only screens are dropped; subscribers that are neither a Fragment nor an
                // Activity stay registered.
                if (subscriber instanceof Fragment || subscriber instanceof android.app.Activity) {
                    org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The shared server of this sandbox, with the app pointed at it: each Robolectric sandbox has
     * its own shared server, while the base-URL property is one for the JVM. Call from
     * {@code @BeforeClass}, before the first test's application starts.
     */
    public static ReplacementServer useServer() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        // Overwrites the JVM-wide property on every call, so the URL always points at this
        // sandbox's server.
        System.setProperty(app.base.AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Welcome screen, agreement accepted, then the main activity with its home tab loaded. */
    public static DcloudAuctionActivity startMain() throws Exception {
        useServer();
        // Runs after the property is set, so a rebuilt client sees this sandbox's URL.
        app.base.AuctionApp.getInstance().resetRetrofit();
        // A new device: no token, user or cache kept from tests that ran against another sandbox's server.
        com.client.app.welcome.data.source.AccountRepository.instance = null;
        // The open database is closed before its reference is dropped, so no handle is left open.
        com.bravano.dcloudauction.base.BaseDatabase db = com.bravano.dcloudauction.base.BaseDatabase.instance;
        if (db != null) {
            db.close();
            com.bravano.dcloudauction.base.BaseDatabase.instance = null;
        }
        // With true the clear is committed synchronously, so it is done before any activity
        // starts.
        com.blankj.utilcode.util.SPUtils.getInstance("BasicInfo").clear(true);
        // These three resets come before any activity is built, so only the new screens subscribe
        // and clicks work from the first tap.
        enableClicks();
        wakeEventBus();
        dropStaleScreens();
        // A new process: the page repository starts unused, so the first load of each page asks
        // the server (later loads in one process rebuild from the database cache).
        home.sync.HomeSectionRepo.instance = null;
        // Other test classes route the io scheduler to their own worker; the app runs on the real one.
        io.reactivex.plugins.RxJavaPlugins.reset();
        // setup runs the welcome activity through create, start and resume. It then either shows
        // the agreement fragment or starts the next activity directly, and the wait accepts either
        // outcome.
        ActivityController<WelcomeActivity> start = Robolectric.buildActivity(WelcomeActivity.class).setup();
        STARTED.add(start);
        WelcomeActivity welcome = start.get();
        await(() -> welcome.getSupportFragmentManager()
                .findFragmentByTag(BaseActivity.FragmentTags.splashAgreementTag) != null
                || shadowOf(welcome).peekNextStartedActivity() != null);
        Fragment f = welcome.getSupportFragmentManager().findFragmentByTag(BaseActivity.FragmentTags.splashAgreementTag);
        // The instanceof check also covers a null result, when no agreement was shown.
        if (f instanceof SplashAgreementFragment) {
            ((SplashAgreementFragment) f).onOkClick();
        }
        await(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        // peek only looks at the started intent, while get consumes it, so it is read just once
        // here.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Built from the welcome screen's own intent, so any extras it set reach the main
        // activity.
        ActivityController<DcloudAuctionActivity> controller = Robolectric.buildActivity(DcloudAuctionActivity.class, next).setup();
        STARTED.add(controller);
        DcloudAuctionActivity main = controller.get();
        // The view may still be null, which the wait condition allows for.
        RecyclerView home = main.findViewById(cn.touchv.auction.R.id.rv_tab_home);
        await(() -> home != null && home.getAdapter() != null && home.getAdapter().getItemCount() > 0);
        // Gives the remaining sections about 300 ms to arrive after the first rows show.
        settle(3);
        return main;
    }

    /** Makes the app's guest a member on the server and in the app (what logging in would do). */
    public static ServerState.User becomeMember() throws Exception {
        // Needs startMain to have run, so that the session holds a guest with an id the server
        // knows.
        UserInfo guest = AppSession.getInstance().getUserInfo();
        ServerState.User user = ReplacementServer.shared().state().user(guest.getUserId());
        // Changes the server's own user object, so later server answers treat this user as a
        // member.
        user.type = ServerState.USER_MEMBER;
        // LiveData.setValue needs the main thread, which is the test thread under Robolectric.
        AppSession.getInstance().userLiveData.setValue(new UserInfo(user.id, user.identifier, 1, "", user.nickname,
                1, "", 1, 0L, "acc" + user.id, user.auctionVip(), user.verifyType));
        return user;
    }

    /** All views under root that are TextViews whose text contains the given text. */
    public static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty text matches every visible TextView, which scrollTo uses to dump the screen.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), text, out);
            }
        }
    }

    /** The first shown TextView containing the text, or null. */
    public static TextView text(View root, String text) {
        List<TextView> all = texts(root, text);
        // collect walks depth-first in child order, so the first match is the first in layout
        // order.
        return all.isEmpty() ? null : all.get(0);
    }

    /** Clicks the view or the nearest ancestor that takes clicks. */
    public static void click(View v) {
        View target = v;
        // Walks up the parents to the first view with a click listener; if none has one, v itself
        // is clicked.
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        (target == null ? v : target).performClick();
        // Runs what the click posted to the main looper, such as fragment transactions, before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls a list one screen at a time until a row holding the text is shown; returns it or null. */
    public static TextView scrollTo(RecyclerView list, View root, String text) throws InterruptedException {
        // The list must have rows before scrolling means anything.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // At most 12 steps of half the list height each; for a list 1000 px high that is 500 px a
        // step, up to 6000 px in all.
        for (int i = 0; i < 12; i++) {
            TextView found = text(root, text);
            if (found != null) {
                return found;
            }
            list.scrollBy(0, list.getHeight() / 2);
            settle(2);
        }
        TextView last = text(root, text);
        if (last == null) {
            // On a miss, every visible text is printed and null is returned, leaving the assertion
            // to the caller.
            StringBuilder b = new StringBuilder("not found: " + text + " items=" + list.getAdapter().getItemCount() + ":");
            for (TextView t : texts(root, "")) {
                b.append(" | ").append(t.getText());
            }
            System.out.println(b);
        }
        return last;
    }

    /**
     * A plain cast, which throws ClassCastException for any other activity type.
     */
    public static DcloudAuctionActivity main(android.app.Activity a) {
        return (DcloudAuctionActivity) a;
    }
}
