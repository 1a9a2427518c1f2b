/*
 * Turns a push message JSON string into a system notification, posted under one fixed id.
 * showPushMessage parses the string on the AppSession executor. buildNotification reads the title
 * and content and attaches intents for opening and dismissing. When AppSession already holds more
 * than one stored title and content, the notification becomes an inbox summary of the stored
 * titles. On API 26 and later, createChannel must have created the "Channel-Push" channel the
 * builder names.
 */
package app.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.touchv.auction.R;

import app.base.AppSession;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 推送消息辅助类
 *
 */
public final class PushNotificationHelper {

    public static void showPushMessage(String msg) {
        // Any failure in parsing or building, including a missing body or text object, is printed
        // and dropped here.
        AppSession.getInstance().executor.execute(() -> {
                try {
                    JSONObject obj = new JSONObject(msg);
                    buildNotification(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }

    public static void buildNotification(JSONObject obj) {
        // The same id is used for every push, so each new notification replaces the one shown
        // before; both PendingIntents also use it as their request code.
        int id = R.id.push_notification_id;
            JSONObject body = obj.optJSONObject("body");
            JSONObject custom = body.optJSONObject("custom");
            // Falls back to the text object when custom is absent; if both are missing, custom
            // stays null and the next line throws.
            if (custom == null)
                custom = body.optJSONObject("text");
        String title = custom.optString("title");
        String content = custom.optString("content");


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder
                (AppSession.getInstance(), "Channel-Push");

        Intent intent = new Intent();
        AppSession.getInstance().prepareIntent(intent);
        intent.putExtra("START_FROM_NOTIFICATION", true);
        // The full message JSON is attached here and again on the delete intent, where
        // NotificationIntentService parses it.
        intent.putExtra("MESSAGE_OBJ", obj.toString());

        // FLAG_ONE_SHOT lets each PendingIntent fire once; FLAG_IMMUTABLE keeps its extras from
        // being changed, and newer platform versions require an explicit mutability flag.
        PendingIntent pIntent = PendingIntent.getActivity(AppSession.getInstance(), id, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Intent delIntent = new Intent(AppSession.getInstance(), NotificationIntentService.class);
        delIntent.setAction("com.bravano.vvportal.notification.del");
        delIntent.putExtra("MESSAGE_OBJ", obj.toString());
        PendingIntent delPIntent = PendingIntent.getService(AppSession.getInstance(), id, delIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        ArrayList<String> notifyTitles = AppSession.getInstance().notifyTitles;
        ArrayList<String> notifyContents = AppSession.getInstance().notifyContents;
        NotificationCompat.InboxStyle inboxStyle = null;

        String contentTitle = title;
        String contentText = content;

        // The lists are read before addNotification runs for this push, and the summary needs at
        // least two entries in both. With three stored titles, the title becomes sts_20011
        // formatted with 3, the text becomes this push's title, and the inbox lists all three.
        if (notifyTitles != null && notifyTitles.size() > 1 && notifyContents != null && notifyContents.size() > 1) {
            int size = notifyTitles.size();
            contentTitle = AppSession.getInstance().getString(R.string.sts_20011, size);
            contentText = title;
            inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.setBigContentTitle(contentTitle);

            for (int i = 0; i < size; i++) {
                String textTitle = notifyTitles.get(i);
                inboxStyle.addLine(textTitle);
            }
        }

        if (inboxStyle != null) mBuilder.setStyle(inboxStyle);

        setSmallIcon(mBuilder);
        mBuilder.setContentTitle(contentTitle);
        mBuilder.setContentText(contentText);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pIntent);
        mBuilder.setDeleteIntent(delPIntent);
        // -1 has every bit set, the value of DEFAULT_ALL, so default sound, vibration and lights
        // are requested; from API 26 on, the channel's settings govern instead.
        mBuilder.setDefaults(-1);//void setDefaults (int defaults)

        NotificationManager mMnotifyMgr = (NotificationManager) AppSession.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mMnotifyMgr != null) {
            Notification notify = mBuilder.build();
            AppSession.getInstance().addNotification(title, content, notify);
            mMnotifyMgr.notify(id, notify);
        }
    }

    public static void setSmallIcon(NotificationCompat.Builder mBuilder) {
        int currentapiVersion= Build.VERSION.SDK_INT;
        mBuilder.setSmallIcon(R.mipmap.ic_dcloud);
    }

    public static void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotifyManager = (NotificationManager) AppSession.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel push = mNotifyManager.getNotificationChannel("Channel-Push");
            // The channel is created only once; later calls find it and leave its settings as they
            // are.
            if (push == null) {
                push = new NotificationChannel("Channel-Push", "Channel-Push", NotificationManager.IMPORTANCE_DEFAULT);

                push.setDescription("Channel-Push");
                push.setShowBadge(true);
                push.enableLights(false);
                push.enableVibration(false);

                mNotifyManager.createNotificationChannel(push);
            }
        }
    }
}
