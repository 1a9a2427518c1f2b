/*
 * Registers a new member, opens real-name verification from the my page and fills in the phone
 * form against the shared ReplacementServer. The first submission uses an ID number the server
 * refuses, which must leave no record. The second changes only the ID number; after the server
 * accepts it, the real-name record and the user's verify type and nickname are checked in server
 * state. Every test starts from a fresh install and closes all activities afterward, while the
 * server lives for the whole class.
 */
package com.bravano.dcloudauction.authentication;

import static com.bravano.dcloudauction.login.AccountScreens.await;
import static com.bravano.dcloudauction.login.AccountScreens.newNumber;
import static com.bravano.dcloudauction.login.AccountScreens.register;
import static com.bravano.dcloudauction.login.AccountScreens.showMyPage;
import static com.bravano.dcloudauction.login.AccountScreens.startMain;
import static com.bravano.dcloudauction.login.AccountScreens.tap;
import static com.bravano.dcloudauction.login.AccountScreens.user;
import static com.bravano.dcloudauction.login.AccountScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.login.AccountScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.AccountBook;
import backend.ReplacementServer;
import cn.touchv.auction.R;

/**
 * Real-name verification by phone, opened from the "my" page of a new member, against the
 * replacement server, which checks the ID number before it keeps the record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RealNameJobsTest {

    /**
     * Taken once per class from ReplacementServer.shared(), so its state outlasts each test; the
     * member is looked up by the id the registration produced.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ReplacementServer.shared();
    }

    @Before
    public void freshInstall() {
        AccountScreens.freshInstall();
    }

    @After
    public void closeActivities() {
        AccountScreens.closeAll();
    }

    @Test
    public void phoneVerificationIsCheckedAndKept() throws Exception {
        DcloudAuctionActivity a = startMain();
        register(a, newNumber(), "abc123");
        int member = user(a).getUserId();
        tap(showMyPage(a).certification_layout);
        RealNameAuthenticationFragment page = await(a, RealNameAuthenticationFragment.class);
        // The phone option is tapped only after the way chooser is visible; waitFor polls until it
        // is.
        waitFor("way chooser", () -> page.authenticationWayChooseLayout.getVisibility() == View.VISIBLE);

        tap(page.getView().findViewById(R.id.phone_authentication));
        page.phoneAuthenticationName.setText("Li Lei");
        page.phoneAuthenticationCodeEdt.setText("110105194912310021");
        page.phoneAuthenticationPhoneEdt.setText("13700001111");
        page.checkbox.setChecked(true);
        tap(page.getView().findViewById(R.id.query_btn));
        // The refusal arrives as a toast, and the server must still hold no real-name record for
        // the member afterward.
        waitFor("refusal shown", () -> ShadowToast.showedToast("The ID number is not valid."));
        assertNull(server.state().accounts.realName(member));

        // Only the ID field changes; the name, phone and ticked checkbox from the first try are
        // sent again.
        page.phoneAuthenticationCodeEdt.setText("11010519491231002X");
        tap(page.getView().findViewById(R.id.query_btn));

        // The result layout appears once the server has accepted the submission.
        waitFor("result", () -> page.authenticationResultLayout.getVisibility() == View.VISIBLE);
        AccountBook.RealName record = server.state().accounts.realName(member);
        assertEquals("5110", record.verifyType);
        assertEquals("11010519491231002X", record.idCard);
        // The verification also updates the user record: its verify type matches the real-name
        // record, and its nickname becomes the name entered on the form.
        assertEquals("5110", server.state().user(member).verifyType);
        assertEquals("Li Lei", server.state().user(member).nickname);
    }
}
