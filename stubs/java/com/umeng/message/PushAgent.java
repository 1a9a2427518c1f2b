// Stand-in for the Umeng push SDK class com.umeng.message.PushAgent (not served by Maven Central).
// Registers nothing with any server: register() answers onSuccess with a local device token, and
// setAlias answers its callback with success. Handlers and settings are only kept.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private String resourcePackageName;
    private Class<? extends UmengMessageService> pushIntentServiceClass;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private String registrationId;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * appKey and secret are dropped here; the Umeng SDK's setup keeps them for registering the
     * device.
     */
    public static void setup(Context context, String appKey, String secret) {
        getInstance(context);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        this.pushIntentServiceClass = cls;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void register(final UPushRegisterCallback callback) {
        if (registrationId == null) {
            // The token lives only in this object, so each process start makes a new one, whereas
            // the Umeng SDK keeps its device token across launches.
            registrationId = UUID.randomUUID().toString().replace("-", "");
        }
        final String token = registrationId;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
        }
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        if (callback != null) {
            callback.onMessage(true, "");
        }
    }
}
