package backend;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.regex.Pattern;

/**
 * The account calls: SMS code, code check, register, login, password reset and change, logout,
 * profile (nickname, gender, picture), cancelling the account, the real-name check and the counts
 * of the "my" page (taken from {@link AuctionCatalog} and {@link OrderBook}).
 * Accounts live in {@link AccountBook} ({@code state().accounts}), their users in
 * {@link ServerState}. Error codes are the ones LoginFragment and ModPassFragment tell apart.
 */
final class AccountEndpoints {

    /** Unknown account at login; at getCode with action 1 the account is already taken (1104). */
    static final int NO_ACCOUNT = 1110;
    static final int WRONG_PASSWORD = 1111;
    static final int TOO_MANY_TRIES = 1150;
    static final int ACCOUNT_EXISTS = 1104;
    static final int ACCOUNT_UNKNOWN = 1103;
    static final int BAD_ACCOUNT = 1102;
    static final int WRONG_CODE = 1105;
    static final int CODE_NOT_CHECKED = 1106;
    static final int BAD_PASSWORD = 1107;
    static final int CHANGE_REFUSED = 1124;
    static final int WRONG_OLD_PASSWORD = 1101;
    static final int BAD_PROFILE = 1130;
    /** Status of a call from a member who is not signed in on this device (the app's kick). */
    static final int SIGNED_OUT = 1215;
    static final int MAX_NICKNAME = 42;
    static final int REAL_NAME_REFUSED = 1140;

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern MD5 = Pattern.compile("^[0-9a-fA-F]{32}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[0-9X]$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{12,19}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private final ReplacementServer server;
    private final ServerState state;
    private final AccountBook book;

    AccountEndpoints(ReplacementServer server) {
        this.server = server;
        this.state = server.state();
        this.book = state.accounts;
    }

    void register() {
        server.route("manager/data/getCode", "00000007", false, this::getCode);
        server.route("manager/data/verifyCode", "00000008", false, this::verifyCode);
        server.route("manager/data/regist", "00000009", false, this::regist);
        server.route("manager/data/login", "00000006", false, this::login);
        server.route("manager/data/changePwd", "00000010", false, this::changePwd);
        server.route("manager/data/logout", "00000011", false, this::logout);
        server.route("manager/data/saveUserInfo", "00000013", false, this::saveUserInfo);
        server.route("manager/data/cancelUser", "00000054", false, this::cancelUser);
        server.route("api/MyOrder/getUserInfoCount", "00000039", false, this::getUserInfoCount);
        server.route("api/myAuction/getVerifyRealName", "00000050", false, this::getVerifyRealName);
        server.route("api/myAuction/verifyRealName", "00000050", false, this::verifyRealName);
    }

    /** Sends a code: action 1 for a new account, 2 for an existing one. */
    JsonObject getCode(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        String account = req.require("account");
        int action = parseInt(req.require("action"));
        if (!MOBILE.matcher(account).matches()) {
            throw new ApiError(BAD_ACCOUNT, "not a mobile number");
        }
        if (action == AccountBook.ACTION_REGISTER && book.account(account) != null) {
            throw new ApiError(ACCOUNT_EXISTS, "account exists");
        }
        if (action == AccountBook.ACTION_RESET && book.account(account) == null) {
            throw new ApiError(ACCOUNT_UNKNOWN, "no such account");
        }
        if (action != AccountBook.ACTION_REGISTER && action != AccountBook.ACTION_RESET) {
            throw new ApiError(ApiError.BAD_CALL, "unknown action");
        }
        book.sendCode(account, action, state.nowSeconds());
        return new JsonObject();
    }

    JsonObject verifyCode(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        if (!book.checkCode(req.require("account"), req.require("code"), state.nowSeconds())) {
            throw new ApiError(WRONG_CODE, "wrong or expired code");
        }
        return new JsonObject();
    }

    /** Opens a member account for a checked number and signs it in on this device. */
    JsonObject regist(ApiRequest req) throws ApiError {
        ServerState.Device device = server.requireDevice(req);
        String account = req.require("account");
        String password = requirePassword(req, "password");
        if (book.account(account) != null) {
            throw new ApiError(ACCOUNT_EXISTS, "account exists");
        }
        if (!book.takeChecked(account, AccountBook.ACTION_REGISTER)) {
            throw new ApiError(CODE_NOT_CHECKED, "code not checked");
        }
        ServerState.User user = state.addMember(account);
        book.open(account, user.id, password);
        book.signIn(user.id, device.token);
        return userReply(user);
    }

    JsonObject login(ApiRequest req) throws ApiError {
        ServerState.Device device = server.requireDevice(req);
        String password = req.require("password");
        AccountBook.Account account = book.account(req.require("account"));
        if (account == null) {
            throw new ApiError(NO_ACCOUNT, "no such account");
        }
        long now = state.nowSeconds();
        synchronized (book) {
            if (now < account.lockedUntil) {
                throw new ApiError(TOO_MANY_TRIES, "too many wrong passwords");
            }
            if (!account.passwordHash.equalsIgnoreCase(password)) {
                if (++account.failedTries >= AccountBook.MAX_PASSWORD_TRIES) {
                    account.failedTries = 0;
                    account.lockedUntil = now + AccountBook.LOCK_SECONDS;
                    throw new ApiError(TOO_MANY_TRIES, "too many wrong passwords");
                }
                throw new ApiError(WRONG_PASSWORD, "wrong password");
            }
            account.failedTries = 0;
        }
        book.signIn(account.userId, device.token);
        return userReply(state.user(account.userId));
    }

    /**
     * With "old": a signed-in member changes the password. Without: the password of an account
     * whose reset code was checked is set anew.
     */
    JsonObject changePwd(ApiRequest req) throws ApiError {
        String name = req.require("account");
        String password = requirePassword(req, "password");
        String old = req.dataString("old");
        AccountBook.Account account;
        if (old == null) {
            server.requireDevice(req);
            account = book.account(name);
            if (account == null || !book.takeChecked(name, AccountBook.ACTION_RESET)) {
                throw new ApiError(CHANGE_REFUSED, "code not checked");
            }
        } else {
            ServerState.User user = requireMember(req);
            account = book.accountOf(user.id);
            if (!name.equals(account.name)) {
                throw new ApiError(CHANGE_REFUSED, "not your account");
            }
            if (!account.passwordHash.equalsIgnoreCase(old)) {
                throw new ApiError(WRONG_OLD_PASSWORD, "wrong old password");
            }
        }
        synchronized (book) {
            account.passwordHash = password;
            account.failedTries = 0;
            account.lockedUntil = 0;
        }
        return new JsonObject();
    }

    JsonObject logout(ApiRequest req) throws ApiError {
        ServerState.User user = requireMember(req);
        book.signOut(user.id, req.token());
        return new JsonObject();
    }

    /** Changes the nickname, the gender or the picture (file part "logo"). */
    JsonObject saveUserInfo(ApiRequest req) throws ApiError {
        ServerState.User user = requireMember(req);
        String nickname = req.dataString("nickname");
        String sex = req.dataString("sex");
        String logo = req.field("logo");
        if (nickname != null && (nickname.trim().isEmpty() || nickname.length() > MAX_NICKNAME)) {
            throw new ApiError(BAD_PROFILE, "bad nickname");
        }
        if (sex != null && !"1".equals(sex) && !"2".equals(sex)) {
            throw new ApiError(BAD_PROFILE, "bad gender");
        }
        if (nickname == null && sex == null && (logo == null || logo.isEmpty())) {
            throw new ApiError(ApiError.MISSING_FIELD, "nothing to change");
        }
        synchronized (state) {
            if (nickname != null) {
                user.nickname = nickname;
            }
            if (sex != null) {
                user.sex = Integer.parseInt(sex);
            }
            if (logo != null && !logo.isEmpty()) {
                user.logoUrl = "data:image/jpeg;base64,"
                        + Base64.getEncoder().encodeToString(MultipartForm.bytes(logo));
            }
        }
        return userReply(user);
    }

    /** Closes the member's account; the number may register again. */
    JsonObject cancelUser(ApiRequest req) throws ApiError {
        ServerState.User user = requireMember(req);
        book.close(book.accountOf(user.id));
        return new JsonObject();
    }

    /**
     * The counts of the "my" page, as integer strings, from the auction and order state: my
     * auctions, favourites, won lots not yet paid, and the settled orders of the two order lists
     * the badges open (the "to ship" badge opens the 2420 list, the "to receive" badge the 2410
     * list).
     */
    JsonObject getUserInfoCount(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        ServerState.User user = server.requireUser(req);
        AuctionCatalog catalog = AuctionCatalog.of(state);
        OrderBook orders = OrderBook.of(state);
        int listed2420 = 0;
        int listed2410 = 0;
        for (OrderBook.Order o : orders.orders(user.id)) {
            if (o.settled() && OrderBook.ORDER_DONE.equals(o.orderStatus)) {
                listed2420++;
            } else if (o.settled() && OrderBook.ORDER_WAIT_SEND.equals(o.orderStatus)) {
                listed2410++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("my_auction", String.valueOf(catalog.myAuctionItems(user.id).size()));
        data.addProperty("my_collection", String.valueOf(catalog.favourites(user.id).size()));
        data.addProperty("my_wait_pay", String.valueOf(orders.pendingLots(user.id).size()));
        data.addProperty("my_deal_order", String.valueOf(listed2420));
        data.addProperty("my_wait_receive", String.valueOf(listed2410));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    /** The user's real-name record under "data", or no data when there is none. */
    JsonObject getVerifyRealName(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        ServerState.User user = server.requireUser(req);
        AccountBook.RealName r = book.realName(user.id);
        JsonObject out = new JsonObject();
        out.addProperty("code", 1500);
        out.addProperty("message", "");
        if (r != null) {
            JsonObject data = new JsonObject();
            data.addProperty("ctime", String.valueOf(r.ctime));
            data.addProperty("verify_type", r.verifyType);
            data.addProperty("real_name", r.realName);
            data.addProperty("id_card", r.idCard);
            data.addProperty("bank_number", r.bankNumber);
            data.addProperty("phone", r.phone);
            out.add("data", data);
        }
        return out;
    }

    /**
     * Checks and keeps a member's real name: an 18-character resident ID with a valid check
     * character, a mobile number, and for 5120 a bank card number. The user becomes verified
     * (verify_type) and, without a nickname yet, takes the real name as nickname, which the "my"
     * page shows as the verified name. A refusal carries the reason in "message".
     */
    JsonObject verifyRealName(ApiRequest req) throws ApiError {
        ServerState.User user = requireMember(req);
        String type = req.require("verify_type");
        String name = req.require("real_name").trim();
        String idCard = req.require("id_card").trim().toUpperCase();
        String phone = req.require("phone").trim();
        String bank = req.dataString("bank_number") == null ? "" : req.dataString("bank_number").trim();
        if (book.realName(user.id) != null) {
            throw new ApiError(REAL_NAME_REFUSED, "Your real name is already verified.");
        }
        if (!"5110".equals(type) && !"5120".equals(type)) {
            throw new ApiError(ApiError.BAD_CALL, "unknown verify_type");
        }
        if (name.isEmpty() || !validIdCard(idCard)) {
            throw new ApiError(REAL_NAME_REFUSED, "The ID number is not valid.");
        }
        if (!MOBILE.matcher(phone).matches()) {
            throw new ApiError(REAL_NAME_REFUSED, "The mobile number is not valid.");
        }
        if ("5120".equals(type) && !BANK_CARD.matcher(bank).matches()) {
            throw new ApiError(REAL_NAME_REFUSED, "The bank card number is not valid.");
        }
        book.saveRealName(user.id, new AccountBook.RealName(state.nowSeconds(), type, name, idCard,
                "5120".equals(type) ? bank : "", phone));
        synchronized (state) {
            user.verifyType = type;
            if (user.nickname == null || user.nickname.isEmpty()) {
                user.nickname = name;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 1500);
        out.addProperty("message", "");
        out.addProperty("result", true);
        return out;
    }

    /** Resident ID: 17 digits and a check character (ISO 7064 MOD 11-2). */
    static boolean validIdCard(String id) {
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** The calling member, signed in on the calling device. */
    ServerState.User requireMember(ApiRequest req) throws ApiError {
        server.requireDevice(req);
        ServerState.User user = server.requireUser(req);
        if (user.type != ServerState.USER_MEMBER) {
            throw new ApiError(ApiError.UNKNOWN_USER, "not a member");
        }
        if (book.isCancelled(user.id) || !book.signedIn(user.id, req.token())) {
            throw new ApiError(SIGNED_OUT, SIGNED_OUT, "not signed in on this device");
        }
        return user;
    }

    private static String requirePassword(ApiRequest req, String key) throws ApiError {
        String password = req.require(key);
        if (!MD5.matcher(password).matches()) {
            throw new ApiError(BAD_PASSWORD, "password is not a hash");
        }
        return password;
    }

    private static int parseInt(String s) throws ApiError {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_CALL, "not a number: " + s);
        }
    }

    private static JsonObject userReply(ServerState.User user) {
        JsonObject out = new JsonObject();
        out.add("user", StartEndpoints.userJson(user));
        return out;
    }
}
