// Stand-in for the Umeng push SDK class com.umeng.message.UTrack (not served by Maven Central).
// Tracking goes nowhere: there is no Umeng server behind it.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack instance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgDismissed(UMessage msg) {
    }
}
