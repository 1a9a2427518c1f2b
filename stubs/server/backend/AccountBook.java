package backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the server knows about member accounts, next to the users in {@link ServerState}: the
 * account names with their password hashes, the SMS codes it sent, the accounts whose code was
 * checked (for registering or resetting), the device each member is signed in on, the failed
 * password tries and the real-name records. Tests read a sent code with {@link #sentCode}.
 */
public final class AccountBook {

    /** getCode action: a code for registering a new account. */
    public static final int ACTION_REGISTER = 1;
    /** getCode action: a code for resetting a forgotten password. */
    public static final int ACTION_RESET = 2;
    /** A code is good for this long. */
    public static final long CODE_LIFE_SECONDS = 10 * 60;
    /** Wrong passwords in a row after which login is refused for a while. */
    public static final int MAX_PASSWORD_TRIES = 5;
    /** How long login stays refused after too many wrong passwords, unless the password is reset. */
    public static final long LOCK_SECONDS = 30 * 60;

    /** A code sent by SMS. */
    public static final class Code {
        public final String code;
        public final int action;
        public final long sentAt;

        Code(String code, int action, long sentAt) {
            this.code = code;
            this.action = action;
            this.sentAt = sentAt;
        }
    }

    /** A member account. */
    public static final class Account {
        public final String name;
        public final int userId;
        public String passwordHash;
        public int failedTries;
        /** Server time (s) until which login is refused. */
        public long lockedUntil;

        Account(String name, int userId) {
            this.name = name;
            this.userId = userId;
        }
    }

    /** A real-name record: verify_type 5110 (by phone) or 5120 (by bank card). */
    public static final class RealName {
        public final long ctime;
        public final String verifyType;
        public final String realName;
        public final String idCard;
        public final String bankNumber;
        public final String phone;

        RealName(long ctime, String verifyType, String realName, String idCard, String bankNumber, String phone) {
            this.ctime = ctime;
            this.verifyType = verifyType;
            this.realName = realName;
            this.idCard = idCard;
            this.bankNumber = bankNumber;
            this.phone = phone;
        }
    }

    private final Map<Integer, RealName> realNames = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    /** Account name -> the action its code was checked for. */
    private final Map<String, Integer> checked = new HashMap<>();
    /** Member id -> the device token it is signed in on. */
    private final Map<Integer, String> sessions = new HashMap<>();
    private final Set<Integer> cancelled = new HashSet<>();

    public synchronized Account account(String name) {
        return accounts.get(name);
    }

    public synchronized Account accountOf(int userId) {
        for (Account a : accounts.values()) {
            if (a.userId == userId) {
                return a;
            }
        }
        return null;
    }

    synchronized Account open(String name, int userId, String passwordHash) {
        Account a = new Account(name, userId);
        a.passwordHash = passwordHash;
        accounts.put(name, a);
        return a;
    }

    /**
     * Makes and keeps a new six-digit code for the account, replacing an earlier one, and sends
     * it: the SMS gateway's stand-in is this server's console.
     */
    synchronized Code sendCode(String name, int action, long now) {
        Code c = new Code(String.format("%06d", random.nextInt(1000000)), action, now);
        codes.put(name, c);
        checked.remove(name);
        System.out.println("SMS to " + name + ": verification code " + c.code);
        return c;
    }

    /** The code last sent to the account, or null. */
    public synchronized String sentCode(String name) {
        Code c = codes.get(name);
        return c == null ? null : c.code;
    }

    /** Compares and uses up the code; true marks the account as checked for the code's action. */
    synchronized boolean checkCode(String name, String code, long now) {
        Code c = codes.get(name);
        if (c == null || now - c.sentAt > CODE_LIFE_SECONDS || !c.code.equals(code)) {
            return false;
        }
        codes.remove(name);
        checked.put(name, c.action);
        return true;
    }

    /** True once, after the account's code was checked for this action. */
    synchronized boolean takeChecked(String name, int action) {
        Integer a = checked.get(name);
        if (a == null || a != action) {
            return false;
        }
        checked.remove(name);
        return true;
    }

    /** Signs the member in on the device; a member is signed in on one device at a time. */
    public synchronized void signIn(int userId, String deviceToken) {
        sessions.put(userId, deviceToken);
    }

    synchronized void signOut(int userId, String deviceToken) {
        sessions.remove(userId, deviceToken);
    }

    public synchronized boolean signedIn(int userId, String deviceToken) {
        return deviceToken != null && deviceToken.equals(sessions.get(userId));
    }

    /** Closes the account: the name is free again and every session ends. */
    synchronized void close(Account account) {
        accounts.remove(account.name);
        realNames.remove(account.userId);
        sessions.remove(account.userId);
        cancelled.add(account.userId);
    }

    public synchronized RealName realName(int userId) {
        return realNames.get(userId);
    }

    synchronized void saveRealName(int userId, RealName record) {
        realNames.put(userId, record);
    }

    public synchronized boolean isCancelled(int userId) {
        return cancelled.contains(userId);
    }
}
