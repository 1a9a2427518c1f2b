/*
 * Opens the order detail screen for a paid order row, handing over the row's order number under
 * the "order_no" extra. PayedOrderAdapter2 supplies the context used to build and start the
 * intent.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.bravano.dcloudauction.activity.OrderDetailInfoActivity;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

public class OrderClickListener implements View.OnClickListener{
    public final PayedOrderAdapter2 adapter;
    public final PayedOrderListResponse.DataBean.ListBean item;

    public OrderClickListener(PayedOrderAdapter2 payedOrderAdapter2, PayedOrderListResponse.DataBean.ListBean listBean) {
        this.adapter = payedOrderAdapter2;
        this.item = listBean;
    }

    @Override
    public void onClick(View view) {
        // The order number is read at click time, so the captured item's current value is what
        // gets sent.
        String order_no = item.getOrder_no();
        Intent toOrderDetail = new Intent(PayedOrderAdapter2.intentContext(adapter), OrderDetailInfoActivity.class);
        toOrderDetail.putExtra("order_no", order_no);
        PayedOrderAdapter2.launchContext(adapter).startActivity(toOrderDetail);
    }
}
