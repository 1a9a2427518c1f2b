package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The calls of the home and detail areas: page data, search, room and item detail, the bid record,
 * bids and proxy ("trust") bids, margins, favourites, reminders and the "my auctions" / "my
 * collection" lists. Answers come from {@link AuctionCatalog}; each accepted bid is pushed to every
 * socket client as one {@code onmessage} per bid.
 */
final class AuctionEndpoints {

    private final ReplacementServer server;
    private final ServerState state;
    private final AuctionCatalog catalog;

    AuctionEndpoints(ReplacementServer server) {
        this.server = server;
        this.state = server.state();
        this.catalog = AuctionCatalog.of(server);
    }

    void register() {
        server.route("api/data/pageData", "00000003", false, this::pageData);
        server.route("api/data/search", "00000003", false, this::search);
        server.route("api/data/itemInfo", "00000005", false, this::itemInfo);
        server.route("api/data/roomInfo", "00000004", false, this::roomInfo);
        server.route("api/myAuction/todayAuctionList", "00000042", false, this::todayAuctionList);
        server.route("api/MyAuction/checkRoomPayStatusNew", "00000004", false, this::checkRoomPayStatus);
        server.route("api/Margin/getRoomMargin", "00000052", false, this::roomMargin);
        server.route("api/myAuction/myAuctionInfo", "00000031", false, this::myAuctionInfo);
        server.route("api/Auct/getBidList", "00000033", false, this::bidList);
        server.route("api/Auct/bid", "00000028", false, this::bid);
        server.route("api/Auct/trustBid", "00000029", false, this::trustBid);
        server.route("api/Auct/cancelTrustBid", "00000030", false, this::cancelTrustBid);
        server.route("api/MyCollection/addMyCollection", "00000032", false, req -> favourite(req, true));
        server.route("api/MyCollection/deleteMyCollection", "00000019", false, req -> favourite(req, false));
        server.route("api/MyAuction/addRemind", "00000035", false, req -> remind(req, true));
        server.route("api/MyAuction/deleteRemind", "00000036", false, req -> remind(req, false));
        server.route("api/MyAuction/getMyAuctionList", "00000016", false, req -> goodList(req, false));
        server.route("api/MyCollection/getMyCollectionList", "00000017", false, req -> goodList(req, true));
        server.route("api/MyAuction/deleteMyAuction", "00000018", false, this::deleteMyAuction);
        catalog.addBidListener(this::push);
    }

    // ------------------------------------------------------------------ browsing

    /** Sections of pageId with their rooms, items and relations, in the short keys of HomeSectionResp. */
    JsonObject pageData(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        int pageId = intOf(req, "pageId");
        JsonArray se = new JsonArray();
        JsonArray rsau = new JsonArray();
        JsonArray rsad = new JsonArray();
        Set<Integer> roomIds = new LinkedHashSet<>();
        for (AuctionCatalog.Section s : catalog.sections(pageId)) {
            JsonObject o = new JsonObject();
            o.addProperty("se1", s.id);
            o.addProperty("se2", s.identifier);
            o.addProperty("se3", s.type);
            o.addProperty("se4", s.title);
            o.addProperty("se5", s.lineCount);
            o.addProperty("se6", s.pageId);
            o.addProperty("se7", s.titleShow);
            se.add(o);
            for (int roomId : s.roomIds) {
                AuctionCatalog.Room r = catalog.room(roomId);
                JsonObject rel = new JsonObject();
                rel.addProperty("se1", s.id);
                rel.addProperty("au1", r.id);
                rel.addProperty("aua", r.cover);
                rel.addProperty("aub", r.name);
                rel.addProperty("auc", 1);
                rel.addProperty("aud", "");
                rsau.add(rel);
                roomIds.add(roomId);
            }
            int num = 0;
            for (String[] image : s.images) {
                JsonObject img = new JsonObject();
                img.addProperty("se1", s.id);
                img.addProperty("url", image[0]);
                img.addProperty("aua", image[1]);
                img.addProperty("sae", image[2]);
                img.addProperty("num", num++);
                rsad.add(img);
            }
        }
        JsonArray au = new JsonArray();
        JsonArray ak = new JsonArray();
        JsonArray ruk = new JsonArray();
        for (int roomId : roomIds) {
            AuctionCatalog.Room r = catalog.room(roomId);
            au.add(roomJson(r));
            for (AuctionCatalog.Item it : catalog.itemsOfRoom(roomId)) {
                ak.add(itemJson(it));
                JsonObject rel = new JsonObject();
                rel.addProperty("au1", roomId);
                rel.addProperty("ak1", it.id);
                ruk.add(rel);
            }
        }
        JsonObject out = new JsonObject();
        out.add("se", se);
        out.add("au", au);
        out.add("ak", ak);
        out.add("rsau", rsau);
        out.add("ruk", ruk);
        out.add("rsad", rsad);
        return out;
    }

