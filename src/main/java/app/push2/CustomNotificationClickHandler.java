/*
 * Replaces the push SDK's default tap handling. Both a plain launch and a custom action build the
 * same intent, flagged as started from a notification, and attach the message's raw content as a
 * string when there is one.
 */
package app.push2;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import app.base.AppSession;

/**
 * A tapped push notification shown by the push SDK opens the main screen with the message, the
 * same way the app's own notifications do (START_FROM_NOTIFICATION and MESSAGE_OBJ).
 */
public class CustomNotificationClickHandler extends UmengNotificationClickHandler {

    @Override
    public void launchApp(Context context, UMessage msg) {
        Intent intent = new Intent();
        AppSession.getInstance().prepareIntent(intent);
        intent.putExtra("START_FROM_NOTIFICATION", true);
        // A message without raw content still opens the screen, only without MESSAGE_OBJ, so the
        // receiver has to treat that extra as optional.
        if (msg != null && msg.getRaw() != null) {
            intent.putExtra("MESSAGE_OBJ", msg.getRaw().toString());
        }
        context.startActivity(intent);
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        launchApp(context, msg);
    }
}
