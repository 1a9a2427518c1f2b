/*
 * Shows one auction room: a header with name, item count, cover and countdown, a list of items
 * that can be filtered and sorted, and a bar for paying the room's margin. Arguments written by
 * newInstance are read in initDataViews. onActivityCreated then creates ItemDetailViewModel,
 * observes its LiveData, loads the room and starts a 15-second poll. The LiveData callbacks fill
 * the header, rebuild or update the list, redraw the filter controls and set the margin button.
 * Filter taps change the view model's ItemFilter in place and pass it to applyItemFilter. EventBus
 * handlers, active from onLayoutReady until releaseResources, react to network, socket, margin,
 * end-time and close events, mostly by reloading. The roomDetail field is shared state, and
 * several margin and timer methods read it without a null check.
 */
package com.bravano.dcloudauction.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import app.eventbus.AppConstants;
import app.detail.ui.RoomDetailToolbarListener;
import app.auction.detail.model.AuctionItem;
import app.auction.detail.model.RoomDetail2;
import app.auction.room.viewmodel.ItemDetailViewModel;
import app.event.ArrayEvent;
import app.event.BackEvent;
import app.event.CloseEvent;
import app.event.EndTimeRoomEvent;
import app.event.ItemKey;
import app.event.RefreshEvent;
import app.event.MarginStatusEvent;
import app.event.NetworkStateEvent;
import app.event.ReloadEvent;
import app.event.ResumeEvent;
import app.event.ShareLink;
import app.event.ShowLoadingEvent;
import app.event.SocketDataEvent;
import app.home.AuctionItemAdapter;
import app.eventbus.detail.ItemDetailEvent;
import app.home.model.HomeItem2;
import app.util.AppContext;
import app.util.AuctionDialogs;
import app.util.ImageLoader;
import app.util.InvoiceStorage;
import app.util.Logger;
import app.util.TimeUtil;


