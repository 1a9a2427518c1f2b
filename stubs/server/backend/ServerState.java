package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Everything the server knows, kept in memory: issued device tokens, users, the app settings that
 * getAppInfo reports, the server clock and a log of the calls it answered. Public fields of
 * {@link AppSettings} may be changed by tests before the app asks for them.
 */
public final class ServerState {

    /** The one company this server serves. */
    public static final int COMPANY_ID = 3;
    public static final String COMPANY_IDENTIFIER = "cmp-0003";
    public static final String APP_IDENTIFIER = "app-1587365345";
    public static final int APP_TYPE = 2;

    public static final int USER_MEMBER = 1;
    public static final int USER_GUEST = 2;

    /** A device that asked for a token. */
    public static final class Device {
        public final String token;
        public final long tokenTime;
        public final Map<String, String> info;
        public Integer guestUserId;

        Device(String token, long tokenTime, Map<String, String> info) {
            this.token = token;
            this.tokenTime = tokenTime;
            this.info = info;
        }
    }

    /** A user account (a guest made for one device, or a member). */
    public static final class User {
        public final int id;
        public final String identifier;
        public int type;
        public String nickname;
        public String logoUrl = "";
        public int sex = 1;
        public String phone = "";
        public String account = "";
        public String verifyType = "0";
        public final String deviceToken;

        /**
         * user_auction_vip as the app reads it: "2" for a member, who pays a room's margin before
         * bidding (the item page offers to pay or add margin); "1" for a guest, who has no margin
         * (the room page hides its margin bar).
         */
        public String auctionVip() {
            return type == USER_MEMBER ? "2" : "1";
        }

        User(int id, String identifier, int type, String deviceToken) {
            this.id = id;
            this.identifier = identifier;
            this.type = type;
            this.deviceToken = deviceToken;
        }
    }

    /** What getAppInfo reports. */
    public static final class AppSettings {
        public String adviceVersion = "1.2.17";
        public String forceVersion = "1.0.0";
        public int updateStatus = 0;
        public int agreementPrivacyStatus = 1;
        /** Bottom tabs in display order: page id and name. */
        public final Map<Integer, String> pages = new LinkedHashMap<>();

        AppSettings() {
            pages.put(1, "Home");
            pages.put(3, "Auctions");
            pages.put(6, "Help");
            pages.put(4, "Me");
        }
    }

    /** A page the server serves under h5/doc/&lt;name&gt; (agreements and rules). */
    public static final class Document {
        public final String title;
        public final String body;

        public Document(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    public final AppSettings app = new AppSettings();
    public final Map<String, Document> documents = new LinkedHashMap<>();
    /** Member accounts: passwords, SMS codes, sessions and the "my" page counts. */
    public final AccountBook accounts = new AccountBook();

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private volatile long clockOffsetMillis;

    ServerState() {
        documents.put("privacy", new Document("Privacy agreement",
                "We keep your device token and your account data to run auctions for you."));
        documents.put("user", new Document("User agreement", "Bids are binding once the lot closes."));
        documents.put("policy", new Document("Privacy policy", "Data is used only to run the service."));
        documents.put("delay", new Document("Delay rules", "A bid in the last minute extends the lot."));
        documents.put("proxy", new Document("Proxy bid rules", "A proxy bid raises your bid step by step."));
        documents.put("auction", new Document("Auction rules", "The highest bid at the close wins."));
        documents.put("offline", new Document("Offline payment", "Pay by bank transfer within 7 days."));
        documents.put("step", new Document("Price steps", "Each bid adds at least one price step."));
        documents.put("internal", new Document("Service rules", "The platform keeps the bid record."));
        documents.put("cancel", new Document("Cancel account", "Cancelling removes your account."));
    }

    /** Server clock in milliseconds. */
    public long nowMillis() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** Server clock in seconds, the unit of the "time" reply field and of "ontime". */
    public long nowSeconds() {
        return nowMillis() / 1000L;
    }

    /** Moves the server clock by the given amount. */
    public void shiftClock(long millis) {
        clockOffsetMillis += millis;
    }

    /** Registers a device token; returns the device and whether it already existed. */
    public synchronized Device issueToken(String token, Map<String, String> info, boolean[] existed) {
        Device d = devices.get(token);
        existed[0] = d != null;
        if (d == null) {
            d = new Device(token, nowSeconds(), info);
            devices.put(token, d);
        }
        return d;
    }

    public synchronized Device device(String token) {
        return token == null ? null : devices.get(token);
    }

    public synchronized int deviceCount() {
        return devices.size();
    }

    /** The guest user of a device, made on first request. */
    public synchronized User guestFor(Device device) {
        if (device.guestUserId != null) {
            User u = users.get(device.guestUserId);
            if (u != null && u.type == USER_GUEST) {
                return u;
            }
        }
        int id = nextUserId.getAndIncrement();
        User u = new User(id, UUID.randomUUID().toString().replace("-", ""), USER_GUEST, device.token);
        // No nickname: the "my" page reads a non-empty nickname as a real-name verified user.
        u.nickname = "";
        users.put(id, u);
        device.guestUserId = id;
        return u;
    }

    /** A new member (type 1) made by registration, signed in with the given account. */
    public synchronized User addMember(String account) {
        int id = nextUserId.getAndIncrement();
        User u = new User(id, UUID.randomUUID().toString().replace("-", ""), USER_MEMBER, "");
        u.account = account;
        u.phone = account;
        u.nickname = "";
        users.put(id, u);
        return u;
    }

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized int userCount() {
        return users.size();
    }

    void logCall(String path) {
        calls.add(path);
    }

    /** Paths of the calls answered so far, oldest first. */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }
}
