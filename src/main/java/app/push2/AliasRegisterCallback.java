/*
 * A Umeng push registration callback. When registration succeeds, it reads the current user from
 * the application singleton and binds that user's id as the device's push alias. Registration
 * failures are not acted on.
 */
package app.push2;

import android.content.Context;

import app.base.AuctionApp;
import app.image.UserInfo;

import com.umeng.message.api.UPushRegisterCallback;

/**
 * 推送注册回调
 */
public class AliasRegisterCallback implements UPushRegisterCallback {

    public final Context context;

    public AliasRegisterCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String deviceToken) {
        // 注册成功后为当前用户绑定别名
        UserInfo userInfo = AuctionApp.getInstance().getUserInfo();
        // A null user is checked inside bindUserAlias, and in that case no alias is set.
        PushHelper.bindUserAlias(context, userInfo);
    }

    @Override
    public void onFailure(String errCode, String errDesc) {
        //预留
    }
}
