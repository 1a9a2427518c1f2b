package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The server's order side, one per {@link ServerState}: receive and contact addresses, saved
 * invoices, orders made from lots a user won in the {@link AuctionCatalog}, and margin (deposit)
 * payments. Payment requests are only recorded: nothing here is ever paid unless a test calls
 * {@link #markPaid(String)} or {@link #markMarginPaid(String)}. The seller's back office is plain
 * methods a run or test calls: {@link #ship(String, String)} and {@link #complete(String)}.
 */
public final class OrderBook {

    /** Order payment types, as the app sends them in payment_type. */
    public static final String PAY_WECHAT = "3010";
    public static final String PAY_ALIPAY = "3020";
    public static final String PAY_OFFLINE = "3030";
    public static final String PAY_UNIONPAY = "3040";

    /** Order payment states; the app reads only OFFLINE_SUBMITTED (with type 3030). */
    public static final String PAYMENT_UNPAID = "3210";
    public static final String PAYMENT_PAID = "3230";
    public static final String PAYMENT_OFFLINE_SUBMITTED = "3250";

    /** Order states the order list asks for: paid and waiting to be sent, and finished. */
    public static final String ORDER_UNPAID = "2400";
    public static final String ORDER_WAIT_SEND = "2410";
    public static final String ORDER_DONE = "2420";

    /** Delivery ways: sent to the receive address, picked up, picked up by another person. */
    public static final String DELIVERY_SEND = "2510";
    public static final String DELIVERY_SELF = "2520";
    public static final String DELIVERY_ENTRUSTED = "2521";

    /** Margin states: requested (not shown), paid, deducted from an order, refunded, taken off. */
    public static final String MARGIN_REQUESTED = "9400";
    public static final String MARGIN_PAID = "9410";
    public static final String MARGIN_DEDUCTED = "9420";
    public static final String MARGIN_REFUNDED = "9430";
    public static final String MARGIN_TAKEN_OFF = "9440";

    /** Commission in percent of the closing price, and the insurance premium per lot. */
    public static final long COMMISSION_RATE = 5;
    public static final long PREMIUM = 0;
    /** How long a won lot may wait for payment. */
    public static final long PAY_LIMIT_SECONDS = 7 * 24 * 3600L;

    public static final String PICKUP_ADDRESS = "12 Harbour Road, Warehouse 3, Counter B";
    public static final String PICKUP_PHONE = "021-5550-0199";

    public static final class Address {
        public String name;
        public String phone;
        public String address;
        public String detailed;
        public long mtime;
    }

    public static final class Invoice {
        public String type;
        public String header;
        public String idCode = "";
        public String registerAddress = "";
        public String registerPhone = "";
        public String bank = "";
        public String bankAccount = "";
        public long mtime;
    }

    public static final class Order {
        public final String orderNo;
        public final int userId;
        public final int roomId;
        public final List<Integer> itemIds;
        public final long ctime;
        public String paymentType = "";
        public String paymentStatus = PAYMENT_UNPAID;
        public String orderStatus = ORDER_UNPAID;
        public long paymentTime;
        public String deliveryWay = "";
        public String receiveName = "";
        public String receiveAddress = "";
        public String receivePhone = "";
        public String selfName = "";
        public String selfNumber = "";
        public String buyerMessage = "";
        public String useMargin = "";
        public String invoiceType = "";
        public Invoice invoice;
        public long orderAmount;
        public long balanceAmount;
        public long roomMarginPayment;
        public long roomMarginRefund;
        public String logisticsNumber = "";
        /** Payment requests made for the order, oldest first (payment types). */
        public final List<String> payRequests = new ArrayList<>();

        Order(String orderNo, int userId, int roomId, List<Integer> itemIds, long ctime) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.roomId = roomId;
            this.itemIds = itemIds;
            this.ctime = ctime;
        }

        public boolean settled() {
            return PAYMENT_PAID.equals(paymentStatus) || PAYMENT_OFFLINE_SUBMITTED.equals(paymentStatus);
        }
    }

    public static final class Margin {
        public final String marginId;
        public final int userId;
        public final int roomId;
        /** 0 for a whole-room margin. */
        public final int itemId;
        public final long amount;
        public final String paymentMethod;
        public final String batchNumber;
        public final long ctime;
        public String status = MARGIN_REQUESTED;
        public String serialNo = "";
        public long paymentTime;
        public long refundAmount;
        public long refundTime;
        public String refundSerialNo = "";
        public long deductionAmount;
        public long deductionTime;

        Margin(String marginId, int userId, int roomId, int itemId, long amount, String paymentMethod,
               String batchNumber, long ctime) {
            this.marginId = marginId;
            this.userId = userId;
            this.roomId = roomId;
            this.itemId = itemId;
            this.amount = amount;
            this.paymentMethod = paymentMethod;
            this.batchNumber = batchNumber;
            this.ctime = ctime;
        }
    }

    private static final Map<ServerState, OrderBook> BOOKS = new WeakHashMap<>();

    private final ServerState state;
    private final Map<Integer, Address> receive = new HashMap<>();
    private final Map<Integer, Address> contact = new HashMap<>();
    private final Map<Integer, Map<String, Invoice>> invoices = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Margin> margins = new LinkedHashMap<>();
    private int nextOrder = 1;
    private int nextMargin = 1;

    private OrderBook(ServerState state) {
        this.state = state;
    }

    public static OrderBook of(ReplacementServer server) {
        return of(server.state());
    }

    public static OrderBook of(ServerState state) {
        synchronized (BOOKS) {
            OrderBook b = BOOKS.get(state);
            if (b == null) {
                b = new OrderBook(state);
                BOOKS.put(state, b);
            }
            return b;
        }
    }

    private AuctionCatalog catalog() {
        return AuctionCatalog.of(state);
    }

    // ------------------------------------------------------------------ addresses

    public synchronized Address receiveAddress(int userId) {
        return receive.get(userId);
    }

    public synchronized Address contactAddress(int userId) {
        return contact.get(userId);
    }

    /** Saves (adds or replaces) the receive address, or the contact address when contact is true. */
    public synchronized Address saveAddress(int userId, boolean isContact, String name, String phone, String address,
                                     String detailed) {
        Address a = new Address();
        a.name = name;
        a.phone = phone;
        a.address = address;
        a.detailed = detailed;
        a.mtime = state.nowSeconds();
        (isContact ? contact : receive).put(userId, a);
        return a;
    }

    // ------------------------------------------------------------------ invoices

    /** The user's saved invoice of a type ("indi" or "ent"), or null. */
    public synchronized Invoice invoice(int userId, String type) {
        Map<String, Invoice> m = invoices.get(userId);
        return m == null ? null : m.get(type);
    }

    public synchronized void saveInvoice(int userId, Invoice invoice) {
        invoice.mtime = state.nowSeconds();
        invoices.computeIfAbsent(userId, k -> new HashMap<>()).put(invoice.type, invoice);
    }

    synchronized boolean deleteInvoice(int userId, String type) {
        Map<String, Invoice> m = invoices.get(userId);
        return m != null && m.remove(type) != null;
    }

    // ------------------------------------------------------------------ orders

    private int nextLot = 9001;

    /**
     * Tests only: a new lot in a room of the catalog, closed a minute ago with one bid of price by
     * the winner, so it is one of the winner's won lots. It is kept out of the room's lot list and
     * the page sections, so no other screen's data changes.
     */
    public AuctionCatalog.Item addWonLot(ServerState.User winner, int roomId, String name, long price) {
        AuctionCatalog cat = catalog();
        synchronized (cat) {
            int id;
            synchronized (this) {
                id = nextLot++;
            }
            AuctionCatalog.Item it = new AuctionCatalog.Item(id, roomId, "W" + (id - 9000), name, price);
            it.cover = "i" + id + "/t1.png";
            it.endTime = state.nowSeconds() - 60;
            it.bids.add(new AuctionCatalog.Bid(it, winner.id, winner.identifier, winner.nickname, price, 1,
                    it.endTime - 30, AuctionCatalog.BID_PLAIN));
            try {
                java.lang.reflect.Field items = AuctionCatalog.class.getDeclaredField("items");
                items.setAccessible(true);
                @SuppressWarnings("unchecked")
                Map<Integer, AuctionCatalog.Item> map = (Map<Integer, AuctionCatalog.Item>) items.get(cat);
                map.put(id, it);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return it;
        }
    }

    /** Won lots of the user that no paid or offline-submitted order covers, in catalog order. */
    public synchronized List<AuctionCatalog.Item> pendingLots(int userId) {
        List<AuctionCatalog.Item> out = new ArrayList<>();
        for (AuctionCatalog.Item it : catalog().wonItems(userId)) {
            if (settledOrderOf(userId, it.id) == null) {
                out.add(it);
            }
        }
        return out;
    }

    private Order settledOrderOf(int userId, int itemId) {
        for (Order o : orders.values()) {
            if (o.userId == userId && o.settled() && o.itemIds.contains(itemId)) {
                return o;
            }
        }
        return null;
    }

    /** What the buyer owes for a lot before margins: closing price plus commission plus premium. */
    public long lotTotal(AuctionCatalog.Item it) {
        long closing = it.currentPrice();
        return closing + Math.round(closing * COMMISSION_RATE / 100.0) + PREMIUM;
    }

    /**
     * The unpaid order for exactly these lots, made when there is none. Every lot must be a pending
     * lot of the user, all in one room.
     */
    public synchronized Order orderFor(int userId, List<Integer> itemIds) throws ApiError {
        if (itemIds.isEmpty()) {
            throw new ApiError(1, AuctionCatalog.CODE_REFUSED, "No lot was chosen.");
        }
        List<AuctionCatalog.Item> pending = pendingLots(userId);
        int roomId = -1;
        long amount = 0;
        for (Integer id : itemIds) {
            AuctionCatalog.Item found = null;
            for (AuctionCatalog.Item it : pending) {
                if (it.id == id) {
                    found = it;
                }
            }
            if (found == null) {
                throw new ApiError(1, AuctionCatalog.CODE_REFUSED, "Lot " + id + " is not waiting for your payment.");
            }
            if (roomId != -1 && roomId != found.roomId) {
                throw new ApiError(1, AuctionCatalog.CODE_REFUSED, "Lots of one auction only can be paid together.");
            }
            roomId = found.roomId;
            amount += lotTotal(found);
        }
        for (Order o : orders.values()) {
            if (o.userId == userId && !o.settled() && o.itemIds.size() == itemIds.size()
                    && o.itemIds.containsAll(itemIds)) {
                return o;
            }
        }
        String no = String.format("OD%d%05d", state.nowSeconds() / 86400, nextOrder++);
        Order o = new Order(no, userId, roomId, new ArrayList<>(itemIds), state.nowSeconds());
        o.orderAmount = amount;
        o.balanceAmount = amount;
        orders.put(no, o);
        return o;
    }

    public synchronized Order order(String orderNo) {
        return orders.get(orderNo);
    }

    public synchronized List<Order> orders(int userId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == userId) {
                out.add(o);
            }
        }
        return out;
    }

    /** Records a bank-transfer submission: the order waits for the transfer to arrive. */
    synchronized void submitOffline(Order o) {
        o.paymentType = PAY_OFFLINE;
        o.paymentStatus = PAYMENT_OFFLINE_SUBMITTED;
        o.orderStatus = ORDER_WAIT_SEND;
    }

    /** Marks an order paid (tests only: no stand-in ever completes a payment). */
    public synchronized void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        o.paymentStatus = PAYMENT_PAID;
        o.orderStatus = ORDER_WAIT_SEND;
        o.paymentTime = state.nowSeconds();
    }

    /**
     * Back office: sends an order that waits for it (2410, not yet sent) under a mail number, which
     * the order detail then links to the logistics page. The order stays 2410 until completed.
     */
    public synchronized void ship(String orderNo, String mailNo) {
        Order o = orders.get(orderNo);
        if (o == null || !ORDER_WAIT_SEND.equals(o.orderStatus) || !o.logisticsNumber.isEmpty()) {
            throw new IllegalArgumentException("no order waiting to be sent: " + orderNo);
        }
        if (mailNo.isEmpty() || shipment(mailNo) != null) {
            throw new IllegalArgumentException("mail number empty or in use: " + mailNo);
        }
        o.logisticsNumber = mailNo;
    }

    /** Back office: completes a sent order (2420). */
    public synchronized void complete(String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !ORDER_WAIT_SEND.equals(o.orderStatus) || o.logisticsNumber.isEmpty()) {
            throw new IllegalArgumentException("no sent order " + orderNo);
        }
        o.orderStatus = ORDER_DONE;
    }

    /** The order sent under the mail number, or null. */
    public synchronized Order shipment(String mailNo) {
        for (Order o : orders.values()) {
            if (!o.logisticsNumber.isEmpty() && o.logisticsNumber.equals(mailNo)) {
                return o;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ margins

    public synchronized Margin requestMargin(int userId, int roomId, int itemId, long amount, String method, String batch) {
        String id = String.valueOf(70000 + nextMargin++);
        Margin m = new Margin(id, userId, roomId, itemId, amount, method, batch, state.nowSeconds());
        margins.put(id, m);
        return m;
    }

    public synchronized Margin margin(String marginId) {
        return margins.get(marginId);
    }

    /** All margin records of the user, requested ones included, oldest first. */
    public synchronized List<Margin> margins(int userId) {
        List<Margin> out = new ArrayList<>();
        for (Margin m : margins.values()) {
            if (m.userId == userId) {
                out.add(m);
            }
        }
        return out;
    }

    /** Marks a requested margin paid (tests only) and credits it to the room in the catalog. */
    public synchronized void markMarginPaid(String marginId) {
        Margin m = margins.get(marginId);
        if (m == null || !MARGIN_REQUESTED.equals(m.status)) {
            throw new IllegalArgumentException("no requested margin " + marginId);
        }
        m.status = MARGIN_PAID;
        m.paymentTime = state.nowSeconds();
        m.serialNo = "SN" + m.marginId + m.paymentTime;
        catalog().payMargin(m.userId, m.roomId, m.amount);
    }
}
