/*
 * Makes a WebView hand vertical drags to a nested-scrolling parent before and after it scrolls
 * itself. onTouchEvent starts a nested scroll on down. On each move it offers the drag to the
 * parent first, reports the rest as page scroll and passes on any leftover. It stops on up, cancel
 * or a second pointer. While the parent takes distance or moves the view, the WebView gets a
 * cancel and later a fresh down, so the two don't scroll from the same drag. Every
 * NestedScrollingChild call goes through one helper that each constructor creates.
 */
package com.bravano.dcloudauction.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * WebView that takes part in nested scrolling as a nested scrolling child.
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    /**
     * lastTouchY is the previous Y, and windowOffset and scrollConsumed are reused output arrays
     * the helper fills. nestedScrollInterrupted tells whether the WebView's own gesture was
     * cancelled, and nestedOffsetY totals how far the parent moved this view during the gesture.
     */
    public NestedScrollingChildHelper nestedScrollHelper;
    public int lastTouchY;
    public final int[] windowOffset = new int[2];
    public final int[] scrollConsumed = new int[2];
    public boolean nestedScrollInterrupted;
    public int nestedOffsetY;

    public NestedScrollWebView(Context context) {
        super(context);
        initNestedScroll();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedScroll();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedScroll();
    }

    /**
     * Must run before any nested-scroll call, since all the NestedScrollingChild overrides use
     * nestedScrollHelper.
     */
    public final void initNestedScroll() {
        nestedScrollHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        // The copy is taken before nestedOffsetY is applied, so it only picks up the window
        // offsets of this move.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset on down so offsets from an earlier gesture don't shift this one.
            nestedOffsetY = 0;
        }
        // y is read before the offset is applied, so lastTouchY and deltaY use the view's own
        // coordinates.
        int y = (int) event.getY();
        event.offsetLocation(0, nestedOffsetY);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                // start NestedScroll
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                result = super.onTouchEvent(event);
                nestedScrollInterrupted = false;

                final int x = (int) event.getX();
                y = (int) event.getY();
                MotionEvent.obtain(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive deltaY means the finger moved up. Example: lastTouchY 500 and y 480
                // give 20; if the parent pre-consumes 5, then 15 is left for the page.
                int deltaY = lastTouchY - y;
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, windowOffset)) {
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, windowOffset[1]);
                    nestedOffsetY += windowOffset[1];
                }
                int oldY = getScrollY();
                // Subtracts how far the view moved in the window, so that shift isn't counted
                // again as finger travel on the next move.
                lastTouchY = y - windowOffset[1];
                // Scroll can't go above 0. Example: scrollY 0 and deltaY -20 give newScrollY 0,
                // dyConsumed 0 and dyUnconsumed -20, which is passed to the parent.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, windowOffset)) {
                    lastTouchY -= windowOffset[1];
                    trackedEvent.offsetLocation(0, windowOffset[1]);
                    nestedOffsetY += windowOffset[1];
                }
                // True when the parent consumed part of the drag or moved this view in the window.
                if (scrollConsumed[1] != 0 || windowOffset[1] != 0) {
                    if (!nestedScrollInterrupted) {
                        nestedScrollInterrupted = true;
                        // 发送一个cancel事件，取消本次响应
                        super.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
                    }
                } else {
                    if (nestedScrollInterrupted) {
                        nestedScrollInterrupted = false;
                        // The copy is turned into a down, so the WebView starts a new gesture from
                        // the current point instead of jumping.
                        trackedEvent.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(trackedEvent);
                    } else {
                        result = super.onTouchEvent(trackedEvent);
                    }
                    trackedEvent.recycle();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // A second finger going down ends the nested scroll, just as up or cancel does.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_UP:
                // end NestedScroll
                stopNestedScroll();
                result = super.onTouchEvent(event);
                break;
        }
        return result;
    }

    /**
     * Each NestedScrollingChild method below forwards to nestedScrollHelper unchanged.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedScrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return this.nestedScrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        this.nestedScrollHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.nestedScrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
