/*
 * Every show variant funnels into showWithDuration. That method drops empty text and runs the
 * display on the main thread, posting to it when called from another thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts from any thread: the text is shown on the main thread through ToastUtils2, which keeps
 * at most one toast on screen. Empty texts show nothing.
 */
public final class ToastUtils {
    /**
     * Created at class load on the main looper, so posts from any thread run on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        showWithDuration(text, Toast.LENGTH_LONG);
    }

    /**
     * The resource is resolved on the calling thread, before any post.
     */
    public static void show(int resId) {
        show(AppContext.getString(resId));
    }

    public static void showShort(CharSequence text) {
        showWithDuration(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        showShort(AppContext.getString(resId));
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    private static void showWithDuration(final CharSequence text, final int duration) {
        // isEmpty also covers null, so a null text shows nothing.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.showWithDuration(text, duration);
        } else {
            MAIN.post(() -> ToastUtils2.showWithDuration(text, duration));
        }
    }
}
