package com.bravano.dcloudauction;

import cat.ereza.customactivityoncrash.config.CaocConfig;
import com.bravano.dcloudauction.crash.DefaultErrorActivity;
import com.bravano.dcloudauction.welcome.WelcomeActivity;
import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;

import app.auction.model2.SocketConnector;
import app.base.AppSession;
import app.base.RefreshFooterFactory;
import app.callback.SocketMessageHandler;
import app.event.NetworkStateEvent;
import app.push.PushNotificationHelper;
import app.push2.PushHelper;
import app.socket.SocketManager;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Application entry point that opens the shared socket connection and sets up third-party SDKs.
 */
public class DCloudApplication extends AppSession {
    public boolean configured = false;

    public static SocketConnector dataManager;
    public static SocketMessageHandler userConfig;
    public static Context appContext;



    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The utility library keeps the application and tracks the activities (top activity,
        // preferences); it must know them before any screen or worker thread uses it.
        Utils.init(this);
        // The room and item pages show a lost-connection banner and reload when the connection is
        // back; the state is sticky, so a page opened later gets the last one.
        NetworkUtils.registerNetworkStatusChangedListener(new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                postNetworkState(false);
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                postNetworkState(true);
            }
        });
        // After a crash the crash library shows this app's own crash screen, whose restart button
        // opens the welcome screen again.
        CaocConfig.Builder.create().errorActivity(DefaultErrorActivity.class)
                .restartActivity(WelcomeActivity.class).apply();
        // Every refresh layout of the app gets the load-more footer this factory builds.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new RefreshFooterFactory());
        // The image viewer's big image views load through Glide; they need the loader before use.
        BigImageViewer.initialize(GlideImageLoader.with(this));
        dataManager = new SocketConnector();
        userConfig = new SocketMessageHandler();
        // appContext is assigned only after this call and initThirdParty, so getAppContext()
        // returns null until then.
        dataManager.connectSocket(userConfig);
        initThirdParty();
        appContext = getApplicationContext();
        ToastUtil.init(appContext);

    }


    /**
     * The configured flag makes the setup run at most once per instance.
     */
    public final void initThirdParty() {
        if (!configured) {
            configured = true;
            PushNotificationHelper.createChannel();
            UMConfigure.setLogEnabled(false);
            PushHelper.preInit(this);
            boolean isMainProcess = UMUtils.isMainProgress(this);
            // push is initialized here only outside the main process
            if (!isMainProcess) {
                PushHelper.init(getApplicationContext());
            }

        }

    }


    private static void postNetworkState(boolean networkNormal) {
        NetworkStateEvent event = new NetworkStateEvent();
        event.setNetworkNormal(networkNormal);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Requires onCreate to have run, because dataManager is assigned there. Reconnects with the
     * same handler only when not connected.
     */
    public static void refreshSession() {
        if (!SocketManager.isConnected()) {
            dataManager.connectSocket(userConfig);
        }
    }

    /**
     * Android calls onTerminate only in emulated processes, so this release may not run on
     * devices.
     */
    @Override
    public void onTerminate() {
        SocketManager.release();
        super.onTerminate();
    }
}
