/*
 * Opens OrderDetailInfoActivity for the order behind an auction good row, passing the bean's order
 * number as a string extra. The intent and the launch each take a context from a different
 * AuctionGoodAdapter helper.
 */
package adapter;

import android.content.Intent;
import android.view.View;

import com.bravano.dcloudauction.activity.OrderDetailInfoActivity;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

public class OpenOrderDetailClickListener implements View.OnClickListener {
    public final AuctionGoodAdapter owner;
    public final PPIAuctionGoodDetailBean detail;

    public OpenOrderDetailClickListener(AuctionGoodAdapter owner, PPIAuctionGoodDetailBean item) {
        this.owner = owner;
        this.detail = item;
    }

    @Override
    public void onClick(View v) {
        String order_no = detail.getOrder_no(); //订单编号
        Intent intent = new Intent(AuctionGoodAdapter.getAdapterContext(owner), OrderDetailInfoActivity.class);
        // The receiving screen has to read the same "order_no" key to get the order number.
        intent.putExtra("order_no", order_no);
        AuctionGoodAdapter.getListContext(owner).startActivity(intent);
    }
}
