// Part of the stand-in for the UnionPay SDK (see UPPayAssistEx): the pay screen. It shows nothing
// and closes at once with "pay_result" = "cancel", the answer the SDK gives when the user leaves.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayCancelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, data);
        finish();
    }
}
