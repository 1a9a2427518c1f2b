/*
 * Drives the login page through whole user jobs on the main activity, and checks both what the
 * page shows and what the shared server's account book holds afterwards. Every test calls
 * newNumber for a fresh number so accounts never collide, and most first register and log out to
 * get a known account. The server clock is moved with shiftClock to get past the lock and code
 * lifetimes. Each shift is undone in a finally block because the server and its state serve every
 * test in the JVM. The latest toast after each step is read as the page's verdict.
 */
package com.bravano.dcloudauction.login;

import static com.bravano.dcloudauction.login.AccountScreens.await;
import static com.bravano.dcloudauction.login.AccountScreens.enterCode;
import static com.bravano.dcloudauction.login.AccountScreens.find;
import static com.bravano.dcloudauction.login.AccountScreens.logIn;
import static com.bravano.dcloudauction.login.AccountScreens.logOut;
import static com.bravano.dcloudauction.login.AccountScreens.newNumber;
import static com.bravano.dcloudauction.login.AccountScreens.openLogin;
import static com.bravano.dcloudauction.login.AccountScreens.openSettings;
import static com.bravano.dcloudauction.login.AccountScreens.register;
import static com.bravano.dcloudauction.login.AccountScreens.showMyPage;
import static com.bravano.dcloudauction.login.AccountScreens.startMain;
import static com.bravano.dcloudauction.login.AccountScreens.tap;
import static com.bravano.dcloudauction.login.AccountScreens.user;
import static com.bravano.dcloudauction.login.AccountScreens.waitFor;
import static com.bravano.dcloudauction.login.AccountScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.activity.UserInfoFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.HashUtils;
import backend.AccountBook;
import backend.ReplacementServer;
import cn.touchv.auction.R;

