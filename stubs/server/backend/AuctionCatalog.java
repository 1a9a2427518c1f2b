package backend;

import app.util.MarginUtils;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

/**
 * The auction side of the server's state: rooms, their items (lots), bids, proxy ("trust") bids,
 * room margins, favourites and reminders per user, and the home page layout (sections) that
 * api/data/pageData serves. One catalog per {@link ReplacementServer}, got with {@link #of}.
 *
 * <p>Times are server seconds ({@link ServerState#nowSeconds()}); the seed is laid out around the
 * moment the catalog is made. Prices are whole currency units. The bid step table is the app's
 * own {@link MarginUtils}.
 *
 * <p>An item is "preview" before its room starts, "auctioning" until its end time, then closed:
 * sold to the leader at the current price when it has bids, else unsold.
 */
public final class AuctionCatalog {

    public static final int STATUS_PREVIEW = 1;
    public static final int STATUS_AUCTIONING = 2;
    public static final int STATUS_CLOSED = 3;

    /** bid_type of a bid typed in by the bidder. */
    public static final int BID_PLAIN = 331;
    /** bid_type of a bid the server placed for a proxy ("trust") bid. */
    public static final int BID_PROXY = 332;

    /** A bid made in the last DELAY_WINDOW seconds of an item moves its end by DELAY_SECONDS. */
    public static final long DELAY_WINDOW = 60L;
    public static final long DELAY_SECONDS = 60L;

    /** Refusal codes, sent as the reply's "code" (the app reads 1500 as success). */
    public static final int CODE_OK = 1500;
    public static final int CODE_REFUSED = 1400;
    public static final int CODE_MARGIN = 1410;

    /** An auction room (a sale) holding items. */
    public static final class Room {
        public final int id;
        public final String identifier;
        public final String name;
        /** au5: 1 = normal room. */
        public int type = 1;
        public long startTime;
        public long endTime;
        public long preStartTime;
        public String cover;
        public final String batchNumber;
        /** Margin unit (getRoomMargin "margin"). */
        public long marginUnit = 3000L;
        /** Total bids a margin covers: margin × rate; 0 = the room needs no margin. */
        public long marginRate;
        /** Minutes one delay adds to the room end; max delays. */
        public int delayMinutes = 1;
        public int maxDelays = 5;
        public final List<Integer> itemIds = new ArrayList<>();

        Room(int id, String name, String batchNumber) {
            this.id = id;
            this.identifier = "room-" + id;
            this.name = name;
            this.batchNumber = batchNumber;
        }
    }

    /** One bid of the record. */
    public static final class Bid {
        public final int itemId;
        public final int roomId;
        public final int userId;
        public final String userIdentifier;
        public final String nickname;
        public final long price;
        public final int sort;
        public final long time;
        public final int type;
        /** The item's end and delay count right after this bid. */
        public final long endTime;
        public final int delayNumber;

        Bid(Item item, int userId, String userIdentifier, String nickname, long price, int sort, long time,
                int type) {
            this.itemId = item.id;
            this.roomId = item.roomId;
            this.userId = userId;
            this.userIdentifier = userIdentifier;
            this.nickname = nickname;
            this.price = price;
            this.sort = sort;
            this.time = time;
            this.type = type;
            this.endTime = item.endTime;
            this.delayNumber = item.delayNumber;
        }
    }

    /** An item (lot). */
    public static final class Item {
        public final int id;
        public final String identifier;
        public final String name;
        public final int roomId;
        /** Lot number in the room (ak9). */
        public final String lot;
        public String cover;
        public List<String> subCovers = new ArrayList<>();
        /** Shown under the room page's "recommended" range. */
        public boolean recommended;
        /** Estimate; low -1 = no estimate. */
        public double estimateLow;
        public double estimateHigh;
        public double retailPrice;
        public final long openingPrice;
        public long endTime;
        public int delayNumber;
        public long itemMargin;
        /** Bids, oldest first. */
        public final List<Bid> bids = new ArrayList<>();
        /** Proxy ceilings per user id. */
        public final Map<Integer, Long> trustBids = new LinkedHashMap<>();

