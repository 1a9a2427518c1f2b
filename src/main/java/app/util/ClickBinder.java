/*
 * Wires one listener to any number of views in a single call, so a screen can share one click
 * handler across its buttons.
 */
package app.util;

import android.view.View;

/**
 * Sets one click listener on several views; null views are skipped.
 */
public final class ClickBinder {

    private ClickBinder() {
    }

    public static void bind(View.OnClickListener listener, View... views) {
        // A null varargs array, as from passing (View[]) null, makes the call do nothing.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Same as bind.
     */
    public static void setOnClickListeners(View.OnClickListener listener, View... views) {
        bind(listener, views);
    }
}
