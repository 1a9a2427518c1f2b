/*
 * Click handler that shows the invoice_info_toast string through ToastUtil on every click,
 * whatever view fired.
 */
package app.util;

import android.view.View;

import cn.touchv.auction.R;

public class InvoiceInfoHintListener implements View.OnClickListener {


    public InvoiceInfoHintListener() {

    }

    @Override
    public void onClick(View v) {
        ToastUtil.show(AppContext.getString(R.string.invoice_info_toast));
    }
}
