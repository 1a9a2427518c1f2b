/*
 * A thin facade whose show methods hand the text or resource straight to ToastUtils, so they get
 * its long duration and its main-thread posting.
 */
package app.util;

import android.content.Context;

/**
 * The toast helper under the name the application and the main screen use; init stores the
 * application context for every toast helper.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void init(Context context) {
        AppContext.initContext(context);
    }

    public static void show(int resId) {
        ToastUtils.show(resId);
    }

    public static void show(CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showText(String text) {
        ToastUtils.show(text);
    }
}
