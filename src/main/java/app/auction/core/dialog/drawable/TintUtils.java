/*
 * Static helper that returns a tinted copy of a drawable. Callers must use the returned drawable,
 * because the tint is set on the wrapped result and not on the argument.
 */
package app.auction.core.dialog.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tinting of drawables; the drawable is mutated first so other users of the same resource keep
 * their colour.
 */
public final class TintUtils {

    private TintUtils() {
    }

    public static Drawable tint(Drawable drawable, @ColorInt int color) {
        // A null drawable gives null instead of an exception.
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
