/*
 * Builds DefaultErrorActivity from the crash library's configuration set up at start, with the
 * config and a fixed stack trace in the intent. Its main button is then pressed with process exit
 * refused. When the restart button is enabled, the screen finishes and starts WelcomeActivity;
 * otherwise it only finishes. withExitRefused and Step are package-visible so CrashScreenJobTest
 * can use them too.
 */
package com.bravano.dcloudauction.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.bravano.dcloudauction.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import cn.touchv.auction.R;

/**
 * The crash screen as the crash library opens it with the application's crash configuration
 * (config and stack trace in the intent):
 * restart opens the welcome screen again, close only closes. Both end the process, which is
 * refused here so the test can look at what happened before.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultErrorActivityTest {

    /**
     * Only the restart flag varies between the tests: true makes the main button restart the app,
     * false makes it close.
     */
    private static DefaultErrorActivity crashScreen(boolean restart) {
        // the configuration the application set up at start
        CaocConfig config = CustomActivityOnCrash.getConfig();
        assertEquals(DefaultErrorActivity.class, config.getErrorActivityClass());
        config.setShowRestartButton(restart);
        // The extras use the crash library's own keys for config and stack trace, so the activity
        // reads them as if the library had launched it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), config.getErrorActivityClass())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", config)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", "java.lang.IllegalStateException: boom");
        return Robolectric.buildActivity(DefaultErrorActivity.class, intent).setup().get();
    }

    /** A step of a test that may end the process. */
    interface Step {
        /**
         * Allowed to throw, so steps such as a thread join or a button click can be passed as
         * lambdas.
         */
        void run() throws Exception;
    }

    /** Runs the step with process exit refused, so the test can look at what happened before. */
    @SuppressWarnings("removal")
    static void withExitRefused(Step step) throws Exception {
        SecurityManager before = System.getSecurityManager();
        // Grants every permission except exit, which throws SecurityException instead of ending
        // the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A SecurityException from the refused exit ends the step here and is swallowed; any
            // other exception reaches the test.
            step.run();
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // The earlier security manager is restored even when the step fails, so later code can
            // exit normally.
            System.setSecurityManager(before);
        }
    }

    /** Presses the crash screen's main button with process exit refused. */
    private static void pressMainButton(DefaultErrorActivity activity) throws Exception {
        // The same button id serves both restart and close; the configuration decides which it
        // does.
        Button button = activity.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        withExitRefused(button::performClick);
    }

    @Test
    public void restartOpensTheWelcomeScreen() throws Exception {
        DefaultErrorActivity activity = crashScreen(true);
        Button button = activity.findViewById(R.id.customactivityoncrash_error_activity_restart_button);
        assertEquals(activity.getString(R.string.customactivityoncrash_error_activity_restart_app), button.getText().toString());
        pressMainButton(activity);
        // The activity finishes before the exit it attempts, so this is visible after the exit is
        // refused.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void closeOnlyCloses() throws Exception {
        DefaultErrorActivity activity = crashScreen(false);
        pressMainButton(activity);
        assertTrue(activity.isFinishing());
        // Closing starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
