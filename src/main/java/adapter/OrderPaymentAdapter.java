/*
 * Binds one auction session on the payment screen to a row. The header shows the session name, or
 * a generic special-session string when the name is empty. Below it, a nested vertical list shows
 * that session's lots through a new PaymentOrderAdapter.
 */
package adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.bean.OrderPaymentItemBean;

import app.util.AppContext;

import java.util.List;

public class OrderPaymentAdapter extends BaseQuickAdapter<OrderPaymentItemBean, BaseViewHolder> {

    public OrderPaymentAdapter(int layoutResId, List<OrderPaymentItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderPaymentItemBean item) {
        RecyclerView order_auctionpayinfo_list = (RecyclerView) helper.findView(R.id.item_order_aucitioninfo_list);

        helper.setText(R.id.order_special_name, TextUtils.isEmpty(item.getRoom_name()) ? AppContext.getString2(R.string.special_session) : item.getRoom_name());

        // The layout manager and child adapter are rebuilt on every bind, so a recycled row never
        // shows another session's lots. Unlike the order-detail session adapter, no delivery way
        // is copied onto the lots here.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_auctionpayinfo_list.setLayoutManager(layoutManager);

        PaymentOrderAdapter orderPaymentItemAuctionAdapter = new PaymentOrderAdapter(R.layout.item_order_auctiondetailinfo, item.getListBeans());
        order_auctionpayinfo_list.setAdapter(orderPaymentItemAuctionAdapter);
    }
}
