/*
 * One shared touch listener that passes every touch event to the share dialog fragment's static
 * consumeTouch.
 */
package app.eventbus.share;

import android.view.MotionEvent;
import android.view.View;

import com.bravano.dcloudauction.share.ShareDialogFragment;

public final class ShareTouchConsumer implements View.OnTouchListener {
    // 私有化，让其他类无法new
    private ShareTouchConsumer() {}

    public static final ShareTouchConsumer instance = new ShareTouchConsumer();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 触摸事件全部被消费
        ShareDialogFragment.consumeTouch(view, motionEvent);
        // Returning true marks the event as handled, so the view's own onTouchEvent is not called.
        return true;
    }
}
