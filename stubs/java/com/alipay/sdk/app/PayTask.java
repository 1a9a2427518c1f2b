// Stand-in for the Alipay SDK class com.alipay.sdk.app.PayTask (the SDK is not served by Maven
// Central). It opens no payment: every pay() answers at once as cancelled by the user
// (resultStatus 6001), so an order or margin paid this way stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The status the real SDK reports when the user leaves the payment. */
    public static final String STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Answers in the SDK's result format "resultStatus={..};memo={..};result={..}".
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Both arguments are ignored, and the call never blocks, unlike the SDK's.
        return "resultStatus={" + STATUS_CANCELLED + "};memo={payment cancelled};result={}";
    }
}
