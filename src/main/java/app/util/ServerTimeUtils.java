/*
 * Persists the server timestamp and the local timestamp under two keys of the private "ServerTime"
 * preferences file.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last server time and the local time it was taken at (both ms) in preferences, so the
 * pair outlives the process.
 */
public final class ServerTimeUtils {

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences("ServerTime", Context.MODE_PRIVATE);
    }

    public static void saveServerTime(long serverTime) {
        // apply writes in the background. Each save stores one key only, so both values must be
        // saved to keep the pair matched.
        prefs().edit().putLong("serverTime", serverTime).apply();
    }

    public static void saveLocalTime(long localTime) {
        prefs().edit().putLong("localTime", localTime).apply();
    }
}
