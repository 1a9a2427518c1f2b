/*
 * Lists payment orders grouped by room in a RecyclerView, lets the user tick items from only one
 * room at a time, shows the running total and passes the selection on to
 * AuctionOrderDetailActivity. Lists arrive through OrderListViewModel LiveData (onLoadResult,
 * onRefreshResult) or a PaymentItemListHolder event. Ticks come back as PaymentItemHolder (whole
 * room) or OrderItemHolder (one item), and each handler rebuilds selectedList, totalPrice and
 * payablePrice from the adapter's data. A sticky ItemRoomEvent stores an item and room id that
 * each later load ticks by itself. The fragment is registered with EventBus from initView until
 * onDestroyView.
 */
package com.bravano.dcloudauction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.touchv.auction.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bravano.dcloudauction.activity.AuctionOrderDetailActivity;
import com.bravano.dcloudauction.bean.OrderPaymentItemBean;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.eventbus.AppConstants;
import adapter.PaymentItemAdapter;
import app.base.BaseFragment;
import app.event.ItemRoomEvent;
import app.event.OrderItemHolder;
import app.event.PaymentItemHolder;
import app.event.PaymentItemListHolder;
import app.event.OrderListHolder;
import app.event.LoginEvent;
import app.auction.OrderPaymentLoadMoreListener;
import app.auction.OrderPaymentRefreshListener;
import app.orderlist.ui.OrderListViewModel;
import app.util.ClickBinder;
import app.util.AppContext;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class OrderPaymentListFragment extends BaseFragment {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PaymentItemAdapter adapter;
    public TextView settlement_btn;//结算按钮
    public TextView txtTotal;//合计
    public TextView price_txt;//总价
    public RelativeLayout settlement_layout;//结算布局

    // 合计金额, 扣除保证金后的应付金额
    public long totalPrice= 0,payablePrice=0;
    /**
     * Each load asks for 10 items starting at pageIndex*10, so pageIndex 2 gives offset 20;
     * nothing in this class changes it.
     */
    public int pageIndex = 0;// 页下标
    public List<PaymentOrderResponse.DataBean.ListBean> selectedList = new ArrayList<>();// 已勾选的拍品
    List<OrderPaymentItemBean> listBeans=new ArrayList<>();
    public OrderListViewModel viewModel;
    /**
     * Passed as the third argument of every loadPaymentOrders call in this class.
     */
    public String keyword = "";

    /**
     * 需要默认勾选的拍品ItemId
     */
    public String checkItemId;

    /**
     * 需要默认勾选的拍品所在Room的Id
     */
    public String checkRoomId;
    /**
     * Fragments must keep a public no-argument constructor so the system can recreate them.
     */
    public OrderPaymentListFragment(){}

    /**
     * The arguments bundle stays empty; nothing in this class reads arguments.
     */
    public static OrderPaymentListFragment newInstance(){
        Bundle args = new Bundle();
        OrderPaymentListFragment fragment = new OrderPaymentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_opil;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Both observers follow the view lifecycle. onLoadResult uses adapter and the bound views,
        // so initView must have run before any result arrives.
        super.onActivityCreated(savedInstanceState);
        viewModel = new OrderListViewModel();
        // A load-more result also goes through onLoadResult, after the footer animation is
        // stopped.
        viewModel.getMorePaymentOrders().observe(getViewLifecycleOwner(), this::onRefreshResult);
        viewModel.getPaymentOrders().observe(getViewLifecycleOwner(), this::onLoadResult);
        // First request: 10 items from offset 0 while pageIndex is 0.
        viewModel.loadPaymentOrders(10,pageIndex*10,keyword);
    }

    public void onRefreshResult(List<OrderPaymentItemBean> listBeans) {
        refreshLayout.finishLoadMore(500);
        onLoadResult(listBeans);
    }

    @Override
    public View getStatusLayoutView() {
        return refreshLayout;
    }

    @Override
    public int getEmptyTextId() {
        return R.string.no_order;
    }
    /**
     * After a LoginEvent the same page is requested again with the same offset and keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(LoginEvent event) {
        viewModel.loadPaymentOrders(10,pageIndex*10,keyword);
    }

    /**
     * Each load drops the previous selection: selectedList is replaced and the price text goes
     * back to 0, so ticks do not survive a refresh. The settlement bar is shown only for a
     * non-empty list; otherwise the empty status view and the plain background are shown.
     */
    public void onLoadResult(List<OrderPaymentItemBean> listBeans) {
        refreshLayout.finishRefresh(500);
        if (ObjectUtils.isEmpty(listBeans) || listBeans.size() == 0) {
            listBeans=new ArrayList<>();
            txtTotal.setVisibility(View.GONE);
            price_txt.setVisibility(View.GONE);
            settlement_btn.setVisibility(View.GONE);
            super.statusLayoutManager.showEmpty();
            selectedList = new ArrayList<>();
            settlement_layout.setBackgroundColor(ColorUtils.getColor(R.color.status_layout_manager_background_color));
            settlement_btn.setText(AppContext.getString(R.string.settlement));
            price_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(0L)));
        } else {
            super.statusLayoutManager.restoreContent();
            // Totals are zeroed together with selectedList so they match the empty selection on
            // the button.
            selectedList = new ArrayList<>();totalPrice=0;payablePrice=0;
            adapter.setList(listBeans);
            settlement_btn.setText(AppContext.getString(R.string.settlement));
            price_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(0L)));
            txtTotal.setVisibility(View.VISIBLE);
            price_txt.setVisibility(View.VISIBLE);
            settlement_btn.setVisibility(View.VISIBLE);
            settlement_layout.setBackgroundColor(ColorUtils.getColor(R.color.settlement_bg));
        }
        // Both ids must be non-empty. They are set by onCheckOrder2PayEvent and never cleared in
        // this class, so every later load ticks that item again.
        if (!TextUtils.isEmpty(checkItemId) && !TextUtils.isEmpty(checkRoomId)) {
           checkTargetOrder();
        }
    }

    /**
     * Walks the rooms in adapter order and ticks the first item whose item id and room id both
     * match. It then posts an OrderItemHolder, which orderPaymentItemAdapterRefreshEvent in this
     * class receives to rebuild the selection and totals. Matching stops at the first hit.
     */
    public void checkTargetOrder() {
        List<OrderPaymentItemBean> listBeans=  adapter.getData();
        if (listBeans == null || listBeans.size() <= 0) return;
        int size = listBeans.size();
        // 找到需要默认勾选的拍品, 勾选后通知重新结算
        for (int i = 0; i < size; i++) {
            OrderPaymentItemBean payListBean = listBeans.get(i);
            List<PaymentOrderResponse.DataBean.ListBean> list1 =payListBean.getListBeans();
            int size1 = list1.size();
            if(list1.size()==0) continue;
            for (int j = 0; j < size1; j++) {
                PaymentOrderResponse.DataBean.ListBean currentItem = list1.get(j);
                if (currentItem.getItem_id().equals(checkItemId) && currentItem.getRoom_id().equals(checkRoomId)) {
                    currentItem.setChecked(true);
                    EventBus.getDefault().post(new OrderItemHolder(currentItem));
                    return;
                }
            }
        }
    }

    @Override
    public void initView() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView().
        EventBus.getDefault().register(this);

        this.refreshLayout.setOnRefreshListener(new OrderPaymentRefreshListener(this));
        this.refreshLayout.setOnLoadMoreListener(new OrderPaymentLoadMoreListener(this));
        ClickBinder.setOnClickListeners(this::onViewClick, new View[]{settlement_btn});
        this.price_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(0))));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; loads and events replace its data through setList.
        this.adapter = new PaymentItemAdapter(R.layout.item_payment_order, new ArrayList<OrderPaymentItemBean>());
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down keeps later events from reaching handlers
        // that use the view fields.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Replaces the whole list with the one in the event and drops the current selection; an empty
     * list switches to the empty state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPaymentListRefreshEvent(PaymentItemListHolder event) {
        if (event.getItems().size() != 0) {
            selectedList = new ArrayList<>();
            super.statusLayoutManager.restoreContent();
            settlement_btn.setText(AppContext.getString(R.string.settlement));
            price_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(0L)));
            adapter.setList(event.getItems());
            txtTotal.setVisibility(View.VISIBLE);
            price_txt.setVisibility(View.VISIBLE);
            settlement_btn.setVisibility(View.VISIBLE);
            settlement_layout.setBackgroundColor(ColorUtils.getColor(R.color.settlement_bg));
        } else {
            txtTotal.setVisibility(View.GONE);
            price_txt.setVisibility(View.GONE);
            settlement_btn.setVisibility(View.GONE);
            super.statusLayoutManager.showEmpty();
            selectedList = new ArrayList<>();
            settlement_layout.setBackgroundColor(ColorUtils.getColor(R.color.status_layout_manager_background_color));
            settlement_btn.setText(AppContext.getString(R.string.settlement));
            price_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(0L)));
        }
    }

   @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPaymentItemRefreshEvent(PaymentItemHolder event) {
        updateOrderPaymentItem(event);
    }

    /**
     * Handles a room being ticked or unticked. The event's bean takes the slot of the room with
     * the same room id, and every other room is unticked along with all its items. The selection
     * and totals are then rebuilt from that one room. The tick state and the items summed are read
     * from listBean, the entry found in the adapter data.
     */
    public void updateOrderPaymentItem(PaymentItemHolder event) {
        OrderPaymentItemBean orderPaymentItem = event.getBean();
        List<OrderPaymentItemBean> paymentOrder = adapter.getData();
        // Sums restart at zero; roomPrice holds the room margin, which is subtracted only once
        // below.
        selectedList = new ArrayList<>();totalPrice=0;payablePrice=0;long roomPrice = 0;
        int size = paymentOrder.size();
        for (int i = 0; i < size; i++) {
            OrderPaymentItemBean listBean = paymentOrder.get(i);
            if (event.getBean().getRoom_id().equals(listBean.getRoom_id())) {
                paymentOrder.set(i, orderPaymentItem);
                if (listBean.isChecked()){
                    selectedList.addAll(listBean.getListBeans());
                    for (PaymentOrderResponse.DataBean.ListBean dataBean:listBean.getListBeans()){
                        if (!TextUtils.isEmpty(dataBean.getRoom_margin_amount())){
                            // Every item carries the room margin; the last non-empty one wins,
                            // rounded, so "300.6" gives 301. A non-numeric string makes
                            // Double.valueOf throw NumberFormatException.
                            roomPrice= Math.round(Double.valueOf(dataBean.getRoom_margin_amount()));
                        }
                        totalPrice=addTotalPrice(dataBean,totalPrice);
                        payablePrice=addPayablePrice(dataBean,payablePrice);
                    }
                }
            } else {
                listBean.setChecked(false);
                List<PaymentOrderResponse.DataBean.ListBean> currentItemList = listBean.getListBeans();
                for (PaymentOrderResponse.DataBean.ListBean dataBean : currentItemList) {
                    dataBean.setChecked(false);
                }
            }
        }
        // payablePrice loses the room margin once and is floored at 0: 970 with a margin of 300
        // gives 670, and with a margin of 1200 gives 0.
        totalPrice=totalPrice<0?0:totalPrice;
        payablePrice=payablePrice-roomPrice >= 0 ? payablePrice-roomPrice :0;
        if (selectedList.size() != 0) {
            // With 3 ticked items the button shows the settlement text followed by 3 between the
            // bracket strings.
            this.settlement_btn.setText(AppContext.getString(R.string.settlement) + AppContext.getString(R.string.left_brackets) + selectedList.size() + AppContext.getString(R.string.right_brackets));
        } else {
            this.settlement_btn.setText(AppContext.getString(R.string.settlement));
        }
        // The amount shown is totalPrice, not payablePrice.
        this.price_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(totalPrice))));
        adapter.setList(paymentOrder);
    }

    // 累加成交价、佣金和附加费, 并扣除拍品保证金
    public long addPayablePrice(PaymentOrderResponse.DataBean.ListBean dataBean,long price){
        // Example: closing price 1000, commission_rate "5", premium "20", item margin "100" gives
        // 0 + 1000 + 50 + 20 - 100 = 970, rounded once at the end. A null string counts as 0; an
        // empty or non-numeric one makes Double.valueOf throw NumberFormatException.
        double premium, inPremium;
        inPremium = dataBean.getItem_margin_amount() == null ? 0 : Double.valueOf(dataBean.getItem_margin_amount());
        premium = dataBean.getPremium() == null ? 0 : Double.valueOf(dataBean.getPremium());
        double startPriceWithPremium = dataBean.getClosingLongPrice() == 0 ? 0 : dataBean.getClosingLongPrice();
        // commission_rate is a percentage, so "5" becomes 0.05.
        double rate = dataBean.getCommission_rate() != null ? Double.valueOf(dataBean.getCommission_rate()) / 100 : 0;
        return  Math.round(price + startPriceWithPremium + (rate * startPriceWithPremium) + premium - inPremium);
    }
    // 累加成交价、佣金和附加费
    public long addTotalPrice(PaymentOrderResponse.DataBean.ListBean dataBean,long price){
        // The same sum as addPayablePrice without the item margin; the example item gives 1070.
        double premium;
        premium = dataBean.getPremium() == null ? 0 : Double.valueOf(dataBean.getPremium());
        double startPriceWithPremium = dataBean.getClosingLongPrice() == 0 ? 0 : dataBean.getClosingLongPrice();
        double rate = dataBean.getCommission_rate() != null ? Double.valueOf(dataBean.getCommission_rate()) / 100 : 0;
        return  Math.round(price + startPriceWithPremium + (rate * startPriceWithPremium) + premium);
    }
    /**
     * Handles one item being ticked or unticked. In the event's room, the item with the same item
     * id is replaced by the event's item and each ticked item is summed. Every other room is fully
     * unticked, so a selection never spans rooms. The room's own tick stays true only if no
     * element was unticked, judged on each element as it stood before the swap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderPaymentItemAdapterRefreshEvent(OrderItemHolder event) {
        List<OrderPaymentItemBean> listBean = adapter.getData();
        selectedList = new ArrayList<>();
        int size = listBean.size();
        totalPrice=0;payablePrice=0;
        for (int i = 0; i < size; i++) {
            OrderPaymentItemBean bean = listBean.get(i);
            if (event.getItem().getRoom_id().equals(bean.getRoom_id())) {
                List<PaymentOrderResponse.DataBean.ListBean> dataBeans = bean.getListBeans();
                int dataBeansSize = dataBeans.size();
                boolean isChecked = true;
                for (int j = 0; j < dataBeansSize; j++) {
                    PaymentOrderResponse.DataBean.ListBean dataBean = dataBeans.get(j);
                    if (!dataBean.isChecked() && isChecked) {
                        isChecked = false;
                    }
                    if (event.getItem().getItem_id().equals(dataBeans.get(j).getItem_id())) {
                        dataBeans.set(j, event.getItem());
                        if (event.getItem().isChecked()){
                            totalPrice=addTotalPrice(event.getItem(),totalPrice);
                            payablePrice=addPayablePrice(event.getItem(),payablePrice);
                            selectedList.add(event.getItem());
                        }
                    } else {
                        if (dataBean.isChecked()){
                            selectedList.add(dataBean);
                            totalPrice=addTotalPrice(dataBean,totalPrice);
                            payablePrice=addPayablePrice(dataBean,payablePrice);
                        }
                    }
                }
                bean.setChecked(isChecked);
                bean.setListBeans(dataBeans);
                listBean.set(i, bean);
            } else {
                List<PaymentOrderResponse.DataBean.ListBean> dataBeans = bean.getListBeans();
                int dataBeansSize = dataBeans.size();
                for (int k = 0; k < dataBeansSize; k++) {
                    PaymentOrderResponse.DataBean.ListBean dataBean = dataBeans.get(k);
                    dataBean.setChecked(false);
                    dataBeans.set(k, dataBean);
                }
                bean.setChecked(false);
                bean.setListBeans(dataBeans);
                listBean.set(i, bean);
            }
        }
        // The room margin comes from the first selected item and is subtracted once; with nothing
        // selected, or with a null or empty margin string, it counts as 0.
        String room_margin_amount="";
        if (selectedList.size() != 0) {
            this.settlement_btn.setText(AppContext.getString(R.string.settlement) + AppContext.getString(R.string.left_brackets) + selectedList.size() + AppContext.getString(R.string.right_brackets));
            room_margin_amount=selectedList.get(0).getRoom_margin_amount();
        } else {
            this.settlement_btn.setText(AppContext.getString(R.string.settlement));
            room_margin_amount="0";
        }
        long roomPrice = Math.round(Double.valueOf(TextUtils.isEmpty(room_margin_amount)?"0":room_margin_amount));
        totalPrice=totalPrice<0?0:totalPrice;
        payablePrice=payablePrice-roomPrice >= 0 ? payablePrice-roomPrice :0;
        this.price_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(totalPrice))));
        adapter.setList(listBean);
    }

    @Override
    public void onDestroy() {
        // selectedList is null after this, which is why onViewClick checks it for null.
        selectedList.clear();
        selectedList = null;
        super.onDestroy();
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.settlement_btn){
            if (selectedList != null && selectedList.size() != 0) {
                Intent orderQuery = new Intent(getActivity(), AuctionOrderDetailActivity.class);
                startActivity(orderQuery);
                // The event is sticky, so a subscriber that registers after this post, such as the
                // page started above, still receives the selection with totalPrice.
                EventBus.getDefault().postSticky(new OrderListHolder(selectedList,totalPrice));
            }
        }
        super.onViewClick(view);
    }


    /**
     * Being sticky, an ItemRoomEvent posted before this fragment registered is still delivered
     * when it registers. Removing it after the ids are stored means later registrations do not
     * receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCheckOrder2PayEvent(ItemRoomEvent event) {
        checkItemId = event.getItemId();
        checkRoomId = event.getRoomId();
        EventBus.getDefault().removeStickyEvent(event);
    }

    public static OrderListViewModel getViewModel(OrderPaymentListFragment fragment) {
        return fragment.viewModel;
    }

    public static String getKeyword(OrderPaymentListFragment fragment) {
        return fragment.keyword;
    }
}