        Item(int id, int roomId, String lot, String name, long openingPrice) {
            this.id = id;
            this.identifier = "item-" + id;
            this.roomId = roomId;
            this.lot = lot;
            this.name = name;
            this.openingPrice = openingPrice;
        }

        /** The top bid, or null. */
        public Bid top() {
            return bids.isEmpty() ? null : bids.get(bids.size() - 1);
        }

        /** Current price: the top bid, else the opening price. */
        public long currentPrice() {
            Bid top = top();
            return top == null ? openingPrice : top.price;
        }

        /** User id of the leader, or 0. */
        public int leaderId() {
            Bid top = top();
            return top == null ? 0 : top.userId;
        }

        /** The least price the next bid may offer. */
        public long minimumNextBid() {
            Bid top = top();
            if (top == null) {
                return openingPrice;
            }
            return top.price + MarginUtils.getStep(top.price);
        }

        /** The user's own highest bid, 0 when none. */
        public long myBid(int userId) {
            long best = 0;
            for (Bid b : bids) {
                if (b.userId == userId && b.price > best) {
                    best = b.price;
                }
            }
            return best;
        }
    }

    /** The outcome of an accepted bid: every bid it placed (the bidder's and any proxy answers). */
    public static final class BidResult {
        public final Item item;
        public final List<Bid> placed;

        BidResult(Item item, List<Bid> placed) {
            this.item = item;
            this.placed = placed;
        }
    }

    /** A home page section: a type (24-30 rooms, 35 images), a title and its rooms or images. */
    public static final class Section {
        public final int id;
        public final String identifier;
        public final int pageId;
        public final int type;
        public final String title;
        public int lineCount = 10;
        /** se7: 1 shows the header. */
        public int titleShow = 1;
        public final List<Integer> roomIds = new ArrayList<>();
        /** For type 35: image link, cover and ratio. */
        public final List<String[]> images = new ArrayList<>();

        Section(int id, int pageId, int type, String title) {
            this.id = id;
            this.identifier = "sec-" + id;
            this.pageId = pageId;
            this.type = type;
            this.title = title;
        }
    }

    private static final Map<ServerState, AuctionCatalog> CATALOGS = Collections.synchronizedMap(new HashMap<>());

    private final ServerState state;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, Item> items = new LinkedHashMap<>();
    private final List<Section> sections = new ArrayList<>();
    private final Map<Integer, Set<Integer>> favourites = new HashMap<>();
    private final Map<Integer, Set<Integer>> reminders = new HashMap<>();
    private final Map<Integer, Set<Integer>> hiddenAuctions = new HashMap<>();
    /** Margin paid per user id, then room id. */
    private final Map<Integer, Map<Integer, Long>> margins = new HashMap<>();
    private final List<Consumer<BidResult>> bidListeners = new CopyOnWriteArrayList<>();
    private int nextSort = 1;

    private AuctionCatalog(ServerState state) {
        this.state = state;
        seed();
    }

    /** The catalog of a server, made and seeded on first use. */
    public static AuctionCatalog of(ReplacementServer server) {
        return of(server.state());
    }

    public static AuctionCatalog of(ServerState state) {
        synchronized (CATALOGS) {
            AuctionCatalog c = CATALOGS.get(state);
            if (c == null) {
                c = new AuctionCatalog(state);
                CATALOGS.put(state, c);
            }
            return c;
        }
    }

    // ------------------------------------------------------------------ seed

