/*
 * Opens the logistics info screen for one order lot when its status view is tapped, passing the
 * lot's logistics number and order number as extras. OrderConfirmationAdapter attaches one to a
 * row's status view only when that lot has a logistics number.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.bravano.dcloudauction.activity.LogisticsInfoActivity;
import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

public class LogisticsClickListener implements View.OnClickListener{
    public final OrderConfirmationAdapter adapter;
    public final OrderDetailInfoResponse.DataBean.ListBean item;

    public LogisticsClickListener(OrderConfirmationAdapter orderConfirmationAdapter, OrderDetailInfoResponse.DataBean.ListBean listBean) {
        this.adapter = orderConfirmationAdapter;
        this.item = listBean;
    }

    @Override
    public void onClick(View view) {

        Intent toOrderDetail = new Intent(OrderConfirmationAdapter.intentContext(adapter), LogisticsInfoActivity.class);
        toOrderDetail.putExtra("logistics_id", item.getLogistics_number());
        toOrderDetail.putExtra("order_no", item.getOrder_no());
       // The adapter's context builds and starts the intent, so the launch follows whatever
       // context the adapter is attached to.
       OrderConfirmationAdapter.launchContext(adapter).startActivity(toOrderDetail);
    }
}
