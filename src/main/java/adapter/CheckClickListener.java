/*
 * Toggles a pending-payment session when its check icon is tapped. The new state goes through
 * PaymentItemAdapter.setItemChecked, which applies it to the session and to every order inside it.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.OrderPaymentItemBean;

public class CheckClickListener implements View.OnClickListener {
    public final PaymentItemAdapter adapter;
    public final OrderPaymentItemBean item;

    public CheckClickListener(PaymentItemAdapter adapter, OrderPaymentItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.setItemChecked(item, !item.isChecked());
    }
}
