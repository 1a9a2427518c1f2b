package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The calls of the order side: delivery addresses and pick-up, invoices, the pending-payment and
 * order lists, order detail, order payment requests (which only record the request and hand back
 * what a payment SDK would need; the stand-in SDKs never pay) and the offline (bank transfer)
 * submission, margin list, detail and margin payment requests, the ID-card check of pick-up, and
 * the logistics page of a sent order. State lives in {@link OrderBook}; won lots come from
 * {@link AuctionCatalog}.
 */
final class OrderEndpoints {

    private final ReplacementServer server;
    private final ServerState state;

    OrderEndpoints(ReplacementServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register() {
        server.route("api/MyAuction/getAddress", "00000037", false, this::getAddress);
        server.route("api/MyAuction/saveAddress", "00000034", false, this::saveAddress);
        server.route("api/MyAuction/getTakeDelivery", "00000038", false, this::getTakeDelivery);
        server.route("api/myAuction/checkIDCard", "00000045", false, this::checkIdCard);
        server.route("api/myAuction/getInvoice", "00000046", false, this::getInvoice);
        server.route("api/myAuction/saveInvoice", "00000047", false, this::saveInvoice);
        server.route("api/myAuction/deleteInvoice", "00000047", false, this::deleteInvoice);
        server.route("api/MyOrder/getPendingPaymentList", "00000021", false, this::pendingPaymentList);
        server.route("api/MyOrder/getMyOrder", "00000022", false, this::myOrders);
        server.route("api/MyOrder/getMyOrderDetail", "00000020", false, this::orderDetail);
        server.route("api/MyOrder/addOrderToPay", "00000025", false, this::addOrderToPay);
        server.route("api/Margin/getMarginList", "00000015", false, this::marginList);
        server.route("api/Margin/getMarginDetail", "00000014", false, this::marginDetail);
        server.route("api/margin/payRoomMargin", "00000024", false, req -> payMargin(req, true));
        server.route("api/margin/payItemMargin", "00000024", false, req -> payMargin(req, false));
    }

    private OrderBook book() {
        return OrderBook.of(state);
    }

    private AuctionCatalog catalog() {
        return AuctionCatalog.of(state);
    }

    /** The lists load item_cover and series_cover_url as the picture's whole address. */
    private String picture(String kind, String identifier, String cover) {
        return server.baseUrl() + "files/" + ServerState.COMPANY_IDENTIFIER + "/image/" + kind + "/" + identifier + "/" + cover;
    }

    private String itemCover(AuctionCatalog.Item it) {
        return picture("item", it.identifier, it.cover);
    }

    private ServerState.User user(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        return server.requireUser(req);
    }

    /**
     * The user of an order payment call. The app's order payment puts its own userIdentifier key
     * into X-DT, holding the numeric user id (the same as X-UID and user_identifier), over the
     * identifier the request layer put there; that form is taken as naming the X-UID user.
     */
    private ServerState.User payingUser(ApiRequest req) throws ApiError {
        String uid = req.field("X-UID");
        if (uid == null || !uid.equals(req.dataString("userIdentifier"))
                || !uid.equals(req.dataString("user_identifier"))) {
            return user(req);
        }
        server.requireDevice(req);
        ServerState.User user = null;
        try {
            user = state.user(Integer.parseInt(uid));
        } catch (NumberFormatException ignored) {
            // not an id
        }
        if (user == null || (user.type == ServerState.USER_GUEST && !user.deviceToken.equals(req.token()))) {
            throw new ApiError(ApiError.UNKNOWN_USER, "unknown user");
        }
        return user;
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("code", AuctionCatalog.CODE_OK);
        out.addProperty("message", "");
        return out;
    }

    private static ApiError refused(String message) {
        return new ApiError(1, AuctionCatalog.CODE_REFUSED, message);
    }

    private static String text(ApiRequest req, String key) {
        String v = req.dataString(key);
        return v == null ? "" : v.trim();
    }

    private static long amount(String s) throws ApiError {
        try {
            return Math.round(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            throw refused("Not an amount: " + s);
        }
    }

    // ------------------------------------------------------------------ addresses

    JsonObject getAddress(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        OrderBook.Address r = book().receiveAddress(user.id);
        OrderBook.Address c = book().contactAddress(user.id);
        JsonObject out = ok();
        if (r == null && c == null) {
            out.add("data", JsonNull.INSTANCE);
            return out;
        }
        JsonObject data = new JsonObject();
        if (r != null) {
            data.addProperty("recipient_name", r.name);
            data.addProperty("recipient_phone", r.phone);
            data.addProperty("recipient_address", r.address);
            data.addProperty("recipient_detailed", r.detailed);
            data.addProperty("recipient_mtime", String.valueOf(r.mtime));
        }
        if (c != null) {
            data.addProperty("name", c.name);
            data.addProperty("phone", c.phone);
            data.addProperty("address", c.address);
            data.addProperty("detailed", c.detailed);
            data.addProperty("mtime", String.valueOf(c.mtime));
        }
        out.add("data", data);
        return out;
    }

    /** Receive address (recipient_* keys) or contact address (name/phone/address/detailed). */
    JsonObject saveAddress(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        boolean contact = req.dataString("recipient_name") == null && req.dataString("name") != null;
        String prefix = contact ? "" : "recipient_";
        String name = req.require(prefix + "name").trim();
        String phone = req.require(prefix + "phone").trim();
        String address = req.require(prefix + "address").trim();
        String detailed = req.require(prefix + "detailed").trim();
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty() || detailed.isEmpty()) {
            throw refused("Please fill in name, phone, area and address.");
        }
        book().saveAddress(user.id, contact, name, phone, address, detailed);
        return ok();
    }

    JsonObject getTakeDelivery(ApiRequest req) throws ApiError {
        user(req);
        if (!String.valueOf(ServerState.COMPANY_ID).equals(req.dataString("company_id"))) {
            throw refused("Unknown company.");
        }
        JsonObject out = ok();
        JsonObject data = new JsonObject();
        data.addProperty("take_delivery_address", OrderBook.PICKUP_ADDRESS);
        data.addProperty("take_delivery_phone", OrderBook.PICKUP_PHONE);
        out.add("data", data);
        return out;
    }

    /** data = true for an 18-character resident ID number whose check character is right. */
    JsonObject checkIdCard(ApiRequest req) throws ApiError {
        user(req);
        JsonObject out = ok();
        boolean valid = validIdCard(text(req, "id_card"));
        out.addProperty("data", valid);
        if (!valid) {
            out.addProperty("message", "The ID number is not valid.");
        }
        return out;
    }

    static boolean validIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    // ------------------------------------------------------------------ invoices

    JsonObject getInvoice(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        JsonObject data = new JsonObject();
        data.add("ent", invoiceJson(book().invoice(user.id, "ent")));
        data.add("indi", invoiceJson(book().invoice(user.id, "indi")));
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    private static JsonElement invoiceJson(OrderBook.Invoice inv) {
        if (inv == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("header", inv.header);
        o.addProperty("id_code", inv.idCode);
        o.addProperty("register_address", inv.registerAddress);
        o.addProperty("register_phone", inv.registerPhone);
        o.addProperty("bank", inv.bank);
        o.addProperty("bank_account", inv.bankAccount);
        o.addProperty("invoice_type", inv.type);
        o.addProperty("mtime", String.valueOf(inv.mtime));
        return o;
    }

    /** Personal ("indi") invoices need a header; company ("ent") ones also an identification code. */
    JsonObject saveInvoice(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        OrderBook.Invoice inv = new OrderBook.Invoice();
        inv.type = invoiceType(req);
        inv.header = text(req, "header");
        inv.idCode = text(req, "id_code");
        inv.registerAddress = text(req, "register_address");
        inv.registerPhone = text(req, "register_phone");
        inv.bank = text(req, "bank");
        inv.bankAccount = text(req, "bank_account");
        if (inv.header.isEmpty()) {
            throw refused("The invoice header is required.");
        }
        if ("ent".equals(inv.type) && inv.idCode.isEmpty()) {
            throw refused("The taxpayer identification code is required.");
        }
        book().saveInvoice(user.id, inv);
        return ok();
    }

    JsonObject deleteInvoice(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        if (!book().deleteInvoice(user.id, invoiceType(req))) {
            throw refused("No such invoice.");
        }
        return ok();
    }

    private static String invoiceType(ApiRequest req) throws ApiError {
        String type = req.require("invoice_type");
        if (!"indi".equals(type) && !"ent".equals(type)) {
            throw refused("Unknown invoice type.");
        }
        return type;
    }

    // ------------------------------------------------------------------ orders

    JsonObject pendingPaymentList(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        AuctionCatalog cat = catalog();
        int pageSize = intOr(req.dataString("page_size"), Integer.MAX_VALUE);
        int offset = Math.max(0, intOr(req.dataString("offset"), 0));
        List<AuctionCatalog.Item> lots = book().pendingLots(user.id);
        JsonArray list = new JsonArray();
        for (int i = offset; i < lots.size() && i - offset < pageSize; i++) {
            AuctionCatalog.Item it = lots.get(i);
            AuctionCatalog.Room room = cat.room(it.roomId);
            long closing = it.currentPrice();
            JsonObject o = new JsonObject();
            o.addProperty("item_id", String.valueOf(it.id));
            o.addProperty("room_id", String.valueOf(it.roomId));
            o.addProperty("room_name", room.name);
            o.addProperty("item_name", it.name);
            o.addProperty("number", it.lot);
            o.addProperty("item_cover", itemCover(it));
            o.addProperty("closing_price", String.valueOf(closing));
            o.addProperty("commission_rate", String.valueOf(OrderBook.COMMISSION_RATE));
            o.addProperty("premium", String.valueOf(OrderBook.PREMIUM));
            o.addProperty("commission_amount", String.valueOf(Math.round(closing * OrderBook.COMMISSION_RATE / 100.0)));
            o.addProperty("insurance_amount", String.valueOf(OrderBook.PREMIUM));
            o.addProperty("item_margin_amount", String.valueOf(it.itemMargin));
            o.addProperty("item_margin_payment", String.valueOf(it.itemMargin));
            o.addProperty("room_margin_amount", String.valueOf(cat.margin(user.id, it.roomId)));
            o.addProperty("count_down_time", String.valueOf(it.endTime + OrderBook.PAY_LIMIT_SECONDS));
            o.addProperty("pay_time_limit", String.valueOf(OrderBook.PAY_LIMIT_SECONDS / 3600));
            o.addProperty("total", String.valueOf(book().lotTotal(it)));
            o.addProperty("is_room", room.marginRate > 0 ? 1 : 0);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    /** Paid and offline-submitted orders in the asked state (2410 / 2420), paged. */
    JsonObject myOrders(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        String condition = req.require("condition");
        int pageSize = intOr(req.dataString("page_size"), 10);
        int offset = intOr(req.dataString("offset"), 0);
        List<OrderBook.Order> matching = new ArrayList<>();
        for (OrderBook.Order o : book().orders(user.id)) {
            if (o.settled() && condition.equals(o.orderStatus)) {
                matching.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, offset); i < matching.size() && i < offset + pageSize; i++) {
            OrderBook.Order o = matching.get(matching.size() - 1 - i);
            JsonObject row = new JsonObject();
            row.addProperty("order_no", o.orderNo);
            row.addProperty("room_name", catalog().room(o.roomId).name);
            row.addProperty("order_status", o.orderStatus);
            row.addProperty("payment_status", o.paymentStatus);
            row.addProperty("payment_type", o.paymentType);
            row.addProperty("balance_amount", String.valueOf(o.balanceAmount));
            JsonArray items = new JsonArray();
            for (Integer id : o.itemIds) {
                AuctionCatalog.Item it = catalog().item(id);
                JsonObject io = new JsonObject();
                io.addProperty("item_name", it.name);
                io.addProperty("number", it.lot);
                io.addProperty("item_cover", itemCover(it));
                io.addProperty("balance_amount", String.valueOf(book().lotTotal(it) - it.itemMargin));
                items.add(io);
            }
            row.add("items", items);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    private static String dateText(long seconds) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        return f.format(new java.util.Date(seconds * 1000L));
    }

    private static int intOr(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    JsonObject orderDetail(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        OrderBook.Order o = book().order(req.require("order_no"));
        if (o == null || o.userId != user.id) {
            throw refused("No such order.");
        }
        JsonObject d = new JsonObject();
        d.addProperty("order_no", o.orderNo);
        // the detail page shows these two as they come, so they travel as readable dates
        d.addProperty("ctime", dateText(o.ctime));
        d.addProperty("payment_time", o.paymentTime == 0 ? "" : dateText(o.paymentTime));
        d.addProperty("delivery_way", o.deliveryWay);
        d.addProperty("item_count", String.valueOf(o.itemIds.size()));
        d.addProperty("room_name", catalog().room(o.roomId).name);
        d.addProperty("buyer_message", o.buyerMessage);
        d.addProperty("recipient", OrderBook.DELIVERY_SEND.equals(o.deliveryWay) ? o.receiveName : o.selfName);
        d.addProperty("shipping_address", o.receiveAddress);
        d.addProperty("phone", OrderBook.DELIVERY_SEND.equals(o.deliveryWay) ? o.receivePhone : o.selfNumber);
        d.addProperty("take_delivery_address", OrderBook.PICKUP_ADDRESS);
        d.addProperty("take_delivery_phone", OrderBook.PICKUP_PHONE);
        d.addProperty("order_amount", String.valueOf(o.orderAmount));
        d.addProperty("balance_amount", String.valueOf(o.balanceAmount));
        d.addProperty("room_margin_refund", String.valueOf(o.roomMarginRefund));
        d.addProperty("room_margin_payment", String.valueOf(o.roomMarginPayment));
        d.addProperty("room_margin_amount", String.valueOf(catalog().margin(user.id, o.roomId)));
        d.addProperty("invoice_type", o.invoiceType);
        d.add("invoice", invoiceJson(o.invoice));
        JsonArray list = new JsonArray();
        for (Integer id : o.itemIds) {
            AuctionCatalog.Item it = catalog().item(id);
            long closing = it.currentPrice();
            JsonObject l = new JsonObject();
            l.addProperty("item_name", it.name);
            l.addProperty("number", it.lot);
            l.addProperty("item_cover", itemCover(it));
            l.addProperty("closing_price", String.valueOf(closing));
            l.addProperty("commission_amount", String.valueOf(Math.round(closing * OrderBook.COMMISSION_RATE / 100.0)));
            l.addProperty("insurance_amount", String.valueOf(OrderBook.PREMIUM));
            l.addProperty("item_margin_payment", String.valueOf(it.itemMargin));
            l.addProperty("logistics_number", o.logisticsNumber);
            l.addProperty("order_no", o.orderNo);
            l.addProperty("delivery_way", o.deliveryWay);
            list.add(l);
        }
        d.add("list", list);
        JsonObject out = ok();
        out.add("data", d);
        return out;
    }

    /**
     * Makes (or finds) the unpaid order of the chosen lots and records the payment request. WeChat,
     * Alipay and UnionPay get what their SDK would need and the order stays unpaid; offline (3030)
     * records the bank-transfer submission.
     */
    JsonObject addOrderToPay(ApiRequest req) throws ApiError {
        ServerState.User user = payingUser(req);
        String type = req.require("payment_type");
        List<Integer> ids = new ArrayList<>();
        for (String s : req.require("item_ids").split(",")) {
            if (!s.trim().isEmpty()) {
                try {
                    ids.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException e) {
                    throw refused("Unknown lot " + s);
                }
            }
        }
        String post = text(req, "post_type");
        if (!OrderBook.DELIVERY_SEND.equals(post) && !OrderBook.DELIVERY_SELF.equals(post)
                && !OrderBook.DELIVERY_ENTRUSTED.equals(post)) {
            throw refused("Please choose a delivery way.");
        }
        String invoiceType = text(req, "invoice_type");
        OrderBook.Invoice invoice = book().invoice(user.id, invoiceType);
        if (invoice == null) {
            throw refused("Please choose a saved invoice.");
        }
        if (!OrderBook.PAY_WECHAT.equals(type) && !OrderBook.PAY_ALIPAY.equals(type)
                && !OrderBook.PAY_UNIONPAY.equals(type) && !OrderBook.PAY_OFFLINE.equals(type)) {
            throw refused("Unknown payment type.");
        }
        if ("ent".equals(invoiceType) && !OrderBook.PAY_OFFLINE.equals(type)) {
            throw refused("Orders with a company invoice are paid by bank transfer.");
        }
        synchronized (book()) {
            OrderBook.Order o = book().orderFor(user.id, ids);
            String asked = text(req, "order_amount");
            // the app sums rounded lot totals its own way; a difference beyond that rounding means stale prices
            if (!asked.isEmpty() && Math.abs(amount(asked) - o.orderAmount) > ids.size()) {
                throw refused("The order amount has changed. Please check the order again.");
            }
            o.deliveryWay = post;
            o.receiveName = text(req, "receive_name");
            o.receiveAddress = text(req, "receive_address");
            o.receivePhone = text(req, "receive_phone");
            o.selfName = text(req, "self_name");
            o.selfNumber = text(req, "self_number");
            o.buyerMessage = text(req, "buyer_message");
            o.useMargin = text(req, "use_margin");
            o.invoiceType = invoiceType;
            o.invoice = invoice;
            o.balanceAmount = amount(text(req, "balance_amount").isEmpty() ? String.valueOf(o.orderAmount)
                    : text(req, "balance_amount"));
            o.roomMarginPayment = text(req, "room_margin_payment").isEmpty() ? 0 : amount(text(req, "room_margin_payment"));
            o.roomMarginRefund = text(req, "room_margin_refund").isEmpty() ? 0 : amount(text(req, "room_margin_refund"));
            o.payRequests.add(type);
            JsonObject out = ok();
            out.addProperty("order_no", o.orderNo);
            if (OrderBook.PAY_OFFLINE.equals(type)) {
                book().submitOffline(o);
                out.addProperty("data", o.orderNo);
            } else {
                o.paymentType = type;
                out.add("data", payData(type, o.orderNo, o.balanceAmount));
            }
            return out;
        }
    }

    /** What a payment SDK gets: WeChat prepay fields, Alipay order string, or a UnionPay tn. */
    private JsonObject payData(String type, String reference, long amount) {
        JsonObject d = new JsonObject();
        long now = state.nowSeconds();
        if (OrderBook.PAY_WECHAT.equals(type)) {
            d.addProperty("partnerid", "1900000109");
            d.addProperty("prepayid", "wx" + now + reference);
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", Long.toHexString(now * 31 + reference.hashCode()));
            d.addProperty("timestamp", now);
            d.addProperty("sign", Integer.toHexString((reference + now).hashCode()));
        } else if (OrderBook.PAY_ALIPAY.equals(type)) {
            d.addProperty("paramStr", "out_trade_no=" + reference + "&total_amount=" + amount + "&subject=Auction");
            d.addProperty("signStr", Integer.toHexString((reference + amount).hashCode()));
            d.addProperty("sign_type", "RSA2");
        } else {
            d.addProperty("tn", "tn" + now + reference);
        }
        return d;
    }

    /**
     * The logistics page the order detail links to (GET h5/logistics/orderSearchByMailNo?mail_no=…):
     * the order sent under that mail number, as plain HTML; null when no order was sent under it.
     */
    static String logisticsPage(ServerState state, String query) {
        String mailNo = null;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("mail_no=")) {
                mailNo = pair.substring("mail_no=".length());
            }
        }
        OrderBook.Order o = mailNo == null ? null : OrderBook.of(state).shipment(mailNo);
        if (o == null) {
            return null;
        }
        String status = OrderBook.ORDER_DONE.equals(o.orderStatus) ? "Delivered, order completed" : "Sent, on its way";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Shipping details</title></head><body>"
                + "<h1>Shipping details</h1><p>Mail number: " + mailNo + "</p><p>Order: " + o.orderNo
                + "</p><p>Status: " + status + "</p></body></html>";
    }

    // ------------------------------------------------------------------ margins

    /** Margins the user has paid (requests that were never paid are not listed). */
    JsonObject marginList(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        req.require("margin_type");
        JsonArray list = new JsonArray();
        List<OrderBook.Margin> all = book().margins(user.id);
        for (int i = all.size() - 1; i >= 0; i--) {
            OrderBook.Margin m = all.get(i);
            if (OrderBook.MARGIN_REQUESTED.equals(m.status)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("margin_id", m.marginId);
            o.addProperty("item_name", m.itemId == 0 ? "" : catalog().item(m.itemId).name);
            o.addProperty("series_name", catalog().room(m.roomId).name);
            o.addProperty("payment_amount", String.valueOf(m.amount));
            o.addProperty("mtime", String.valueOf(m.paymentTime));
            o.addProperty("margin_status", m.status);
            o.addProperty("refund_amount", String.valueOf(m.refundAmount));
            o.addProperty("deduction_amount", String.valueOf(m.deductionAmount));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    JsonObject marginDetail(ApiRequest req) throws ApiError {
        ServerState.User user = user(req);
        OrderBook.Margin m = book().margin(req.require("margin_id"));
        if (m == null || m.userId != user.id || OrderBook.MARGIN_REQUESTED.equals(m.status)) {
            throw refused("No such margin.");
        }
        AuctionCatalog.Room room = catalog().room(m.roomId);
        JsonObject d = new JsonObject();
        d.addProperty("margin_status", m.status);
        d.addProperty("payment_method", m.paymentMethod);
        d.addProperty("payment_time", String.valueOf(m.paymentTime));
        d.addProperty("payment_serial_no", m.serialNo);
        d.addProperty("payment_amount", String.valueOf(m.amount));
        d.addProperty("refund_amount", String.valueOf(m.refundAmount));
        d.addProperty("refund_time", String.valueOf(m.refundTime));
        d.addProperty("refund_serial_no", m.refundSerialNo);
        d.addProperty("deduction_amount", String.valueOf(m.deductionAmount));
        d.addProperty("deduction_time", String.valueOf(m.deductionTime));
        d.addProperty("cut_off_amount", "0");
        d.addProperty("series_name", room.name);
        d.addProperty("series_cover_url", picture("room", room.identifier, room.cover));
        d.addProperty("item_id", m.itemId == 0 ? "0" : String.valueOf(m.itemId));
        d.addProperty("item_cover", m.itemId == 0 ? "" : itemCover(catalog().item(m.itemId)));
        d.addProperty("item_name", m.itemId == 0 ? "" : catalog().item(m.itemId).name);
        JsonObject out = ok();
        out.add("data", d);
        return out;
    }

    /**
     * Records a margin payment request for a room (or one lot) of an auction that takes margins and
     * answers what the chosen SDK needs. The margin counts only once paid, which no stand-in does.
     */
    JsonObject payMargin(ApiRequest req, boolean wholeRoom) throws ApiError {
        ServerState.User user = user(req);
        AuctionCatalog.Room room;
        int itemId = 0;
        try {
            room = catalog().room(Integer.parseInt(req.require("room_id")));
            if (!wholeRoom) {
                itemId = Integer.parseInt(req.require("item_id"));
            }
        } catch (NumberFormatException e) {
            throw refused("Unknown auction.");
        }
        if (room == null || (!wholeRoom && catalog().item(itemId) == null)) {
            throw refused("Unknown auction.");
        }
        if (room.marginRate <= 0) {
            throw refused("This auction takes no margin.");
        }
        long amount = amount(req.require("margin_amount"));
        if (amount <= 0 || (room.marginUnit > 0 && amount % room.marginUnit != 0)) {
            throw refused("The margin must be a multiple of " + room.marginUnit + ".");
        }
        String method = text(req, "payment_method");
        OrderBook.Margin m = book().requestMargin(user.id, room.id, itemId, amount,
                method.isEmpty() ? OrderBook.PAY_ALIPAY : method, text(req, "batch_number"));
        JsonObject data;
        if (method.isEmpty()) {
            data = payData(OrderBook.PAY_WECHAT, "M" + m.marginId, amount);
            for (String type : new String[]{OrderBook.PAY_ALIPAY, OrderBook.PAY_UNIONPAY}) {
                JsonObject more = payData(type, "M" + m.marginId, amount);
                for (String key : more.keySet()) {
                    data.add(key, more.get(key));
                }
            }
        } else {
            data = payData(method, "M" + m.marginId, amount);
        }
        JsonObject out = ok();
        out.addProperty("order_no", m.marginId);
        out.add("data", data);
        return out;
    }
}
