/*
 * Receives push messages from the Umeng service and passes the text of the intent's "body" extra
 * to PushNotificationHelper.showPushMessage.
 */
package com.bravano.dcloudauction.push.umeng;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

import app.push.PushNotificationHelper;

public class UmengPushNotificationService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        String message = intent.getStringExtra("body");
        PushNotificationHelper.showPushMessage(message);
    }
}
