/*
 * Reacts when a push notification is dismissed. The delete intent built in
 * PushNotificationHelper.buildNotification carries a delete action and the message JSON. This
 * service calls AppSession.flushNotifications and then reports the dismissal to UTrack.
 */
package app.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import app.base.AppSession;

import org.json.JSONObject;

public class NotificationIntentService extends IntentService {

    public NotificationIntentService() {
        super("NotificationIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // IntentService calls this on its worker thread, one intent at a time.
        handleDeleteAction(this, intent);
    }

    /**
     * 处理删除通知操作
     */
    public void handleDeleteAction(Context context, Intent intent) {

        if(intent != null){
            String action = intent.getAction();
            //删除通知，发送友盟统计信息
            if(action != null && action.equals("com.bravano.vvportal.notification.del")){
                // Runs before parsing, so it happens even when the message extra is missing or not
                // valid JSON; such failures are only printed.
                AppSession.getInstance().flushNotifications();
                try {
                    String msg = intent.getStringExtra("MESSAGE_OBJ");
                    JSONObject jsonObject = new JSONObject(msg);
                    UTrack.getInstance(context).trackMsgDismissed(new UMessage(jsonObject));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
