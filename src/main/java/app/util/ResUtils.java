/*
 * Static shortcuts that pass context and string look-ups on to AppContext unchanged.
 */
package app.util;

import android.content.Context;

/**
 * Resource look-ups through the application context (AppContext).
 */
public final class ResUtils {

    private ResUtils() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static String getString(int resId) {
        return AppContext.getString(resId);
    }

    public static String getFormatString(int resId, Object... args) {
        return AppContext.getFormattedString(resId, args);
    }

    /**
     * This is the same call as getFormatString: both hand resId and args to
     * AppContext.getFormattedString.
     */
    public static String formatString(int resId, Object... args) {
        return AppContext.getFormattedString(resId, args);
    }
}
