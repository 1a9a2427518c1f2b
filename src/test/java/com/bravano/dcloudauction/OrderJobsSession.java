/*
 * Shared setup for the order tests. The constructor resets the app's cached singletons, points the
 * app at the shared ReplacementServer and routes io work to one worker. signIn runs the welcome
 * chain, then promotes the guest to a member on both the server and the app. start opens screens
 * and close tears them down. Call the constructor first, then signIn, then win or start as needed,
 * and close last, since it resets RxJavaPlugins and closes the database.
 */
package com.bravano.dcloudauction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.client.app.welcome.data.source.AccountRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.base.AppSession;
import app.base.AuctionApp;
import app.base.BaseActivity;
import app.dialog.LoadingDialog;
import app.image.UserInfo;
import app.invoice.information.ui.api.InvoiceRepository;
import app.orderlist.data.OrderRepository;
import app.user.UserViewModel;
import backend.AuctionCatalog;
import backend.OrderBook;
import backend.ReplacementServer;
import backend.ServerState;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test support for the order jobs: the app started against the shared replacement server the way
 * the welcome screen does it (device token, guest user), and that user then signed in as a member
 * (the server marks the account a member, the app holds a member UserInfo for it). The app's io
 * work runs on one worker thread, so {@link #settle()} can wait for it.
 */
public final class OrderJobsSession {

    public final ReplacementServer server;
    /**
     * The single thread that receives the app's io scheduler work, so settle can wait for it.
     */
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * The member UserInfo the app holds after signIn; null before.
     */
    public UserInfo user;
    /**
     * The server's record for the same user, changed in place by signIn.
     */
    public ServerState.User serverUser;
    /** Screens started through {@link #start}; destroyed by {@link #close()} so none keeps taking events. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    public OrderJobsSession() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = ReplacementServer.shared();
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
        AuctionApp.getInstance().resetRetrofit();
        AccountRepository.instance = null;
        InvoiceRepository.instance = null;
        OrderRepository.instance = null;
        closeDatabase();
        SPUtils.getInstance("BasicInfo").clear(true);
        // Static state is cleared so screens from earlier tests do not carry over.
        BaseActivity.startedCount = 0;
        LoadingDialog.instance = null;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(worker));
    }

    /** Starts the app's user chain, then signs the new user in as a member. */
    public OrderJobsSession signIn() throws Exception {
        UserViewModel viewModel = new UserViewModel();
        viewModel.initToken();
        settle();
        viewModel.initUser();
        settle();
        UserInfo guest = viewModel.getUserLiveData().getValue();
        // The server's record is edited in place, so later requests see a member without another
        // call.
        serverUser = server.state().user(guest.getUserId());
        serverUser.type = ServerState.USER_MEMBER;
        serverUser.nickname = "Lin Qiao";
        // Derived from the user id: for id 1234, 1234 % 1000 = 234 and 8000 + 234 = 8234, giving
        // "13800138234".
        serverUser.account = "1380013" + (8000 + guest.getUserId() % 1000);
        // Built locally from the edited server record and published through AppSession's user
        // LiveData.
        user = new UserInfo(guest.getUserId(), guest.getUserIdentifier(), ServerState.USER_MEMBER, "",
                serverUser.nickname, 1, serverUser.account, 1, 0L, serverUser.account, "0", "5110");
        AppSession.getInstance().getUserLiveData().setValue(user);
        return this;
    }

    public OrderBook book() {
        return OrderBook.of(server);
    }

    public AuctionCatalog catalog() {
        return AuctionCatalog.of(server);
    }

    /** A lot of the room that the signed-in user has just won at the price. */
    public AuctionCatalog.Item win(int roomId, String name, long price) {
        return book().addWonLot(serverUser, roomId, name, price);
    }

    /** Starts a screen (intent may be null) and lets its first requests finish. */
    public <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setup() drives the activity through create, start and resume before the settle.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        settle();
        return c.get();
    }

    /** Waits for the io work and the main-thread work it posts, a few rounds for chained calls. */
    public void settle() throws Exception {
        // Six rounds because one step can start the next; each round drains the worker, then runs
        // what it posted to the main thread.
        for (int i = 0; i < 6; i++) {
            worker.submit(() -> null).get(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void close() throws Exception {
        // Each screen is paused, stopped and destroyed; one the screen already finished throws and
        // is skipped.
        for (ActivityController<?> c : screens) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the screen itself
            }
        }
        // Runs main-thread work posted during teardown before sticky events are cleared.
        shadowOf(Looper.getMainLooper()).idle();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // The database is closed on the worker that used it, before the io scheduler is reset and
        // the worker stopped.
        worker.submit(() -> {
            closeDatabase();
            return null;
        }).get(60, TimeUnit.SECONDS);
        RxJavaPlugins.reset();
        worker.shutdownNow();
    }

    private static void closeDatabase() {
        BaseDatabase db = BaseDatabase.instance;
        if (db != null) {
            db.close();
            BaseDatabase.instance = null;
        }
    }
}
