/*
 * Gives the margin pay screens default behaviour: messages become toasts through ToastUtils2 and a
 * ready WeChat request needs no action, so a screen overrides only what it must.
 */
package app.contract;

import app.callback.SocketOpenListener;
import app.util.ToastUtils2;

/**
 * The margin pay screens as MarginPayPresenter and its reply callbacks see them.
 */
public interface ActivityView extends SocketOpenListener {

    /**
     * A message from the server or the pay channel.
     */
    default void showMessage(String message) {
        ToastUtils2.show(message);
    }

    /**
     * The pay request went to WeChat; its answer comes back from WeChat, not from here.
     */
    default void onPayReady() {
    }
}
