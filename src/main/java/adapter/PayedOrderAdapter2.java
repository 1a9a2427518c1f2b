/*
 * Binds each paid order row: the order number, a status label derived from status and payment
 * codes, a listener on the logistics button, and a nested RecyclerView of the order's items. An
 * order with one item gets a vertical list using PayedItemAdapter, and that inner row shows the
 * price. An order with several items gets a four-column grid of ItemImageAdapter covers, and this
 * row shows the total. All four static helpers return the adapter's getContext().
 */
package adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import app.eventbus.AppConstants;
import app.util.AppContext;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 已支付订单，已完成的全部信息
 */

public class PayedOrderAdapter2 extends BaseQuickAdapter<PayedOrderListResponse.DataBean.ListBean, BaseViewHolder> {

    /**
     * Returns the adapter's getContext(). getHostContext returns exactly the same value.
     */
    public static Context getAdapterContext(PayedOrderAdapter2 adapter) {
        return adapter.getContext();
    }

    public static Context getHostContext(PayedOrderAdapter2 adapter) {
        return adapter.getContext();
    }

    public PayedOrderAdapter2(int layoutResId, List<PayedOrderListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    public void convert(BaseViewHolder helper, PayedOrderListResponse.DataBean.ListBean item) {


        helper.setText(R.id.item_orderid, AppContext.getString2(R.string.order_id_detail)+item.getOrder_no());


        // The label starts from the order status code. 2410 picks wait_send; any other value,
        // including null, picks to_be_shipped.
        String orderStatus = "";
        if ("2410".equals(item.getOrder_status())) { //订单状态为待发货
            orderStatus = AppContext.getString2(R.string.wait_send);
        } else {
            orderStatus = AppContext.getString2(R.string.to_be_shipped);
        } //再等等发货中

        // Payment status 3250 together with payment type 3030 overrides that label with
        // offline_paying. Either code on its own leaves the label unchanged.
        String orderStatus2 = "";
        if ("3250".equals(item.getPayment_status())
                && "3030".equals(item.getPayment_type())) {
            orderStatus2 = AppContext.getString2(R.string.offline_paying);
            orderStatus = orderStatus2;
        }

        helper.setText(R.id.orderpay_status, orderStatus);

        RecyclerView item_auctiongood_pic_view = (RecyclerView) helper.getView(R.id.item_auctiongood_pic_view);
        TextView logistic_btn = (TextView) helper.getView(R.id.logistic_btn);

        // The listener is attached before the items check, so the logistics button is wired even
        // for an order whose items list is null.
        logistic_btn.setOnClickListener(new OrderClickListener(this, item));

        // When items is null, the nested list and the price view keep whatever they held before.
        if (item.getItems() == null) return;
        if (item.getItems().size() == 1) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            item_auctiongood_pic_view.setLayoutManager(layoutManager);

            PayedOrderListResponse.DataBean.ListBean.ItemsBean data = item.getItems().get(0);

            // Copying the order's balance into its only item lets PayedItemAdapter display the
            // paid total. In this branch, this row's own auction_price is not set.
            String balance_amount = item.getBalance_amount(); //支付总费用
            data.setBalance_amount(balance_amount);

            PayedItemAdapter singleOrderInfoItemAdapter = new PayedItemAdapter(R.layout.item_single_order_info, item.getItems());
            item_auctiongood_pic_view.setAdapter(singleOrderInfoItemAdapter);


        } else {
            //总费用
            BigDecimal bigDecimal = new BigDecimal(Double.valueOf(item.getBalance_amount())); //支付总费用
            // With several items, the total is formatted as in PayedItemAdapter but prefixed with
            // the total_price_detail string.
            helper.setText(R.id.auction_price, AppContext.getString2(R.string.total_price_detail) +
                    AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(bigDecimal)));
            // An empty items list also lands in this branch, since 0 is not 1, and gets an empty
            // grid.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
            item_auctiongood_pic_view.setLayoutManager(layoutManager);


            ItemImageAdapter allOrderInfoItemAdapter = new ItemImageAdapter(R.layout.item_orders_image, item.getItems());
            item_auctiongood_pic_view.setAdapter(allOrderInfoItemAdapter);

        }

    }



    /**
     * The names the click listeners use for the adapter's context.
     */
    public static Context intentContext(PayedOrderAdapter2 adapter) {
        return getAdapterContext(adapter);
    }

    public static Context launchContext(PayedOrderAdapter2 adapter) {
        return getAdapterContext(adapter);
    }
}
