/*
 * Starts the app from its launcher activity through AppHost and checks the path to the main
 * screen. It checks the order of the start-up calls to the server, that the bottom tabs carry the
 * server's page titles in order, and that each tab shows its fragment. Before each test the
 * database singleton is closed and dropped and the BasicInfo preferences are cleared, so every
 * launch behaves as a first install. The second test turns the agreement off in the shared server
 * state and restores it in finally.
 */
package com.bravano.dcloudauction.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.bravano.dcloudauction.fragment.HelpPageFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment;
import com.bravano.dcloudauction.home.HomeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.ReplacementServer;
import backend.ServerState;
import host.AppHost;

/** The start job: from the manifest's launcher activity to the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    @BeforeClass
    public static void server() throws IOException {
        // Taken before any test so the server is up when the app starts.
        ReplacementServer.shared();
    }

    /** A new install: no database or preferences kept from an earlier test in this JVM. */
    @Before
    public void newInstall() {
        // Closed before being dropped so a later getDatabase opens a new instance instead of one
        // left by an earlier test.
        if (BaseDatabase.instance != null) BaseDatabase.instance.close();
        BaseDatabase.instance = null;
        SPUtils.getInstance("BasicInfo").clear(true);
    }

    static AppHost host() {
        AppHost host = new AppHost();
        host.screens = new File("target/screens/start-job");
        return host;
    }

    @Test
    public void launcherRunsThroughWelcomeToTheServersTabs() throws Exception {
        ServerState state = ReplacementServer.shared().state();
        AppHost host = host();
        // host.agreed follows the server's agreementPrivacyStatus: with 1 it ends true here, with
        // 0 it ends false in the next test.
        DcloudAuctionActivity main = (DcloudAuctionActivity) host.launch(30_000);

        assertTrue(host.agreed);
        List<String> calls = state.calls();
        // The start-up chain must call setToken before getGuestUserId, and that before getAppInfo;
        // the whole call list is the failure message.
        assertTrue(calls.toString(), calls.indexOf("manager/data/setToken") < calls.indexOf("manager/data/getGuestUserId"));
        assertTrue(calls.toString(), calls.indexOf("manager/data/getGuestUserId") < calls.indexOf("manager/data/getAppInfo"));

        List<TextView> titles = new ArrayList<>();
        collect(main.page_bottomTab, titles);
        // The shown TextViews of the tab bar, in view order, must equal the titles in
        // state.app.pages in the map's iteration order.
        assertEquals(new ArrayList<>(state.app.pages.values()), texts(titles));

        // The expected fragment class for each tab in order; the first two tabs both show
        // HomeFragment.
        Class<?>[] pages = {HomeFragment.class, HomeFragment.class, HelpPageFragment.class, MySelfPageFragment.class};
        // The click goes to each title's parent view, and AppHost.run(300) lets the tab switch
        // finish before the check.
        for (int i = 0; i < titles.size(); i++) {
            ((View) titles.get(i).getParent()).performClick();
            AppHost.run(300);
            // Tab fragments are tagged by position, "01", "02" and so on, so tab i is looked up as
            // "0" + (i + 1).
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("0" + (i + 1));
            assertTrue("tab " + i, shown != null && shown.isVisible() && pages[i].isInstance(shown));
        }
    }

    @Test
    public void withoutTheAgreementTheWelcomeGoesStraightToMain() throws Exception {
        ServerState.AppSettings app = ReplacementServer.shared().state().app;
        app.agreementPrivacyStatus = 0;
        try {
            AppHost host = host();
            host.launch(30_000);
            assertFalse(host.agreed);
        } finally {
            // Restored in finally because later tests share this server state.
            app.agreementPrivacyStatus = 1;
        }
    }

    /**
     * Depth-first walk that keeps only shown TextViews, so hidden labels are left out and the
     * order follows the layout's child order.
     */
    static void collect(View view, List<TextView> out) {
        if (view instanceof TextView && view.isShown()) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static List<String> texts(List<TextView> views) {
        List<String> out = new ArrayList<>();
        for (TextView v : views) out.add(v.getText().toString());
        return out;
    }
}
