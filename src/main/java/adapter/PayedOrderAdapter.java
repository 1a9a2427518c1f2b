/*
 * Binds each paid order to a row with a session-name header, using a generic fallback when the
 * name is empty. Under the header, a nested list holds just that order and is rendered by
 * PayedOrderAdapter2.
 */
package adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import app.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class PayedOrderAdapter extends BaseQuickAdapter<PayedOrderListResponse.DataBean.ListBean, BaseViewHolder> {

    public PayedOrderAdapter(int layoutResId, List<PayedOrderListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayedOrderListResponse.DataBean.ListBean item) {

        RecyclerView order_aucitioninfo_list = (RecyclerView) helper.findView(R.id.item_order_aucitioninfo_list);

        helper.setText(R.id.order_special_name, TextUtils.isEmpty(item.getRoom_name()) ? AppContext.getString2(R.string.special_session) : item.getRoom_name());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        order_aucitioninfo_list.setLayoutManager(layoutManager);
        // The nested adapter takes a list, so the single order is wrapped in a new one-element
        // list. The nested list therefore always has exactly one entry, passed with the
        // item_orders_auctiongood layout.
        List<PayedOrderListResponse.DataBean.ListBean> sssList = new ArrayList<>();
        sssList.add(item);
        PayedOrderAdapter2 waitItemAdapter = new PayedOrderAdapter2(R.layout.item_orders_auctiongood, sssList);
        order_aucitioninfo_list.setAdapter(waitItemAdapter);
    }
}
