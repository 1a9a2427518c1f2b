/*
 * A single shared touch listener that hands every touch to BaseFragment.consumeRootTouch and
 * returns true, so the touched view consumes the event and it is not passed on.
 */
package app.base;

import android.view.MotionEvent;
import android.view.View;

public final class KeyboardDismissTouchListener implements View.OnTouchListener {
    public final static KeyboardDismissTouchListener instance = new KeyboardDismissTouchListener();

    private KeyboardDismissTouchListener() {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        BaseFragment.consumeRootTouch(view,event);
        return true;
    }
}