    private void seed() {
        long now = state.nowSeconds();
        long hour = 3600L;
        long day = 24 * hour;

        Room porcelain = room(101, "Spring Porcelain Sale", "B2026-101", now - 2 * hour, now + 3 * hour);
        item(porcelain, 1001, "Blue and white vase", 800, 1500, 3000, now + 2 * hour).recommended = true;
        item(porcelain, 1002, "Celadon tea bowl", 300, 500, 900, now + 2 * hour + 600);
        item(porcelain, 1003, "Famille rose plate", 1200, 2000, 4000, now + 3 * hour).recommended = true;
        item(porcelain, 1004, "Pair of glazed cups", 150, 200, 400, now + 3 * hour);

        Room paintings = room(102, "Modern Paintings", "B2026-102", now - hour, now + 5 * hour);
        paintings.marginRate = 10L;
        paintings.marginUnit = 3000L;
        item(paintings, 2001, "Harbour at dusk, oil on canvas", 20000, 30000, 60000, now + 4 * hour).recommended = true;
        item(paintings, 2002, "Mountain study, ink on paper", 5000, 8000, 15000, now + 5 * hour);
        item(paintings, 2003, "Still life with lemons", 9500, 12000, 20000, now + 5 * hour);

        Room coins = room(103, "Autumn Coins Preview", "B2026-103", now + 2 * day, now + 3 * day);
        coins.preStartTime = now - day;
        item(coins, 3001, "Silver dollar, 1897", 1000, 1500, 2500, now + 3 * day);
        item(coins, 3002, "Gold sovereign", 4000, 5000, 8000, now + 3 * day).recommended = true;

        Room stamps = room(104, "Stamp Collection (closed)", "B2026-104", now - 3 * day, now - 2 * day);
        item(stamps, 4001, "Block of four, 1950", 200, 300, 600, now - 2 * day).recommended = true;
        item(stamps, 4002, "First day cover", 100, 150, 300, now - 2 * day);

        Section banner = section(501, 1, 24, "Featured");
        banner.titleShow = 0;
        banner.roomIds.add(101);
        banner.roomIds.add(102);
        Section live = section(502, 1, 27, "Auctioning now");
        live.roomIds.add(101);
        live.roomIds.add(102);
        live.roomIds.add(103);
        Section lots = section(503, 1, 30, "Lots to watch");
        lots.roomIds.add(101);
        Section rooms4 = section(504, 1, 28, "Coming up");
        rooms4.roomIds.add(103);
        rooms4.roomIds.add(104);

        Section tabRooms = section(511, 3, 27, "All sales");
        tabRooms.roomIds.add(101);
        tabRooms.roomIds.add(102);
        tabRooms.roomIds.add(103);
        tabRooms.roomIds.add(104);
        Section tabItems = section(512, 3, 30, "Paintings");
        tabItems.roomIds.add(102);
    }

    private Room room(int id, String name, String batch, long start, long end) {
        Room r = new Room(id, name, batch);
        r.startTime = start;
        r.endTime = end;
        r.preStartTime = start - 24 * 3600L;
        r.cover = "r" + id + "/t1.png";
        rooms.put(id, r);
        return r;
    }

    private Item item(Room room, int id, String name, long opening, double low, double high, long end) {
        Item it = new Item(id, room.id, String.valueOf(room.itemIds.size() + 1), name, opening);
        it.estimateLow = low;
        it.estimateHigh = high;
        it.retailPrice = high;
        it.endTime = end;
        it.cover = "i" + id + "/t1.png";
        it.subCovers.add("i" + id + "b/t1.png");
        it.subCovers.add("i" + id + "c/t1.png");
        items.put(id, it);
        room.itemIds.add(id);
        return it;
    }

    private Section section(int id, int pageId, int type, String title) {
        Section s = new Section(id, pageId, type, title);
        sections.add(s);
        return s;
    }

    // ------------------------------------------------------------------ pictures

