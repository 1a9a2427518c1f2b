package backend;

/**
 * A refused call. The reply carries {@code status} (never 1) and {@code errorMessage.code}, which is
 * what BaseResponse2.getErrMsgStatus() reads, plus a readable {@code message}.
 */
public class ApiError extends Exception {

    /** X-AS does not match the request. */
    public static final int BAD_SIGNATURE = 4001;
    /** X-DT cannot be deciphered or is not a JSON object. */
    public static final int BAD_DATA = 4002;
    /** The device token (X-TK) was never issued by this server. */
    public static final int UNKNOWN_TOKEN = 4003;
    /** The user (X-UID / userIdentifier) is unknown or belongs to another device. */
    public static final int UNKNOWN_USER = 4004;
    /** X-F is not the code of this path, or the request uses the wrong wire types. */
    public static final int BAD_CALL = 4005;
    /** A field the call needs is missing. */
    public static final int MISSING_FIELD = 4006;

    public final int status;
    public final int code;

    public ApiError(int code, String message) {
        this(0, code, message);
    }

    public ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }
}
