/*
 * Toggles a pending-payment session when its name text is tapped, using the same
 * PaymentItemAdapter.setItemChecked path as the check icon.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.OrderPaymentItemBean;

public class NameClickListener implements View.OnClickListener {
    public final PaymentItemAdapter adapter;
    public final OrderPaymentItemBean item;

    public NameClickListener(PaymentItemAdapter adapter, OrderPaymentItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.setItemChecked(item, !item.isChecked());
    }
}
