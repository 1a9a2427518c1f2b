/*
 * Supplies the pieces used to store device id records: Base64 text of a record, checks that an id
 * is usable, and reads of the Android id and IMEI. Those reads return "" instead of failing.
 */
package device.id;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Helpers of the device id stores: the stored form of a record (Base64 of its text), validity
 * checks, and the device's own ids.
 */
public final class IdUtil {

    private IdUtil() {
    }

    /** The stored form of a record's text; null stays null. */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        // NO_WRAP keeps the result on one line, so "ab" becomes "YWI=" with no trailing newline.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The record text of a stored form; null when there is none or it is not valid Base64. */
    public static String decode(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            // Bad Base64 gives null. Valid Base64 of non-UTF-8 bytes still decodes, with
            // replacement characters.
            return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A usable id: some text other than "0". */
    public static boolean isValidMid(String mid) {
        // Only empty text and "0" after trimming are rejected, so " 0 " is invalid while
        // whitespace-only text passes.
        return !TextUtils.isEmpty(mid) && !"0".equals(mid.trim());
    }

    public static boolean isValidId(String id) {
        // Same rule as isValidMid.
        return !TextUtils.isEmpty(id) && !"0".equals(id.trim());
    }

    public static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // Null from the system and a runtime failure both become "", which isValidId rejects.
            return id == null ? "" : id;
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The phone's IMEI, or "" when it is not available or not permitted. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        // Checks READ_PHONE_STATE first, so getDeviceId is not called without it. A missing
        // service or a SecurityException still ends in "".
        if (!hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm != null ? tm.getDeviceId() : null;
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
