// Stand-in for the Umeng push SDK interface com.umeng.message.api.UPushRegisterCallback (not served by Maven Central).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
