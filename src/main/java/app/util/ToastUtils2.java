/*
 * Shows toasts through one static Toast and cancels the previous toast before building each new
 * one, so messages replace each other instead of queueing. A custom view from customViewRef is
 * used while that view is still alive. Otherwise a text toast is built, tinted with textColor when
 * it differs from 0x12000000. Background and position come from the static settings, which callers
 * may change before showing. AppContext must be initialized before this class loads, because
 * yOffset reads the display density.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class ToastUtils2 {

    public static Toast currentToast;               // 全局只保留一个 Toast 实例
    public static WeakReference<View> customViewRef;

    // ========================= 全局配置 =========================
    public static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    public static int xOffset = 0;
    /**
     * Converts 64 dp to pixels, rounded to nearest by adding 0.5 before the int cast. At density
     * 1.3, 83.2 + 0.5 = 83.7, which becomes 83.
     */
    public static int yOffset = (int) (64 * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5);

    /**
     * 0x12000000 marks a color as unset, so that exact value can never be applied as a background
     * or text color.
     */
    public static int backgroundColor = 0x12000000; // 随便的无效值
    public static int backgroundResId = -1;
    public static int textColor = 0x12000000;       // 随便的无效值

    static {
        new Handler(Looper.getMainLooper());
    }

    public ToastUtils2() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    // ========================= 对外 API =========================

    public static void show(final CharSequence text) {
        showWithDuration(text, Toast.LENGTH_LONG);
    }

    public static void showWithDuration(final CharSequence text, final int duration) {
        cancelCurrent();

        boolean isCustom = false;
        if (customViewRef != null) {
            View view = customViewRef.get();
            if (view != null) {
                currentToast = new Toast(AppContext.getContext());
                currentToast.setView(view);
                currentToast.setDuration(duration);
                isCustom = true;
            }
        }

        if (!isCustom) {
            if (textColor != 0x12000000) {
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan span = new ForegroundColorSpan(textColor);
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                currentToast = Toast.makeText(AppContext.getContext(), spannableString, duration);
            } else {
                currentToast = Toast.makeText(AppContext.getContext(), text, duration);
            }
        }

        // 背景
        View toastView = currentToast.getView();
        // A background resource wins over a background color. Neither is applied while both keep
        // their unset values.
        if (backgroundResId != -1) {
            toastView.setBackgroundResource(backgroundResId);
        } else if (backgroundColor != 0x12000000) {
            toastView.setBackgroundColor(backgroundColor);
        }

        // 位置
        currentToast.setGravity(gravity, xOffset, yOffset);

        currentToast.show();
    }

    public static void cancelCurrent() {
        if (currentToast != null) {
            currentToast.cancel();
            currentToast = null;
        }
    }
}
