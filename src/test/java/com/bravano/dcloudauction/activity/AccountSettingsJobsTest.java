/*
 * Runs the member settings flows end to end from the main activity. Each test registers a new
 * number through AccountScreens, then taps through fragments and dialogs and checks both the
 * screen and the server's state. AccountScreens.freshInstall before each test and closeAll after
 * it keep accounts and activities from carrying over. Results that arrive later are awaited with
 * AccountScreens' waitFor, await and waitForToast rather than read at once.
 */
package com.bravano.dcloudauction.activity;

import static com.bravano.dcloudauction.login.AccountScreens.await;
import static com.bravano.dcloudauction.login.AccountScreens.find;
import static com.bravano.dcloudauction.login.AccountScreens.logIn;
import static com.bravano.dcloudauction.login.AccountScreens.logOut;
import static com.bravano.dcloudauction.login.AccountScreens.newNumber;
import static com.bravano.dcloudauction.login.AccountScreens.openSettings;
import static com.bravano.dcloudauction.login.AccountScreens.register;
import static com.bravano.dcloudauction.login.AccountScreens.showMyPage;
import static com.bravano.dcloudauction.login.AccountScreens.startMain;
import static com.bravano.dcloudauction.login.AccountScreens.tap;
import static com.bravano.dcloudauction.login.AccountScreens.user;
import static com.bravano.dcloudauction.login.AccountScreens.waitFor;
import static com.bravano.dcloudauction.login.AccountScreens.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.bravano.dcloudauction.fragment.AccountSafeFragment;
import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment;
import com.bravano.dcloudauction.login.AccountScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.image.UserInfo;
import backend.AuctionCatalog;
import backend.ReplacementServer;
import backend.ServerState;
import cn.touchv.auction.R;