    /**
     * Answers a GET of an image path the server hands out (files/&lt;company&gt;/image/item|room|layout/
     * &lt;identifier&gt;/&lt;cover&gt;, any size variant): a PNG of one solid colour computed from
     * the path, so each picture differs from the next.
     */
    static void servePicture(HttpExchange ex, String path) throws IOException {
        float hue = (path.hashCode() & 0x7fffffff) % 360 / 360f;
        int rgb = Color.HSBtoRGB(hue, 0.45f, 0.85f);
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    // ------------------------------------------------------------------ reading

    public synchronized List<Room> rooms() {
        return new ArrayList<>(rooms.values());
    }

    public synchronized Room room(int id) {
        return rooms.get(id);
    }

    public synchronized List<Item> items() {
        return new ArrayList<>(items.values());
    }

    public synchronized Item item(int id) {
        return items.get(id);
    }

    public synchronized List<Item> itemsOfRoom(int roomId) {
        List<Item> out = new ArrayList<>();
        Room r = rooms.get(roomId);
        if (r != null) {
            for (int id : r.itemIds) {
                out.add(items.get(id));
            }
        }
        return out;
    }

    /** Sections of a page (1 home, 3 auctioning tab), in display order. */
    public synchronized List<Section> sections(int pageId) {
        List<Section> out = new ArrayList<>();
        for (Section s : sections) {
            if (s.pageId == pageId) {
                out.add(s);
            }
        }
        return out;
    }

    /** STATUS_PREVIEW / STATUS_AUCTIONING / STATUS_CLOSED at the server's clock. */
    public synchronized int status(Item item) {
        long now = state.nowSeconds();
        Room r = rooms.get(item.roomId);
        if (now < r.startTime) {
            return STATUS_PREVIEW;
        }
        return now < item.endTime ? STATUS_AUCTIONING : STATUS_CLOSED;
    }

    /** Closing price as the app reads it: &gt;0 sold, 0 not closed yet, &lt;0 unsold. */
    public synchronized long closingPrice(Item item) {
        if (status(item) != STATUS_CLOSED) {
            return 0;
        }
        return item.bids.isEmpty() ? -1 : item.currentPrice();
    }

    /** Items whose name holds the keyword (case-insensitive), catalog order. */
    public synchronized List<Item> search(String keyword) {
        List<Item> out = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) {
            return out;
        }
        for (Item it : items.values()) {
            if (it.name.toLowerCase(Locale.ROOT).contains(k)) {
                out.add(it);
            }
        }
        return out;
    }

    /** Closed items the user won (leader at close), for orders. */
    public synchronized List<Item> wonItems(int userId) {
        List<Item> out = new ArrayList<>();
        for (Item it : items.values()) {
            if (status(it) == STATUS_CLOSED && !it.bids.isEmpty() && it.leaderId() == userId) {
                out.add(it);
            }
        }
        return out;
    }

    /** Items the user bid on, catalog order. */
    public synchronized List<Item> itemsBidBy(int userId) {
        List<Item> out = new ArrayList<>();
        for (Item it : items.values()) {
            if (it.myBid(userId) > 0 || it.trustBids.containsKey(userId)) {
                out.add(it);
            }
        }
        return out;
    }

    /** "My auctions": items the user bid on, proxied or set a reminder for, less those they removed. */
    public synchronized List<Item> myAuctionItems(int userId) {
        List<Item> out = new ArrayList<>();
        Set<Integer> hidden = hiddenAuctions.get(userId);
        for (Item it : items.values()) {
            boolean mine = it.myBid(userId) > 0 || it.trustBids.containsKey(userId) || hasReminder(userId, it.id);
            if (mine && (hidden == null || !hidden.contains(it.id))) {
                out.add(it);
            }
        }
        return out;
    }

    /** Removes an item from the user's "my auctions" list (its bids stay). */
    public synchronized void hideFromMyAuctions(int userId, int itemId) {
        hiddenAuctions.computeIfAbsent(userId, k -> new LinkedHashSet<>()).add(itemId);
    }

    /** Bids of an item, newest first. */
    public synchronized List<Bid> bidsNewestFirst(int itemId) {
        Item it = items.get(itemId);
        List<Bid> out = it == null ? new ArrayList<Bid>() : new ArrayList<>(it.bids);
        Collections.reverse(out);
        return out;
    }

    public synchronized long trustBid(int userId, int itemId) {
        Item it = items.get(itemId);
        Long v = it == null ? null : it.trustBids.get(userId);
        return v == null ? 0 : v;
    }

    // ------------------------------------------------------------------ favourites, reminders, margin

    public synchronized boolean isFavourite(int userId, int itemId) {
        Set<Integer> s = favourites.get(userId);
        return s != null && s.contains(itemId);
    }

