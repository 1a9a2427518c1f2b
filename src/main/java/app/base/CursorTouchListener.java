/*
 * A single shared touch listener that hands every touch to BaseFragment.consumeTitleBarTouch and
 * then returns true, so the view consumes the event.
 */
package app.base;

import android.view.MotionEvent;
import android.view.View;

public final class CursorTouchListener implements View.OnTouchListener {
    public final static CursorTouchListener instance = new CursorTouchListener();

    private CursorTouchListener() {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        BaseFragment.consumeTitleBarTouch(view,event);
        return true;
    }
}
