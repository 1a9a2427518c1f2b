/*
 * Drives the shell features of the main activity through ShellHarness. Each test sets the server's
 * app info or shell flags, opens DcloudAuctionActivity and waits until the app info has arrived
 * and the bottom tabs exist. It then triggers a feature and checks the dialog, fragment, toast or
 * started intent it produced. Fragments are looked up by tag in the activity's support fragment
 * manager, and several states are drawn to PNG with ShellHarness.shot. ShellHarness puts the
 * update and maintenance settings back in tearDown, so a test may change them freely.
 */
package com.bravano.dcloudauction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bravano.dcloudauction.ShellHarness;
import com.bravano.dcloudauction.browser.BrowserFragment;
import com.bravano.dcloudauction.fragment.HelpPageFragment;
import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.base.AuctionApp;
import app.event.AgreementClickEvent;
import app.eventbus.detail.SectionEvent;
import app.home.model.HomeImage;
import app.image.UserInfo;
import cn.touchv.auction.R;
import cn.touchv.auction.wxapi.WXEntryActivity;

/**
 * The shell's jobs on the main screen, each from the main screen as a new user gets it (device
 * token, guest, app info from the replacement server): the update dialog, rule pages in the
 * in-app browser, the share sheet, the customer-service numbers, the kick dialog and the
 * system-error page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenShellJobsTest {

    private ShellHarness h;
    /**
     * Set by openMain; the fragment and text helpers read it, so they need openMain first.
     */
    private DcloudAuctionActivity main;

    @Before
    public void setUp() throws Exception {
        h = new ShellHarness();
        h.setUp();
    }

    @After
    public void tearDown() throws Exception {
        h.tearDown();
    }

    private DcloudAuctionActivity openMain() throws Exception {
        main = h.start(DcloudAuctionActivity.class, null).get();
        // The tabs are built from the app info, so the screen is ready only when both the status
        // and at least one tab exist; openMain fails if they do not appear within the settle
        // limit.
        assertTrue("tabs built from the app info", h.settleUntil(() -> AuctionApp.getInstance().getStatus() != null
                && main.page_bottomTab.getChildCount() > 0));
        return main;
    }

    private Fragment fragment(String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String text(int res) {
        return main.getString(res);
    }

    private static void allowBrowser(String url) {
        // Robolectric's package manager resolves no activity for a VIEW intent unless one is
        // registered; this entry makes the link resolvable, and its package and class names only
        // need to be present.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "web.browser";
        browser.activityInfo.name = "web.browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /** Taps the service icon of the Help tab, which asks the server for the service numbers. */
    private void askCustomerService() throws Exception {
        // The last child of the bottom bar holds the tabs; the child at index 2 is the Help tab,
        // whose fragment has the tag "03".
        ViewGroup tabs = (ViewGroup) main.page_bottomTab.getChildAt(main.page_bottomTab.getChildCount() - 1);
        tabs.getChildAt(2).performClick();
        // The title-bar image exists only once the Help fragment has a view, so that is awaited
        // first.
        h.settleUntil(() -> fragment("03") != null && fragment("03").getView() != null);
        fragment("03").getView().findViewById(R.id.titlebar_btn_image).performClick();
    }

    @Test
    public void forcedUpdateDialogOnlyOffersTheDownload() throws Exception {
        h.server.state().app.updateStatus = 1;
        // A raised force version with update status 1 makes the update forced: no way out but the
        // download.
        h.server.state().app.forceVersion = "1.3.0";
        String download = h.server.baseUrl() + "download";
        allowBrowser(download);
        openMain();
        assertTrue(h.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ShellHarness.shot(dialog.getWindow().getDecorView(), "update_forced");

        assertEquals(text(R.string.app_upd), shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // A forced dialog either has no negative button or keeps it hidden.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE) == null
                || dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button opens the download link in a VIEW intent, and the dialog stays up
        // afterwards.
        h.settle();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(download, opened.getDataString());
        assertTrue("a forced update stays on screen", dialog.isShowing());
    }

    @Test
    public void advisedUpdateCanBeDeclined() throws Exception {
        h.server.state().app.updateStatus = 1;
        // Only the advised version is raised, so the dialog offers the decline button checked
        // below.
        h.server.state().app.adviceVersion = "1.2.18";
        openMain();
        assertTrue(h.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ShellHarness.shot(dialog.getWindow().getDecorView(), "update_advised");

        Button later = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(text(R.string.app_upd_cancel), later.getText().toString());
        later.performClick();
        assertFalse(dialog.isShowing());
        // Declining closes the dialog without starting anything.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void userAgreementOpensInTheInAppBrowser() throws Exception {
        openMain();
        // The agreement link is triggered by posting its event directly, the same event the app
        // posts for that link.
        EventBus.getDefault().post(new AgreementClickEvent());
        assertTrue(h.settleUntil(() -> fragment("BROWSER_AGREEMENT") != null && fragment("BROWSER_AGREEMENT").getView() != null));
        BrowserFragment page = (BrowserFragment) fragment("BROWSER_AGREEMENT");
        h.settle();
        ShellHarness.shot(main.getWindow().getDecorView(), "browser_agreement");

        assertEquals(h.server.documentUrl("user"), page.agentWeb.go(null).getWebView().getUrl());
        assertEquals(text(R.string.agreement_label),
                ((TextView) page.getView().findViewById(R.id.tv_simple_toolbar_title)).getText().toString());
        assertEquals(View.GONE, page.ivShare.getVisibility());
        // The browser page fills the full-screen container, not a tab area.
        assertEquals(R.id.container_full, ((View) page.getView().getParent()).getId());
    }

    /** The share sheet of a page opened from a home section picture showing the url. */
    private ShareDialogFragment openShareSheet(String url) throws Exception {
        // Posting a section event whose picture links to url opens that page in the browser under
        // the BROWSER_SECTION_IMAGE tag, with the share icon shown.
        EventBus.getDefault().post(new SectionEvent(new HomeImage(7, url, "", "1:1", 1), "Spring sale", null));
        assertTrue(h.settleUntil(() -> fragment("BROWSER_SECTION_IMAGE") != null
                && fragment("BROWSER_SECTION_IMAGE").getView() != null));
        BrowserFragment page = (BrowserFragment) fragment("BROWSER_SECTION_IMAGE");
        assertEquals(View.VISIBLE, page.ivShare.getVisibility());

        page.ivShare.performClick();
        // The sheet is added under its simple class name as its tag.
        assertTrue(h.settleUntil(() -> fragment(ShareDialogFragment.class.getSimpleName()) != null));
        ShareDialogFragment sheet = (ShareDialogFragment) fragment(ShareDialogFragment.class.getSimpleName());
        h.settle();
        return sheet;
    }

    /**
     * WeChat's answer to a share, as WeChat sends it through the SDK's own channel: the app's
     * WXEntryActivity, opened with the response, closes at once.
     */
    private void weChatAnswers(int errCode) throws Exception {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // WeChat marks its answers with the SDK's token key, which the SDK checks first.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // The SDK's send carries the response bundle to the target package's entry activity;
        // Robolectric records that start on the application, where the next line reads it.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = main.getPackageName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        // The content names the app id of the share dialog, so the answer is tied to that share.
        args.content = "weixin://sendresp?appid=" + ShareDialogFragment.WX_APP_ID;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(main.getPackageName() + ".wxapi.WXEntryActivity", answer.getComponent().getClassName());
        // Starting it through the harness means it is destroyed in tearDown; settling lets it pass
        // the answer on and finish.
        WXEntryActivity entry = h.start(WXEntryActivity.class, answer).get();
        h.settle();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareSheetCopiesTheLinkAndNeedsWeChatForWeChat() throws Exception {
        openMain();
        String url = h.server.documentUrl("auction");
        ShareDialogFragment sheet = openShareSheet(url);
        ShellHarness.shot(sheet.getDialog().getWindow().getDecorView(), "share_sheet");

        // WeChat is not installed on the test device, so the WeChat friend button only shows a
        // toast and leaves the sheet open.
        sheet.ivWeixinFriend.performClick();
        h.settle();
        assertEquals(text(R.string.wx_not_exist), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.getDialog().isShowing());

        // Copying the link puts the page url on the clipboard, shows a toast and removes the
        // sheet.
        sheet.getView().findViewById(R.id.iv_share_copy_link).performClick();
        h.settle();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(text(R.string.copy_ok), ShadowToast.getTextOfLatestToast());
        assertNull(fragment(ShareDialogFragment.class.getSimpleName()));
    }

    @Test
    public void weChatsShareResultReachesTheSheet() throws Exception {
        openMain();
        ShareDialogFragment sheet = openShareSheet(h.server.documentUrl("auction"));

        // The cancel comes first because a failed share leaves the sheet up, while the success
        // that follows removes it.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(text(R.string.share_fail), ShadowToast.getTextOfLatestToast());
        assertTrue("a failed share leaves the sheet open", sheet.getDialog().isShowing());

        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals(text(R.string.share_ok), ShadowToast.getTextOfLatestToast());
        assertNull(fragment(ShareDialogFragment.class.getSimpleName()));
    }

    @Test
    public void helpTabShowsTheServersHelpCentre() throws Exception {
        openMain();
        ViewGroup tabs = (ViewGroup) main.page_bottomTab.getChildAt(main.page_bottomTab.getChildCount() - 1);
        tabs.getChildAt(2).performClick();
        assertTrue(h.settleUntil(() -> fragment("03") != null && fragment("03").getView() != null));
        // The shadow WebView records the url the Help page loaded.
        String url = shadowOf(((HelpPageFragment) fragment("03")).webView).getLastLoadedUrl();

        // The url ends in a changing time parameter, so only its start is compared.
        assertTrue(url, url.startsWith(h.server.baseUrl() + "h/0426/helpCenter.html?time="));
        // The url is fetched over HTTP to confirm the server serves the help page at it.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Help centre</h1>"));
        }
    }

    @Test
    public void customerServiceSheetListsTheNumbersAndDials() throws Exception {
        openMain();
        askCustomerService();
        // While the request runs, the latest dialog is the loading dialog, so it is skipped until
        // the service sheet shows.
        assertTrue(h.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof app.dialog.LoadingDialog)));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShellHarness.shot(sheet.getWindow().getDecorView(), "customer_service");

        ViewGroup rows = sheet.findViewById(R.id.lLayout_content);
        // Two rows, one number each; tapping the first opens the dialer with ACTION_DIAL, which
        // does not place a call.
        assertEquals(2, rows.getChildCount());
        assertEquals("010-6655-7788", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void sessionTakenOverShowsKickDialogThenLogin() throws Exception {
        openMain();
        UserInfo user = AuctionApp.getInstance().getUserInfo();
        // The session is taken over on the server; the service request that follows is the account
        // call that receives the kick.
        h.shell.signInElsewhere(user.getUserId(), "another-device");
        askCustomerService();
        assertTrue(h.settleUntil(() -> main.kickDialog != null && main.kickDialog.isShowing()));
        ShellHarness.shot(main.kickDialog.getWindow().getDecorView(), "kick_dialog");
        assertEquals(text(R.string.login_kick), shadowOf(main.kickDialog).getMessage().toString());
        // The kick dialog shows over the main screen, which is not finished.
        assertFalse("the main screen stays", main.isFinishing());

        main.kickDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming opens the login fragment, tagged with its full class name, and clears the
        // activity's kickDialog field.
        assertTrue(h.settleUntil(() -> fragment(LoginFragment.class.getName()) != null));
        assertNull(main.kickDialog);
    }

    @Test
    public void systemErrorOpensTheServersNoticePage() throws Exception {
        openMain();
        // With maintenance on, the next request brings up the system-error page, which loads the
        // server's maintenance document.
        h.shell.setMaintenance(true);
        askCustomerService();
        assertTrue(h.settleUntil(() -> fragment("BROWSER_SYS_ERR") != null && fragment("BROWSER_SYS_ERR").getView() != null));
        BrowserFragment page = (BrowserFragment) fragment("BROWSER_SYS_ERR");
        assertEquals(h.server.documentUrl("maintenance"), page.url);
        assertEquals(text(R.string.sys_err_title), page.titleText);
        h.settle();
        ShellHarness.shot(main.getWindow().getDecorView(), "sys_err");
    }
}