    /** Adds or removes a favourite; returns whether the item is a favourite now. */
    public synchronized boolean setFavourite(int userId, int itemId, boolean on) {
        Set<Integer> s = favourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (on) {
            s.add(itemId);
        } else {
            s.remove(itemId);
        }
        return s.contains(itemId);
    }

    /** The user's favourite items, in the order added. */
    public synchronized List<Item> favourites(int userId) {
        List<Item> out = new ArrayList<>();
        Set<Integer> s = favourites.get(userId);
        if (s != null) {
            for (int id : s) {
                out.add(items.get(id));
            }
        }
        return out;
    }

    public synchronized boolean hasReminder(int userId, int itemId) {
        Set<Integer> s = reminders.get(userId);
        return s != null && s.contains(itemId);
    }

    public synchronized boolean setReminder(int userId, int itemId, boolean on) {
        Set<Integer> s = reminders.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (on) {
            s.add(itemId);
        } else {
            s.remove(itemId);
        }
        return s.contains(itemId);
    }

    /** Margin the user has paid into a room. Only a test's own call pays margin. */
    public synchronized long margin(int userId, int roomId) {
        Map<Integer, Long> m = margins.get(userId);
        Long v = m == null ? null : m.get(roomId);
        return v == null ? 0 : v;
    }

    /** Records margin as paid (tests only: the server's payment stand-ins never pay). */
    public synchronized void payMargin(int userId, int roomId, long amount) {
        margins.computeIfAbsent(userId, k -> new HashMap<>()).merge(roomId, amount, Long::sum);
    }

    /** Total the user may have as leading bids in the room: margin × rate; -1 = unlimited. */
    public synchronized long marginLimit(int userId, int roomId) {
        Room r = rooms.get(roomId);
        if (r == null || r.marginRate <= 0) {
            return -1;
        }
        return margin(userId, roomId) * r.marginRate;
    }

    /** Sum of the user's leading bids in the room, open items only. */
    public synchronized long leadingTotal(int userId, int roomId) {
        long sum = 0;
        for (Item it : itemsOfRoom(roomId)) {
            if (it.leaderId() == userId && status(it) != STATUS_CLOSED) {
                sum += it.currentPrice();
            }
        }
        return sum;
    }

    // ------------------------------------------------------------------ bidding

    /** Called after every accepted bid or proxy bid (the endpoints push it over the socket). */
    public void addBidListener(Consumer<BidResult> listener) {
        bidListeners.add(listener);
    }

    /**
     * A bid typed in by the user. Refused (ApiError with status 1 and code 1400/1410 in
     * {@link ApiError#code}) when the item is not auctioning, the price is below the next step,
     * off the step grid, or beyond what the user's room margin covers. Proxy bids of others then
     * answer it.
     */
    public BidResult bid(ServerState.User user, int itemId, long price) throws ApiError {
        BidResult result;
        synchronized (this) {
            Item it = open(itemId);
            checkPrice(it, user, price);
            List<Bid> placed = new ArrayList<>();
            placed.add(place(it, user.id, user.identifier, user.nickname, price, BID_PLAIN));
            answerProxies(it, placed);
            result = new BidResult(it, placed);
        }
        notifyBid(result);
        return result;
    }

    /**
     * Sets the user's proxy ceiling. The ceiling must be on the step grid and at least the next
     * bid; when someone else leads, the server bids for the user at once.
     */
    public BidResult trustBid(ServerState.User user, int itemId, long ceiling) throws ApiError {
        BidResult result;
        synchronized (this) {
            Item it = open(itemId);
            if (ceiling <= 0 || ceiling < it.minimumNextBid()
                    || (!it.bids.isEmpty() && !MarginUtils.isAligned(ceiling, MarginUtils.getStep(ceiling)))) {
                throw refused("The proxy price must be at least " + it.minimumNextBid() + " and on a price step.");
            }
            checkMargin(it, user.id, ceiling);
            it.trustBids.put(user.id, ceiling);
            List<Bid> placed = new ArrayList<>();
            if (it.leaderId() != user.id) {
                placed.add(place(it, user.id, user.identifier, user.nickname, it.minimumNextBid(), BID_PROXY));
                answerProxies(it, placed);
            }
            result = new BidResult(it, placed);
        }
        if (!result.placed.isEmpty()) {
            notifyBid(result);
        }
        return result;
    }

