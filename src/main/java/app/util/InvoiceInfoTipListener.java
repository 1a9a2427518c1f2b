/*
 * Click handler that shows the invoice_info_toast string via ToastUtil each time it is clicked.
 */
package app.util;

import android.view.View;

import cn.touchv.auction.R;

public class InvoiceInfoTipListener implements View.OnClickListener {

    public InvoiceInfoTipListener() {

    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(AppContext.getString(R.string.invoice_info_toast));
    }
}
