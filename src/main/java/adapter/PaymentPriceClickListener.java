/*
 * Shows the price detail dialog for one payable lot when its row is tapped. It uses the
 * layout_auction_pricedetail_dialog layout and the owning PaymentOrderAdapter's context. The
 * adapter creates one listener per bound row, so each keeps its own lot.
 */
package adapter;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.util.OrderDialogs;

public class PaymentPriceClickListener implements View.OnClickListener{
    public final PaymentOrderAdapter adapter;
    public final PaymentOrderResponse.DataBean.ListBean item;

    public PaymentPriceClickListener(PaymentOrderAdapter paymentOrderAdapter, PaymentOrderResponse.DataBean.ListBean listBean) {
        this.adapter = paymentOrderAdapter;
        this.item = listBean;
    }

    @Override
    public void onClick(View view) {

        OrderDialogs.showOrderDetailDialog(R.layout.layout_auction_pricedetail_dialog, PaymentOrderAdapter.dialogContext(adapter), item);
    }
}
