/*
 * Starts the app's content providers, which install the crash library's uncaught exception
 * handler. It then crashes a background thread and checks that DefaultErrorActivity is launched
 * with the stack trace. The screen built from that intent must show the restart label and a
 * visible details button. The JVM's default handler is saved and cleared before the class and put
 * back after it. The crash runs inside withExitRefused, so the handler's attempt to end the
 * process is blocked.
 */
package com.bravano.dcloudauction.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cn.touchv.auction.R;
import host.AppHost;

/**
 * A crash after start: the crash library's handler, installed at start by its init provider, opens
 * the app's own crash screen, which offers restart and the error details.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashScreenJobTest {

    private static Thread.UncaughtExceptionHandler jvmHandler;

    /**
     * The handler is one for the JVM and stays bound to the application that installed it; this
     * test's application installs its own, and later tests get the JVM's back.
     */
    @BeforeClass
    public static void noHandlerYet() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
        // With no default handler set, startProviders installs one bound to this test's
        // application.
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    @AfterClass
    public static void jvmHandlerAgain() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void crashOpensTheCrashScreen() throws Exception {
        // Must run before the crash, so the handler is already in place when the thread throws.
        AppHost.startProviders();
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        DefaultErrorActivityTest.withExitRefused(() -> {
            crashing.start();
            // join returns only after the handler has dealt with the thread's exception, so the
            // started intent exists when it is read below.
            crashing.join();
        });

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DefaultErrorActivity.class.getName(), next.getComponent().getClassName());
        // The stack trace in the intent carries the exception's message.
        assertTrue(CustomActivityOnCrash.getStackTraceFromIntent(next).contains("boom"));
        // The screen is built from the captured intent, as the crash library would launch it.
        DefaultErrorActivity screen = Robolectric.buildActivity(DefaultErrorActivity.class, next).setup().get();
        Button restart = screen.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        Button details = screen.findViewById(R.id.customactivityoncrash_error_activity_more_info_button);
        assertEquals(screen.getString(R.string.customactivityoncrash_error_activity_restart_app), restart.getText().toString());
        assertEquals(View.VISIBLE, details.getVisibility());
    }
}
