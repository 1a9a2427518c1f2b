/*
 * Resolves the app's storage folders, preferring external app storage and falling back to internal
 * storage when it is unavailable. The two cache getters first check isSdCardMounted, then build a
 * named subfolder under getExternalDir, which can itself fall back to the internal files folder.
 * Each getter creates its folder when missing.
 */
package app.util;

import android.os.Environment;

import java.io.File;

public class CacheDirs {

    public static boolean isSdCardMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so a read-only mount or any other state
        // returns false and is passed to Logger.
        boolean result = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (!result) {
            Logger.logException(new IllegalStateException("device sd card is not mounted"));
        }
        return result;
    }

    public static File getExternalDir() {
        // getExternalFilesDir returns null when shared storage is unavailable, which sends the
        // call to the internal files folder instead.
        File result = AppContext.getContext().getExternalFilesDir(null);
        if (result != null) {
            if (!result.exists()) {
                result.mkdirs();
            }
            return result;
        } else {
            return CacheDirs.getInternalDir();
        }
    }

    public static File getInternalDir() {
        // get the application internal storage directory, create it if it not exists currently.
        File result = AppContext.getContext().getFilesDir();
        if (!result.exists()) {
            result.mkdirs();
        }
        return result;
    }

    public static File getUserProfileCacheDir() {
        File result = null;
        // When mounted, result is never null after this block, so the internal cache fallback
        // below runs only for an unmounted card.
        if (CacheDirs.isSdCardMounted()) {
            result = new File(CacheDirs.getExternalDir(), "UserProfileCache");
            if (!result.exists()) {
                result.mkdirs();
            }
        }
        if (result == null) { // can't use external cache dir, then use internal cache dir
            result = AppContext.getContext().getCacheDir();
        }
        return result;
    }

    public static File getAppWebCacheDir() {
        File result = null;
        if (CacheDirs.isSdCardMounted()) {
            result = new File(CacheDirs.getExternalDir(), "AppWebCache");
            if (!result.exists()) {
                result.mkdirs();
            }
        }
        if (result == null) { // can't use external cache dir, then use internal cache dir
            result = AppContext.getContext().getCacheDir();
        }
        return result;
    }
}