    /** Items whose name holds the keyword, with their room's times in au6/au7/au8. */
    JsonObject search(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        JsonArray ak = new JsonArray();
        for (AuctionCatalog.Item it : catalog.search(req.dataString("keyword"))) {
            JsonObject o = itemJson(it);
            AuctionCatalog.Room r = catalog.room(it.roomId);
            o.addProperty("au6", r.startTime);
            o.addProperty("au7", r.endTime);
            o.addProperty("au8", r.preStartTime);
            ak.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("ak", ak);
        return out;
    }

    JsonObject itemInfo(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        AuctionCatalog.Item it = item(intOf(req, "itemId"));
        AuctionCatalog.Room r = catalog.room(it.roomId);
        JsonObject o = itemJson(it);
        JsonArray subs = new JsonArray();
        for (String c : it.subCovers) {
            subs.add(c);
        }
        o.add("akb", subs);
        o.addProperty("akc", it.itemMargin);
        o.addProperty("rem", r.marginUnit);
        o.addProperty("ake", 10);
        o.addProperty("akf", server.documentUrl("item-" + it.id));
        o.addProperty("au6", r.startTime);
        o.addProperty("au7", r.endTime);
        o.addProperty("au8", r.preStartTime);
        o.addProperty("bnum", r.batchNumber);
        o.addProperty("akj", r.maxDelays);
        o.addProperty("aki", AuctionCatalog.DELAY_SECONDS);
        o.addProperty("srl", server.baseUrl() + "share/item/" + it.id);
        JsonObject out = new JsonObject();
        out.add("ak", o);
        return out;
    }

    JsonObject roomInfo(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        AuctionCatalog.Room r = room(intOf(req, "roomId"));
        JsonObject o = roomJson(r);
        o.addProperty("au9", r.cover);
        o.addProperty("bnum", r.batchNumber);
        o.addProperty("srl", server.baseUrl() + "share/room/" + r.id);
        o.addProperty("au13", "Sale rules");
        o.addProperty("au14", server.documentUrl("auction"));
        JsonArray ak = new JsonArray();
        for (AuctionCatalog.Item it : catalog.itemsOfRoom(r.id)) {
            JsonObject io = itemJson(it);
            io.addProperty("aka", catalog.closingPrice(it) > 0 ? 1 : 0);
            io.addProperty("recommended", it.recommended);
            ak.add(io);
        }
        o.add("ak", ak);
        JsonObject out = new JsonObject();
        out.add("au", o);
        return out;
    }

    /** Every item of the room with the caller's standing: "true" leads, "false" behind, "none". */
    JsonObject todayAuctionList(ApiRequest req) throws ApiError {
        ServerState.User user = server.requireUser(req);
        AuctionCatalog.Room r = room(intOf(req, "room_id"));
        JsonArray list = new JsonArray();
        boolean allClosed = true;
        for (AuctionCatalog.Item it : catalog.itemsOfRoom(r.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("item_id", it.id);
            String standing = "none";
            if (it.myBid(user.id) > 0) {
                standing = it.leaderId() == user.id ? "true" : "false";
            }
            o.addProperty("auction_status", standing);
            o.addProperty("start_time", String.valueOf(r.startTime));
            o.addProperty("end_time", String.valueOf(it.endTime));
            o.addProperty("closing_price", String.valueOf(catalog.closingPrice(it)));
            o.addProperty("now_price", String.valueOf(it.currentPrice()));
            o.addProperty("result", it.leaderId() == user.id && catalog.closingPrice(it) > 0 ? "true" : "false");
            o.addProperty("conclude_status", catalog.closingPrice(it) < 0 ? "2830" : "");
            o.addProperty("item_name", it.name);
            o.addProperty("starting_price", String.valueOf(it.openingPrice));
            list.add(o);
            allClosed &= catalog.status(it) == AuctionCatalog.STATUS_CLOSED;
        }
        JsonObject data = new JsonObject();
        data.addProperty("end_status", allClosed ? "1" : "0");
        data.add("list", list);
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    // ------------------------------------------------------------------ margin

    JsonObject checkRoomPayStatus(ApiRequest req) throws ApiError {
        ServerState.User user = server.requireUser(req);
        AuctionCatalog.Room r = room(intOf(req, "room_id"));
        JsonObject out = ok();
        out.addProperty("result", String.valueOf(catalog.margin(user.id, r.id) > 0));
        out.add("margin_info", marginJson(user, r));
        return out;
    }

    JsonObject roomMargin(ApiRequest req) throws ApiError {
        ServerState.User user = server.requireUser(req);
        AuctionCatalog.Room r = room(intOf(req, "roomId"));
        JsonObject out = ok();
        out.add("data", marginJson(user, r));
        return out;
    }

    private JsonObject marginJson(ServerState.User user, AuctionCatalog.Room r) {
        long paid = catalog.margin(user.id, r.id);
        long used = r.marginRate <= 0 ? 0 : (catalog.leadingTotal(user.id, r.id) + r.marginRate - 1) / r.marginRate;
        JsonObject m = new JsonObject();
        m.addProperty("margin", String.valueOf(r.marginUnit));
        m.addProperty("total_price", String.valueOf(paid));
        m.addProperty("surplus", String.valueOf(Math.max(0, paid - used)));
        m.addProperty("margin_rate", String.valueOf(r.marginRate));
        return m;
    }

    // ------------------------------------------------------------------ item detail: my standing, bid record

    JsonObject myAuctionInfo(ApiRequest req) throws ApiError {
        ServerState.User user = server.requireUser(req);
        AuctionCatalog.Item it = item(intOf(req, "item_id"));
        AuctionCatalog.Room r = catalog.room(it.roomId);
        boolean roomPaid = r.marginRate <= 0 || catalog.margin(user.id, r.id) > 0;
        long closing = catalog.closingPrice(it);
        JsonObject data = new JsonObject();
        data.addProperty("my_bid", String.valueOf(it.myBid(user.id)));
        data.addProperty("my_trust_bid", String.valueOf(catalog.trustBid(user.id, it.id)));
        data.addProperty("item_pay_status", String.valueOf(roomPaid));
        data.addProperty("room_pay_status", String.valueOf(roomPaid));
        data.addProperty("closing_price", String.valueOf(closing));
        data.addProperty("now_price", String.valueOf(it.currentPrice()));
        data.addProperty("result", String.valueOf(closing > 0 && it.leaderId() == user.id));
        data.addProperty("pay_status", false);
        data.addProperty("remind", String.valueOf(catalog.hasReminder(user.id, it.id)));
        data.addProperty("collection", String.valueOf(catalog.isFavourite(user.id, it.id)));
        data.addProperty("delay_number", it.delayNumber);
        data.addProperty("end_time", String.valueOf(it.endTime));
        data.addProperty("end_status", catalog.status(it) == AuctionCatalog.STATUS_CLOSED ? "1" : "0");
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    /** The record, newest first; each element a JSON text; element 0 carries the current end and delays. */
    JsonObject bidList(ApiRequest req) throws ApiError {
        server.requireUser(req);
        AuctionCatalog.Item it = item(intOf(req, "item_id"));
        JsonArray data = new JsonArray();
        boolean first = true;
        for (AuctionCatalog.Bid b : catalog.bidsNewestFirst(it.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("user_identifier", String.valueOf(b.userId));
            o.addProperty("user_nickname", b.nickname);
            o.addProperty("item_id", String.valueOf(b.itemId));
            o.addProperty("room_id", String.valueOf(b.roomId));
            o.addProperty("price", String.valueOf(b.price));
            o.addProperty("bid_sort", b.sort);
            o.addProperty("bid_time", b.time);
            o.addProperty("bid_type", String.valueOf(b.type));
            o.addProperty("delay_number", first ? it.delayNumber : b.delayNumber);
            o.addProperty("end_time", String.valueOf(first ? it.endTime : b.endTime));
            data.add(o.toString());
            first = false;
        }
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    // ------------------------------------------------------------------ bidding

    JsonObject bid(ApiRequest req) throws ApiError {
        try {
            ServerState.User user = member(req);
            AuctionCatalog.Item it = item(intOf(req, "item_id"));
            catalog.bid(user, it.id, priceOf(req, "price"));
        } catch (ApiError e) {
            return refusal(e);
        }
        return ok();
    }

    JsonObject trustBid(ApiRequest req) throws ApiError {
        try {
            ServerState.User user = member(req);
            AuctionCatalog.Item it = item(intOf(req, "item_id"));
            catalog.trustBid(user, it.id, priceOf(req, "trust_price"));
        } catch (ApiError e) {
            return refusal(e);
        }
        return ok();
    }

    JsonObject cancelTrustBid(ApiRequest req) throws ApiError {
        ServerState.User user = server.requireUser(req);
        AuctionCatalog.Item it = item(intOf(req, "item_id"));
        if (!catalog.cancelTrustBid(user.id, it.id)) {
            JsonObject out = new JsonObject();
            out.addProperty("code", AuctionCatalog.CODE_REFUSED);
            out.addProperty("message", "You have no proxy bid on this lot.");
            return out;
        }
        return ok();
    }

    /** One onmessage per placed bid, as app.callback.SocketMessageHandler reads it. */
    private void push(AuctionCatalog.BidResult result) {
        SocketPush socket = server.socket();
        if (socket == null) {
            return;
        }
        for (AuctionCatalog.Bid b : result.placed) {
            JsonObject o = new JsonObject();
            o.addProperty("user_identifier", String.valueOf(b.userId));
            o.addProperty("price", String.valueOf(b.price));
            o.addProperty("room_id", String.valueOf(b.roomId));
            o.addProperty("item_id", String.valueOf(b.itemId));
            o.addProperty("bid_time", b.time);
            o.addProperty("server_time", state.nowSeconds());
            o.addProperty("bid_sort", b.sort);
            o.addProperty("delay_number", b.delayNumber);
            o.addProperty("end_time", String.valueOf(b.endTime));
            o.addProperty("bid_type", b.type);
            List<String> one = new ArrayList<>();
            one.add(o.toString());
            socket.pushData(one);
        }
    }

    // ------------------------------------------------------------------ favourites, reminders, lists

    JsonObject favourite(ApiRequest req, boolean on) throws ApiError {
        try {
            ServerState.User user = on ? member(req) : server.requireUser(req);
            AuctionCatalog.Item it = item(intOf(req, "item_id"));
            catalog.setFavourite(user.id, it.id, on);
        } catch (ApiError e) {
            return refusal(e);
        }
        return ok();
    }

    JsonObject remind(ApiRequest req, boolean on) throws ApiError {
        try {
            ServerState.User user = on ? member(req) : server.requireUser(req);
            AuctionCatalog.Item it = item(intOf(req, "item_id"));
            catalog.setReminder(user.id, it.id, on);
        } catch (ApiError e) {
            return refusal(e);
        }
        return ok();
    }

    JsonObject deleteMyAuction(ApiRequest req) throws ApiError {
        ServerState.User user = server.requireUser(req);
        AuctionCatalog.Item it = item(intOf(req, "item_id"));
        catalog.hideFromMyAuctions(user.id, it.id);
        return ok();
    }

    /** "My auctions" (items bid on, proxied or reminded) or "my collection", filtered by condition, paged. */
    JsonObject goodList(ApiRequest req, boolean collection) throws ApiError {
        ServerState.User user = server.requireUser(req);
        String condition = req.dataString("condition");
        int size = (int) priceOf(req, "page_size");
        int offset = (int) priceOf(req, "offset");
        List<AuctionCatalog.Item> all = collection ? catalog.favourites(user.id) : catalog.myAuctionItems(user.id);
        List<JsonObject> rows = new ArrayList<>();
        for (AuctionCatalog.Item it : all) {
            String result = resultCode(it);
            if (condition == null || "2310".equals(condition) || condition.equals(result)) {
                rows.add(goodJson(user, it, result));
            }
        }
        JsonArray list = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + size; i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject out = ok();
        out.add("data", data);
        return out;
    }

    private String resultCode(AuctionCatalog.Item it) {
        switch (catalog.status(it)) {
            case AuctionCatalog.STATUS_PREVIEW:
                return "2320";
            case AuctionCatalog.STATUS_AUCTIONING:
                return "2330";
            default:
                return "2340";
        }
    }

    private JsonObject goodJson(ServerState.User user, AuctionCatalog.Item it, String result) {
        AuctionCatalog.Room r = catalog.room(it.roomId);
        long closing = catalog.closingPrice(it);
        String status;
        if (catalog.status(it) == AuctionCatalog.STATUS_CLOSED) {
            status = closing > 0 && it.leaderId() == user.id ? "1006" : "1007";
        } else if (r.marginRate > 0 && catalog.margin(user.id, r.id) <= 0) {
            status = "1001";
        } else if (catalog.status(it) == AuctionCatalog.STATUS_PREVIEW) {
            status = "1002";
        } else if (it.myBid(user.id) <= 0) {
            status = "1005";
        } else {
            status = it.leaderId() == user.id ? "1003" : "1004";
        }
        JsonObject o = new JsonObject();
        o.addProperty("item_id", String.valueOf(it.id));
        o.addProperty("item_identifier", it.identifier);
        o.addProperty("item_name", it.name);
        // The lists load item_cover as the picture's whole address.
        o.addProperty("item_cover", server.baseUrl() + "files/" + ServerState.COMPANY_IDENTIFIER + "/image/item/"
                + it.identifier + "/" + it.cover);
        o.addProperty("appraise_lower_price", String.valueOf((long) it.estimateLow));
        o.addProperty("appraise_high_price", String.valueOf((long) it.estimateHigh));
        o.addProperty("reserve_price", "0");
        o.addProperty("item_margin", String.valueOf(it.itemMargin));
        o.addProperty("ladder_price", String.valueOf(app.util.MarginUtils.getStep(it.currentPrice())));
        o.addProperty("starting_price", String.valueOf(it.openingPrice));
        o.addProperty("room_margin", String.valueOf(r.marginUnit));
        o.addProperty("start_time", String.valueOf(r.startTime));
        o.addProperty("end_time", String.valueOf(it.endTime));
        o.addProperty("delay_time", String.valueOf(AuctionCatalog.DELAY_SECONDS));
        o.addProperty("room_id", String.valueOf(it.roomId));
        o.addProperty("closing_price", String.valueOf(closing));
        o.addProperty("is_deal", closing > 0 ? 1 : 0);
        o.addProperty("item_status", status);
        o.addProperty("is_margin", String.valueOf(r.marginRate > 0 ? 1 : 0));
        o.addProperty("order_no", "");
        o.addProperty("trust_price", String.valueOf(catalog.trustBid(user.id, it.id)));
        o.addProperty("current_price", String.valueOf(it.currentPrice()));
        o.addProperty("is_first", it.leaderId() == user.id ? 1 : 0);
        o.addProperty("my_price", String.valueOf(it.myBid(user.id)));
        o.addProperty("conclude_status", closing < 0 ? "2830" : "");
        o.addProperty("number", it.lot);
        o.addProperty("batch_number", r.batchNumber);
        o.addProperty("is_remind", catalog.hasReminder(user.id, it.id) ? 1 : 0);
        o.addProperty("group", "");
        o.addProperty("result", result);
        o.addProperty("end_status", catalog.status(it) == AuctionCatalog.STATUS_CLOSED ? "1" : "0");
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject roomJson(AuctionCatalog.Room r) {
        JsonObject o = new JsonObject();
        o.addProperty("au1", r.id);
        o.addProperty("au2", r.identifier);
        o.addProperty("au3", ServerState.COMPANY_ID);
        o.addProperty("idf", ServerState.COMPANY_IDENTIFIER);
        o.addProperty("au4", r.name);
        o.addProperty("au5", r.type);
        o.addProperty("au6", r.startTime);
        o.addProperty("au7", r.endTime);
        o.addProperty("au8", r.preStartTime);
        long lastEnd = 0;
        for (AuctionCatalog.Item it : catalog.itemsOfRoom(r.id)) {
            lastEnd = Math.max(lastEnd, it.endTime);
        }
        o.addProperty("au10", lastEnd);
        o.addProperty("au11", r.delayMinutes);
        o.addProperty("au12", r.maxDelays);
        return o;
    }

    private static JsonObject itemJson(AuctionCatalog.Item it) {
        JsonObject o = new JsonObject();
        o.addProperty("ak1", it.id);
        o.addProperty("ak2", it.identifier);
        o.addProperty("ak3", it.name);
        o.addProperty("ak4", it.cover);
        o.addProperty("ak5", it.estimateLow);
        o.addProperty("ak6", it.estimateHigh);
        o.addProperty("ak7", it.retailPrice);
        o.addProperty("ak8", it.openingPrice);
        o.addProperty("akg", ServerState.COMPANY_ID);
        o.addProperty("idf", ServerState.COMPANY_IDENTIFIER);
        o.addProperty("rid", it.roomId);
        o.addProperty("ak9", it.lot);
        o.addProperty("akh", it.endTime);
        return o;
    }

    /** Only members bid, proxy-bid, collect and set reminders; guests are told to log in. */
    private ServerState.User member(ApiRequest req) throws ApiError {
        ServerState.User user = server.requireUser(req);
        if (user.type != ServerState.USER_MEMBER) {
            throw new ApiError(1, AuctionCatalog.CODE_REFUSED, "Please log in first.");
        }
        return user;
    }

    private AuctionCatalog.Item item(int id) throws ApiError {
        AuctionCatalog.Item it = catalog.item(id);
        if (it == null) {
            throw new ApiError(ApiError.MISSING_FIELD, "no such item " + id);
        }
        return it;
    }

    private AuctionCatalog.Room room(int id) throws ApiError {
        AuctionCatalog.Room r = catalog.room(id);
        if (r == null) {
            throw new ApiError(ApiError.MISSING_FIELD, "no such room " + id);
        }
        return r;
    }

    private static int intOf(ApiRequest req, String key) throws ApiError {
        try {
            return Integer.parseInt(req.require(key).trim());
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_DATA, key + " is not a number");
        }
    }

    /** A price as the app sends it (raw text, maybe "1500.0"); whole units only. */
    private static long priceOf(ApiRequest req, String key) throws ApiError {
        try {
            return Math.round(Double.parseDouble(req.require(key).trim()));
        } catch (NumberFormatException e) {
            throw new ApiError(1, AuctionCatalog.CODE_REFUSED, "Please enter a price.");
        }
    }

    private static JsonObject ok() {
        JsonObject out = new JsonObject();
        out.addProperty("code", AuctionCatalog.CODE_OK);
        out.addProperty("message", "");
        return out;
    }

    /** A refusal the app shows: status 1, the code (1400, or 1410 for margin) and a readable message. */
    private static JsonObject refusal(ApiError e) throws ApiError {
        if (e.status != 1) {
            throw e;
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", e.code);
        out.addProperty("message", e.getMessage());
        return out;
    }
}
