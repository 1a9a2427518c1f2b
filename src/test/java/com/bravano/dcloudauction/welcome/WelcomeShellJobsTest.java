/*
 * Runs the welcome activity through ShellHarness, which gives each test a new setup and a server.
 * The tests check the jobs around the normal start: the start-up error, the agreement declined or
 * accepted, and the server clock. The harness's settleUntil waits for a toast, the agreement
 * fragment or a server call, and its result is asserted so a timeout fails the test. The agreement
 * fragment is looked up by tag each time, since each new WelcomeActivity has its own fragment
 * manager.
 */
package com.bravano.dcloudauction.welcome;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bravano.dcloudauction.ShellHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

import app.base.AuctionApp;
import app.base.BaseActivity;
import cn.touchv.auction.R;

/**
 * The welcome screen's jobs besides the plain start: the start-up error, the privacy agreement
 * declined or accepted, and the server clock taken on start.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeShellJobsTest {

    private ShellHarness h;

    @Before
    public void setUp() throws Exception {
        // A new harness per test, set up before and torn down after each one.
        h = new ShellHarness();
        h.setUp();
    }

    @After
    public void tearDown() throws Exception {
        h.tearDown();
    }

    private WelcomeActivity start() {
        return h.start(WelcomeActivity.class, null).get();
    }

    /**
     * Null until the welcome screen adds the agreement, which is why the tests wait for both the
     * fragment and its view before clicking.
     */
    private static Fragment agreement(WelcomeActivity welcome) {
        return welcome.getSupportFragmentManager().findFragmentByTag(BaseActivity.FragmentTags.splashAgreementTag);
    }

    @Test
    public void serverDownShowsStartupErrorAndStays() throws Exception {
        // Binding port 0 gets a free loopback port, and closing the socket leaves nothing
        // listening there. The base URL is pointed at it and Retrofit reset so the next requests
        // go there.
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        AuctionApp.getInstance().resetRetrofit();
        WelcomeActivity welcome = start();
        String expected = welcome.getString(R.string.app_init_err);
        // With no server the welcome shows app_init_err, stays open and starts no other activity.
        assertTrue(h.settleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void declinedAgreementClosesAndIsAskedAgain() throws Exception {
        WelcomeActivity welcome = start();
        assertTrue(h.settleUntil(() -> agreement(welcome) != null && agreement(welcome).getView() != null));
        // Declining finishes the welcome without opening main, and the choice is not kept: a
        // second start shows the agreement again.
        agreement(welcome).getView().findViewById(R.id.tv_splash_quit).performClick();
        h.settle();
        assertTrue(welcome.isFinishing());
        assertNull("the main screen is not opened", shadowOf(welcome).getNextStartedActivity());

        WelcomeActivity again = start();
        assertTrue(h.settleUntil(() -> agreement(again) != null));
    }

    @Test
    public void acceptedAgreementIsNotAskedAgain() throws Exception {
        WelcomeActivity welcome = start();
        assertTrue(h.settleUntil(() -> agreement(welcome) != null && agreement(welcome).getView() != null));
        // Read with default true, so only a false actually stored under Amumu passes.
        agreement(welcome).getView().findViewById(R.id.tv_splash_ok).performClick();
        assertFalse(SPUtils.getInstance("BasicInfo").getBoolean("Amumu", true));

        WelcomeActivity again = start();
        // The second start skips the agreement and sets its disposable; both disposables are
        // disposed so nothing either start subscribed keeps running after the test.
        assertTrue(h.settleUntil(() -> again.disposable != null));
        assertNull(agreement(again));
        welcome.disposable.dispose();
        again.disposable.dispose();
    }

    @Test
    public void startTakesTheServerClock() throws Exception {
        int before = h.server.state().calls().size();
        // The server clock is set an hour ahead, so the app matches it only by taking the time
        // from api/data/time. Only calls after before count, since the call log is shared.
        h.server.state().shiftClock(3_600_000L);
        try {
            start();
            assertTrue(h.settleUntil(() -> {
                List<String> calls = h.server.state().calls();
                return calls.subList(before, calls.size()).contains("api/data/time");
            }));
            long server = h.server.state().nowMillis();
            // The app's current time is the stored server time plus the local time elapsed since
            // it was stored. For example, server time T stored at local time L and read at L+2000
            // gives T+2000. It must come within 5 seconds of the server, which is an hour off the
            // device clock.
            long app = AuctionApp.getInstance().getServerTime()
                    + (System.currentTimeMillis() - AuctionApp.getInstance().getLocalTime());
            assertTrue("app clock " + app + " vs server " + server, Math.abs(server - app) < 5000L);
        } finally {
            // Undone in finally since the server's state outlives this test.
            h.server.state().shiftClock(-3_600_000L);
        }
    }
}
