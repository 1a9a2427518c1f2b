/*
 * Drives UserViewModel's calls one at a time against the shared ReplacementServer, then checks its
 * LiveData, AuctionApp's getters and the DAOs for each value. setUp resets every cached singleton
 * the chain uses and routes RxJava's io scheduler to one worker thread. settle can then wait for
 * that worker and idle the main looper to deliver what the work posted. Server calls are counted
 * from the call log's size at setUp, so each test sees only the endpoints its own calls hit.
 * ErrorEvents are collected to show the normal paths post none.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.client.app.welcome.data.source.AccountRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.base.AppSession;
import app.base.AuctionApp;
import app.data.dao.AppInfoDaoImpl;
import app.data.dao.DeviceInfoDaoImpl;
import app.data.dao.UserDaoImpl;
import app.event.ErrorEvent;
import app.image.AccessToken;
import app.image.AppInfo;
import app.image.PageInfo;
import app.image.UserInfo;
import backend.ReplacementServer;
import backend.ServerState;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The welcome screen's chain through UserViewModel against the replacement server: initToken,
 * initUser and initAppInfo each land their value in the application's LiveData (which
 * AuctionApp hands to the request layer) and in the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class UserViewModelTest {

    /**
     * App id under which token and app info are stored and looked up by findByAppId.
     */
    private static final int APP_ID = 1587365345;

    private ReplacementServer server;
    /** The shared server serves every test class; only the calls made after setUp count here. */
    private int callsBefore;
    /**
     * Runs the io scheduler's work and also, through onWorker, every database access the test
     * makes.
     */
    private ExecutorService worker;
    private final ErrorRecorder errors = new ErrorRecorder();

    public static class ErrorRecorder {
        /**
         * Each add takes the list's lock, since the event may be posted off the test thread.
         */
        final List<ErrorEvent> events = new ArrayList<>();

        @Subscribe
        public void onError(ErrorEvent event) {
            synchronized (events) {
                events.add(event);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        // DCloudApplication.onCreate starts the utilcode library; these tests run with AppSession as
        // the application, so it is started here, on the main thread, before SPUtils is touched
        // from a worker thread.
        Utils.init(RuntimeEnvironment.getApplication());
        server = ReplacementServer.shared();
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
        // Taken before this test's calls; callsSinceSetUp slices the log from here.
        callsBefore = server.state().calls().size();
        AuctionApp.getInstance().resetRetrofit();
        // Cleared along with Retrofit so the repository is created again against the current base
        // URL.
        AccountRepository.instance = null;
        // Closes and drops the cached database so no test sees another's rows.
        closeDatabase();
        SPUtils.getInstance("BasicInfo").clear(true);
        worker = Executors.newSingleThreadExecutor();
        // The view model works on the io scheduler; here that is one worker thread, so waiting for
        // the worker to drain means the work is done.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(worker));
        EventBus.getDefault().register(errors);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(errors);
        // The database is closed on the worker that used it; RxJavaPlugins.reset then restores the
        // io scheduler before the executor stops.
        onWorker(() -> {
            closeDatabase();
            return null;
        });
        RxJavaPlugins.reset();
        worker.shutdownNow();
        // Restores the shared server's URL, which the unreachable-server test replaces.
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Test
    public void tokenGuestAndAppInfoLandInLiveDataAndDatabase() throws Exception {
        UserViewModel viewModel = new UserViewModel();

        viewModel.initToken();
        settle();
        AccessToken token = viewModel.getTokenLiveData().getValue();
        assertNotNull(token);
        // The same object as AuctionApp's config value, the one the request layer reads.
        assertSame(token, AuctionApp.getInstance().getConfigValue());
        assertNotNull(server.state().device(token.getDeviceToken()));
        // Read on the worker, like every database access here.
        AccessToken storedToken = onWorker(() -> ((DeviceInfoDaoImpl) db().getDeviceInfoDao()).findByAppId(APP_ID));
        assertEquals(token.getDeviceToken(), storedToken.getDeviceToken());

        viewModel.initUser();
        settle();
        UserInfo user = viewModel.getUserLiveData().getValue();
        assertNotNull(user);
        assertSame(user, AuctionApp.getInstance().getUserInfo());
        assertEquals(ServerState.USER_GUEST, user.getUserType());
        // The user id is the guest id the server recorded for this device.
        assertEquals(server.state().device(token.getDeviceToken()).guestUserId.intValue(), user.getUserId());
        UserInfo storedUser = onWorker(() -> ((UserDaoImpl) db().getUserDao()).findVisitor());
        assertEquals(user.getUserId(), storedUser.getUserId());

        viewModel.initAppInfo();
        settle();
        AppInfo appInfo = viewModel.getAppInfoLiveData().getValue();
        assertNotNull(appInfo);
        assertSame(appInfo, AuctionApp.getInstance().getStatus());
        List<Integer> pageIds = new ArrayList<>();
        for (PageInfo page : appInfo.getPageList()) {
            pageIds.add(page.getPageId());
        }
        // Pages keep the server's order, 1, 3, 6, 4, not a sorted one.
        assertEquals(Arrays.asList(1, 3, 6, 4), pageIds);
        assertNotNull(onWorker(() -> ((AppInfoDaoImpl) db().getAppInfoDao()).findByAppId(APP_ID)));

        // Exactly one server call per step, in order.
        assertEquals(Arrays.asList("manager/data/setToken", "manager/data/getGuestUserId", "manager/data/getAppInfo"),
                callsSinceSetUp());
        assertTrue(errors.events.isEmpty());
    }

    @Test
    public void userInfoAndServerTimeCloseTheChain() throws Exception {
        UserViewModel viewModel = new UserViewModel();
        viewModel.initToken();
        settle();
        viewModel.initUser();
        settle();
        UserInfo guest = viewModel.getUserLiveData().getValue();

        // Fetches getUserInfo for the held user and replaces the LiveData value.
        viewModel.refreshUser();
        settle();

        UserInfo refreshed = viewModel.getUserLiveData().getValue();
        // A new object for the same user, carrying the server's nickname.
        assertNotSame(guest, refreshed);
        assertEquals(guest.getUserId(), refreshed.getUserId());
        assertEquals(server.state().user(guest.getUserId()).nickname, refreshed.getNickname());
        UserInfo stored = onWorker(() -> ((UserDaoImpl) db().getUserDao()).findVisitor());
        assertEquals("the stored row is marked as the signed-in one", 1, stored.getLoginStatus());

        // Zeroed so that only syncServerTime can set it again.
        AuctionApp.getInstance().setServerTime(0L);
        viewModel.syncServerTime();
        settle();

        long serverMillis = server.state().nowSeconds() * 1000L;
        assertTrue(Math.abs(serverMillis - AuctionApp.getInstance().getServerTime()) <= 5000L);
        assertEquals(Arrays.asList("manager/data/setToken", "manager/data/getGuestUserId",
                "manager/data/getUserInfo", "api/data/time"), callsSinceSetUp());
        assertTrue(errors.events.isEmpty());
    }

    @Test
    public void heldValuesAreNotLoadedAgain() throws Exception {
        UserViewModel viewModel = new UserViewModel();
        viewModel.initToken();
        settle();
        viewModel.initUser();
        settle();

        // A second view model shares the held token LiveData and makes no new calls, so only the
        // first two calls appear.
        UserViewModel another = new UserViewModel();
        another.initToken();
        another.initUser();
        settle();

        assertSame(viewModel.getTokenLiveData(), another.getTokenLiveData());
        assertEquals(Arrays.asList("manager/data/setToken", "manager/data/getGuestUserId"), callsSinceSetUp());
    }

    @Test
    public void unreachableServerPostsErrorEvent() throws Exception {
        // Switches the URL and rebuilds Retrofit and the repository before the view model exists.
        useUnreachableServer();
        UserViewModel viewModel = new UserViewModel();

        viewModel.initToken();
        settle();

        assertNull(viewModel.getTokenLiveData().getValue());
        // No token is published, and exactly one ErrorEvent is posted.
        assertEquals(1, errors.events.size());
    }

    /** Waits for the io work, then delivers what it posted to the main thread. */
    private void settle() throws Exception {
        // The worker drains first, so what it posted to the main looper is queued before idle runs
        // it; a step that starts further io needs another settle.
        onWorker(() -> null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> T onWorker(Callable<T> task) throws Exception {
        // Waits up to 60 s; an exception from the task is rethrown wrapped in ExecutionException.
        return worker.submit(task).get(60, TimeUnit.SECONDS);
    }

    private static BaseDatabase db() {
        return BaseDatabase.getDatabase(AuctionApp.getInstance());
    }

    private static void closeDatabase() {
        // Closes the cached instance and nulls it, so nothing reaches the closed database
        // afterwards.
        BaseDatabase db = BaseDatabase.instance;
        if (db != null) {
            db.close();
            BaseDatabase.instance = null;
        }
    }

    private List<String> callsSinceSetUp() {
        List<String> calls = server.state().calls();
        // A live view of the log from callsBefore, compared at once before more calls are made.
        return calls.subList(callsBefore, calls.size());
    }

    /** Points the app at a port nobody listens on. */
    private static void useUnreachableServer() throws IOException {
        int port;
        // Port 0 binds a free loopback port, and closing the probe frees it, so nothing listens
        // there when the app connects.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        AuctionApp.getInstance().resetRetrofit();
        AccountRepository.instance = null;
    }
}
