/*
 * Helpers for account tests that drive the main activity through taps and then poll until the
 * screen shows the result. Every activity started is kept in STARTED; closeAll destroys them and
 * calls freshInstall, so the next test begins as a new device. waitFor is the loop every step
 * relies on: it idles the main looper and sleeps 50 ms up to 200 times (about 10 s), then fails
 * with the latest toast and the last five server calls. newNumber draws from a counter and skips
 * numbers the server already has.
 */
package com.bravano.dcloudauction.login;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.bravano.dcloudauction.activity.SettingFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment;
import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;

import com.client.app.welcome.data.source.AccountRepository;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import app.image.UserInfo;
import backend.ReplacementServer;

/**
 * Steps a user takes on the account screens of the main activity, against the shared replacement
 * server: open the "my" tab, the login page, register with the SMS code the server sent, log in,
 * open the settings, log out. Each step waits until the screen shows its result.
 */
public final class AccountScreens {

    private static final List<ActivityController<DcloudAuctionActivity>> STARTED = new ArrayList<>();
    /**
     * Seeded from the clock, so separate runs against the same server state do not start from the
     * same number.
     */
    private static final AtomicLong NEXT_NUMBER = new AtomicLong(System.currentTimeMillis() % 100000000L);

    /**
     * Wraps the IOException from state() so it can be called from waitFor's failure message.
     */
    private static final java.util.function.Supplier<List<String>> SERVER_CALLS = () -> {
        try {
            return ReplacementServer.shared().state().calls();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    };

    private AccountScreens() {
    }

    /**
     * Forgets what an earlier test left in the JVM-wide singletons (the open database, the
     * account repository, the cached preferences that hold the device token), so the app starts as on a fresh install: a new device token and guest.
     */
    public static void freshInstall() {
        BaseDatabase db = BaseDatabase.instance;
        if (db != null) {
            db.close();
            BaseDatabase.instance = null;
        }
        AccountRepository.instance = null;
        SPUtils.getInstance("BasicInfo").clear(true);
    }

    /**
     * Closes the activities a test started, so their pages leave the event bus (which outlives
     * the test), and forgets the signed-in member, so a later test class starts as a new install.
     */
    public static void closeAll() {
        // Unlike AppRun.close, there is no catch here, so a failing destroy ends the loop.
        for (ActivityController<DcloudAuctionActivity> c : STARTED) {
            c.pause().stop().destroy();
        }
        STARTED.clear();
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the activities are destroyed, so none of them still holds the database.
        freshInstall();
    }

    /** A mobile number no account uses yet. */
    public static String newNumber() throws Exception {
        String number;
        do {
            // The modulo keeps the counter to 8 digits after "139"; a counter of 12345 gives
            // "13900012345". The loop repeats while the server already has an account for the
            // number.
            number = String.format("139%08d", NEXT_NUMBER.incrementAndGet() % 100000000L);
        } while (ReplacementServer.shared().state().accounts.account(number) != null);
        return number;
    }

    /** The main activity once it holds the guest user and the app info. */
    public static DcloudAuctionActivity startMain() {
        ActivityController<DcloudAuctionActivity> controller = Robolectric.buildActivity(DcloudAuctionActivity.class).setup();
        STARTED.add(controller);
        DcloudAuctionActivity a = controller.get();
        // Both LiveData values must be set before the screen is usable.
        waitFor("guest user and app info", () -> a.appViewModel.getUserLiveData().getValue() != null
                && a.appViewModel.getAppInfoLiveData().getValue() != null);
        return a;
    }

    public static UserInfo user(DcloudAuctionActivity a) {
        return a.appViewModel.getUserLiveData().getValue();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The looper is idled before each check so results posted from server threads are
        // delivered; the extra idle after success runs their follow-up work.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        List<String> calls = SERVER_CALLS.get();
        // subList keeps at most the last five calls, and Math.max handles a list with fewer than
        // five.
        fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast()
                + ", last calls: " + calls.subList(Math.max(0, calls.size() - 5), calls.size()) + ")");
    }

