/*
 * Answers questions about the current screen from the application's Resources, reached through
 * AppContext. Each call reads the configuration afresh, so the answers follow rotation and other
 * configuration changes.
 */
package app.util;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen facts of the device, read from the application resources.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    private static Resources resources() {
        return AppContext.getContext().getResources();
    }

    /** A tablet: the smallest screen width is at least 600 dp (or the screen layout is large). */
    public static boolean isPad() {
        Configuration config = resources().getConfiguration();
        // The mask keeps only the size bits of screenLayout, so both LARGE and XLARGE pass the
        // test below.
        int size = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return config.smallestScreenWidthDp >= 600 || size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTablet() {
        return isPad();
    }

    public static boolean isLandscape() {
        return resources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The screen diagonal in inches, to one decimal. */
    public static double getScreenSize() {
        DisplayMetrics dm = resources().getDisplayMetrics();
        // xdpi is the physical horizontal density; when it is 0 or less, densityDpi is used
        // instead. For example, 1,080 px at 400 dpi gives 2.7 inches.
        double w = dm.widthPixels / (double) (dm.xdpi > 0 ? dm.xdpi : dm.densityDpi);
        double h = dm.heightPixels / (double) (dm.ydpi > 0 ? dm.ydpi : dm.densityDpi);
        // Rounds to tenths. For example, 2.7 by 5.4 inches gives sqrt(36.45) ≈ 6.037; times 10
        // that rounds to 60, so the result is 6.0.
        return Math.round(Math.sqrt(w * w + h * h) * 10) / 10.0;
    }
}
