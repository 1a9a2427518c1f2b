/*
 * Binds the outer list of pending payments grouped by session. Each row has a check icon, the
 * session name, and a nested vertical list that renders the session's orders with
 * PaymentOrderAdapter2. Taps on the icon or the name call setItemChecked, which sets every order
 * of the session to the new state and posts a PaymentItemHolder event. Nothing in this adapter
 * redraws the row afterwards.
 */
package adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.bean.OrderPaymentItemBean;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.util.AppContext;
import app.event.PaymentItemHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有的场
 */
public class PaymentItemAdapter extends BaseQuickAdapter<OrderPaymentItemBean, BaseViewHolder> {

    public PaymentItemAdapter(int layoutResId, List<OrderPaymentItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(final BaseViewHolder helper, final OrderPaymentItemBean item) {

        RecyclerView item_order_aucitioninfo_list = (RecyclerView) helper.findView(R.id.item_order_aucitioninfo_list);
        ImageView checkbox = helper.getView(R.id.checkbox);
        TextView order_special_name = helper.findView(R.id.order_special_name);

        // The icon and the name toggle the same session, so either one can be tapped.
        checkbox.setOnClickListener(new CheckClickListener(this, item));
        order_special_name.setOnClickListener(new NameClickListener(this, item));
        if (!item.isChecked()) {
            checkbox.setImageResource(R.drawable.item_radio_unselected);
        } else {
            checkbox.setImageResource(R.drawable.item_radio_selected);
        }

        // A null or empty room name falls back to the special_session string.
        helper.setText(R.id.order_special_name, TextUtils.isEmpty(item.getRoom_name())
                ? AppContext.getString2(R.string.special_session)
                : item.getRoom_name());

        List<PaymentOrderResponse.DataBean.ListBean> listBeans = item.getListBeans();
        new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        item_order_aucitioninfo_list.setLayoutManager(layoutManager);

        // A new nested adapter is built on every bind, so the session's order list is read again
        // each time the row is bound.
        PaymentOrderAdapter2 orderPaymentItemAuctionAdapter = new PaymentOrderAdapter2(R.layout.item_orderpending_payment, listBeans);
        item_order_aucitioninfo_list.setAdapter(orderPaymentItemAuctionAdapter);

    }

    public void setItemChecked(final OrderPaymentItemBean item, boolean checked) {
        // The orders are updated before the session flag and before posting, so a subscriber
        // reading the event finds every order already matching the session.
        for (PaymentOrderResponse.DataBean.ListBean listBean : item.getListBeans()) {
            listBean.setChecked(checked);
        }
        item.setChecked(checked);
        EventBus.getDefault().post(new PaymentItemHolder(item));
    }
}
