/*
 * Runs the socket start-up against the shared ReplacementServer. setUp points AuctionApp's base
 * URL at it, rebuilds Retrofit, clears SocketUrlManager.instance and releases SocketManager, so
 * each test resolves the host and connects afresh. A Recorder on the default EventBus keeps the
 * events, in synchronized lists because they may be added off the test thread. Tests poll with
 * waitFor for up to 20 seconds instead of idling the main looper.
 */
package app.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.auction.model2.SocketConnector;
import app.auction.model2.SocketUrlManager;
import app.base.AppSession;
import app.base.AuctionApp;
import app.callback.SocketMessageHandler;
import app.event.EndTimeRoomEvent;
import app.event.SocketDataEvent;
import backend.ReplacementServer;

/**
 * The socket path of the application start: SocketConnector asks the replacement server for the
 * socket host, SocketManager connects there, the server's "ontime" sets the app's server clock and
 * an "onmessage" with bids becomes one EndTimeRoomEvent per bid and one SocketDataEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class SocketConnectionTest {

    private ReplacementServer server;
    private SocketConnector connector;
    /**
     * Registered in setUp and unregistered in tearDown, so it holds only this test's events.
     */
    private final Recorder recorder = new Recorder();

    public static class Recorder {
        /**
         * One entry per bid in a pushed batch.
         */
        final List<EndTimeRoomEvent> endTimes = Collections.synchronizedList(new ArrayList<>());
        /**
         * One entry per onmessage batch.
         */
        final List<SocketDataEvent> data = Collections.synchronizedList(new ArrayList<>());

        @Subscribe
        public void onEndTime(EndTimeRoomEvent event) {
            endTimes.add(event);
        }

        @Subscribe
        public void onData(SocketDataEvent event) {
            data.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        // DCloudApplication.onCreate starts the utilcode library; these tests run with AppSession as
        // the application, so it is started here, on the main thread, before SPUtils is touched
        // from a worker thread.
        Utils.init(RuntimeEnvironment.getApplication());
        // Shared with other test classes, so its state is not fresh.
        server = ReplacementServer.shared();
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
        AuctionApp.getInstance().resetRetrofit();
        // Cleared together with the SocketManager release, so no host or connection from an
        // earlier test is reused.
        SocketUrlManager.instance = null;
        SocketManager.release();
        EventBus.getDefault().register(recorder);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(recorder);
        SocketManager.release();
        SocketUrlManager.instance = null;
    }

    @Test
    public void connectsToTheAdvertisedHostAndTakesTheServerTime() throws Exception {
        AuctionApp app = AuctionApp.getInstance();
        // Zeroed first, so the ontime condition can only pass once the server's time has arrived.
        app.setServerTime(0L);

        connector = new SocketConnector();
        connector.connectSocket(new SocketMessageHandler());

        waitFor("connected", SocketManager::isConnected);
        waitFor("ontime", () -> app.getServerTime() > 0L);
        // The server clock is in seconds; multiplied by 1000 to compare with the app's
        // milliseconds, allowing 5 s of drift.
        long serverMillis = server.state().nowSeconds() * 1000L;
        assertTrue("server time " + app.getServerTime() + " vs " + serverMillis,
                Math.abs(serverMillis - app.getServerTime()) <= 5000L);
    }

    @Test
    public void bidMessagesBecomeEvents() throws Exception {
        connector = new SocketConnector();
        connector.connectSocket(new SocketMessageHandler());
        waitFor("connected", SocketManager::isConnected);

        List<String> bids = new ArrayList<>();
        bids.add("{\"user_identifier\":\"u1\",\"price\":\"120\",\"room_id\":\"7\",\"item_id\":\"70\",\"bid_time\":1,"
                + "\"server_time\":2,\"bid_sort\":1,\"delay_number\":0,\"end_time\":\"1700000000\",\"bid_type\":1}");
        bids.add("{\"user_identifier\":\"u2\",\"price\":\"130\",\"room_id\":\"7\",\"item_id\":\"71\",\"bid_time\":3,"
                + "\"server_time\":4,\"bid_sort\":2,\"delay_number\":1,\"end_time\":\"1700000060\",\"bid_type\":1}");
        // Two bids in one push should give two EndTimeRoomEvents in order and one SocketDataEvent
        // carrying both.
        server.socket().pushData(bids);

        // Only the data event is awaited; the asserts below expect both end-time events to be
        // recorded by then.
        waitFor("bid data", () -> !recorder.data.isEmpty());
        assertEquals(2, recorder.endTimes.size());
        // The end_time string "1700000000" arrives as a long.
        assertEquals(1700000000L, recorder.endTimes.get(0).getEndTime());
        assertEquals("7", recorder.endTimes.get(1).getRoomId());
        assertEquals(2, recorder.data.get(0).getSocketDataList().size());
        assertEquals("130", recorder.data.get(0).getSocketDataList().get(1).getPrice());
        assertEquals("71", recorder.data.get(0).getSocketDataList().get(1).getItem_id());
    }

    /**
     * Checks every 50 ms for up to 20 s; an exception from the condition propagates, and a timeout
     * fails with the name of what was awaited.
     */
    private static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000L;
        while (System.currentTimeMillis() < end) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(50L);
        }
        fail("timed out waiting for " + what);
    }
}
