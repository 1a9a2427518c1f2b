/*
 * Toggles one pending-payment order when its radio icon is tapped. It passes the opposite of the
 * order's current checked flag to PaymentOrderAdapter2.setItemChecked, which stores the flag and
 * posts an OrderItemHolder event.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.response.PaymentOrderResponse;

public class ItemCheckClickListener implements View.OnClickListener {
    public final PaymentOrderAdapter2 adapter;
    public final PaymentOrderResponse.DataBean.ListBean item;

    public ItemCheckClickListener(PaymentOrderAdapter2 adapter, PaymentOrderResponse.DataBean.ListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        boolean state = !item.isChecked();
        adapter.setItemChecked(item, state);
    }
}
