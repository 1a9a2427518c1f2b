// Stand-in for the UnionPay SDK class com.unionpay.UPPayAssistEx (a vendor jar that Maven Central
// does not serve). It opens no payment: startPay starts PayCancelActivity, which hands
// "pay_result" = "cancel" back to the caller's onActivityResult, so the order stays unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {

    /** Request code of the pay screen, as the result comes back to onActivityResult. */
    public static final int REQUEST_CODE = 10;

    /** Returned when the pay screen was started. */
    public static final int PLUGIN_VALID = 0;

    /** Returned when the caller cannot start an activity for a result. */
    public static final int PLUGIN_NOT_FOUND = -1;

    /**
     * tn is the transaction number from the server, mode "00" the production mode.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (!(context instanceof Activity)) {
            return PLUGIN_NOT_FOUND;
        }
        Intent intent = new Intent(context, PayCancelActivity.class);
        intent.putExtra("tn", orderInfo);
        intent.putExtra("mode", mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