/**
 * The jobs of the settings pages the main activity opens for a member, against the replacement
 * server: log out, gender, profile picture, cancelling the account, and the counts of the "my"
 * page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AccountSettingsJobsTest {

    /**
     * Read after UI actions to confirm what the server recorded, such as sessions, accounts, sex
     * and logo.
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
    public void logoutReturnsToGuest() throws Exception {
        DcloudAuctionActivity a = startMain();
        String number = newNumber();
        register(a, number, "abc123");
        // The id is taken before logging out, because afterwards user(a) describes the guest.
        int member = user(a).getUserId();

        logOut(a);

        assertEquals(a.getString(R.string.logout_success), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(ServerState.USER_GUEST, user(a).getUserType());
        // The device token still held after logout must no longer be signed in for this member on
        // the server.
        assertFalse("the session ended on the server", server.state().accounts.signedIn(member, tokenOf(a)));
        MySelfPageFragment my = showMyPage(a);
        assertEquals(a.getString(R.string.login_immediately), my.tvNickName.getText().toString());
        SettingFragment settings = openSettings(a);
        // A guest's settings page hides the personal-info and logout rows.
        assertEquals("a guest sees no account rows", View.GONE, settings.btnPersonInfo.getVisibility());
        assertEquals(View.GONE, settings.btnLogout.getVisibility());
    }

    @Test
    public void genderIsChosenFromTheSheet() throws Exception {
        DcloudAuctionActivity a = startMain();
        register(a, newNumber(), "abc123");
        tap(openSettings(a).btnPersonInfo);
        UserInfoFragment info = await(a, UserInfoFragment.class);

        tap(info.getView().findViewById(R.id.btn_person_gender));
        // The gender choices appear in the latest dialog, and the option is found by its label
        // text rather than by id.
        waitFor("gender sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapText(ShadowDialog.getLatestDialog(), a.getString(R.string.female));

        // Choosing female stores 2, both in the app's user and, as the next line checks, as the
        // server's sex field.
        waitFor("gender saved", () -> user(a).getGender() == 2);
        assertEquals(2, server.state().user(user(a).getUserId()).sex);
        assertEquals(a.getString(R.string.female), info.tvGender.getText().toString());
    }

    /** The picture comes back from the gallery and is decoded as on a device (native graphics). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profilePictureFromTheGalleryIsUploaded() throws Exception {
        DcloudAuctionActivity a = startMain();
        register(a, newNumber(), "abc123");
        tap(openSettings(a).btnPersonInfo);
        UserInfoFragment info = await(a, UserInfoFragment.class);
        // The read permission is granted before the picture row is tapped, so the app can read the
        // picked file.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File picked = new File(a.getCacheDir(), "picked.jpg");
        // The picked picture is a 600 by 400 solid-colour JPEG written to the cache directory.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picked)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        tap(info.getView().findViewById(R.id.btn_person_user_logo));
        waitFor("picture sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapText(ShadowDialog.getLatestDialog(), a.getString(R.string.gallery));
        // Robolectric records the result request instead of opening a gallery; receiveResult then
        // hands the file Uri back as the gallery's answer.
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        waitForToast(a.getString(R.string.save_success));
        String logo = server.state().user(user(a).getUserId()).logoUrl;
        // The server keeps the upload as a data URL; the prefix is 23 characters, so a length over
        // 30 means at least 8 characters of image data follow it.
        assertTrue(logo, logo.startsWith("data:image/jpeg;base64,") && logo.length() > 30);
        assertEquals(logo, user(a).getLogoUrl());
    }

    @Test
    public void cancelAccountEndsItAndReturnsToGuest() throws Exception {
        DcloudAuctionActivity a = startMain();
        String number = newNumber();
        register(a, number, "abc123");
        int member = user(a).getUserId();

        tap(openSettings(a).getView().findViewById(R.id.btn_account_and_safe));
        tap(await(a, AccountSafeFragment.class).getView().findViewById(R.id.btn_account_safe_user_cancel));
        CancelUserFragment page = await(a, CancelUserFragment.class);
        tap(page.getView().findViewById(R.id.btn_user_cancel_next));
        // The confirm dialog is read straight after the tap, with no waiting, so it must be shown
        // during that click.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.btn_pos));

        waitForToast(a.getString(R.string.user_cancel_success));
        assertEquals(ServerState.USER_GUEST, user(a).getUserType());
        // Cancelling frees the number but keeps the member id marked as cancelled.
        assertNull("the number is free again", server.state().accounts.account(number));
        assertTrue(server.state().accounts.isCancelled(member));
        assertNull(find(a, CancelUserFragment.class));
        // Logging in with the freed number reports an empty account, not a wrong password.
        logIn(a, number, "abc123");
        assertEquals(a.getString(R.string.login_account_empty), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPageShowsTheCountsTheServerKeeps() throws Exception {
        DcloudAuctionActivity a = startMain();
        String number = newNumber();
        register(a, number, "abc123");
        // The counts are written on the server while logged out, so they can reach the page only
        // through the fetch done at the next login.
        logOut(a);
        int member = server.state().accounts.account(number).userId;
        AuctionCatalog catalog = AuctionCatalog.of(server.state());
        List<AuctionCatalog.Item> items = catalog.items();
        // Three different items: one reminder gives a take-part count of 1, and two favourites
        // give a collection count of 2.
        catalog.setReminder(member, items.get(0).id, true);
        catalog.setFavourite(member, items.get(1).id, true);
        catalog.setFavourite(member, items.get(2).id, true);

        logIn(a, number, "abc123");

        MySelfPageFragment my = showMyPage(a);
        // Waits only on the take-part count and reads the other counts at once, so they must
        // arrive in the same response.
        waitFor("counts", () -> "1".contentEquals(my.take_part_auctionnum.getText()));
        assertEquals("2", my.auction_collection_num.getText().toString());
        assertEquals(0, my.waitPayBadge.badgeNumber);
        assertEquals(0, my.waitSendBadge.badgeNumber);
        assertEquals(0, my.waitReceiveBadge.badgeNumber);
    }

    /** Signing in on another device ends the session here: the next account call is a kick. */
    @Test
    public void signInElsewhereKicksThisDevice() throws Exception {
        DcloudAuctionActivity a = startMain();
        register(a, newNumber(), "abc123");
        UserInfo member = user(a);
        // A sign-in from another device token replaces this device's session on the server.
        server.state().accounts.signIn(member.getUserId(), "another-device");

        // Any account call from this device now comes back as a kick.
        a.appViewModel.updateUserInfo(2, "Someone");

        waitFor("kick dialog", () -> a.kickDialog != null && a.kickDialog.isShowing());
        // The nickname stays empty on the server, so the refused update changed nothing.
        assertEquals("", server.state().user(member.getUserId()).nickname);
    }

    private static String tokenOf(DcloudAuctionActivity a) {
        // The device token the app holds, which is the one it sends to the server.
        return a.appViewModel.getTokenLiveData().getValue().getDeviceToken();
    }

    private static void tapText(Dialog dialog, String text) {
        ArrayList<View> hits = new ArrayList<>();
        // findViewsWithText matches any view whose text contains the given text, ignoring case;
        // the first hit is tapped, so a longer label containing it could be chosen.
        dialog.getWindow().getDecorView().findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + text + " in the dialog", hits.isEmpty());
        tap(hits.get(0));
    }
}
