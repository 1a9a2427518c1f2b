package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The calls of the app's shell (customer-service numbers) and the server-side conditions every
 * signed call of the shell meets: a session taken over by a sign-in on another device answers
 * status 1215 (the app's kick), and a server under maintenance answers status 100500 with the
 * address of its notice page (the app's system-error page).
 */
public final class ShellEndpoints {

    /** Status of a call whose user signed in on another device since (BaseResponse2.LOGIN_KICK). */
    public static final int STATUS_KICKED = 1215;
    /** Status of a call the server cannot serve (BaseResponse2.SYS_ERR). */
    public static final int STATUS_SYS_ERR = 100500;

    /** The help centre page the Help tab loads from the server's address. */
    static final String HELP_CENTER_PAGE = "h/0426/helpCenter.html";

    private static final Map<ReplacementServer, ShellEndpoints> BY_SERVER = new ConcurrentHashMap<>();

    private final ReplacementServer server;
    private final ServerState state;

    /** Service numbers per company, in the order the app lists them. */
    private final Map<Integer, List<String>> servicePhones = new ConcurrentHashMap<>();
    /** Users whose session moved to another device: user id -> the device that holds it now. */
    private final Map<Integer, String> sessionDevice = new ConcurrentHashMap<>();
    private volatile boolean maintenance;

    ShellEndpoints(ReplacementServer server) {
        this.server = server;
        this.state = server.state();
        List<String> phones = new ArrayList<>();
        phones.add("400-800-1234");
        phones.add("010-6655-7788");
        servicePhones.put(ServerState.COMPANY_ID, phones);
        state.documents.put("maintenance", new ServerState.Document("Service maintenance",
                "The service is being updated. Please come back in a few minutes."));
        state.documents.put("helpCenter", new ServerState.Document("Help centre",
                "Bid on a lot before it closes; the highest bid at the close wins. Pay the margin a room asks"
                        + " for before bidding, and pay a won lot within 7 days. For anything else, call customer service."));
    }

    /** The shell state of a server (its service numbers, sessions and maintenance switch). */
    public static ShellEndpoints of(ReplacementServer server) {
        return BY_SERVER.get(server);
    }

    void register() {
        BY_SERVER.put(server, this);
        server.route("api/myAuction/getCustomerService", "00000044", false, this::getCustomerService);
    }

    /** The service numbers of a company; tests may change them. */
    public List<String> servicePhones(int companyId) {
        return servicePhones.computeIfAbsent(companyId, id -> new ArrayList<>());
    }

    /** The user signs in on another device: calls from every other device are kicked from now on. */
    public void signInElsewhere(int userId, String deviceToken) {
        sessionDevice.put(userId, deviceToken);
    }

    /** Switches maintenance on or off; while on, the shell's calls answer the system error. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /** The checks every signed call of the shell passes before its own work. */
    private ServerState.User requireSession(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        ServerState.User user = server.requireUser(req);
        String holder = sessionDevice.get(user.id);
        if (holder != null && !holder.equals(req.token()) || user.type == ServerState.USER_MEMBER
                && (state.accounts.isCancelled(user.id) || !state.accounts.signedIn(user.id, req.token()))) {
            throw new ApiError(STATUS_KICKED, STATUS_KICKED, "signed in on another device");
        }
        return user;
    }

    private JsonObject systemError() {
        JsonObject out = new JsonObject();
        out.addProperty("status", STATUS_SYS_ERR);
        out.addProperty("err_url", server.documentUrl("maintenance"));
        return out;
    }

    /** The company's service numbers, joined with ";" as the app splits them. */
    JsonObject getCustomerService(ApiRequest req) throws ApiError {
        if (maintenance) {
            return systemError();
        }
        requireSession(req);
        int companyId;
        try {
            companyId = Integer.parseInt(req.require("companyId"));
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_CALL, "bad companyId");
        }
        if (companyId != ServerState.COMPANY_ID) {
            throw new ApiError(ApiError.BAD_CALL, "unknown company");
        }
        JsonObject out = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("service_phone", String.join(";", servicePhones(companyId)));
        out.add("data", data);
        out.addProperty("code", 1500);
        out.addProperty("message", "");
        return out;
    }
}