import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;
import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.widget.EmptyView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomDetailFragment extends DetailBaseFragment {
    /**
     * Bundle keys used by newInstance to store, and by initDataViews to read, the room id,
     * identifier and name.
     */
    public static final String param1 = "1";
    public static final String param2 = "2";
    public static final String param3 = "3";
    /**
     * Stays 0, and the two strings stay null, when the fragment has no arguments.
     */
    public int roomId;
    public String roomIdentifier, roomName;
    /**
     * Last non-null room returned by the view model; null until the first successful load.
     */
    public RoomDetail2 roomDetail;
    /**
     * Replaced with a new instance on every full rebind in bindItemAdapter; null before the first
     * list arrives.
     */
    public AuctionItemAdapter itemListAdapter;
    /**
     * Boxed and null until the first MarginStatusEvent sets it.
     */
    public Long marginSurplus;
    /**
     * Created in onActivityCreated, so handlers that run before that point would find it null.
     */
    public ItemDetailViewModel viewModel;
    public SimpleToolbar st;
    public TextView tvRoomName;
    public TextView tvCount;
    public ImageView iv;
    public RecyclerView rv;
    public Group groupFilter;
    public ConstraintLayout clFilterParent;
    public TextView tvRangeAll;
    public TextView tvRangeRec;
    public View indicatorRange;
    public TextView tvOrderNo;
    public TextView tvOrderEsp;
    public ImageView ivOrderNo;
    public ImageView ivOrderEsp;
    public LinearLayout layoutCaveat;
    public TextView tvOrderImg;
    public ImageView ivOrderImg;
    public CoordinatorLayout coordinatorDetail;

    public TextView marginPayStatus;

    public TextView marginPayCanUse;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_room;
    }

    /**
     * The interval emits its first tick only after 15 seconds, not at once, so the initial load
     * comes from onActivityCreated. bindLifecycle ties the stream to the lifecycle, and every tick
     * reloads with the current roomId and roomIdentifier.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pollingAPI(ResumeEvent event) {
        // reload the room detail every 15 seconds while the fragment is alive
        io.reactivex.Observable.interval(15L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindLifecycle())
                .subscribe((io.reactivex.functions.Consumer<Long>) aLong -> {
                    LogUtils.d(new Object[]{"拍场详情页面轮询"});
                    viewModel.loadRoomDetail(roomId, roomIdentifier);
                });
    }


    /**
     * Acts only when the range actually changes, so repeated taps neither re-apply the filter nor
     * replay the indicator animation.
     */
    public void onRangeAllClick() {
        ItemDetailViewModel.ItemFilter filter = viewModel.getItemFilter();
        if (filter.getItemRange() != 0) {
            filter.setItemRange(0);
            viewModel.applyItemFilter(filter);
            animateRangeIndicator(tvRangeAll);
        }
    }

    public void onRangeRecClick() {
        ItemDetailViewModel.ItemFilter filter = viewModel.getItemFilter();
        if (filter.getItemRange() != 1) {
            filter.setItemRange(1);
            viewModel.applyItemFilter(filter);
            animateRangeIndicator(tvRangeRec);
        }
    }

    /**
     * Clones the parent's current constraints and pins the indicator's start and end to those of
     * the chosen tab, which centres it under that tab. beginDelayedTransition must come before
     * applyTo, otherwise the jump would not be animated.
     */
    private void animateRangeIndicator(TextView tsvRangeRec) {
        ConstraintSet cs = new ConstraintSet();
        cs.clone(clFilterParent);
        cs.connect(indicatorRange.getId(), ConstraintSet.START, tsvRangeRec.getId(), ConstraintSet.START);
        cs.connect(indicatorRange.getId(), ConstraintSet.END, tsvRangeRec.getId(), ConstraintSet.END);
        TransitionManager.beginDelayedTransition(clFilterParent);
        cs.applyTo(clFilterParent);
    }

    /**
     * Each range (0 for all items, 1 for the other tab) keeps its own sort column and direction.
     * Tapping the column that is already active flips its direction. Tapping the other column only
     * selects it and keeps the direction it had before. Example: range 1 with orderTypeRec 1 sets
     * orderTypeRec to 0 and leaves orderNoAscRec unchanged.
     */
    public void onOrderNoClick() {
        ItemDetailViewModel.ItemFilter filter = viewModel.getItemFilter();
        boolean isRec = filter.getItemRange() == 1;
        if (isRec) {
            if (filter.getOrderTypeRec() == 0) {
                filter.setOrderNoAscRec(!filter.getOrderNoAscRec());
            } else {
                filter.setOrderTypeRec(0);
            }
        } else {
            if (filter.getOrderTypeAll() == 0) {
                filter.setOrderNoAscAll(!filter.getOrderNoAscAll());
            } else {
                filter.setOrderTypeAll(0);
            }
        }
        viewModel.applyItemFilter(filter);
    }

    /**
     * Mirrors onOrderNoClick for sort column 1: flip its direction if it is active, otherwise
     * select it for the current range.
     */
    public void onOrderEspClick() {
        ItemDetailViewModel.ItemFilter filter = viewModel.getItemFilter();
        boolean isRec = filter.getItemRange() == 1;
        if (isRec) {
            if (filter.getOrderTypeRec() == 1) {
                filter.setOrderEspAscRec(!filter.getOrderEspAscRec());
            } else {
                filter.setOrderTypeRec(1);
            }
        } else {
            if (filter.getOrderTypeAll() == 1) {
                filter.setOrderEspAscAll(!filter.getOrderEspAscAll());
            } else {
                filter.setOrderTypeAll(1);
            }
        }
        viewModel.applyItemFilter(filter);
    }

    /**
     * Toggles image type 0 and 1 for the current range. Any other stored value returns early, so
     * the filter is not applied at all.
     */
    public void onOrderImgClick() {
        ItemDetailViewModel.ItemFilter filter = viewModel.getItemFilter();
        boolean isRec = filter.getItemRange() == 1;
        if (isRec) {
            if (filter.getItemImageTypeRec() == 0) {
                filter.setItemImageTypeRec(1);
            } else if (filter.getItemImageTypeRec() == 1) {
                filter.setItemImageTypeRec(0);
            } else {
                return;
            }
        } else {
            if (filter.getItemImageTypeAll() == 0) {
                filter.setItemImageTypeAll(1);
            } else if (filter.getItemImageTypeAll() == 1) {
                filter.setItemImageTypeAll(0);
            } else {
                return;
            }
        }
        viewModel.applyItemFilter(filter);
    }

    /**
     * This screen provides no timer text views to the base class; both getters return null.
     */
    @Override
    public TextView getTvTimer() {
        return null;
    }

    @Override
    public TextView getTvTimer2() {
        return null;
    }

    /**
     * The margin views and bottom offset apply only when the stored token is not "1", which the
     * code treats as logged out. updateMarginPayStatus reads roomDetail, so the room must be
     * loaded by now. The cast requires coordinatorDetail to sit inside a FrameLayout, otherwise it
     * throws ClassCastException.
     */
    @Override
    public void onCountdownToStart() {
        viewModel.loadPayStatus(this.roomId);
        boolean isLogout = "1".equals(InvoiceStorage.getToken());
        if (!isLogout) {
            updateMarginPayStatus();
            // The 60dp bottom margin keeps the list clear of the margin bar drawn beneath it.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coordinatorDetail.getLayoutParams();
            params.bottomMargin = SizeUtils.dp2px(60.0f);
            coordinatorDetail.setLayoutParams(params);
        }
    }

    /**
     * Unlike onCountdownToStart, this shows only the status button and lifts the content;
     * marginPayCanUse keeps its current visibility.
     */
    @Override
    public void onCountdownToEnd() {
        viewModel.loadPayStatus(this.roomId);
        boolean isLogout = "1".equals(InvoiceStorage.getToken());
        if (!isLogout) {
            marginPayStatus.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coordinatorDetail.getLayoutParams();
            params.bottomMargin = SizeUtils.dp2px(60.0f);
            coordinatorDetail.setLayoutParams(params);
        }
    }

    /**
     * Hides the status button and drops the bottom margin to 0 without checking the login state;
     * marginPayCanUse is left as it is.
     */
    @Override
    public void onTimerClosed() {
        marginPayStatus.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coordinatorDetail.getLayoutParams();
        params.bottomMargin = SizeUtils.dp2px(0.0f);
        coordinatorDetail.setLayoutParams(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static void goBack(RoomDetailFragment roomDetailFragment) {
        roomDetailFragment.goBackAndNotify();
    }

    /**
     * Sticky, so the last posted NetworkStateEvent is delivered as soon as the fragment registers
     * in onLayoutReady.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkState(NetworkStateEvent networkChangeEvent) {
        if (networkChangeEvent.isNetworkNormal()) {
            // connection is back: reload if the warning was showing
            if (layoutCaveat.getVisibility() == View.VISIBLE) {
                viewModel.loadRoomDetail(roomId, roomIdentifier);
            }
            layoutCaveat.setVisibility(View.GONE);
        } else if (roomDetail != null && TimeUtil.getTimeStatus(roomDetail.getPreStartTimeMillis(), roomDetail.getStartTimeMillis(), roomDetail.getTimeMillis()) == 1) {
            layoutCaveat.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLayoutReady() {

        // greenrobot EventBus throws if the same subscriber registers twice, so this must run at
        // most once per call of releaseResources.
        EventBus.getDefault().register(this);


        super.onLayoutReady();
    }

    @SuppressLint("FragmentLiveDataObserve")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider scopes the view model to the fragment. Observers use the view lifecycle
        // owner, so they stop when the view is destroyed and are added again when it is recreated.
        viewModel = new ViewModelProvider(this).get(ItemDetailViewModel.class);
        viewModel.getRoomDetailLiveData().observe(getViewLifecycleOwner(), this::updateRoomDetail);
        viewModel.getSortedItemsLiveData().observe(getViewLifecycleOwner(), this::onItemListReady);
        viewModel.getEndTimeLiveData().observe(getViewLifecycleOwner(), this::updateEndTime);
        viewModel.getItemFilterLiveData().observe(getViewLifecycleOwner(), this::updateFilterUi);
        viewModel.getPayStatusLiveData().observe(getViewLifecycleOwner(), this::updateMarginPayButton);
        viewModel.getHomeItemsLiveData().observe(getViewLifecycleOwner(), this::onItemResetReady);

        // Observers are attached before the first load so its result reaches updateRoomDetail.
        // pollingAPI is called directly here, not posted on the bus.
        viewModel.loadRoomDetail(roomId, roomIdentifier);
        pollingAPI(new ResumeEvent());
        setupDataObservers();
    }

    /**
     * Stores the remaining balance. The "available" label is rewritten only while the status
     * button shows the margin_add text, so a later change to that text leaves the label showing
     * its last amount. The BigDecimal built from a null marginSurplus would throw on unboxing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MarginBalanceEvent(MarginStatusEvent event) {
        marginSurplus = event.getMarginInfo().getSurplusLong();
        if (AppContext.getString2(R.string.margin_add).equals(marginPayStatus.getText().toString())) {
            marginPayCanUse.setText("可用额度" + AppContext.getFormattedString(R.string.rmb_str,
                    AppConstants.DECIMAL_FORMAT.format(new BigDecimal(marginSurplus))));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCheckStatus(RefreshEvent refreshEvent) {
        viewModel.loadPayStatus(roomId);
    }


    /**
     * Receives the pay-status LiveData value. Logged out, meaning the token is "1", hides both
     * margin views and removes the bottom offset. Otherwise the button text is set from the flag,
     * and updateMarginPayStatus decides visibility from the room's time status.
     */
    public void updateMarginPayButton(boolean isCanPayMargin) {
        boolean isLogout = "1".equals(InvoiceStorage.getToken());
        if (isLogout) {
            marginPayStatus.setVisibility(View.GONE);
            marginPayCanUse.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coordinatorDetail.getLayoutParams();
            params.bottomMargin = 0;
            coordinatorDetail.setLayoutParams(params);
            return;
        }
        if (isCanPayMargin) {
            marginPayStatus.setText(AppContext.getString2(R.string.margin_add));
        } else {
            marginPayStatus.setText(AppContext.getString2(R.string.pay_for_est));
        }
        updateMarginPayStatus();
    }


    /**
     * Requires roomDetail to be non-null, since it is dereferenced at once. Statuses 1 and 2 show
     * both margin views with a 60dp offset, and 3 and 4 hide them with none. Any other status
     * leaves the views and the offset unchanged.
     */
    public void updateMarginPayStatus() {
        int status = TimeUtil.getTimeStatus(roomDetail.getPreStartTimeMillis(), roomDetail.getStartTimeMillis(), roomDetail.getTimeMillis());
        switch (status) {
            case 1:
            case 2:
                marginPayStatus.setVisibility(View.VISIBLE);
                marginPayCanUse.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) coordinatorDetail.getLayoutParams();
                params.bottomMargin = SizeUtils.dp2px(60.0f);
                coordinatorDetail.setLayoutParams(params);
                break;
            case 3:
            case 4:
                marginPayStatus.setVisibility(View.GONE);
                marginPayCanUse.setVisibility(View.GONE);
                FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) coordinatorDetail.getLayoutParams();
                params2.bottomMargin = SizeUtils.dp2px(0.0f);
                coordinatorDetail.setLayoutParams(params2);
                break;

        }
    }


    /**
     * A ReloadEvent restarts the countdown from the stored roomDetail through startTimer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFinishEvent(ReloadEvent event) {
        startTimer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStartEvent(ShowLoadingEvent event) {
    }

    /**
     * Unlike onItemListReady, this always rebuilds the adapter, even when the layout and row count
     * are unchanged. A null list is treated as empty.
     */
    private void onItemResetReady(List<HomeItem2> itemList) {
        Logger.log("onItemResetReady");
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        ItemDetailViewModel.ItemFilter filter = viewModel.getItemFilter();
        RoomDetail2 roomDetail = viewModel.getRoomDetail();
        bindItemAdapter(itemList, filter, roomDetail);
        Logger.log("itemListAdapter --------------- onItemResetReady");
    }

    private void onItemListReady(List<HomeItem2> itemList) {
        Logger.log("onItemListReady");
        if (itemList == null) {
            itemList = new ArrayList<>();
        }
        ItemDetailViewModel.ItemFilter filter = viewModel.getItemFilter();
        RoomDetail2 roomDetail = viewModel.getRoomDetail();
        // Items are updated in place only when an adapter exists, still uses the filter's layout and
        // holds as many rows. A layout change (big or small image) or a changed item count forces a
        // full rebind. Every element must be an AuctionItem, or the cast throws.
        if (itemListAdapter != null && itemListAdapter.getLayoutId() == filter.getLayoutRes() && itemListAdapter.getData().size() == itemList.size()) {
            // Both lists are the same size, so every index exists in the adapter. Two empty lists
            // skip the loop and avoid a rebind.
            int size = itemList.size();
            for (int i = 0; i < size; i++) {
                AuctionItem item = (AuctionItem) itemList.get(i);
                itemListAdapter.setData(i, item);
            }

        } else {
            bindItemAdapter(itemList, filter, roomDetail);
        }
        Logger.log("itemListAdapter --------------- onItemListReady");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setItemListAdapter(ArrayEvent itemList) {
        itemList.getItems();
    }

    /**
     * Each call creates a new adapter whose row layout comes from the filter, which is how
     * switching between big and small images takes effect. roomDetail comes from the view model
     * and must be non-null when the footer has the doc button, because bindDocFooter reads it.
     */
    private void bindItemAdapter(List<HomeItem2> itemList, ItemDetailViewModel.ItemFilter filter, RoomDetail2 roomDetail) {
        itemListAdapter = new AuctionItemAdapter(filter.getLayoutRes(), roomDetail, true, true);
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.setText(R.string.content_empty_room_detail);
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_detail_rv_footer, rv, false);
        itemListAdapter.addFooterView(footerView);
        bindDocFooter(roomDetail, footerView);
        itemListAdapter.setEmptyView(emptyView);
        // A tap posts the tapped item together with this room's id; the position is resolved
        // through the adapter's getItem, not the list passed in.
        itemListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            HomeItem2 item = (HomeItem2) adapter.getItem(position);
            EventBus.getDefault().post(new ItemDetailEvent(item, roomId));
        });
        // The adapter is attached first and then filled, so the empty view appears when the list
        // has no items.
        rv.setAdapter(itemListAdapter);
        itemListAdapter.setList(itemList);
    }

    @SuppressLint("SetTextI18n")
    private void bindDocFooter(RoomDetail2 roomDetail, View footerView) {
        TextView tvDoc = footerView.findViewById(R.id.btn_room_detail_doc);
        if (tvDoc != null) {
            // The click reads the field roomDetail at tap time, so it uses the latest loaded room.
            // The button text, by contrast, comes from the room passed in when the footer was
            // bound. An empty value from getEndTime2 makes the tap do nothing.
            tvDoc.setOnClickListener(v -> {
                if (this.roomDetail != null) {
                    String url = this.roomDetail.getEndTime2();
                    if (!TextUtils.isEmpty(url)) {
                        EventBus.getDefault().post(new ShareLink(url, null, "BROWSER_DOC"));
                    }
                }
            });
            String btnContent = roomDetail.getStartTime2();
            // The button is shown only when getStartTime2 gives text to put on it.
            if (TextUtils.isEmpty(btnContent)) {
                tvDoc.setVisibility(View.GONE);
            } else {
                tvDoc.setText(btnContent);
                tvDoc.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Draws the controls in three steps: range, then sort column and arrows, then image size. An
     * unknown range or sort type returns early, before groupFilter is made visible, so the filter
     * bar appears only for a filter this code can fully draw.
     */
    private void updateFilterUi(ItemDetailViewModel.ItemFilter filter) {
        if (filter == null) return;
        boolean isRec = false;
        switch (filter.getItemRange()) {
            case 0:
                tvRangeAll.setTextAppearance(R.style.tv_room_detail_range_selected);
                tvRangeRec.setTextAppearance(R.style.tv_room_detail_range_normal);
                break;
            case 1:
                isRec = true;
                tvRangeAll.setTextAppearance(R.style.tv_room_detail_range_normal);
                tvRangeRec.setTextAppearance(R.style.tv_room_detail_range_selected);
                break;
            default:
                return;
        }
        int orderType = isRec ? filter.getOrderTypeRec() : filter.getOrderTypeAll();
        boolean isOrderNoAsc = isRec ? filter.getOrderNoAscRec() : filter.getOrderNoAscAll();
        boolean isOrderEspAsc = isRec ? filter.getOrderEspAscRec() : filter.getOrderEspAscAll();
        // The active column gets the _select arrow. The other column still shows its own
        // remembered direction with the plain arrow. Example: type 1, with number ascending and
        // esp descending, gives order_asc and order_desc_select.
        switch (orderType) {
            case 0:
                tvOrderNo.setTextAppearance(R.style.tv_room_detail_order_selected);
                tvOrderEsp.setTextAppearance(R.style.tv_room_detail_order_normal);

                if (isOrderNoAsc) {
                    ivOrderNo.setImageResource(R.drawable.order_asc_select);
                } else {
                    ivOrderNo.setImageResource(R.drawable.order_desc_select);
                }

                if (isOrderEspAsc) {
                    ivOrderEsp.setImageResource(R.drawable.order_asc);
                } else {
                    ivOrderEsp.setImageResource(R.drawable.order_desc);
                }
                break;
            case 1:
                tvOrderNo.setTextAppearance(R.style.tv_room_detail_order_normal);
                tvOrderEsp.setTextAppearance(R.style.tv_room_detail_order_selected);
                if (isOrderNoAsc) {
                    ivOrderNo.setImageResource(R.drawable.order_asc);
                } else {
                    ivOrderNo.setImageResource(R.drawable.order_desc);
                }

                if (isOrderEspAsc) {
                    ivOrderEsp.setImageResource(R.drawable.order_asc_select);
                } else {
                    ivOrderEsp.setImageResource(R.drawable.order_desc_select);
                }
                break;
            default:
                return;
        }
        int itemImageType = isRec ? filter.getItemImageTypeRec() : filter.getItemImageTypeAll();
        // Only 1 means big images; 0 and any other value show the small-image label and icon.
        if (itemImageType == 1) {
            tvOrderImg.setText(R.string.big_img);
            ivOrderImg.setImageResource(R.drawable.room_detail_img_big);
        } else {
            tvOrderImg.setText(R.string.small_img);
            ivOrderImg.setImageResource(R.drawable.room_detail_img_small);
        }
        groupFilter.setVisibility(View.VISIBLE);
    }

    /**
     * A null room shows the empty state with the title from the fragment arguments, and keeps the
     * previously stored roomDetail.
     */
    private void updateRoomDetail(RoomDetail2 roomDetail) {
        if (roomDetail == null) {
            showEmptyState();
            st.setTitle(roomName);
        } else {
            this.roomDetail = roomDetail;
            showContentState();
            // This local roomName shadows the field, which keeps the name from the arguments.
            String roomName = roomDetail.getName();
            st.setTitle(roomName);
            if (TextUtils.isEmpty(roomName)) {
                tvRoomName.setVisibility(View.GONE);
            } else {
                tvRoomName.setVisibility(View.VISIBLE);
                tvRoomName.setText(roomName);
            }
            List<AuctionItem> items = roomDetail.getItems();
            // When the room has no items the count text is not cleared, so it keeps whatever it
            // showed before.
            if (CollectionUtils.isNotEmpty(items)) {
                tvCount.setText(AppContext.getFormattedString(R.string.room_detail_item_count, items.size()));
            }
            ImageLoader.loaderFor(this).load(roomDetail.buildCoverUrl(), iv);
            Logger.log(" update room detail");
            setupTimer(roomDetail.getPreStartTimeMillis(), roomDetail.getStartTimeMillis(), roomDetail.getTimeMillis());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEndTimeEvent(EndTimeRoomEvent event) {
        // Only events for this room move the timer. The event's id goes through Integer.valueOf
        // and is unboxed for the comparison with roomId.
        if (Integer.valueOf(event.getRoomId()) == roomId) {
            updateEndTime(event.getEndTime());
        }
    }

    /**
     * endTime is multiplied by 1000 before it is compared with, and passed in place of, the room's
     * getTimeMillis value; setLastItemEnd receives it unscaled. The end can only move later.
     * Example: with getTimeMillis 90000, endTime 100 gives 100000, which is greater, so the timer
     * is rebuilt; endTime 80 gives 80000 and is ignored. Also called by the end-time LiveData,
     * where a null value would fail on unboxing. Requires roomDetail to be non-null.
     */
    public void updateEndTime(long endTime) {
        if (endTime * 1000 > roomDetail.getTimeMillis()) {
            roomDetail.setLastItemEnd(endTime);
            setupTimer(roomDetail.getPreStartTimeMillis(), roomDetail.getStartTimeMillis(), endTime * 1000);
        }
    }


    public void onRefreshClick() {
        viewModel.reloadRoomDetail(roomId, roomIdentifier);
    }

    /**
     * Does nothing until a room is loaded. An empty name falls back to room_name_def, and the same
     * text is used as both title and description. requireNonNull throws if the fragment is no
     * longer attached to an activity.
     */
    public void onShareClick() {
        if (roomDetail != null) {
            String shareTitle = roomDetail.getName();
            if (TextUtils.isEmpty(shareTitle)) {
                shareTitle = getString(R.string.room_name_def);
            }
            String info = shareTitle;
            ShareDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                    shareTitle, info, roomDetail.buildCoverUrl(), roomDetail.getShareUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuctionListEvent(CloseEvent closeEvent) {
        viewModel.reloadRoomDetail(roomId, roomIdentifier);
    }

    /**
     * Unregisters only this fragment; the view model registered in setupDataObservers stays on the
     * bus.
     */
    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
        super.releaseResources();
    }

    //获取保证金
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarginBtnClick(ItemKey marginBtn) {
        // Any ItemKey event starts the margin flow; its payload is not read.
        marginPay();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketMessageRefreshEvent(SocketDataEvent socketData) {
        // Socket updates are merged into the adapter's current items before a full reload. The
        // merge is skipped while itemListAdapter is not bound yet.
        if (itemListAdapter != null) {
            // The reload below runs whether or not the merge happened.
            viewModel.mergeSocketData(socketData.getSocketDataList(), itemListAdapter.getData());
        }
        //刷新页面数据
        viewModel.loadRoomDetail(roomId, roomIdentifier);
    }


    /**
     * Only user type 1 may pay; any other type posts a BackEvent instead. An empty nickname shows
     * the certification dialog and makes no request. Otherwise the loading dialog opens and the
     * margin request uses the room's batch number, so roomDetail must be loaded first.
     */
    public void marginPay() {
        if (InvoiceStorage.getUserType() == 1) {
            //==判断是否认证
            if (TextUtils.isEmpty(InvoiceStorage.getNickname())) {
                AuctionDialogs.showCertificationDialog(getContext(), AppContext.getString2(R.string.authentication_notice));
            } else {
                //==获取保证金相关数据api
                Logger.log("===============api 获取保证金相关数据");
                showLoadingDialog();
                viewModel.loadRoomMargin(roomId, roomDetail.getBatchNumber());
                Log.i("qx.Lin", "RoomFragment --- Batch_number== " + roomDetail.getBatchNumber());
            }

        } else {
            EventBus.getDefault().post(new BackEvent());
        }
    }

    /**
     * The three values go under the param1 to param3 keys, which initDataViews reads back.
     */
    public static RoomDetailFragment newInstance(int roomId, String roomIdentifier, String roomName) {

        Bundle args = new Bundle();
        args.putInt(param1, roomId);
        args.putString(param2, roomIdentifier);
        args.putString(param3, roomName);
        RoomDetailFragment fragment = new RoomDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();

        if (getArguments() != null) {
            this.roomId = getArguments().getInt(param1);
            this.roomIdentifier = getArguments().getString(param2);
            // The name falls back to "" when absent, so updateRoomDetail never sets a null title
            // from the arguments.
            this.roomName = getArguments().getString(param3, "");
        }
    }

    @UiThread
    @Override
    public void initListeners() {
        super.initListeners();
        st.setCallback(new RoomDetailToolbarListener(this));
        // Tells the RecyclerView that changes to its content do not change its own size.
        rv.setHasFixedSize(true);
    }

    /**
     * Restarts the room countdown from the current room detail once a reload of the item list has
     * finished (ReloadEvent), so a room whose end moved keeps an accurate timer.
     */
    public void startTimer() {
        // Before the first successful load there is no room to time, so nothing happens.
        if (roomDetail != null) {
            setupTimer(roomDetail.getPreStartTimeMillis(), roomDetail.getStartTimeMillis(), roomDetail.getTimeMillis());
        }
    }

    /**
     * Registers the view model on the event bus, so its RoomDetailEvent subscriber receives the
     * room's batch number. The view model unregisters itself in onCleared.
     */
    public void setupDataObservers() {
        // The check makes repeated calls harmless. onActivityCreated can run again for a recreated
        // view while ViewModelProvider returns the same view model, and registering it a second
        // time would throw.
        if (!EventBus.getDefault().isRegistered(viewModel)) {
            EventBus.getDefault().register(viewModel);
        }
    }
}
