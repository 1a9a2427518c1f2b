/*
 * Routes every app log line through android.util.Log. Most methods are aliases that differ only in
 * level. The Object overload sends a Throwable to the error path and everything else to the debug
 * path.
 */
package app.util;

import android.util.Log;

/**
 * The app's logging helper: everything goes to logcat under one tag (or the given one), messages
 * at debug/info level, throwables at error level with their stack trace.
 */
public final class Logger {
    public static final String TAG = "Auction";

    private Logger() {
    }

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so a null argument still logs
        // a line.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Object obj) {
        // log(Object) is chosen only when the static type is neither String nor Throwable, so this
        // check re-dispatches a throwable that was passed as an Object.
        if (obj instanceof Throwable) {
            log((Throwable) obj);
        } else {
            log(String.valueOf(obj));
        }
    }

    /** Also usable as an Rx error consumer: {@code Logger::log}. */
    public static void log(Throwable throwable) {
        // The throwable's toString becomes the message line, and the stack trace follows it.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void logException(Exception e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
