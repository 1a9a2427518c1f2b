/*
 * Static helpers that change an activity's window flags and decor view flags for the status bar. A
 * height look-up is included for padding content that is drawn beneath the bar.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look of an activity: a transparent bar that the content draws under, and light
 * (dark icons) or dark (light icons) mode.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** lightMode true: dark status bar icons for a light background. */
    public static void setLightMode(Activity activity, boolean lightMode) {
        // The light status bar flag exists only from API 23 (M); on older systems this call does
        // nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so that only the light bit changes and all other bits
        // stay.
        int flags = decor.getSystemUiVisibility();
        if (lightMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Makes the status bar transparent and lets the layout extend under it. */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // With the translucent flag set, the system draws its own shade. The draws-background flag
        // is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** The status bar height in px from the platform dimension, 0 when it is unknown. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no dimension of that name.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
