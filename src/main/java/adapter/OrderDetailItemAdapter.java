/*
 * Binds one auction session of an order detail to a row. The header shows the session name, or a
 * generic special-session string when the name is empty. Below it, a nested vertical list shows
 * the session's lots through a new OrderConfirmationAdapter.
 */
package adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.bean.OrderDetailItemBean;
import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import app.util.AppContext;

import java.util.List;

public class OrderDetailItemAdapter extends BaseQuickAdapter<OrderDetailItemBean, BaseViewHolder> {

    public OrderDetailItemAdapter(int layoutResId, List<OrderDetailItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailItemBean item) {
        RecyclerView order_aucitioninfo_list = (RecyclerView) helper.findView(R.id.item_order_aucitioninfo_list);

        helper.setText(R.id.order_special_name, TextUtils.isEmpty(item.getRoom_name()) ? AppContext.getString2(R.string.special_session) : item.getRoom_name());

        // A fresh layout manager and child adapter are set on every bind, so a recycled row always
        // shows the current session's lots.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_aucitioninfo_list.setLayoutManager(layoutManager);

        List<OrderDetailInfoResponse.DataBean.ListBean> listBeans = item.getListBeans();
        // Each lot takes the session's delivery way before the child adapter binds, because
        // OrderConfirmationAdapter reads it per lot to choose between the packing and logistics
        // status.
        for (OrderDetailInfoResponse.DataBean.ListBean bean : listBeans) {
            bean.setDelivery_way(item.getDelivery_way());
        }
        OrderConfirmationAdapter orderPaymentItemAuctionAdapter = new OrderConfirmationAdapter(R.layout.item_order_auctiondetailinfo, item.getListBeans());
        order_aucitioninfo_list.setAdapter(orderPaymentItemAuctionAdapter);
    }
}
