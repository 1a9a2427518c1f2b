/*
 * Shows the price detail dialog for one order lot when its row is tapped. OrderConfirmationAdapter
 * creates one per bound row and supplies its context. The dialog uses the same layout that
 * PaymentPriceClickListener uses.
 */
package adapter;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import app.util.OrderDialogs;

public class PriceDetailClickListener implements View.OnClickListener{
    public final OrderConfirmationAdapter adapter;
    public final OrderDetailInfoResponse.DataBean.ListBean item;

    public PriceDetailClickListener(OrderConfirmationAdapter orderConfirmationAdapter, OrderDetailInfoResponse.DataBean.ListBean listBean) {
        this.adapter = orderConfirmationAdapter;
        this.item = listBean;
    }

    @Override
    public void onClick(View view) {

        OrderDialogs.showOrderDetailDialog(R.layout.layout_auction_pricedetail_dialog, OrderConfirmationAdapter.dialogContext(adapter), item);
    }
}