    /** Taps a view; runs the main looper first, since a tap is ignored until the last one's re-enable ran. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitForToast(String text) {
        // Objects.equals also copes with no toast yet, which is null.
        waitFor("toast " + text, () -> Objects.equals(text, ShadowToast.getTextOfLatestToast()));
    }

    /** The fragment of that class on screen, or null. */
    public static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Returns the first added match in the manager's list; fragments no longer added are
            // skipped.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    public static <T extends Fragment> T await(FragmentActivity a, Class<T> type) {
        // Waits for the view as well, since the tests then read the fragment's view fields.
        waitFor(type.getSimpleName(), () -> find(a, type) != null && find(a, type).getView() != null);
        return find(a, type);
    }

    /** Taps the "Me" tab. */
    public static MySelfPageFragment showMyPage(DcloudAuctionActivity a) {
        // Tab index 3 is the "my" page.
        a.showTab(3);
        return await(a, MySelfPageFragment.class);
    }

    /** A guest taps the header of the "my" page, which opens the login page. */
    public static LoginFragment openLogin(DcloudAuctionActivity a) {
        tap(showMyPage(a).ivUserLogo);
        return await(a, LoginFragment.class);
    }

    /** Asks for an SMS code on the first step of register or reset and types in the one the server sent. */
    public static void enterCode(LoginFragment login, String number) throws Exception {
        login.etRegAccount.setText(number);
        tap(login.btnGetCode);
        ReplacementServer server = ReplacementServer.shared();
        // The code is read back from the server's state instead of a real SMS.
        waitFor("code sent", () -> server.state().accounts.sentCode(number) != null);
        login.etRegCode.setText(server.state().accounts.sentCode(number));
    }

    /** Registers a new account through the login page and returns to the "my" page. */
    public static void register(DcloudAuctionActivity a, String number, String password) throws Exception {
        LoginFragment login = openLogin(a);
        // This button switches the login page to its register form.
        tap(login.getView().findViewById(cn.touchv.auction.R.id.btn_login_register));
        enterCode(login, number);
        // The agreement box must be ticked before registering.
        login.cbReg.setChecked(true);
        tap(login.btnRegister);
        // Registering has two steps, and the password fields only appear after the first one
        // succeeds.
        waitFor("password step", () -> login.layoutRegTwo.getVisibility() == View.VISIBLE);
        login.etRegPwd.setText(password);
        login.etRegPwdRepeat.setText(password);
        tap(login.btnRegisterTwo);
        // The success page's button leads back to the "my" page.
        tap(await(a, RegisterSuccessFragment.class).btnBelowRegister);
        waitFor("back on the my page", () -> find(a, RegisterSuccessFragment.class) == null);
    }

    /** Types the account and password on the login page, ticks the agreement and taps "Log in". */
    public static LoginFragment logIn(DcloudAuctionActivity a, String number, String password) {
        // Reuses a login page already on screen; otherwise opens one from the "my" page.
        LoginFragment login = find(a, LoginFragment.class) != null ? find(a, LoginFragment.class) : openLogin(a);
        login.etLoginAccount.setText(number);
        login.etLoginPwd.setText(password);
        login.cbLogin.setChecked(true);
        // The reset lets the wait see only this login's toast. Success and failure both end the
        // wait, so the caller checks which one it was.
        ShadowToast.reset();
        tap(login.btnLogin);
        waitFor("login answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    /** Taps the settings icon of the "my" page. */
    public static SettingFragment openSettings(DcloudAuctionActivity a) {
        tap(showMyPage(a).my_self_setting);
        return await(a, SettingFragment.class);
    }

    /** Settings, "Log out". */
    public static void logOut(DcloudAuctionActivity a) {
        tap(openSettings(a).btnLogout);
        // Waits until the settings page is gone and isBusinessUser() holds for the current user.
        waitFor("guest again", () -> find(a, SettingFragment.class) == null && user(a).isBusinessUser());
    }
}
