package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The calls of the app's start path: device token, guest user, app info, user info, server time
 * and the socket host.
 */
final class StartEndpoints {

    private final ReplacementServer server;
    private final ServerState state;

    StartEndpoints(ReplacementServer server) {
        this.server = server;
        this.state = server.state();
    }

    void register() {
        server.route("manager/data/setToken", "00000000", false, this::setToken);
        server.route("manager/data/getGuestUserId", "00000001", false, this::getGuestUserId);
        server.route("manager/data/getAppInfo", "00000002", false, this::getAppInfo);
        server.route("manager/data/getUserInfo", "00000053", false, this::getUserInfo);
        server.route("api/data/time", "00000043", true, this::time);
        server.route("api/Auct/getSocketHost", "00000026", false, this::getSocketHost);
    }

    /** Registers the device token the app made up (X-DT "token"); the call itself carries none. */
    JsonObject setToken(ApiRequest req) throws ApiError {
        String token = req.require("token");
        if (!Wire.APP_ID.equals(req.dataString("appId"))) {
            throw new ApiError(ApiError.BAD_CALL, "unknown app");
        }
        Map<String, String> info = new LinkedHashMap<>();
        for (String key : new String[]{"os", "osEdition", "deviceType", "deviceModel", "screenSize", "market", "v"}) {
            info.put(key, req.dataString(key));
        }
        boolean[] existed = new boolean[1];
        ServerState.Device device = state.issueToken(token, info, existed);
        JsonObject out = new JsonObject();
        out.addProperty("appIdentifier", ServerState.APP_IDENTIFIER);
        out.addProperty("appType", ServerState.APP_TYPE);
        out.addProperty("companyId", ServerState.COMPANY_ID);
        out.addProperty("companyIdentifier", ServerState.COMPANY_IDENTIFIER);
        out.addProperty("token_is_exist", existed[0] ? 1 : 0);
        out.addProperty("token_time", device.tokenTime);
        return out;
    }

    /** The device's guest user; the same guest on every call from one device. */
    JsonObject getGuestUserId(ApiRequest req) throws ApiError {
        ServerState.Device device = server.requireDevice(req);
        JsonObject out = new JsonObject();
        out.add("user", userJson(state.guestFor(device)));
        return out;
    }

    JsonObject getAppInfo(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        ServerState.AppSettings app = state.app;
        JsonObject out = new JsonObject();
        JsonArray pages = new JsonArray();
        for (Map.Entry<Integer, String> page : app.pages.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("page_id", page.getKey());
            p.addProperty("page_name", page.getValue());
            p.addProperty("page_show_type", 1);
            p.addProperty("display_style_id", 1);
            pages.add(p);
        }
        out.add("page", pages);
        out.addProperty("app_id", Long.parseLong(Wire.APP_ID));
        out.addProperty("app_advice_version", app.adviceVersion);
        out.addProperty("app_force_version", app.forceVersion);
        out.addProperty("app_update_status", app.updateStatus);
        out.addProperty("and_share_url", server.baseUrl() + "download");
        out.addProperty("user_agreement_url", server.documentUrl("user"));
        out.addProperty("privacy_policy_url", server.documentUrl("policy"));
        JsonObject config = new JsonObject();
        String host = server.baseUrl().substring(0, server.baseUrl().length() - 1);
        config.addProperty("speedUrl", host);
        config.addProperty("speedOss2Url", host);
        out.add("config", config);
        out.addProperty("user_cancel_url", server.documentUrl("cancel"));
        out.addProperty("agreement_privacy_status", app.agreementPrivacyStatus);
        out.addProperty("agreement_privacy_url", server.documentUrl("privacy"));
        out.addProperty("agreement_a", server.documentUrl("delay"));
        out.addProperty("agreement_b", server.documentUrl("proxy"));
        out.addProperty("agreement_c", server.documentUrl("auction"));
        out.addProperty("agreement_d", server.documentUrl("offline"));
        out.addProperty("agreement_e", server.documentUrl("step"));
        out.addProperty("agreement_f", server.documentUrl("internal"));
        out.addProperty("agreement_g", server.documentUrl("offline"));
        return out;
    }

    /** The user named by X-UID and X-DT userIdentifier. */
    JsonObject getUserInfo(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        ServerState.User user = server.requireUser(req);
        JsonObject out = new JsonObject();
        out.add("user", userJson(user));
        return out;
    }

    /** Only the server time, which every reply carries anyway. */
    JsonObject time(ApiRequest req) {
        return new JsonObject();
    }

    JsonObject getSocketHost(ApiRequest req) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 1500);
        out.addProperty("message", "");
        out.addProperty("data", server.socketUrl());
        return out;
    }

    static JsonObject userJson(ServerState.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.id);
        o.addProperty("user_identifier", u.identifier);
        o.addProperty("user_type", u.type);
        o.addProperty("user_logo_url", u.logoUrl);
        o.addProperty("user_nickname", u.nickname);
        o.addProperty("user_sex", u.sex);
        o.addProperty("user_pn", u.phone);
        o.addProperty("verify_type", u.verifyType);
        o.addProperty("user_account", u.account);
        o.addProperty("user_auction_vip", u.auctionVip());
        return o;
    }
}
