/*
 * A Umeng message handler installed by PushHelper.configureHandlers. Its notification and
 * custom-message callbacks pass straight through to the library defaults, and it changes only what
 * getNotification returns.
 */
package app.push2;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

public class CustomMessageHandler extends UmengMessageHandler {
    /**
     * 通知的回调方法
     */
    @Override
    public void dealWithNotificationMessage(Context context, UMessage umsg) {
        super.dealWithNotificationMessage(context, umsg);
    }

    /**
     * 自定义消息的回调方法
     */
    @Override
    public void dealWithCustomMessage(final Context context, final UMessage umsg) {
        super.dealWithCustomMessage(context, umsg);
    }

    /**
     * 自定义通知栏样式的回调方法
     */
    @Override
    public Notification getNotification(Context context, UMessage umsg) {
        // The notification built by the base class is discarded, and null is returned to the SDK
        // in its place.
        super.getNotification(context, umsg);
        return null;
    }
}
