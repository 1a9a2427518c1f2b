/*
 * Calls AccountRepository's three loaders directly and checks each result against the server, the
 * Room database and the BasicInfo preferences. Each test gets a new repository and database,
 * cleared preferences and one worker thread. Every repository and DAO call goes through onWorker.
 * Server calls are counted from the log position noted in setUp, which tells a server answer from
 * a stored one. The loaders chain through the app: publishToken and publishUser put the token and
 * the user into AuctionApp's live data before the next loader needs them.
 */
package com.client.app.welcome.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bravano.dcloudauction.base.BaseDatabase;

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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.base.AppSession;
import app.base.AuctionApp;
import app.data.dao.AppInfoDaoImpl;
import app.data.dao.BottomBtnDaoImpl;
import app.data.dao.DeviceInfoDaoImpl;
import app.data.dao.UserDaoImpl;
import app.home.dao.ApiTimeDaoImpl;
import app.home.model.ApiTime;
import app.image.AccessToken;
import app.image.AppInfo;
import app.image.PageInfo;
import app.image.UserInfo;
import backend.ReplacementServer;
import backend.ServerState;
import io.reactivex.disposables.CompositeDisposable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The account chain of the welcome screen against the replacement server: device token, guest
 * user and app info, each landing in the database and the preferences, and the rules that decide
 * when the repository asks the server and when it answers from what it stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class AccountRepositoryTest {

    /**
     * The app id the server returns in the token and the app info, and under which the DAOs store
     * both.
     */
    private static final int APP_ID = 1587365345;

    private ReplacementServer server;
    /** The shared server serves every test class; only the calls made after setUp count here. */
    private int callsBefore;
    private AccountRepository repository;
    private ExecutorService worker;
    /**
     * Collects the subscriptions the repository makes during a test; disposed in tearDown.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Before
    public void setUp() throws Exception {
        // DCloudApplication.onCreate starts the utilcode library; these tests run with AppSession as
        // the application, so it is started here, on the main thread, before SPUtils is touched
        // from a worker thread.
        Utils.init(RuntimeEnvironment.getApplication());
        server = ReplacementServer.shared();
        // The property is set before resetRetrofit so the rebuilt client points at the shared
        // server.
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
        // Taken before any request of this test, so count sees only this test's calls.
        callsBefore = server.state().calls().size();
        AuctionApp.getInstance().resetRetrofit();
        // The repository and the database are process-wide singletons; each test gets new ones
        // bound to this test's application.
        AccountRepository.instance = null;
        closeDatabase();
        SPUtils.getInstance("BasicInfo").clear(true);
        // A single thread, so a test's database work runs in order and tearDown's close queues
        // after all of it.
        worker = Executors.newSingleThreadExecutor();
        repository = AccountRepository.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        disposables.dispose();
        // Closing on the worker runs after the test's queued tasks; the URL is set back so later
        // tests reach the shared server.
        onWorker(() -> {
            closeDatabase();
            return null;
        });
        worker.shutdownNow();
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
    }

    @Test
    public void deviceTokenIsRegisteredAndStored() throws Exception {
        AccessToken token = onWorker(() -> repository.fetchDeviceInfo(disposables));

        assertNotNull(token);
        assertTrue(token.respOK());
        assertEquals(APP_ID, token.getAppId());
        assertEquals(ServerState.COMPANY_IDENTIFIER, token.getCompanyIdentifier());
        assertNotNull("the server knows the token the app made up", server.state().device(token.getDeviceToken()));

        AccessToken stored = onWorker(() -> deviceDao().findByAppId(APP_ID));
        assertNotNull(stored);
        assertEquals(token.getDeviceToken(), stored.getDeviceToken());
        assertEquals(ServerState.COMPANY_IDENTIFIER, stored.getCompanyIdentifier());

        SPUtils prefs = SPUtils.getInstance("BasicInfo");
        // Only checked to be non-empty and different from the plain token.
        String cipherText = prefs.getString("Annie");
        assertFalse(cipherText.isEmpty());
        assertNotEquals("the token is kept enciphered", token.getDeviceToken(), cipherText);
        assertTrue("a new token asks for a new guest", prefs.getBoolean("Lux", false));
        // Exactly one setToken call since setUp: the token was registered with the server once.
        assertEquals(1, count("manager/data/setToken"));
    }

    @Test
    public void storedTokenIsReusedNotRequestedAgain() throws Exception {
        AccessToken first = onWorker(() -> repository.fetchDeviceInfo(disposables));
        // The second fetch answers from what the first stored, so the log still holds a single
        // setToken.
        AccessToken second = onWorker(() -> repository.fetchDeviceInfo(disposables));

        assertNotNull(second);
        assertEquals(first.getDeviceToken(), second.getDeviceToken());
        assertEquals(1, count("manager/data/setToken"));
    }

    @Test
    public void failedTokenRequestStoresNothing() throws Exception {
        // useUnreachableServer dropped the singleton, so getInstance builds a repository after the
        // switch to the dead port.
        useUnreachableServer();
        repository = AccountRepository.getInstance();

        AccessToken token = onWorker(() -> repository.fetchDeviceInfo(disposables));

        // A failed request yields null and leaves Annie empty.
        assertNull(token);
        assertTrue(SPUtils.getInstance("BasicInfo").getString("Annie").isEmpty());
    }

    @Test
    public void guestIsRegisteredOnceThenReadFromTheDatabase() throws Exception {
        // The token must be in AuctionApp's live data first, since the guest request reads it from
        // the app.
        AccessToken token = publishToken();

        UserInfo guest = onWorker(() -> repository.loadOrRegisterUser(disposables));

        assertNotNull(guest);
        assertEquals(ServerState.USER_GUEST, guest.getUserType());
        // The guest id is the one the server recorded for this device token.
        assertEquals(server.state().device(token.getDeviceToken()).guestUserId.intValue(), guest.getUserId());
        UserInfo visitor = onWorker(() -> userDao().findVisitor());
        assertNotNull(visitor);
        assertEquals(guest.getUserId(), visitor.getUserId());
        // Read with default true, so this passes only if registration stored false, clearing the
        // true the token fetch set.
        assertFalse(SPUtils.getInstance("BasicInfo").getBoolean("Lux", true));

        // The second load reads the visitor from the database, so getGuestUserId stays at one
        // call.
        UserInfo again = onWorker(() -> repository.loadOrRegisterUser(disposables));

        assertEquals(guest.getUserId(), again.getUserId());
        assertEquals(1, count("manager/data/getGuestUserId"));
    }

    @Test
    public void luxFlagForcesARegistrationThatReplacesTheStoredVisitor() throws Exception {
        publishToken();
        UserInfo first = onWorker(() -> repository.loadOrRegisterUser(disposables));
        // Setting Lux back to true makes the next load register again even though a visitor is
        // stored.
        SPUtils.getInstance("BasicInfo").put("Lux", true);

        UserInfo second = onWorker(() -> repository.loadOrRegisterUser(disposables));

        assertEquals(2, count("manager/data/getGuestUserId"));
        assertFalse(SPUtils.getInstance("BasicInfo").getBoolean("Lux", true));
        UserInfo visitor = onWorker(() -> userDao().findVisitor());
        assertEquals(second.getUserId(), visitor.getUserId());
        // The server keeps one guest per device token, so the same device gets the same guest.
        assertEquals(first.getUserId(), second.getUserId());
    }

    @Test
    public void appInfoIsFetchedStoredAndKeptForAnHour() throws Exception {
        publishToken();
        publishUser();

        AppInfo remote = onWorker(() -> repository.loadAppInfo(disposables, false));

        assertNotNull(remote);
        assertTrue(remote.respOK());
        assertEquals(APP_ID, remote.getAppId());
        // The pages keep the server's order, ids 1, 3, 6, 4 with order values 1 to 4; they are not
        // sorted by id.
        assertEquals(Arrays.asList(1, 3, 6, 4), pageIds(remote.getPageList()));
        assertEquals(Arrays.asList(1, 2, 3, 4), orders(remote.getPageList()));
        assertEquals(1, count("manager/data/getAppInfo"));

        AppInfo stored = onWorker(() -> appInfoDao().findByAppId(APP_ID));
        assertNotNull(stored);
        assertEquals(remote.getAgreementPrivacyUrl(), stored.getAgreementPrivacyUrl());
        assertEquals(remote.isAgreementPrivacyEnabled(), stored.isAgreementPrivacyEnabled());
        // Bottom buttons stored with the fetch come back for the asked ids in the same order.
        List<PageInfo> buttons = onWorker(() -> bottomBtnDao().findByPageIds(Arrays.asList(1, 3, 6, 4)));
        assertEquals(Arrays.asList(1, 3, 6, 4), pageIds(buttons));
        // The fetch also writes a time stamp row under (2, -1); the next test ages this row to
        // force a reload.
        ApiTime stamp = onWorker(() -> apiTimeDao().getApiTime(2, -1));
        assertNotNull(stamp);

        // A second load within the hour answers from the stored copy: no new getAppInfo, same
        // pages, same force version.
        AppInfo cached = onWorker(() -> repository.loadAppInfo(disposables, false));

        assertEquals("within the hour the stored copy is used", 1, count("manager/data/getAppInfo"));
        assertEquals(Arrays.asList(1, 3, 6, 4), pageIds(cached.getPageList()));
        assertEquals(remote.getForceVersion(), cached.getForceVersion());
    }

    @Test
    public void appInfoOlderThanAnHourOrRefreshedGoesRemote() throws Exception {
        publishToken();
        publishUser();
        onWorker(() -> repository.loadAppInfo(disposables, false));
        onWorker(() -> {
            // Rewrites the stamp to 3,600,001 ms ago, one millisecond past an hour, so the next
            // load treats the stored copy as stale.
            apiTimeDao().insert(new ApiTime(2, -1, System.currentTimeMillis() - 3600001L));
            return null;
        });

        onWorker(() -> repository.loadAppInfo(disposables, false));

        assertEquals(2, count("manager/data/getAppInfo"));
        ApiTime stamp = onWorker(() -> apiTimeDao().getApiTime(2, -1));
        // The remote reload writes a new stamp, less than an hour old.
        assertTrue(System.currentTimeMillis() - stamp.getTime() < 3600000L);

        // With refresh true the load goes to the server even though the stamp was just renewed.
        onWorker(() -> repository.loadAppInfo(disposables, true));

        assertEquals("a manual refresh always asks", 3, count("manager/data/getAppInfo"));
    }

    // --- helpers ---

    /** What UserViewModel does with the token: the request parameters read it from the app. */
    private AccessToken publishToken() throws Exception {
        AccessToken token = onWorker(() -> repository.fetchDeviceInfo(disposables));
        assertNotNull(token);
        AuctionApp.getInstance().getTokenLiveData().setValue(token);
        return token;
    }

    private UserInfo publishUser() throws Exception {
        UserInfo user = onWorker(() -> repository.loadOrRegisterUser(disposables));
        assertNotNull(user);
        AuctionApp.getInstance().getUserLiveData().setValue(user);
        // Idles the main looper so observers of the user live data run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    private <T> T onWorker(Callable<T> task) throws Exception {
        // Waits at most 60 seconds; a timeout or an exception in the task is thrown in the test
        // and fails it.
        return worker.submit(task).get(60, TimeUnit.SECONDS);
    }

    /**
     * Closes and drops the singleton so the next getDatabase opens a new one; does nothing when
     * none is open.
     */
    private static void closeDatabase() {
        BaseDatabase db = BaseDatabase.instance;
        if (db != null) {
            db.close();
            BaseDatabase.instance = null;
        }
    }

    private static BaseDatabase db() {
        return BaseDatabase.getDatabase(AuctionApp.getInstance());
    }

    private static DeviceInfoDaoImpl deviceDao() {
        return (DeviceInfoDaoImpl) db().getDeviceInfoDao();
    }

    private static UserDaoImpl userDao() {
        return (UserDaoImpl) db().getUserDao();
    }

    private static AppInfoDaoImpl appInfoDao() {
        return (AppInfoDaoImpl) db().getAppInfoDao();
    }

    private static BottomBtnDaoImpl bottomBtnDao() {
        return (BottomBtnDaoImpl) db().getBottomBtnDao();
    }

    private static ApiTimeDaoImpl apiTimeDao() {
        return (ApiTimeDaoImpl) db().getApiTimeDao();
    }

    private int count(String path) {
        // Counts exact matches of the path among the calls made since setUp.
        return Collections.frequency(callsSinceSetUp(), path);
    }

    private List<String> callsSinceSetUp() {
        List<String> calls = server.state().calls();
        // The calls after callsBefore, taken fresh from the log each time count runs.
        return calls.subList(callsBefore, calls.size());
    }

    /** Points the app at a port nobody listens on. */
    private static void useUnreachableServer() throws IOException {
        int port;
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
        AuctionApp.getInstance().resetRetrofit();
        // Dropped so the next getInstance builds a repository after the base URL has changed.
        AccountRepository.instance = null;
    }

    private static List<Integer> pageIds(List<PageInfo> pages) {
        List<Integer> ids = new ArrayList<>();
        for (PageInfo page : pages) {
            ids.add(page.getPageId());
        }
        return ids;
    }

    private static List<Integer> orders(List<PageInfo> pages) {
        List<Integer> out = new ArrayList<>();
        for (PageInfo page : pages) {
            out.add(page.getOrder());
        }
        return out;
    }
}
