/*
 * Runs the splash screen: it shows a background image that fits the device, waits for the base
 * activity to report token, user and app-info updates, and then opens DcloudAuctionActivity. When
 * the app info asks for a privacy agreement, it first shows SplashAgreementFragment and waits for
 * an EventBus event. A SaveEvent continues to the main screen and a HideDialogEvent closes the
 * app. All paths to the main screen go through enterMainAfterDelay, which uses startTime so the
 * splash stays up for at least 2000 ms. The pending launch lives in one shared Disposable, which
 * is replaced on each call and disposed on release.
 */
package com.bravano.dcloudauction.welcome;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.browser.SplashAgreementFragment;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import app.util.DeviceUtils;
import app.util.Logger;
import app.util.ToastUtils;
import app.image.AccessToken;
import app.image.AppInfo;
import app.image.UserInfo;
import app.base.AuctionApp;
import app.base.BaseActivity;
import app.event.ErrorEvent;
import app.event.HideDialogEvent;
import app.event.SaveEvent;
import app.push2.PushHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelcomeActivity extends BaseActivity {

    /**
     * Bound from R.id.iv_welcome by WelcomeActivity_ViewBinding; initViews uses it, so binding
     * must happen first.
     */
    public ImageView iv;

    /**
     * Timer that launches the main screen; at most one is pending because each new one replaces
     * and disposes the last.
     */
    public Disposable disposable;

    /**
     * Time, in epoch milliseconds, when initialisation finished; the 2000 ms minimum splash time
     * is measured from here.
     */
    public long startTime;

    @Override
    public int getLayoutId() {
        return R.layout.welcome;
    }

    @Override
    public void setupStatusBar() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initViews() {
        // Tablets get a portrait or landscape image chosen by the current orientation; phones
        // always get one image.
        if (DeviceUtils.isPad()) {
            if (DeviceUtils.isLandscape()) iv.setImageResource(R.drawable.bg_welcome_pad_land);
            else iv.setImageResource(R.drawable.bg_welcome_pad);
        } else {
            iv.setImageResource(R.drawable.bg_welcome_phone);
        }

    }

    @Override
    public void initBeforeContent() {
        super.initBeforeContent();
        ImmersionBar.with(this).init();
    }

    @Override
    public void onInitFinished() {
        // Set before super.onInitFinished runs, so the base class's work counts toward the splash
        // time.
        startTime = System.currentTimeMillis();
        super.onInitFinished();
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        // Cancels a pending launch, so the main screen is not opened after this activity has
        // released its resources.
        if (disposable != null) disposable.dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInitErr(ErrorEvent event) {
        ToastUtils.show(R.string.app_init_err);
    }

    @Override
    public void onServerConfigChanged(AccessToken tokenInfo) {
        Logger.log("tokenInfo 更新完成\n" + tokenInfo);
        super.onServerConfigChanged(tokenInfo);
    }

    @Override
    public void onUserChanged(UserInfo user) {
        Logger.log("user 更新完成\n" + user);
        super.onUserChanged(user);

        // Links push notifications to the updated user.
        PushHelper.bindUserAlias(AuctionApp.getInstance(), user);
    }

    @Override
    public void onAppInfoChanged(AppInfo appInfo2) {
        Logger.log("appInfo 更新完成\n" + appInfo2);
        super.onAppInfoChanged(appInfo2);

        // The agreement is shown only when appInfo2 asks for it, gives a URL and the flag check passes;
        // otherwise the main screen opens after the delay.
        if (appInfo2.isAgreementPrivacyEnabled() && !TextUtils.isEmpty(appInfo2.getAgreementPrivacyUrl()) && SPUtils.getInstance("BasicInfo").getBoolean("Amumu", true)) {
            showAgreement2(appInfo2.getAgreementPrivacyUrl());
        } else {
            enterMainAfterDelay();
        }
    }

    public final void showAgreement2(String agreementUrl) {
        if (!TextUtils.isEmpty(agreementUrl)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment frag = fragmentManager.findFragmentByTag(BaseActivity.FragmentTags.splashAgreementTag);
            // Adds the fragment only when none with this tag exists, so repeated app-info updates
            // do not stack agreement screens.
            if (frag == null) addFragmentToContainer(fragmentManager, SplashAgreementFragment.newInstance(agreementUrl), BaseActivity.FragmentTags.splashAgreementTag, false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAgreementQuit(HideDialogEvent event) {
        // The user turned down the agreement, so the app leaves without opening the main screen.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void splashAgreementOK(SaveEvent event) {
        enterMainAfterDelay();
    }

    @Override
    public int getFragmentContainerId() {
        // The welcome layout's container, reported to the base class for fragment placement.
        return R.id.container_welcome;
    }

    public final void enterMainAfterDelay() {
        // Push is set up only on the way to the main screen, so it happens after the agreement is
        // accepted or skipped.
        PushHelper.init(getApplicationContext());

        long ct = System.currentTimeMillis();
        long create = startTime;

        // keep the welcome screen visible for at least 2000 ms
        long temp = ct - create;
        // Waits only for what is left of 2000 ms: if 700 ms have passed, ts = 1300; if 2500 ms
        // have passed, temp exceeds 2000 and ts = 0, so the launch is immediate.
        final long ts = 2000L > temp ? 2000L - temp : 0;

        // Drops an earlier pending launch so the main activity cannot be started twice.
        if (disposable != null) disposable.dispose();
        disposable = Observable.timer(ts, TimeUnit.MILLISECONDS).subscribe(aLong -> {
            Intent intent = new Intent();
            intent.setClass(WelcomeActivity.this, DcloudAuctionActivity.class);
            startActivity(intent);
            // Finishing the splash keeps it off the back stack once the main screen is open.
            WelcomeActivity.this.finish();
            Logger.log("start activity - delay time " + ts);
        });
    }
}
