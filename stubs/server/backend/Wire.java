package backend;

import com.android.awsomedemo.DemoTool;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.DeflaterOutputStream;

/**
 * The app's wire encoding (app.net.request.RequestParams / ResponseParser), server side, through
 * the same DemoTool stand-in the app uses.
 *
 * <p>Request: a form with the X-* fields. Plain path: X-AT/X-CT are DemoTool's plain types, X-NO
 * "-1", X-AS "" and X-DT the JSON itself. Signed path: X-AT/X-CT are the signed types, X-AS is the
 * body signature over (X-VER, X-NO, X-APPID, X-TS, salt, X-TK, X-OS, X-UID, X-MK) and X-DT the
 * URL-encoded cipher text of the JSON under the payload key.
 *
 * <p>Reply to a signed call: cipher text of Base64(zlib(JSON)) under the same payload key. Reply to a
 * plain call: the JSON.
 */
public final class Wire {

    public static final String APP_ID = "1587365345";

    static final String[] REQUIRED = {"X-APPID", "X-UID", "X-UT", "X-VER", "X-OS", "X-MK", "X-TS",
            "X-TZ", "X-TK", "X-AT", "X-CT", "X-SEQ", "X-F", "X-NO", "X-AS", "X-DT"};

    private Wire() {
    }

    /** Splits an application/x-www-form-urlencoded body. */
    public static Map<String, String> parseForm(String body) {
        Map<String, String> out = new LinkedHashMap<>();
        if (body == null || body.isEmpty()) {
            return out;
        }
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(urlDecode(name), urlDecode(value));
        }
        return out;
    }

    /** True when the fields use the signed (enciphered) types. */
    public static boolean isSigned(Map<String, String> f) {
        return DemoTool.socialEMissFortune().equals(f.get("X-AT")) && DemoTool.socialEAshe().equals(f.get("X-CT"));
    }

    /** True when the fields use the plain types. */
    public static boolean isPlain(Map<String, String> f) {
        return DemoTool.socialESivir().equals(f.get("X-AT")) && DemoTool.socialELux().equals(f.get("X-CT"));
    }

    /** Key of X-DT and of the reply; same parts and order as RequestParams.signPayload. */
    public static String payloadKey(Map<String, String> f) {
        return DemoTool.socialESona(new String[]{f.get("X-TK"), f.get("X-NO"), f.get("X-TS"), f.get("X-VER"),
                f.get("X-APPID"), f.get("X-OS"), f.get("X-MK"), DemoTool.socialEQuinn(), f.get("X-UID")});
    }

    /** Expected X-AS; same parts and order as RequestParams.signBody. */
    public static String bodySignature(Map<String, String> f) {
        return DemoTool.socialESona(new String[]{f.get("X-VER"), f.get("X-NO"), f.get("X-APPID"), f.get("X-TS"),
                DemoTool.socialEVayne(), f.get("X-TK"), f.get("X-OS"), f.get("X-UID"), f.get("X-MK")});
    }

    /**
     * Checks the envelope and returns the JSON of X-DT.
     */
    public static JsonObject openData(Map<String, String> f) throws ApiError {
        for (String name : REQUIRED) {
            if (!f.containsKey(name)) {
                throw new ApiError(ApiError.MISSING_FIELD, "missing " + name);
            }
        }
        if (!APP_ID.equals(f.get("X-APPID"))) {
            throw new ApiError(ApiError.BAD_CALL, "unknown app " + f.get("X-APPID"));
        }
        String text;
        if (isSigned(f)) {
            if ("-1".equals(f.get("X-NO")) || f.get("X-NO").isEmpty()) {
                throw new ApiError(ApiError.BAD_SIGNATURE, "missing signature number");
            }
            if (!bodySignature(f).equals(f.get("X-AS"))) {
                throw new ApiError(ApiError.BAD_SIGNATURE, "bad signature");
            }
            try {
                text = DemoTool.socialEJinx(payloadKey(f), urlDecode(f.get("X-DT")));
            } catch (Exception e) {
                throw new ApiError(ApiError.BAD_DATA, "cannot read data");
            }
        } else if (isPlain(f)) {
            if (!"-1".equals(f.get("X-NO")) || !f.get("X-AS").isEmpty()) {
                throw new ApiError(ApiError.BAD_CALL, "plain call with a signature");
            }
            text = f.get("X-DT");
        } else {
            throw new ApiError(ApiError.BAD_CALL, "unknown wire types");
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new ApiError(ApiError.BAD_DATA, "data is not an object");
            }
            return e.getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(ApiError.BAD_DATA, "data is not JSON");
        }
    }

    /** Encodes a reply the way ResponseParser reads it for a call with these fields. */
    public static String sealReply(Map<String, String> f, JsonObject reply) {
        String json = reply.toString();
        if (!isSigned(f)) {
            return json;
        }
        String packed = Base64.getEncoder().encodeToString(deflate(json.getBytes(StandardCharsets.UTF_8)));
        return DemoTool.socialECaitlyn(payloadKey(f), packed);
    }

    /** zlib (RFC 1950) compression, the format ResponseParser.inflate reads. */
    public static byte[] deflate(byte[] data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes)) {
            out.write(data);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
