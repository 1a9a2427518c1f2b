/*
 * Sets up Umeng push in two stages. preInit gives the push agent the app key and message secret
 * and pre-initialises the common SDK. init finishes SDK initialisation, points the agent at the
 * app's resource package and notification service, installs the message and click handlers, and
 * registers the device. A successful registration reaches AliasRegisterCallback, which calls
 * bindUserAlias to tag the device with the current user's id. Each method fetches the PushAgent
 * through getInstance instead of keeping it in a field.
 */
package app.push2;

import android.content.Context;

import app.image.UserInfo;

import com.bravano.dcloudauction.push.umeng.UmengPushNotificationService;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;

public class PushHelper {
    /**
     * 推送预初始化
     */
    public static void preInit(final Context context) {
        PushAgent.setup(context, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET");
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng");
    }

    /**
     * 初始化推送
     */
    public static void init(final Context context) {
        //初始化组件化基础库
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        PushAgent pushAgent = PushAgent.getInstance(context);

        pushAgent.setResourcePackageName("com.bravano.dcloudauction");
        // Incoming push intents are delivered to UmengPushNotificationService.
        pushAgent.setPushIntentServiceClass(UmengPushNotificationService.class);

        configureHandlers(context);

        //注册推送服务
        pushAgent.register(new AliasRegisterCallback(context));

        // Called last in init; its body is empty.
        afterInit();
    }

    public static void bindUserAlias(Context context, UserInfo userInfo) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        try {
            // With no user there is no alias to bind, so the method does nothing.
            if (userInfo != null) {
                // The numeric user id becomes the alias text, so id 42 gives the alias "42", filed
                // under the alias type UMENGPUSH.
                String aliasId = String.valueOf(userInfo.getUserId());
                // The result callback is empty, so the outcome of alias binding is not reported.
                // Only exceptions thrown synchronously reach the catch below, which prints them.
                pushAgent.setAlias(aliasId, "UMENGPUSH", (isSuccess, message) -> {
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void afterInit() {

    }

    /**
     * 配置handler
     */
    public static void configureHandlers(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Passes 0 to the SDK's displayed-notification count setting.
        pushAgent.setDisplayNotificationNumber(0);
        // 通知回调
        UmengMessageHandler umengMessageHandler = new CustomMessageHandler();
        // CustomMessageHandler decides which notification is built for incoming messages.
        pushAgent.setMessageHandler(umengMessageHandler);
        // 点击通知回调
        UmengNotificationClickHandler umengNotificationClickHandler = new CustomNotificationClickHandler();
        // CustomNotificationClickHandler receives taps on posted notifications.
        pushAgent.setNotificationClickHandler(umengNotificationClickHandler);
    }
}
