/*
 * Gives each screen test the shared ReplacementServer and an app reset to a new install, then runs
 * the app's two threads in lock step. setUp points AuctionApp at the server's base URL and drops
 * the cached account repository, database, stored preferences and loading dialog. It also routes
 * RxJava's io scheduler onto one single-thread executor. start records every activity so that
 * tearDown can destroy it, and settleUntil alternates between draining that executor and idling
 * the main looper. Calls must go setUp, then start and settle, then tearDown: worker is null
 * before setUp and is shut down after tearDown.
 */
package com.bravano.dcloudauction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.client.app.welcome.data.source.AccountRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.base.AuctionApp;
import app.base.BaseActivity;
import app.dialog.LoadingDialog;
import backend.ReplacementServer;
import backend.ShellEndpoints;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * What the shell's screen tests share: the replacement server, a fresh app state per test (no
 * stored token, user or agreement choice) and the io scheduler on one worker thread, so that
 * "the work is done" means the worker is idle and the main looper has run what it posted.
 */
public final class ShellHarness {

    public final ReplacementServer server;
    public final ShellEndpoints shell;
    /**
     * Created anew in every setUp and shut down in tearDown; being single-threaded, it runs queued
     * tasks one by one in order.
     */
    private ExecutorService worker;
    /** Activities a test started; destroyed after it, so they leave the EventBus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    public ShellHarness() throws Exception {
        server = ReplacementServer.shared();
        shell = ShellEndpoints.of(server);
    }

    public void setUp() {
        // The property is set just before the client is reset, so a client rebuilt from it cannot
        // keep another test's address.
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
        AuctionApp.getInstance().resetRetrofit();
        AccountRepository.instance = null;
        // Here the database is closed on the test thread; tearDown closes it on the worker, where
        // the io work that uses it runs.
        closeDatabase();
        SPUtils.getInstance("BasicInfo").clear(true);
        BaseActivity.startedCount = 0;
        LoadingDialog.instance = null;
        worker = Executors.newSingleThreadExecutor();
        // The handler captures this local copy rather than the field, so it keeps pointing at this
        // test's executor.
        final ExecutorService w = worker;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(w));
    }

    /** Starts an activity (created, started, resumed, visible) as the system would. */
    public <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c;
    }

    public void tearDown() throws Exception {
        for (ActivityController<?> c : started) {
            try {
                // An activity that already finished may throw while being driven; ignoring that
                // lets the remaining activities still be destroyed.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        started.clear();
        // Runs what the destroy calls posted before the database is closed under them.
        shadowOf(Looper.getMainLooper()).idle();
        // get waits at most 30 s and rethrows a failure or timeout from the close, so tearDown
        // fails rather than hangs.
        worker.submit(ShellHarness::closeDatabase).get(30, TimeUnit.SECONDS);
        // The preferences object outlives the test's application; later tests must not find this
        // test's device token in it.
        SPUtils.getInstance("BasicInfo").clear(true);
        // The io handler is removed before the executor is shut down, so nothing later is
        // scheduled onto a dead executor.
        RxJavaPlugins.reset();
        worker.shutdownNow();
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
        // The server outlives each test, so the app info and maintenance flag that tests change
        // are put back to the defaults the next test expects.
        server.state().app.updateStatus = 0;
        server.state().app.forceVersion = "1.0.0";
        server.state().app.adviceVersion = "1.2.17";
        shell.setMaintenance(false);
        shadowOf(Looper.getMainLooper()).idle();
        wakeEventBus();
    }

    /**
     * EventBus sends its main-thread Handler a message only when it is not already waiting for one;
     * Robolectric drops the main looper's queue after a test, so a delivery still queued there
     * would stall every later test's deliveries from background threads. This clears that flag.
     */
    private static void wakeEventBus() throws ReflectiveOperationException {
        // Reads private fields by name, so this breaks with a NoSuchFieldException if the EventBus
        // library renames them.
        java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Object handler = poster.get(org.greenrobot.eventbus.EventBus.getDefault());
        java.lang.reflect.Field active = handler.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(handler, false);
    }

    /** Runs worker and main thread until the condition holds (at most about 10 s). */
    public boolean settleUntil(BooleanSupplier done) throws Exception {
        return settleUntil(done, 200);
    }

    private boolean settleUntil(BooleanSupplier done, int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            // An empty task on the single worker completes only after every task queued before it,
            // so this waits until the worker has drained, for at most 30 s.
            worker.submit(() -> null).get(30, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // The pause lets threads outside the worker, such as the server's, make progress; 200
            // rounds of 50 ms give the 10 s limit, plus the time the work itself takes.
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs worker and main thread for a few rounds (about half a second). */
    public void settle() throws Exception {
        // The condition is never true, so all 10 rounds (about 0.5 s) always run and the result is
        // ignored.
        settleUntil(() -> false, 10);
    }

    /** Draws a view into /tmp/shelljobs-shots/NAME.png. */
    public static File shot(View view, String name) throws Exception {
        // A view not yet laid out has width or height 0, which createBitmap rejects, so each side
        // is at least 1 pixel.
        Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        File f = new File("/tmp/shelljobs-shots", name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Returns Void so that it can be submitted as a Callable and waited on; clearing the static
     * stops a later test from reaching the closed instance.
     */
    private static Void closeDatabase() {
        BaseDatabase db = BaseDatabase.instance;
        if (db != null) {
            db.close();
            BaseDatabase.instance = null;
        }
        return null;
    }
}
