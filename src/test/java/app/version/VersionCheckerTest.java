/*
 * Checks VersionChecker.checkUpdate's {advice, force} pair on AppInfo values parsed from JSON. A
 * repeated advice check returns false, so state persists between calls; the BasicInfo preferences
 * are therefore cleared and initVersion called before each test, and the preferences cleared again
 * after.
 */
package app.version;

import static org.junit.Assert.assertArrayEquals;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.image.AppInfo;

/**
 * The rules behind the main screen's update dialog ({advice, force}) for the installed 1.2.17:
 * forced only below the force version, advised once per advised version, nothing when the
 * server switches updates off.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    @Before
    public void setUp() {
        SPUtils.getInstance("BasicInfo").clear(true);
        VersionChecker.initVersion();
    }

    @After
    public void tearDown() {
        SPUtils.getInstance("BasicInfo").clear(true);
    }

    private static boolean[] check(int status, String force, String advice) {
        // Builds only the three fields the check reads: update status, force version and advice
        // version.
        String json = "{\"app_update_status\":" + status + ",\"app_force_version\":\"" + force
                + "\",\"app_advice_version\":\"" + advice + "\"}";
        return VersionChecker.checkUpdate(new Gson().fromJson(json, AppInfo.class));
    }

    @Test
    public void forcedOnlyBelowTheForceVersion() {
        // A force version equal to 1.2.17 forces nothing, while one above it sets both flags.
        assertArrayEquals(new boolean[]{false, false}, check(1, "1.2.17", ""));
        assertArrayEquals(new boolean[]{true, true}, check(1, "1.2.18", ""));
        assertArrayEquals(new boolean[]{true, true}, check(1, "2.0.0", "2.0.0"));
        // Status 0 turns both flags off, however high the versions are.
        assertArrayEquals(new boolean[]{false, false}, check(0, "9.0.0", "9.0.0"));
    }

    @Test
    public void adviceShownOncePerAdvisedVersion() {
        assertArrayEquals("the installed version is not advised", new boolean[]{false, false}, check(1, "1.0.0", "1.2.17"));
        assertArrayEquals(new boolean[]{true, false}, check(1, "1.0.0", "1.2.18"));
        // The same advised version a second time gives false, because it was already shown.
        assertArrayEquals(new boolean[]{false, false}, check(1, "1.0.0", "1.2.18"));
        assertArrayEquals(new boolean[]{true, false}, check(1, "1.0.0", "1.3.0"));
    }
}