    /** Drops the user's proxy ceiling; returns whether there was one. */
    public synchronized boolean cancelTrustBid(int userId, int itemId) throws ApiError {
        Item it = items.get(itemId);
        if (it == null) {
            throw refused("No such lot.");
        }
        return it.trustBids.remove(userId) != null;
    }

    /** Ends an item now (tests and orders: a lot that has closed). */
    public synchronized void closeItem(int itemId) {
        Item it = items.get(itemId);
        if (it != null) {
            it.endTime = Math.min(it.endTime, state.nowSeconds() - 1);
        }
    }

    private Item open(int itemId) throws ApiError {
        Item it = items.get(itemId);
        if (it == null) {
            throw refused("No such lot.");
        }
        int status = status(it);
        if (status == STATUS_PREVIEW) {
            throw refused("Bidding on this lot has not started yet.");
        }
        if (status == STATUS_CLOSED) {
            throw refused("Bidding on this lot has ended.");
        }
        return it;
    }

    private void checkPrice(Item it, ServerState.User user, long price) throws ApiError {
        long min = it.minimumNextBid();
        if (price <= 0 || price < min) {
            throw refused("Your bid must be at least " + min + ".");
        }
        boolean firstAtOpening = it.bids.isEmpty() && price == it.openingPrice;
        if (!firstAtOpening && !MarginUtils.isAligned(price, MarginUtils.getStep(price))) {
            throw refused("Your bid must be a multiple of " + MarginUtils.getStep(price) + ".");
        }
        if (it.leaderId() == user.id) {
            throw refused("You are already the highest bidder.");
        }
        checkMargin(it, user.id, price);
    }

    private void checkMargin(Item it, int userId, long price) throws ApiError {
        long limit = marginLimit(userId, it.roomId);
        if (limit < 0) {
            return;
        }
        long total = leadingTotal(userId, it.roomId) - (it.leaderId() == userId ? it.currentPrice() : 0) + price;
        if (total > limit) {
            throw new ApiError(1, CODE_MARGIN, "Your margin for this sale is not enough. Please add margin.");
        }
    }

    private Bid place(Item it, int userId, String userIdentifier, String nickname, long price, int type) {
        long now = state.nowSeconds();
        if (it.endTime - now <= DELAY_WINDOW) {
            Room r = rooms.get(it.roomId);
            if (it.delayNumber < r.maxDelays) {
                it.endTime += DELAY_SECONDS;
                it.delayNumber++;
            }
        }
        Bid b = new Bid(it, userId, userIdentifier, nickname, price, nextSort++, now, type);
        it.bids.add(b);
        return b;
    }

    /** Raises proxy holders who are not leading, one step at a time, up to their ceilings. */
    private void answerProxies(Item it, List<Bid> placed) {
        for (int guard = 0; guard < 1000; guard++) {
            long next = it.minimumNextBid();
            Map.Entry<Integer, Long> best = null;
            for (Map.Entry<Integer, Long> e : it.trustBids.entrySet()) {
                if (e.getKey() != it.leaderId() && e.getValue() >= next
                        && (best == null || e.getValue() > best.getValue())) {
                    best = e;
                }
            }
            if (best == null) {
                return;
            }
            ServerState.User u = state.user(best.getKey());
            String ident = u == null ? "" : u.identifier;
            String nick = u == null ? "" : u.nickname;
            placed.add(place(it, best.getKey(), ident, nick, next, BID_PROXY));
        }
    }

    private void notifyBid(BidResult result) {
        for (Consumer<BidResult> l : bidListeners) {
            l.accept(result);
        }
    }

    private static ApiError refused(String message) {
        return new ApiError(1, CODE_REFUSED, message);
    }
}