/**
 * The login page's jobs as a new user does them from the main activity's "my" tab, against the
 * replacement server: register with the SMS code the server sent, log in, reset a forgotten
 * password, change the password and the nickname; and the refusals the page shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginJobsTest {

    /**
     * One server for the whole class, taken in the class setup; tests read its state directly to
     * see what a step stored.
     */
    private static ReplacementServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Before the application starts: it asks the server for the socket host on create.
        server = ReplacementServer.shared();
    }

    /**
     * Runs before every test, so each starts from what freshInstall sets up rather than what the
     * previous test left.
     */
    @Before
    public void freshInstall() {
        AccountScreens.freshInstall();
    }

    /**
     * Closes this test's activities so the next startMain begins with none of its screens still
     * open.
     */
    @After
    public void closeActivities() {
        AccountScreens.closeAll();
    }

    @Test
    public void registerThenLogIn() throws Exception {
        DcloudAuctionActivity a = startMain();
        String number = newNumber();

        register(a, number, "abc123");

        // The server side of registration: the account exists under the number, holds the MD5 of
        // the typed password, and its userId is the one the app now holds.
        AccountBook.Account account = server.state().accounts.account(number);
        assertNotNull(account);
        assertEquals(HashUtils.md5("abc123"), account.passwordHash);
        assertEquals(account.userId, user(a).getUserId());
        assertEquals(1, user(a).getUserType());

        // After logging out, logging back in with the same password must bring back the same
        // userId, with the account set to the typed number.
        logOut(a);
        LoginFragment login = logIn(a, number, "abc123");

        // The login_success toast is checked first; the page closing is then awaited separately.
        assertEquals(a.getString(R.string.login_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor("login page closed", () -> find(a, LoginFragment.class) == null);
        assertEquals(account.userId, user(a).getUserId());
        assertEquals(number, user(a).getAccount());
        // Either state counts as closed, since the fragment may still be mid-removal when the wait
        // ends.
        assertTrue(login.isRemoving() || !login.isAdded());
    }

    @Test
    public void wrongPasswordIsRefusedAndTooManyLockTheAccount() throws Exception {
        DcloudAuctionActivity a = startMain();
        String number = newNumber();
        register(a, number, "abc123");
        logOut(a);
        // The id held after logOut; every refused login below must leave exactly this id in place.
        int guest = user(a).getUserId();

        // First failed try against the account: a wrong password gives login_fail, the page stays
        // open and the user is unchanged.
        logIn(a, number, "abc124");
        assertEquals(a.getString(R.string.login_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull("the login page stays", find(a, LoginFragment.class));
        assertEquals(guest, user(a).getUserId());

        // An unknown number gets its own refusal, login_account_empty, and is not a try against
        // the registered account.
        logIn(a, newNumber(), "abc123");
        assertEquals(a.getString(R.string.login_account_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Starts at 2 because the wrong password above was try 1, so the loop ends on exactly
        // MAX_PASSWORD_TRIES tries; if the limit were 3 it would make tries 2 and 3, and the last
        // refusal is pwd_max.
        for (int i = 2; i <= AccountBook.MAX_PASSWORD_TRIES; i++) {
            logIn(a, number, "wrong" + i);
        }
        assertEquals(a.getString(R.string.pwd_max), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        logIn(a, number, "abc123");
        assertEquals("locked even with the right password", a.getString(R.string.pwd_max),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(guest, user(a).getUserId());

        // One second past LOCK_SECONDS, in milliseconds, so the lock has surely run out; the shift
        // is undone in finally even if the login throws.
        long lock = (AccountBook.LOCK_SECONDS + 1) * 1000L;
        server.state().shiftClock(lock);
        try {
            logIn(a, number, "abc123");
        } finally {
            server.state().shiftClock(-lock);
        }
        // Once the lock time has passed, the right password is accepted again.
        assertEquals(a.getString(R.string.login_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        DcloudAuctionActivity a = startMain();
        String number = newNumber();
        register(a, number, "abc123");
        logOut(a);

        // Forgot-password reuses the page's registration steps: layoutRegOne for number and code,
        // layoutRegTwo for the new password, with the agreement group hidden.
        LoginFragment login = openLogin(a);
        tap(login.getView().findViewById(R.id.btn_login_forget_pwd));
        waitFor("reset page", () -> login.layoutRegOne.getVisibility() == View.VISIBLE);
        assertEquals("no agreement on the reset page", View.GONE, login.gRegAgreement.getVisibility());
        // enterCode is relied on to fill in the number and the code, so the tap below can pass the
        // code step.
        enterCode(login, number);
        tap(login.btnRegister);
        waitFor("password step", () -> login.layoutRegTwo.getVisibility() == View.VISIBLE);
        login.etRegPwd.setText("new456");
        login.etRegPwdRepeat.setText("new456");
        tap(login.btnRegisterTwo);

        // After a reset the page returns to layoutMain and the server holds the new hash; logging
        // in with it proves the change end to end.
        waitForToast(a.getString(R.string.change_pwd_success));
        assertEquals("back on the login step", View.VISIBLE, login.layoutMain.getVisibility());
        assertEquals(HashUtils.md5("new456"), server.state().accounts.account(number).passwordHash);
        logIn(a, number, "new456");
        assertEquals(a.getString(R.string.login_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The code step: taken numbers, unknown numbers, wrong and expired codes. */
    @Test
    public void smsCodeRules() throws Exception {
        DcloudAuctionActivity a = startMain();
        String taken = newNumber();
        register(a, taken, "abc123");
        logOut(a);
        LoginFragment login = openLogin(a);

        // Registering a number already taken is refused at the code request itself, with
        // account_exist, before any code is typed.
        tap(login.getView().findViewById(R.id.btn_login_register));
        login.etRegAccount.setText(taken);
        tap(login.btnGetCode);
        waitForToast(a.getString(R.string.account_exist));

        // handleBackPress leaves the register step so the forgot-password button can be tapped;
        // there an unknown number is refused with account_not_exist, the reverse of registration.
        login.handleBackPress();
        tap(login.getView().findViewById(R.id.btn_login_forget_pwd));
        login.etRegAccount.setText(newNumber());
        tap(login.btnGetCode);
        waitForToast(a.getString(R.string.account_not_exist));

        String number = newNumber();
        login.handleBackPress();
        tap(login.getView().findViewById(R.id.btn_login_register));
        enterCode(login, number);
        String sent = login.etRegCode.getText().toString();
        // A code certain to differ from the one sent: 000001 if the sent code is 000000, otherwise
        // 000000. The agreement box is ticked so that the code is the only thing wrong.
        login.etRegCode.setText(sent.equals("000000") ? "000001" : "000000");
        login.cbReg.setChecked(true);
        tap(login.btnRegister);
        waitForToast(a.getString(R.string.check_code_fail));

        // Resetting the toasts keeps the next waitForToast from being met by the check_code_fail
        // toast of the wrong code.
        org.robolectric.shadows.ShadowToast.reset();
        login.etRegCode.setText(sent);
        // The right code, but one second past CODE_LIFE_SECONDS on the server clock, is refused
        // just like a wrong one.
        long late = (AccountBook.CODE_LIFE_SECONDS + 1) * 1000L;
        server.state().shiftClock(late);
        try {
            tap(login.btnRegister);
            waitForToast(a.getString(R.string.check_code_fail));
        } finally {
            server.state().shiftClock(-late);
        }
        // Both refusals leave the page on the code step and create no account for the number.
        assertEquals(View.VISIBLE, login.layoutRegOne.getVisibility());
        assertNull(server.state().accounts.account(number));
    }

    @Test
    public void changePasswordFromPersonalInformation() throws Exception {
        DcloudAuctionActivity a = startMain();
        String number = newNumber();
        register(a, number, "abc123");
        // The change-password page is reached through settings, then personal info, then its
        // button, awaiting each fragment before the next tap.
        tap(openSettings(a).btnPersonInfo);
        tap(await(a, UserInfoFragment.class).getView().findViewById(R.id.btn_person_mod_pwd));
        ModPassFragment page = await(a, ModPassFragment.class);

        // A wrong old password is refused with old_pwd_err and leaves the registration hash
        // stored.
        page.etOld.setText("abc999");
        page.etNew.setText("xyz789");
        page.etNew2.setText("xyz789");
        tap(page.btnCommit);
        waitForToast(a.getString(R.string.old_pwd_err));
        assertEquals(HashUtils.md5("abc123"), server.state().accounts.account(number).passwordHash);

        // Only the old field is corrected; both new fields still hold xyz789 from the failed try.
        page.etOld.setText("abc123");
        tap(page.btnCommit);
        waitForToast(a.getString(R.string.change_pwd_success));
        waitFor("page closed", () -> find(a, ModPassFragment.class) == null);
        assertEquals(HashUtils.md5("xyz789"), server.state().accounts.account(number).passwordHash);
    }

    @Test
    public void nicknameChangeShowsOnMyPage() throws Exception {
        DcloudAuctionActivity a = startMain();
        register(a, newNumber(), "abc123");
        tap(openSettings(a).btnPersonInfo);
        UserInfoFragment info = await(a, UserInfoFragment.class);
        tap(info.getView().findViewById(R.id.btn_person_nick_name));
        ModNickFragment page = await(a, ModNickFragment.class);

        // An empty nickname is refused with nick_err and the page stays open.
        page.et.setText("");
        tap(page.getView().findViewById(R.id.btn_mod_nick));
        waitForToast(a.getString(R.string.nick_err));

        page.et.setText("Anna Lee");
        tap(page.getView().findViewById(R.id.btn_mod_nick));
        waitFor("page closed", () -> find(a, ModNickFragment.class) == null);

        // The new nickname must reach three places: the server's user record, the still-open
        // personal-info page, and the my page.
        assertEquals("Anna Lee", server.state().user(user(a).getUserId()).nickname);
        assertEquals("Anna Lee", info.tvNickname.getText().toString());
        // Two back presses leave the two pages opened from settings before showMyPage looks for
        // the my page.
        a.onBackPressed();
        a.onBackPressed();
        MySelfPageFragment my = showMyPage(a);
        assertEquals("Anna Lee", my.alreadyAuthenticationUserNickname.getText().toString());
        assertEquals(View.VISIBLE, my.alreadyAuthenticationUser.getVisibility());
    }
}
