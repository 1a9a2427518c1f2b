/*
 * Keeps the application Context in a static field so code without a Context of its own can read
 * strings, colors and dimensions. initContext must run first. getContext throws if it has not run,
 * while the resource helpers read the field directly and get no such check. The plain-named
 * getters only delegate to their ...2 counterparts.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;

public final class AppContext {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static void initContext(Context context) {
        // Only the application context is stored, so the static field cannot keep an Activity
        // alive; the SuppressLint above silences the lint warning for that field.
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        if (appContext == null) {
            throw new NullPointerException("should be initialized in application");
        } else {
            return appContext;
        }
    }

    public static String getString2(@StringRes int stringId) {
        return appContext.getResources().getString(stringId);
    }

    public static String getFormattedString(@StringRes int stringId, Object... args) {
        return appContext.getResources().getString(stringId, args);
    }

    public static int getColor2(@ColorRes int colorId) {
        return appContext.getResources().getColor(colorId, null);
    }

    public static int getDimensionPixelSize2(@DimenRes int sizeId) {
        return appContext.getResources().getDimensionPixelSize(sizeId);
    }

    public static String getString(@StringRes int stringId) {
        return getString2(stringId);
    }

    public static int getColor(@ColorRes int colorId) {
        return getColor2(colorId);
    }

    public static int getDimensionPixelSize(@DimenRes int sizeId) {
        return getDimensionPixelSize2(sizeId);
    }
}
