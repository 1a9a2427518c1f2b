/*
 * Exercises the request layer end to end against a server owned by this class. Each test builds a
 * header map with RequestParams, sends it through an ApiService, and parses the body with
 * ResponseParser using that same map, because a reply only opens with its own request's params.
 * The class setup points AuctionApp's base-URL property at the server and restores the earlier
 * value afterwards. Per-test setup registers the instance on the default EventBus, so error,
 * dismiss and user-refresh events posted by the parser land in the posted map.
 */
package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.base.AuctionApp;
import app.event.DismissEvent;
import app.event.ErrorUrlEvent;
import app.event.UserInfoRefreshEvent;
import app.image.AccessToken;
import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import backend.ApiError;
import backend.ReplacementServer;
import io.reactivex.Observable;
import okhttp3.ResponseBody;

/**
 * The request layer (RequestParams / ResponseParser / ApiService / AuctionApp's Retrofit) against
 * the replacement server: signed and plain calls, and the rules the parser rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AuctionApp.class)
public class RequestWireTest {

    /** Reply of setToken, as far as these tests read it. */
    public static class TokenReply extends BaseResponse2 {
        /**
         * Non-empty whenever setToken succeeds.
         */
        public String companyIdentifier;
        /**
         * 0 the first time a device id registers, and 1 when the same id is sent again.
         */
        public int token_is_exist;
    }

    /** Reply carrying a user object. */
    public static class UserReply extends BaseResponse2 {
        /**
         * Kept as raw JSON; the device-token test reads its user_type and expects 2 for the guest.
         */
        public JsonObject user;
    }

    /**
     * Started once for the class and stopped in stopServer.
     */
    private static ReplacementServer server;
    /**
     * The base-URL property as it was before this class changed it, or null if it was unset.
     */
    private static String previousBaseUrl;

    /**
     * Last event of each subscribed type, keyed by event class; JUnit makes a new instance per
     * test, so each test starts with an empty map.
     */
    private final HashMap<Class<?>, Object> posted = new HashMap<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // An own server, because some tests add failing handlers to it.
        server = ReplacementServer.start(0);
        // Saved before overwriting, so later test classes in the same JVM do not keep this
        // server's URL.
        previousBaseUrl = System.getProperty(AuctionApp.BASE_URL_PROPERTY);
        System.setProperty(AuctionApp.BASE_URL_PROPERTY, server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // A null saved value means the property was unset, so it is cleared rather than set.
        if (previousBaseUrl == null) {
            System.clearProperty(AuctionApp.BASE_URL_PROPERTY);
        } else {
            System.setProperty(AuctionApp.BASE_URL_PROPERTY, previousBaseUrl);
        }
        server.stop();
    }

    @Before
    public void listen() {
        // Registered per test, so the subscriber methods collect only this test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
        // UserInfoRefreshEvent is received as sticky, so clearing sticky events keeps one test's
        // event from reaching the next test's registration.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe
    public void onErrorUrl(ErrorUrlEvent e) {
        posted.put(ErrorUrlEvent.class, e);
    }

    @Subscribe
    public void onDismiss(DismissEvent e) {
        posted.put(DismissEvent.class, e);
    }

    /**
     * Sticky, so an event posted before registration would also be delivered on register.
     */
    @Subscribe(sticky = true)
    public void onUserRefresh(UserInfoRefreshEvent e) {
        posted.put(UserInfoRefreshEvent.class, e);
    }

    private static ApiService api() {
        return ServiceFactory.getInstance().createService(ApiService.class);
    }

    /** Subscribes the way the repositories do and reads the result right after subscribe. */
    private static <T extends BaseResponse2> T call(Observable<ResponseBody> request, HashMap<String, String> params,
                                                    Class<T> type, boolean kickCheck) {
        // Reading the result right after subscribe works only because the observable emits
        // synchronously; with an asynchronous adapter both references would still be empty here.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // kickCheck selects parseResponseWithKick, which the kick test shows returns null and
        // posts logout events on LOGIN_KICK; both parsers need the request params to decrypt.
        request.subscribe(body -> result.set(kickCheck
                ? ResponseParser.parseResponseWithKick(body, params, type)
                : ResponseParser.parseResponse(body, params, type)), error::set);
        // A transport error fails the test with its cause attached, while a null from the parser
        // is returned so tests can assert it.
        if (error.get() != null) {
            throw new AssertionError("call failed", error.get());
        }
        return result.get();
    }

    @Test
    public void signedCallRoundTripsEncipheredAndIsAnsweredFromServerState() throws Exception {
        // Unique per run, so the server has not seen this device and token_is_exist starts at 0.
        String deviceId = "device-" + System.nanoTime();
        HashMap<String, String> params = RequestParams.buildBaseParams(deviceId);
        // Signed calls carry a real X-NO; -1 marks the plain form, as the plain-call test shows.
        assertNotEquals("-1", params.get("X-NO"));
        // The device id travels inside the enciphered X-DT, so it must not appear there as text.
        assertFalse("X-DT must not carry the JSON in clear", params.get("X-DT").contains(deviceId));

        TokenReply first = call(api().setToken(params), params, TokenReply.class, false);
        assertNotNull("synchronous adapter: result present right after subscribe", first);
        assertTrue(first.respOK());
        assertEquals(0, first.token_is_exist);
        assertFalse(first.companyIdentifier.isEmpty());
        assertNotNull(server.state().device(deviceId));

        // A fresh param set for the same device; the server now answers from its stored state.
        HashMap<String, String> again = RequestParams.buildBaseParams(deviceId);
        TokenReply second = call(api().setToken(again), again, TokenReply.class, false);
        assertEquals(1, second.token_is_exist);
    }

    @Test
    public void plainCallTravelsInClearAndSetsServerTime() throws Exception {
        // Three days in milliseconds: 3 × 24 × 3600 × 1000 = 259,200,000, far beyond any local
        // clock drift.
        long shift = 3L * 24 * 3600 * 1000;
        server.state().shiftClock(shift);
        try {
            // With false the plain form is built: X-NO is -1 and X-AS is empty.
            HashMap<String, String> params = RequestParams.buildApiParamsEnc("00000043", false);
            assertEquals("-1", params.get("X-NO"));
            assertEquals("", params.get("X-AS"));
            BaseResponse2 reply = call(api().getServerTime(params), params, BaseResponse2.class, false);
            assertTrue(reply.respOK());
            long expected = server.state().nowMillis();
            // Within 5 s of the shifted server clock and more than shift − 5 s ahead of the device
            // clock, so the value can only have come from the reply.
            assertTrue(Math.abs(AuctionApp.getInstance().getServerTime() - expected) < 5000);
            assertTrue(AuctionApp.getInstance().getServerTime() - System.currentTimeMillis() > shift - 5000);
        } finally {
            // Undone in finally, so a failed assertion does not leave the server's clock moved for
            // later tests.
            server.state().shiftClock(-shift);
        }
    }

    @Test
    public void alteredFieldBreaksSignatureAndIsRefused() throws Exception {
        String deviceId = "device-" + System.nanoTime();
        HashMap<String, String> params = RequestParams.buildBaseParams(deviceId);
        // Changed after signing, so the signature no longer matches the fields.
        params.put("X-UID", "42");
        TokenReply reply = call(api().setToken(params), params, TokenReply.class, false);
        assertFalse(reply.respOK());
        assertEquals(ApiError.BAD_SIGNATURE, reply.getErrMsgStatus());
        // The refusal happens before any state change, so the device stays unregistered.
        assertNull(server.state().device(deviceId));
    }

    @Test
    public void replyOpensOnlyWithTheKeyOfItsOwnRequest() throws Exception {
        HashMap<String, String> params = RequestParams.buildBaseParams("device-" + System.nanoTime());
        AtomicReference<String> raw = new AtomicReference<>();
        // The raw body is kept so it can be decrypted by hand without the parser.
        api().setToken(params).subscribe(body -> raw.set(body.string()));
        assertTrue(ResponseParser.decryptResponse(params, raw.get()).contains("\"status\":1"));

        HashMap<String, String> other = new HashMap<>(params);
        // Identical params except X-TS + 1, so the derived key differs and decrypting must throw
        // IOException.
        other.put("X-TS", String.valueOf(Long.parseLong(params.get("X-TS")) + 1));
        try {
            ResponseParser.decryptResponse(other, raw.get());
            fail("a reply must not open under another request's key");
        } catch (IOException expected) {
            // the key is bound to X-TS (and X-TK, X-NO, X-APPID, X-UID)
        }
    }

    @Test
    public void deviceTokenCallsNeedAnIssuedToken() throws Exception {
        String deviceId = "device-" + System.nanoTime();
        // Only the device token matters here; buildDeviceParams reads it from the app's token
        // LiveData into X-TK.
        AccessToken token = new AccessToken(1587365345, "app", 2, 3, "cmp", 0, 0L);
        token.setDeviceToken(deviceId);
        AuctionApp.getInstance().getTokenLiveData().setValue(token);

        HashMap<String, String> params = RequestParams.buildDeviceParams();
        assertEquals(deviceId, params.get("X-TK"));
        // This device has not called setToken yet, so the server rejects the token.
        UserReply refused = call(api().getGuestUserId(params), params, UserReply.class, true);
        assertEquals(ApiError.UNKNOWN_TOKEN, refused.getErrMsgStatus());

        // Registering the same id makes the token known, and the retry with fresh params then
        // succeeds.
        HashMap<String, String> tokenParams = RequestParams.buildBaseParams(deviceId);
        assertTrue(call(api().setToken(tokenParams), tokenParams, TokenReply.class, false).respOK());
        HashMap<String, String> retry = RequestParams.buildDeviceParams();
        UserReply guest = call(api().getGuestUserId(retry), retry, UserReply.class, true);
        assertTrue(guest.respOK());
        assertEquals(2, guest.user.get("user_type").getAsInt());
    }

    @Test
    public void systemErrorReturnsNullAndPostsTheErrorPage() throws Exception {
        // The handler throws, so the server answers with a system error; the parser returns null
        // and posts an ErrorUrlEvent.
        server.route("api/data/pageData", "00000003", false, req -> {
            throw new IllegalStateException("broken handler");
        });
        HashMap<String, String> params = RequestParams.buildApiParams("00000003");
        BaseResponse2 reply = call(api().getPageData(params), params, BaseResponse2.class, false);
        assertNull(reply);
        ErrorUrlEvent event = (ErrorUrlEvent) posted.get(ErrorUrlEvent.class);
        assertNotNull(event);
        // The error page URL is built on this server's base URL.
        assertTrue(event.getErrorUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void kickedSessionReturnsNullAndSignalsLogout() throws Exception {
        // The handler answers with only a LOGIN_KICK status.
        server.route("api/myAuction/getCustomerService", "00000044", false, req -> {
            JsonObject out = new JsonObject();
            out.addProperty("status", BaseResponse2.LOGIN_KICK);
            return out;
        });
        HashMap<String, String> params = RequestParams.buildSpecUserParams("00000044", new HashMap<>());
        // Through parseResponseWithKick the kick yields null and posts both a DismissEvent and the
        // sticky UserInfoRefreshEvent.
        BaseResponse2 reply = call(api().getCustomerService(params), params, BaseResponse2.class, true);
        assertNull(reply);
        assertNotNull(posted.get(DismissEvent.class));
        assertNotNull(posted.get(UserInfoRefreshEvent.class));
    }
}
