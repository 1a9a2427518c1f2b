/*
 * Shows one auction lot in a collapsing-header screen: an image banner, name and prices, a web
 * page of lot details, a list of bid records, and a bottom action button whose label and colour
 * depend on the lot's timing status and on the user's payment and bid data. Data arrives by two
 * paths: the AuctionRoomViewModel's LiveData (lot detail, bid list, view state), observed from
 * onActivityCreated, and EventBus events handled on the main thread, which carry socket data, bid
 * lists, countdown delays and dialog requests. bindItemDetail stores the lot in itemDetail, which
 * most handlers read, while myAuctionInfo holds the user's bid and payment fields that
 * updateActionButton and the two bid dialogs read. EventBus registration happens in onLayoutReady
 * and is undone in releaseResources, so events posted before layout reach this fragment only if
 * they are sticky.
 */
package com.bravano.dcloudauction.detail;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import cn.touchv.auction.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bravano.dcloudauction.activity.AuctionOrderActivity;
import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.response.MyAuctionInfoResponse;
import com.bravano.dcloudauction.share.ShareDialogFragment;
import com.bravano.dcloudauction.widget.EmptyView;
import com.to.aboomy.pager2banner.Banner;

import app.eventbus.AppConstants;
import app.base.AuctionApp;
import app.callback.SocketResultListener;
import app.detail.ui.AuctionInfoResponseHandler;
import app.detail.ui.BidClickListener;
import app.detail.ui.BidDecreaseListener;
import app.detail.ui.BidIncreaseListener;
import app.detail.ui.BidPriceAdapter;
import app.detail.ui.BidResponseCallback;
import app.detail.ui.CheckBoxToggleListener;
import app.detail.ui.CollectionToggleCallback;
import app.detail.ui.DetailWebViewClient;
import app.detail.ui.DialogDismissListener;
import app.detail.ui.EventPostClickListener;
import app.detail.ui.ImageBannerAdapter;
import app.detail.ui.ImagePageChangeListener;
import app.detail.ui.MarginButtonAltClickListener;
import app.detail.ui.MarginButtonClickListener;
import app.detail.ui.CheckBoxToggleListenerDuplicate;
import app.detail.ui.PriceTextWatcher;
import app.detail.ui.ProxyBidClickListener;
import app.detail.ui.ProxyCancelClickListener;
import app.detail.ui.RemindToggleCallback;
import app.detail.ui.TimerTickConsumer;
import app.auction.room.cover.CoverList;
import app.auction.room.cover.CoverPosition;
import app.auction.detail.model.BidRecord;
import app.auction.detail.model.ItemDetail2;
import app.auction.room.viewmodel.AuctionRoomViewModel;
import app.event.AmountEvent;
import app.event.AuctionPriceInfo;
import app.event.BackEvent;
import app.event.BidListApiEvent;
import app.event.CloseEvent;
import app.event.CountdownDelayEvent;
import app.event.DetailMapHolder;
import app.event.ExitEvent;
import app.event.FragmentState;
import app.event.ItemKey;
import app.event.NetworkStateEvent;
import app.event.OrderListEvent;
import app.event.ParamMapHolder;
import app.event.ShareLink;
import app.event.SocketDataEvent;
import app.event.StopEvent;
import app.home.model.HomeItem2;
import app.auction.listing.stub.AuctionListStubOne;
import app.auction.model2.AuctionGoodViewModel;
import app.util.AppContext;
import app.util.AuctionDialogs;
import app.util.InvoiceStorage;
import app.util.Logger;
import app.util.MarginUtils;
import app.util.PriceFormatter;
import app.util.TimeUtil;
import app.util.ToastUtils;
import app.auction.core.web.WebViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends DetailBaseFragment, overriding its layout id, timer-view getters and countdown
 * callbacks. Most public fields are view references. The static accessors at the end give the
 * listener and callback classes access to the fragment's state.
 */
public class ItemDetailFragment extends DetailBaseFragment {
    /**
     * Bundle keys shared by newInstance and initDataViews. All three go into one Bundle, so they
     * must stay distinct.
     */
    private static final String ITEM_ID = "1";

    private static final String ITEM_IDENTIFIER = "2";

    private static final String ROOM_ID = "3";

    public TextView tvTimer;

    public TextView tvTimer2;

    public AppBarLayout mBarLayout;

    public Banner banner;

    public TextView tvImgCount;

    public View indicatorTab;

    public TextView tvRecord;

    public TextView tvInfo;

    public View titleBarLayout;

    public ImageView ivFav;

    public TextView tvFav;

    public ImageView ivAlert;

    public TextView tvAlert;

    public Group groupFav;

    public Group groupDelay;

    public Group groupAlert;

    public TextView tvTitle;

    public ConstraintLayout clFilterParent;

    public ImageBannerAdapter bannerAdapter;

    public int colorBlack;

    public ViewGroup containerWeb;

    public WebView webView;

    public TextView tvItemName;

    public TextView tvEspPrice;

    public TextView tvTag1;

    public TextView tvTag2;

    public TextView tvTag3;

    public TextView tvTag4;

    public RecyclerView rv;

    public View clActionBtn;

    public TextView tvItemCurPrice;

    public TextView tvUpPrice;

    public TextView tvProxyPrice;

    public ImageView leadImg;

    public TextView leadText;

    public ImageView outImg;

    public TextView outText;

    public EmptyView emptyView;

    public TextView tvDetailItemPriceLabel;

    public TextView tvDelayTime;

    public TextView tvDelayCount;

    /**
     * Created in onActivityCreated through a ViewModelProvider scoped to this fragment. Most
     * handlers call it without a null check, so they rely on that having run first.
     */
    public AuctionRoomViewModel viewModel;

    /**
     * Set by showOfferDialog so that itemDetailRefresh and updateBidPrices can update the current
     * price shown in an open offer sheet.
     */
    public TextView currentPriceTxt;

    /**
     * Set by showProxyBidDialog so that itemDetailRefresh can update the current price in an open
     * proxy sheet.
     */
    public TextView proxyCurrentPriceTxt;

    /**
     * The amount field of the latest offer sheet, read by the offer listeners through
     * getCurrentPriceEdit.
     */
    public EditText currentPriceEdit;

    public LinearLayout btnMarginAdd;

    /**
     * Holds the bid records shown in rv. Its first entry is treated as the top bid by reBidEvent,
     * updateActionButton and showProxyBidDialog.
     */
    public BidPriceAdapter bidAdapter;

    public int itemId;

    public String itemIdentifier;

    public int roomId;

    /**
     * One evaluator reused on every scroll callback to blend the title bar colour.
     */
    public ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    /**
     * Written only by bindItemDetail, and only with a non-null value. It stays null until the
     * first load, which is why several methods return early on null.
     */
    public ItemDetail2 itemDetail;

    /**
     * The last tab picked through onItemInfoClick or onPriceRecordClick. While it is null,
     * updateTabs applies either tab's layout on the first render.
     */
    public Integer tabIndex;

    public ImageView iv_margin_makeup;

    /**
     * Filled through setMyAuctionInfo. updateActionButton treats null as having no user data and
     * hides or falls back on the bid buttons.
     */
    public MyAuctionInfoResponse.DataBean myAuctionInfo;

    /**
     * Non-null while a 15-second bid-list poll is pending. The tick and onCountdownToStart both
     * clear it, which lets bidListApiEvent schedule the next poll.
     */
    public Disposable pollDisposable;

    /**
     * The network warning row. Its visibility also keeps tvTimer2 hidden in the offset listener,
     * and it tells onNetworkState whether a reload is needed.
     */
    public LinearLayout layoutCaveat;


    /**
     * Puts the identifiers in the argument Bundle rather than in constructor fields, so they
     * survive when the system re-creates the fragment. initDataViews reads them back.
     */
    public static ItemDetailFragment newInstance(int itemId, String itemIdentifier, int roomId) {
        Bundle args = new Bundle();
        args.putInt(ITEM_ID, itemId);
        args.putString(ITEM_IDENTIFIER, itemIdentifier);
        args.putInt(ROOM_ID, roomId);
        ItemDetailFragment fragment = new ItemDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Because the subscription is sticky, the last NetworkStateEvent is delivered at registration
     * as well as on each later change.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNetworkState(NetworkStateEvent networkChangeEvent) {
        // Ignored until a lot is bound, because the timing status needs the lot's three
        // timestamps.
        if (itemDetail == null) {
            return;
        }
        int timeStatus = TimeUtil.getTimeStatus(itemDetail.getRoomPreStartMillis(), itemDetail.getRoomStartMillis(), itemDetail.getEndMillis());
        if (networkChangeEvent.isNetworkNormal()) {
            // A visible warning means the connection dropped while this screen was showing, so the
            // lot is reloaded once on recovery. The check runs before the row is hidden, which
            // keeps repeated "normal" events from reloading again.
            if (layoutCaveat.getVisibility() == View.VISIBLE) {
                viewModel.loadItemDetail(itemId, itemIdentifier, roomId);
            }
            layoutCaveat.setVisibility(View.GONE);
        } else {
            // The warning is raised only in timing status 1. A lost connection in any other status
            // leaves the layout unchanged.
            if (timeStatus == 1) {
                layoutCaveat.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_item;
    }

    @Override
    public void initDataViews() {
        super.initDataViews();
        // The Bundle is null only when the fragment was built without newInstance. In that case
        // the ids keep their defaults of 0 and null.
        Bundle args = getArguments();
        if (null != args) {
            itemId = args.getInt(ITEM_ID);
            itemIdentifier = args.getString(ITEM_IDENTIFIER);
            roomId = args.getInt(ROOM_ID);
        }
    }

    @Override
    public void onLayoutReady() {
        super.onLayoutReady();
        // Registering after layout lets handlers touch view fields. The sticky network event
        // arrives during this call.
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        // Unregisters before the base release so that no event lands on views being torn down. The
        // offset listener is removed using the same field instance that was added.
        EventBus.getDefault().unregister(this);
        if (null != mBarLayout && null != offsetListener) {
            mBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        super.releaseResources();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalleryReturn(CoverPosition event) {
        // Moves the banner to the page carried by the event by calling Banner's non-public
        // startPager(int) through reflection. If that method is missing or throws, the stack trace
        // is printed and the banner stays where it was.
        if (null != banner) {
            Class<? extends Banner> cls = banner.getClass();
            try {
                Method m = cls.getDeclaredMethod("startPager", int.class);
                m.setAccessible(true);
                m.invoke(banner, event.getPosition());
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reBidEvent(ExitEvent event) {
        // Enters the first branch when either the bid or the proxy bid is non-null, non-empty and
        // not "0". Otherwise a toast only announces that a new bid arrived.
        if (myAuctionInfo.getMyBid() != null && !"".equals(myAuctionInfo.getMyBid()) && !"0".equals(myAuctionInfo.getMyBid())||
                myAuctionInfo.getMyTrustBid() != null && !"".equals(myAuctionInfo.getMyTrustBid())&& !"0".equals(myAuctionInfo.getMyTrustBid())) {
            // Compares the top record with the proxy bid, so bidAdapter must hold at least one
            // record here. With a top price of 500 and a proxy bid of "600" the result is true,
            // and the method returns without a toast. An empty proxy bid parses to 0, and the
            // emptiness check on the next line then sends it to the rebid prompt.
            boolean isBiger = bidAdapter.getData().get(0).getPrice() <= parseAmount(myAuctionInfo.getMyTrustBid());
            if (!TextUtils.isEmpty(myAuctionInfo.getMyTrustBid()) && isBiger){
                return;
            }
            // Reached when there is no proxy bid, or when the proxy bid is below the top price.
            ToastUtils.showToast(getActivity().getString(R.string.rebid_plz));
        }else{
            ToastUtils.showToast(getActivity().getString(R.string.receive_newbid));
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        rv.setHasFixedSize(true);
        // The empty view replaces the list whenever the adapter holds no records.
        bidAdapter = new BidPriceAdapter(R.layout.layout_item_detail_bid_price);
        EmptyView emptyView = new EmptyView(getContext());
        emptyView.setText(R.string.content_empty_price);
        bidAdapter.setEmptyView(emptyView);
        rv.setAdapter(bidAdapter);

        // The listener must exist before it is added. The same field is used later for removal in
        // releaseResources.
        setupOffsetListener();
        mBarLayout.addOnOffsetChangedListener(offsetListener);

        bannerAdapter = new ImageBannerAdapter(R.layout.layout_banner_detail_item, false);
        // Image taps post a CoverList with the processed covers, the original covers and the
        // current page. Nothing is posted before a lot is bound.
        bannerAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (itemDetail != null) {
                EventBus.getDefault().post(new CoverList(itemDetail.getCoverList(), itemDetail.getOriCoverList(), banner.getCurrentPager()));
            }
        });
        banner.setAdapter(bannerAdapter);

        // Auto-play is turned off so pages change only by swipe or through onGalleryReturn.
        // ImagePageChangeListener gets this fragment, which exposes refreshImgIndicator for the
        // page counter.
        banner.setAutoPlay(false);
        banner.stopTurning();
        banner.setOffscreenPageLimit(1);
        banner.setOuterPageChangeListener(new ImagePageChangeListener(this));

        // The WebView is built with the application context from AppContext, not the activity. It
        // is added with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT), so its height
        // follows the loaded page inside the scrolling layout.
        webView = new WebView(AppContext.getContext());
        containerWeb.addView(webView, -1, -2);
        WebViewUtils.applyDefaultSettings(webView);
        WebViewUtils.applyExtraSettings(webView);
        webView.setWebViewClient(new DetailWebViewClient(this));
    }

    public AppBarLayout.OnOffsetChangedListener offsetListener;

    public final void setupOffsetListener() {
        // Runs on each AppBarLayout offset change. It drives tvTimer2 visibility, the title bar
        // colour and the title alpha from how far the header has collapsed.
        offsetListener = (appBarLayout, verticalOffset) -> {
            // The callback can fire while views are unbound, so any missing view skips the whole
            // update.
            if (null == mBarLayout || null == banner || null == titleBarLayout ||
                    null == tvTimer2 || null == tvTitle) {
                return;
            }

            // verticalOffset is 0 when expanded and grows negative while collapsing. totalScroll
            // is how far the banner slides under the title bar: a 600 px banner under a 150 px bar
            // gives 450.
            int offsetVal = Math.abs(verticalOffset);
            int ivHeight = banner.getMeasuredHeight();
            int titleH = titleBarLayout.getMeasuredHeight();
            int totalScroll = ivHeight - titleH;

            // Once the header is fully collapsed, the second timer appears in the bar unless the
            // network warning is showing.
            if (offsetVal >= (totalScroll)) {
                if (layoutCaveat.getVisibility() == View.GONE) {
                    tvTimer2.setVisibility(View.VISIBLE);
                }
            } else {
                tvTimer2.setVisibility(View.GONE);
            }

            // The collapse fraction is clamped to 1. With totalScroll 450, an offset of -225 gives
            // 0.5, so the bar is halfway between TITLE_BAR_START_COLOR and PRIMARY_COLOR and the
            // title is half opaque. Offsets past 450 stay at 1.
            float faction = offsetVal * 1.0f / totalScroll;
            if (faction > 1) {
                faction = 1;
            }
            int evaluate = (int) argbEvaluator.evaluate(faction, AppConstants.TITLE_BAR_START_COLOR, AppConstants.PRIMARY_COLOR);
            titleBarLayout.setBackgroundColor(evaluate);
            tvTitle.setAlpha(faction);
        };

    }

    /**
     * Banner positions are zero-based, so position 0 of 5 images is formatted into
     * item_detail_indicator as 1 and 5.
     */
    public final void updateImgIndicator(int position) {
        int itemCount = bannerAdapter.getItemCount();
        tvImgCount.setText(String.format(getString(R.string.item_detail_indicator), position + 1, itemCount));
    }

    @Override
    public TextView getTvTimer() {
        return tvTimer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each LiveData drives one render method. getViewLifecycleOwner stops delivery once the
        // view is destroyed, and a recreated view registers fresh observers here.
        viewModel = new ViewModelProvider(this).get(AuctionRoomViewModel.class);
        viewModel.getItemDetailData().observe(getViewLifecycleOwner(), this::bindItemDetail);
        viewModel.getItemListData().observe(getViewLifecycleOwner(), this::updateBidPrices);
        viewModel.getViewStateData().observe(getViewLifecycleOwner(), this::renderViewState);
        // The loading state stays until bindItemDetail switches to content or to the empty state.
        showLoadingState();
        viewModel.loadItemDetail(itemId, itemIdentifier, roomId);
    }

    /**
     * A StopEvent only reloads the user's auction info for the bound lot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItemDetail(StopEvent event) {
        refreshItemInfo();
    }

    /**
     * Chooses the bottom button from the lot's timing status, myAuctionInfo's pay and bid fields,
     * the InvoiceStorage token and the top record in bidAdapter. onUpPriceClick dispatches on the
     * label text set here, so any label change must be made in both places. leadImg and leadText
     * are set only in status 1 and hidden in the default branch.
     */
    public final void updateActionButton() {
        if (itemDetail == null) {
            clActionBtn.setVisibility(View.GONE);
            return;
        }
        clActionBtn.setVisibility(View.VISIBLE);
        int timeStatus = TimeUtil.getTimeStatus(itemDetail.getRoomPreStartMillis(), itemDetail.getRoomStartMillis(), itemDetail.getEndMillis());
        switch (timeStatus) {
            case 1:
                // In status 1 without user info, both bid buttons are hidden.
                tvUpPrice.setBackgroundColor(AppConstants.PRIMARY_COLOR);
                if (myAuctionInfo == null) {
                    tvProxyPrice.setVisibility(View.GONE);
                    tvUpPrice.setVisibility(View.GONE);
                } else {
                    if (myAuctionInfo != null) {
                        // Boolean.valueOf yields true only for "true" in any letter case, so null,
                        // empty or other text count as unpaid. When neither pay status is true and
                        // the token is "2", the button becomes the deposit prompt and the proxy
                        // button hides.
                        if (!Boolean.valueOf(myAuctionInfo.getItemPayStatus()) && !Boolean.valueOf(myAuctionInfo.getRoomPayStatus()) && "2".equals(InvoiceStorage.getToken())) {
                            tvUpPrice.setVisibility(View.VISIBLE);
                            tvUpPrice.setText(R.string.pay_for_est);
                            Log.i("ky.Chen", "updateActionBtn: ");
                            tvProxyPrice.setVisibility(View.GONE);
                        } else {
                            // When the first check fails, a token of "2" shows the add-margin
                            // button and any other token hides it.
                            if ("2".equals(InvoiceStorage.getToken())) {
                                Log.i("ky.Chen", "追加保证金: ");
                                btnMarginAdd.setVisibility(View.VISIBLE);
                            } else {
                                btnMarginAdd.setVisibility(View.GONE);
                            }

                            // Missing or empty bid fields parse to 0. If there is no bid and no
                            // proxy bid, or no records at all, the user is offered a first bid
                            // alongside the proxy bid.
                            if ((parseAmount(myAuctionInfo.getMyBid()) == 0 && parseAmount(myAuctionInfo.getMyTrustBid()) == 0) || bidAdapter.getData() == null || bidAdapter.getData().size() == 0) {
                                tvUpPrice.setVisibility(View.VISIBLE);
                                tvUpPrice.setText(R.string.pay_imme);
                                tvProxyPrice.setVisibility(View.VISIBLE);
                            } else {
                                // Otherwise the top record decides. If it belongs to the user, the
                                // button is a black pay_adv with the balance_lead marker. If it
                                // belongs to someone else, the button offers pay_repeat with the
                                // icon_cql marker.
                                if (bidAdapter.getData().get(0).isMyPrice()) {
                                    tvUpPrice.setVisibility(View.VISIBLE);
                                    tvUpPrice.setText(R.string.pay_adv);
                                    tvUpPrice.setBackgroundColor(colorBlack);
                                    tvProxyPrice.setVisibility(View.VISIBLE);
                                    leadImg.setVisibility(View.VISIBLE);
                                    leadText.setVisibility(View.VISIBLE);
                                    leadImg.setImageResource(R.drawable.balance_lead);
                                    leadText.setText("出价领先");
                                    leadText.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary_new));
                                } else {
                                    tvUpPrice.setVisibility(View.VISIBLE);
                                    tvUpPrice.setText(R.string.pay_repeat);
                                    tvProxyPrice.setVisibility(View.VISIBLE);
                                    leadImg.setVisibility(View.VISIBLE);
                                    leadText.setVisibility(View.VISIBLE);
                                    leadImg.setImageResource(R.drawable.icon_cql);
                                    leadText.setText("出价落后");
                                    leadText.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryDark_new));
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                // In status 2 the button first gets a black auc_pre label and is then overridden
                // by payment state. Without user info the button keeps whatever it showed before.
                if (myAuctionInfo != null) {
                    tvUpPrice.setVisibility(View.VISIBLE);
                    tvUpPrice.setText(R.string.auc_pre);
                    tvUpPrice.setBackgroundColor(colorBlack);
                    tvProxyPrice.setVisibility(View.GONE);
                    // Same deposit prompt as in status 1: neither pay status is true and the token
                    // is "2".
                    if (!Boolean.valueOf(myAuctionInfo.getItemPayStatus()) && !Boolean.valueOf(myAuctionInfo.getRoomPayStatus()) && "2".equals(InvoiceStorage.getToken())) {
                        tvUpPrice.setVisibility(View.VISIBLE);
                        tvUpPrice.setBackgroundColor(AppConstants.PRIMARY_COLOR);
                        tvUpPrice.setText(R.string.pay_for_est);
                        tvProxyPrice.setVisibility(View.GONE);
                    } else if (Boolean.valueOf(myAuctionInfo.getItemPayStatus()) && Boolean.valueOf(myAuctionInfo.getRoomPayStatus())) {
                        iv_margin_makeup.setVisibility(View.GONE);
                        tvUpPrice.setVisibility(View.VISIBLE);
                        tvUpPrice.setBackgroundColor(AppConstants.PRIMARY_COLOR);
                        tvUpPrice.setText(R.string.preview_goods);
                        tvProxyPrice.setVisibility(View.GONE);
                    } else {
                        // Empty pay statuses with token "2" also prompt for the deposit. Any
                        // remaining mix, such as item paid and room unpaid, shows the preview
                        // label, and token "2" additionally shows the add-margin button.
                        if (TextUtils.isEmpty(myAuctionInfo.getItemPayStatus()) && TextUtils.isEmpty(myAuctionInfo.getRoomPayStatus()) && "2".equals(InvoiceStorage.getToken())) {

                            tvUpPrice.setVisibility(View.VISIBLE);
                            tvUpPrice.setBackgroundColor(AppConstants.PRIMARY_COLOR);
                            tvUpPrice.setText(R.string.pay_for_est);
                            tvProxyPrice.setVisibility(View.GONE);
                        } else {
                            if ("2".equals(InvoiceStorage.getToken())) {
                                btnMarginAdd.setVisibility(View.VISIBLE);
                            }

                            tvUpPrice.setVisibility(View.VISIBLE);
                            tvUpPrice.setBackgroundColor(AppConstants.PRIMARY_COLOR);
                            tvUpPrice.setText(R.string.preview_goods);
                            tvProxyPrice.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 3:
                // Status 3 shows only the black auc_pre label, whatever the user data.
                tvUpPrice.setVisibility(View.VISIBLE);
                tvUpPrice.setText(R.string.auc_pre);
                tvUpPrice.setBackgroundColor(colorBlack);
                tvProxyPrice.setVisibility(View.GONE);
                break;
            default:
                // Any status outside 1 to 3 clears the markers, delay group and makeup icon, then
                // shows a result derived from the closing price.
                leadImg.setVisibility(View.GONE);
                leadText.setVisibility(View.GONE);
                groupDelay.setVisibility(View.GONE);
                iv_margin_makeup.setVisibility(View.GONE);
                if (myAuctionInfo != null) {
                    // A positive closing price is formatted with DECIMAL_FORMAT into rmb_str, for
                    // example 12000. Zero shows settle_accounts, and a negative value shows
                    // nobody_pay inside rmb_str.
                    long closing_price = myAuctionInfo.getClosingPrice();
                    String formatFinishPrice;
                    if (Double.valueOf(closing_price) > 0) {
                        // 成交
                        formatFinishPrice = AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(closing_price));
                    } else if (Double.valueOf(closing_price) == 0) {
                        // 交易中
                        formatFinishPrice = AppContext.getString(R.string.settle_accounts);
                    } else {
                        // 流拍
                        formatFinishPrice = AppContext.getFormattedString(R.string.rmb_str, AppContext.getString(R.string.nobody_pay));
                    }
                    tvItemCurPrice.setText(formatFinishPrice);
                    // The settling case is detected by comparing the text just built with
                    // settle_accounts. That matches exactly the closing price of 0, which gets a
                    // black is_settling button.
                    if (formatFinishPrice.equals(AppContext.getString(R.string.settle_accounts))) {
                        tvUpPrice.setText(R.string.is_settling);
                        tvUpPrice.setVisibility(View.VISIBLE);
                        tvUpPrice.setBackgroundColor(colorBlack);
                        tvProxyPrice.setVisibility(View.GONE);
                    } else {
                        // A result that parses as true selects a success label: auc_success when
                        // isPayStatus holds, else auc_success_to_pay, which onUpPriceClick turns
                        // into opening the order screen. Anything else shows auc_close.
                        if(!TextUtils.isEmpty(myAuctionInfo.getResult())&& Boolean.valueOf(myAuctionInfo.getResult())){

                            if (myAuctionInfo.isPayStatus()) {
                                tvUpPrice.setText(R.string.auc_success);
                            } else {
                                tvUpPrice.setText(R.string.auc_success_to_pay);
                            }
                            tvUpPrice.setVisibility(View.VISIBLE);
                            tvUpPrice.setBackgroundColor(AppConstants.PRIMARY_COLOR);
                            tvProxyPrice.setVisibility(View.GONE);

                        }else {
                            tvUpPrice.setText(R.string.auc_close);
                            tvUpPrice.setVisibility(View.VISIBLE);
                            tvUpPrice.setBackgroundColor(colorBlack);
                            tvProxyPrice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tvUpPrice.setText(R.string.auc_close);
                    tvUpPrice.setVisibility(View.VISIBLE);
                    tvUpPrice.setBackgroundColor(colorBlack);
                    tvProxyPrice.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Null or empty gives 0, so missing bid fields compare as no bid. "1500.5" gives 1500.5, and
     * non-numeric text throws NumberFormatException to the caller.
     */
    private static double parseAmount(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    /**
     * Renders the favourite, reminder and tab controls from one ViewState. The static
     * renderViewState accessor below calls this for the callback classes.
     */
    public final void renderViewState(AuctionRoomViewModel.ViewState detailItemState) {
        updateFavState(detailItemState);
        updateAlertState(detailItemState);
        updateTabs(detailItemState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getItemStatus(DetailMapHolder getItemStatus) {
        // The map is raw. updateBidStatuses looks it up with the lot's int id, autoboxed to
        // Integer, so entries stored under other key types never match.
        HashMap map = getItemStatus.getDetailMap();
        getItemStatus.getDetailMap();
        updateBidStatuses(map);
    }

    @SuppressLint("ResourceAsColor")
    public final void updateBidStatuses(HashMap statusMap) {
        if (itemDetail == null) {
            return;
        }
        int timeStatus = TimeUtil.getTimeStatus(itemDetail.getRoomPreStartMillis(), itemDetail.getRoomStartMillis(), itemDetail.getEndMillis());
        int itemid = itemDetail.getItemId();
        String status = (String) statusMap.get(itemid);
        if (timeStatus == 3 || timeStatus == 2 || timeStatus == 4) {
            leadImg.setVisibility(View.GONE);
            leadText.setVisibility(View.GONE);
            outImg.setVisibility(View.GONE);
            outText.setVisibility(View.GONE);

        } else {
            leadImg.setVisibility(View.VISIBLE);
            leadText.setVisibility(View.VISIBLE);
            outImg.setVisibility(View.VISIBLE);
            outText.setVisibility(View.VISIBLE);
            if ("true".equals(status)) {
                leadImg.setImageResource(R.drawable.balance_lead);
                leadText.setText("出价领先");
                leadText.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimary_new));
            } else if ("false".equals(status)) {
                leadImg.setImageResource(R.drawable.icon_cql);
                leadText.setText("出价落后");
                leadText.setTextColor(ContextCompat.getColor(getContext(),R.color.colorPrimaryDark_new));

            } else if ("none".equals(status)) {
                Logger.log("当前未出价格。");
            }
        }
    }

    /**
     * Tab 1 shows the bid list and reconnects indicatorTab's start and end constraints to
     * tvRecord. Any other tab value shows the web page under tvInfo. Calling
     * beginDelayedTransition before applyTo animates the indicator sliding across. The tabIndex
     * guard skips a tab that is already the last one picked; the click handlers write tabIndex,
     * not this method.
     */
    public final void updateTabs(AuctionRoomViewModel.ViewState detailItemState) {
        if (detailItemState.getDetailTab() == 1) {
            if (tabIndex == null || tabIndex != 1) {
                ConstraintSet cs = new ConstraintSet();
                cs.clone(clFilterParent);
                cs.connect(indicatorTab.getId(), ConstraintSet.START, tvRecord.getId(), ConstraintSet.START);
                cs.connect(indicatorTab.getId(), ConstraintSet.END, tvRecord.getId(), ConstraintSet.END);
                TransitionManager.beginDelayedTransition(clFilterParent);
                cs.applyTo(clFilterParent);
                tvInfo.setTextAppearance(R.style.tv_room_detail_range_normal);
                tvRecord.setTextAppearance(R.style.tv_room_detail_range_selected);
                rv.setVisibility(View.VISIBLE);
                containerWeb.setVisibility(View.GONE);
            }
        } else {
            if (tabIndex == null || tabIndex != 0) {
                ConstraintSet cs = new ConstraintSet();
                cs.clone(clFilterParent);
                cs.connect(indicatorTab.getId(), ConstraintSet.START, tvInfo.getId(), ConstraintSet.START);
                cs.connect(indicatorTab.getId(), ConstraintSet.END, tvInfo.getId(), ConstraintSet.END);
                TransitionManager.beginDelayedTransition(clFilterParent);
                cs.applyTo(clFilterParent);
                tvInfo.setTextAppearance(R.style.tv_room_detail_range_selected);
                tvRecord.setTextAppearance(R.style.tv_room_detail_range_normal);
                rv.setVisibility(View.GONE);
                containerWeb.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemDetailRefresh(OrderListEvent event) {
        // The new list is published through the ViewModel's LiveData, so observers and getItemList
        // see it, and bidAdapter and the price views are also filled directly. setValue needs the
        // main thread, which ThreadMode.MAIN provides.
        List<BidRecord> itemBidPrices = event.getOrderList();
        viewModel.getItemListData().setValue(itemBidPrices);
        if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(itemBidPrices)) {
            bidAdapter.setList(itemBidPrices);
            // The top price is rounded to a whole amount: 1234.6 becomes 1235, formatted with
            // DECIMAL_FORMAT. A result of zero or less shows "-".
            long intCurrentPrice = Math.round(((BidRecord) (Object) itemBidPrices.get(0)).getPrice());//实时的价格
            String format = "-";
            if (intCurrentPrice > 0) {
                format = AppConstants.DECIMAL_FORMAT.format(intCurrentPrice);
            }
            tvDetailItemPriceLabel.setText(getString(R.string.cur_price_detail));
            setCurPriceText(format);
            // These views exist only after a dialog has been opened, so an open sheet's current
            // price follows the latest list.
            if (null != currentPriceTxt) {
                currentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT
                        .format(new BigDecimal(intCurrentPrice))));
            }
            if (null != proxyCurrentPriceTxt) {
                proxyCurrentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, format));
            }
        } else {
            long intCurrentPrice;

            // With no records, the label switches to the start price, rounded the same way.
            // itemDetail must already be bound here.
            if (Math.round(itemDetail.getStartPrice()) > 0) {
                intCurrentPrice = Math.round(itemDetail.getStartPrice());
            } else {
                intCurrentPrice = 0;
            }
            String format = "-";
            if (intCurrentPrice > 0) {
                format = AppConstants.DECIMAL_FORMAT.format(intCurrentPrice);
            }
            tvDetailItemPriceLabel.setText(getString(R.string.start_price_detail));
            setCurPriceText(format);
        }
        updateActionButton();
    }

    /**
     * Observer of the ViewModel's list. Records and price change only in timing status 1, but the
     * action button is recomputed in every status because its status-1 branch reads bidAdapter.
     */
    public final void updateBidPrices(List<BidRecord> itemBidPrices) {
        if (itemDetail == null) {
            return;
        }
        int timeStatus = TimeUtil.getTimeStatus(itemDetail.getRoomPreStartMillis(), itemDetail.getRoomStartMillis(), itemDetail.getEndMillis());
        if (timeStatus == 1) {
            if (com.blankj.utilcode.util.CollectionUtils.isNotEmpty(itemBidPrices)) {
                bidAdapter.setList(itemBidPrices);
                long intCurrentPrice = Math.round(itemBidPrices.get(0).getPrice());

                tvDetailItemPriceLabel.setText(getString(R.string.cur_price_detail));
                String format = "-";
                if (intCurrentPrice > 0) {
                    format = AppConstants.DECIMAL_FORMAT.format(intCurrentPrice);
                }
                setCurPriceText(format);

                if (null != currentPriceTxt) {
                    currentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT
                            .format(new BigDecimal(intCurrentPrice))));
                }
            } else {
                long intCurrentPrice;

                if (Math.round(itemDetail.getStartPrice()) > 0) {
                    intCurrentPrice = Math.round(itemDetail.getStartPrice());
                } else {
                    intCurrentPrice = 0;
                }
                tvDetailItemPriceLabel.setText(getString(R.string.start_price_detail));
                String format = "-";
                if (intCurrentPrice > 0) {
                    format = AppConstants.DECIMAL_FORMAT.format(intCurrentPrice);
                }
                setCurPriceText(format);

            }
        }
        updateActionButton();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void itemInfoData(AuctionListStubOne event) {
        io.reactivex.Observable.timer(15L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TimerTickConsumer(this));
    }

    public void refreshItemInfo() {
        // Requests the user's auction info for the bound lot by item, room and batch number.
        // AuctionInfoResponseHandler receives the response together with this fragment. Any
        // exception, for example a null itemDetail before the first bind, is caught and printed,
        // so callers cannot tell that nothing was sent.
        HashMap<String, String> map = new HashMap<>();

        try {
            map.put("item_id", String.valueOf(itemDetail.getItemId()));
            map.put("room_id", String.valueOf(itemDetail.getRoomId()));
            map.put("batch_number", String.valueOf(itemDetail.getBatchNumber()));
            Logger.log("updateItemInfo");
            viewModel.fetchMyAuctionInfo(map, new AuctionInfoResponseHandler(ItemDetailFragment.this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateMarginButton() {
        // The makeup icon gets a click action in two cases, each with its own listener: item paid
        // with room unpaid and a positive item margin, or room paid with item unpaid. Every other
        // combination hides it. Both myAuctionInfo and itemDetail must be set before this runs.
        if (Boolean.valueOf(myAuctionInfo.getItemPayStatus()) && !Boolean.valueOf(myAuctionInfo.getRoomPayStatus())) {
            if (itemDetail.getItemMargin() > 0) {
                iv_margin_makeup.setOnClickListener(new MarginButtonClickListener(this));
            } else {
                iv_margin_makeup.setVisibility(View.GONE);
            }
        } else if (!Boolean.valueOf(myAuctionInfo.getItemPayStatus()) && Boolean.valueOf(myAuctionInfo.getRoomPayStatus())) {
            iv_margin_makeup.setOnClickListener(new MarginButtonAltClickListener(this));
        } else {
            iv_margin_makeup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void bindItemDetail(ItemDetail2 itemDetail) {
        // A null detail shows the empty state and leaves any previously bound lot in place.
        if (itemDetail == null) {
            showEmptyState();
            return;
        }
        showContentState();

        // Stored before refreshItemInfo and updateActionButton, because both read the field.
        this.itemDetail = itemDetail;
        refreshItemInfo();
        updateActionButton();

        bannerAdapter.setList(itemDetail.getCoverList());

        Logger.log(" updateItemDetail ");
        // The inherited setupTimer receives pre-start, start and end times, in the same order
        // TimeUtil.getTimeStatus takes them.
        setupTimer(itemDetail.getRoomPreStartMillis(), itemDetail.getRoomStartMillis(), itemDetail.getEndMillis());
        tvItemName.setText(itemDetail.getItemName());
        tvTitle.setText(itemDetail.getItemName());
        tvEspPrice.setText(getString(R.string.item_est_price, HomeItem2.formatPriceRange(itemDetail.getEstPriceLow(), itemDetail.getEstPriceHigh())));

        // tvTag1 and tvTag4 are hidden. tvTag2 shows itemComPrice through DECIMAL_FORMAT, and
        // tvTag3 posts an event through EventPostClickListener.
        tvTag1.setVisibility(View.GONE);
        double itemComPrice = itemDetail.getItemComPrice();
        tvTag2.setText(getString(R.string.com_price, AppConstants.DECIMAL_FORMAT.format(itemComPrice)));
        tvTag3.setOnClickListener(new EventPostClickListener(this));
        tvTag4.setVisibility(View.GONE);

        String itemInfoUrl = itemDetail.getItemInfoUrl();

        // Without a detail URL, the empty view shows content_empty_info. Otherwise the WebView
        // created in initListeners loads the page, with DetailWebViewClient handling its
        // callbacks.
        if (TextUtils.isEmpty(itemInfoUrl)) {
            emptyView.setText(R.string.content_empty_info);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            webView.loadUrl(itemInfoUrl);
        }
    }

    public final void updateAlertState(AuctionRoomViewModel.ViewState detailItemState) {
        // The reminder group is offered only in statuses 2 and 3, and it is hidden when no lot is
        // bound. The icon, style and text then follow isAlertEnable either way.
        if (itemDetail != null) {
            int timeStatus = TimeUtil.getTimeStatus(itemDetail.getRoomPreStartMillis(), itemDetail.getRoomStartMillis(), itemDetail.getEndMillis());
            if (timeStatus == 3 || timeStatus == 2) {
                groupAlert.setVisibility(View.VISIBLE);
            } else {
                groupAlert.setVisibility(View.GONE);
            }
        } else {
            groupAlert.setVisibility(View.GONE);
        }
        if (detailItemState.isAlertEnable()) {
            tvAlert.setTextAppearance(R.style.tv_room_detail_order_selected);
            ivAlert.setImageResource(R.drawable.detail_item_alert_undo);
            tvAlert.setText(R.string.alert_select);
        } else {
            tvAlert.setTextAppearance(R.style.tv_room_detail_order_normal);
            ivAlert.setImageResource(R.drawable.detail_item_alert);
            tvAlert.setText(R.string.alert);
        }
    }

    public final void updateFavState(AuctionRoomViewModel.ViewState detailItemState) {
        // Favourite controls are always visible. Only the style, icon and text switch with
        // isFavEnable.
        groupFav.setVisibility(View.VISIBLE);
        if (detailItemState.isFavEnable()) {
            tvFav.setTextAppearance(R.style.tv_room_detail_order_selected);
            ivFav.setImageResource(R.drawable.detail_item_fav_undo);
            tvFav.setText(R.string.fav_select);
        } else {
            tvFav.setTextAppearance(R.style.tv_room_detail_order_normal);
            ivFav.setImageResource(R.drawable.detail_item_fav);
            tvFav.setText(R.string.fav);
        }
    }

    @Override
    public void onCountdownToStart() {
        Logger.log("onPreAuction");
        tvDetailItemPriceLabel.setText(getString(R.string.start_price_detail));
        String format = "-";
        // The long cast truncates the start price, so 99.9 shows as 99, while the list-driven
        // paths round.
        if (itemDetail.getStartPrice() > 0) {
            format = AppConstants.DECIMAL_FORMAT.format((long) itemDetail.getStartPrice());
        }
        // Cancels a pending 15-second bid-list poll so it does not reload records after this
        // reset.
        if (pollDisposable != null) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
        setCurPriceText(format);
        // Passing -1 makes updateDelayCount show def_str instead of the no-limit text.
        updateDelayCount(itemDetail, -1);
        updateActionButton();
    }

    @Override
    public void onCountdownToEnd() {
        // Shows the delay group, hides the reminder, and reloads user info and the bid list. It
        // also restores the record tab and indicator, recentres tvInfo, posts CloseEvent, and
        // switches to the record tab through onPriceRecordClick.
        groupDelay.setVisibility(View.VISIBLE);
        groupAlert.setVisibility(View.GONE);
        refreshItemInfo();
        viewModel.loadBidList(String.valueOf(itemDetail.getItemId()), String.valueOf(itemDetail.getRoomId()), String.valueOf(itemDetail.getBatchNumber()));
        tvRecord.setVisibility(View.VISIBLE);
        indicatorTab.setVisibility(View.VISIBLE);
        tvInfo.setGravity(Gravity.CENTER);
        // Setting the start margin to 0 undoes the 32 px margin that onTimerClosed applies.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvInfo.getLayoutParams();
        layoutParams.setMarginStart(0);
        tvInfo.setLayoutParams(layoutParams);

        EventBus.getDefault().post(new CloseEvent());
        onPriceRecordClick();
    }

    @Override
    public void onTimerClosed() {
        Logger.log("onEndAuction");
        setCurPriceText("");
        tvDetailItemPriceLabel.setText(getString(R.string.hammer_price_detail));
        tvRecord.setVisibility(View.GONE);
        indicatorTab.setVisibility(View.GONE);
        btnMarginAdd.setVisibility(View.GONE);
        tvInfo.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvInfo.setTextColor(getContext().getColor(R.color.item_auctiongood_moneystatus_color));
        tvInfo.getPaint().setFakeBoldText(true);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tvInfo.getLayoutParams();
        // 32 is in raw pixels, not dp.
        layoutParams.setMarginStart(32);
        tvInfo.setLayoutParams(layoutParams);

        containerWeb.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
        refreshItemInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDelayViews(CountdownDelayEvent event) {
        // The event carries seconds while the lot keeps milliseconds, so an end time of 120
        // becomes 120000 before comparing. Only a changed end time rewrites the lot and restarts
        // the timer.
        Long endTime = (Long.valueOf(event.getEndTime()) * 1000);
        if (endTime != itemDetail.getEndMillis()) {
            itemDetail.setEndTime(Long.valueOf(event.getEndTime()));

            Logger.log(" update delay views");
            setupTimer(itemDetail.getRoomPreStartMillis(), itemDetail.getRoomStartMillis(), itemDetail.getEndMillis());
        }

        // The delay count is updated for every event, even when the end time is unchanged.
        updateDelayCount(itemDetail, event.getDelayCount());
    }

    @Override
    public TextView getTvTimer2() {
        return tvTimer2;
    }

    public final void updateDelayCount(ItemDetail2 itemDetail, int delayCount) {
        // tvDelayTime is always hidden, and the count reads delay_time_no_limit. A negative count
        // with a bound lot shows def_str instead. The numeric value of delayCount is never
        // displayed.
        tvDelayTime.setVisibility(View.GONE);

        tvDelayCount.setText(AppContext.getString(R.string.delay_time_no_limit));
        if (itemDetail != null && delayCount < 0) {
            tvDelayCount.setText(getString(R.string.def_str));
        }
    }

    public final void setCurPriceText(String priceStr) {
        // Null, empty and "-1" all render as "-" inside rmb_str. Any other string is shown as
        // given, so callers pass it already formatted.
        if (TextUtils.isEmpty(priceStr)) {
            tvItemCurPrice.setText(AppContext.getFormattedString(R.string.rmb_str, "-"));
        } else {
            if ("-1".equals(priceStr)) {
                tvItemCurPrice.setText(AppContext.getFormattedString(R.string.rmb_str, "-"));
            } else {
                tvItemCurPrice.setText(AppContext.getFormattedString(R.string.rmb_str, priceStr));
            }
        }
    }

    public void onFavClick() {
        // Toggles the favourite on the server. Removal needs no user check, adding needs user type
        // 1, and other users get a BackEvent post instead of a request. CollectionToggleCallback
        // receives the same ViewState instance read here.
        AuctionRoomViewModel.ViewState viewState = viewModel.getViewState();
        boolean favEnable = viewState.isFavEnable();
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", String.valueOf(itemDetail.getItemId()));
        map.put("room_id", String.valueOf(itemDetail.getRoomId()));
        SocketResultListener callBack = new CollectionToggleCallback(this, viewState);
        if (favEnable) {
            showProgressDialog();
            viewModel.removeCollection(map, callBack);
        } else {
            if (InvoiceStorage.getUserType() == 1) {
                showProgressDialog();
                viewModel.addCollection(map, callBack);
            } else {
                EventBus.getDefault().post(new BackEvent());
            }
        }
    }

    public void onAlertClick() {
        // Same pattern as onFavClick for reminders, through RemindToggleCallback.
        AuctionRoomViewModel.ViewState viewState = viewModel.getViewState();
        boolean isAlert = viewState.isAlertEnable();
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", String.valueOf(itemDetail.getItemId()));
        map.put("room_id", String.valueOf(itemDetail.getRoomId()));
        SocketResultListener callBack = new RemindToggleCallback(this, viewState);
        if (isAlert) {
            showProgressDialog();
            viewModel.removeRemind(map, callBack);
        } else {
            if (InvoiceStorage.getUserType() == 1) {
                showProgressDialog();
                viewModel.addRemind(map, callBack);
            } else {
                EventBus.getDefault().post(new BackEvent());
            }
        }

    }

    public void onItemInfoClick() {
        // tabIndex is written after setViewState. If the state change reaches updateTabs first,
        // its guard still sees the old tab and applies the switch. Clicking the tab already
        // selected does nothing.
        AuctionRoomViewModel.ViewState viewState = viewModel.getViewState();
        if (viewState.getDetailTab() != 0) {
            viewState.setDetailTab(0);
            viewModel.setViewState(viewState);
            tabIndex = 0;
        }
    }

    public void onPriceRecordClick() {
        // Also called from onCountdownToEnd to bring the record list forward when that phase
        // begins.
        AuctionRoomViewModel.ViewState viewState = viewModel.getViewState();
        if (viewState.getDetailTab() != 1) {
            viewState.setDetailTab(1);
            viewModel.setViewState(viewState);
            tabIndex = 1;
        }
    }

    public void onDelayRulesClick() {
        // Posts the delay-rules agreement link from the app status, titled delay_rules, with the
        // "BROWSER" mode. Nothing happens before a lot is bound.
        if (itemDetail != null) {
            String url = AuctionApp.getInstance().getStatus().getAgreementDelay();
            EventBus.getDefault().post(new ShareLink(url, AppContext.getString(R.string.delay_rules), "BROWSER"));
        }
    }

    public void onMarginBtnClick() {
        // An empty nickname opens the certification dialog instead of a request. Otherwise margin
        // parameters are requested for this item, room and the lot's batch number.
        if (TextUtils.isEmpty(InvoiceStorage.getNickname())) {
            AuctionDialogs.showCertificationDialog(getContext(), AppContext.getString(R.string.authentication_notice));
        } else {
            showProgressDialog();
            Log.i("ky.Chen", "onMarginBtnClick: " + itemDetail.getBatchNumber() + "本地数据" + DcloudAuctionActivity.batchNumber);
            viewModel.requestMarginParams(itemId, roomId, itemDetail.getBatchNumber());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarginBtnClick(ItemKey event) {
        onMarginBtnClick();
    }

    public void onProxyPriceClick() {
        // Works out the floor for a proxy bid. With no records it is the rounded start price, or
        // getStep of that price when the price is 0 or less, and isfirst is true. With records it
        // is the top price truncated to a long, so 1500.9 gives 1500, or 0 if that is not
        // positive. The step for the floor goes to requestProxyBidInfo with the proxy layout.
        long lowestBidPrice, lowestBidStep;

        long startPrice = Math.round(itemDetail.getStartPrice());
        long startStep = MarginUtils.getStep(startPrice);
        List<BidRecord> list = viewModel.getItemList();
        boolean isfirst;
        if (list == null || viewModel.getItemList().size() == 0) {
            lowestBidPrice = startPrice;
            if (lowestBidPrice <= 0) {
                lowestBidPrice = startStep;
            }
            isfirst = true;
        } else {
            BidRecord itemBidPrice = viewModel.getItemList().get(0);
            isfirst = false;
            if ((long) itemBidPrice.getPrice() > 0) {
                lowestBidPrice = (long) itemBidPrice.getPrice();
            } else {
                lowestBidPrice = 0;
            }
        }
        lowestBidStep = MarginUtils.getStep(lowestBidPrice);
        viewModel.requestProxyBidInfo(R.layout.proxy_bid_layout, lowestBidPrice, lowestBidStep, isfirst,
                itemId, roomId, itemDetail.getBatchNumber());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProxyBidClickEvent(AuctionPriceInfo event) {
        // Opens the proxy sheet from the layout, price, step and wallet amounts carried by the
        // event.
        showProxyBidDialog(event.getResId(), getContext(), event.getPrice(), event.getStepPrice(), event.isFirst(),
                event.getTotalAmount(), event.getUsefulAmount());
    }

    public void onUpPriceClick() {
        // Dispatches on the button's current text, so it depends on the labels updateActionButton
        // set: the deposit prompt, the to-pay success label, or the first-bid and rebid labels.
        // Any other label does nothing on tap.
        if (tvUpPrice.getText().equals(getString(R.string.pay_for_est))) {
            Log.i("ky.Chen", "onUpPriceClick: 点击事件~~");
            // Only user type 1 reaches the margin flow. Other users get a BackEvent post.
            if (InvoiceStorage.getUserType() == 1) {
                onMarginBtnClick();
            } else {
                EventBus.getDefault().post(new BackEvent());
            }

        } else if (tvUpPrice.getText().toString().equals(AppContext.getString(R.string.auc_success_to_pay))) {
            openAuctionOrder();
        } else if (tvUpPrice.getText().toString().equals(AppContext.getString(R.string.pay_imme)) || tvUpPrice.getText().toString().equals(AppContext.getString(R.string.pay_repeat))) {
            // Computes the same floor as onProxyPriceClick, without a step, and passes the offer
            // layout to requestBidInfo.
            long lowestBidPrice;

            long startPrice = Math.round(itemDetail.getStartPrice());
            long startStep = MarginUtils.getStep(startPrice);
            List<BidRecord> list = viewModel.getItemList();
            boolean isfirst;
            if (list == null || viewModel.getItemList().size() == 0) {
                lowestBidPrice = startPrice;
                if (lowestBidPrice <= 0) {
                    lowestBidPrice = startStep;
                }
                isfirst = true;
            } else {
                BidRecord itemBidPrice = viewModel.getItemList().get(0);
                isfirst = false;
                if ((long) itemBidPrice.getPrice() > 0) {
                    lowestBidPrice = (long) itemBidPrice.getPrice();
                } else {
                    lowestBidPrice = 0;
                }
            }
            viewModel.requestBidInfo(R.layout.layout_offerinfo_dialog, lowestBidPrice, isfirst,
                    itemId, roomId, itemDetail.getBatchNumber());

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBidClickEvent(AmountEvent event) {
        // Opens the offer sheet from the layout, price, first-bid flag and wallet amounts carried
        // by the event.
        showOfferDialog(event.getResId(), getContext(), event.getPrice(), event.isFirst(), event.getTotalAmountPrice(),
                event.getUsefulAmountPrice());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bidListApiEvent(BidListApiEvent event) {
        // Merges bursts of events. While a poll is pending, further events are ignored, so any
        // number of them within 15 seconds cause a single loadBidList. The field is cleared inside
        // the tick before loading, so the next event can schedule a new poll.
        if (pollDisposable == null) {
            pollDisposable = io.reactivex.Observable.timer(15L, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe((Consumer<Long>) tick -> {
                        com.blankj.utilcode.util.LogUtils.d(new Object[]{"mItemDetail--------------------------轮询api 15s"});
                        pollDisposable = null;
                        viewModel.loadBidList(String.valueOf(itemDetail.getItemId()), String.valueOf(itemDetail.getRoomId()), String.valueOf
                                (itemDetail.getBatchNumber()));

                    });
        }
    }

    public void openAuctionOrder() {
        // FragmentState is posted sticky before the activity starts, so the new screen can receive
        // it when it registers even though it is not subscribed yet.
        Intent intent = new Intent(getContext(), AuctionOrderActivity.class);
        EventBus.getDefault().postSticky(new FragmentState(0, itemDetail.getItemId(), itemDetail.getRoomId()));
        getContext().startActivity(intent);
    }

    public void onReturnClick() {
        goBackAndNotify();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bidEvent(ParamMapHolder event) {
        // Adds the lot's batch number to the event's own map, which mutates it, and submits
        // through a fresh AuctionGoodViewModel rather than the fragment's viewModel.
        // BidResponseCallback gets that same map.
        HashMap<String, String> map = event.getParams();
        map.put("batch_number", String.valueOf(itemDetail.getBatchNumber()));
        AuctionGoodViewModel model = new AuctionGoodViewModel();
        showProgressDialog();
        model.submitOffer(map, new BidResponseCallback(this,map));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketMessageRefreshEvent(SocketDataEvent event) {
        // Socket payloads are handed to the ViewModel, which decides what the observers receive.
        viewModel.updateFromSocket(event.getSocketDataList());
    }

    public void onServiceClick() {
        requestServicePhone();
    }

    /**
     * Builds the proxy-bid bottom sheet: wallet totals, a prefilled proxy amount, and, when the
     * user already has a proxy bid, the current price, the last proxy bid and a cancel action.
     */
    public void showProxyBidDialog(int resId, Context context, long price, long stepPice, boolean isfirst, long
            totalAmountPrice, long usefulAmountPrice) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style
                .BottomSheetEdit);
        View view = LayoutInflater.from(context).inflate(resId, null);
        LinearLayout price_show_layout = (LinearLayout) view.findViewById(R.id.price_show_layout);
        TextView proxy_cancel = (TextView) view.findViewById(R.id.proxy_cancel);
        AppCompatCheckBox checkbox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        EditText proxy_edit = (EditText) view.findViewById(R.id.proxy_edit);

        TextView proxy_query = (TextView) view.findViewById(R.id.proxy_query);
        TextView last_proxy_txt = (TextView) view.findViewById(R.id.last_proxy_txt);
        TextView order_special_name = (TextView) view.findViewById(R.id.order_special_name);
        View view_line = view.findViewById(R.id.view_line);
        // Stored in a field so that itemDetailRefresh can update the current price while the sheet
        // is open.
        proxyCurrentPriceTxt = (TextView) view.findViewById(R.id.proxy_current_price_txt);
        TextView totalAmountPriceTxt = (TextView) view.findViewById(R.id.total_amount_price);
        TextView usefulAmountPriceTxt = (TextView) view.findViewById(R.id.useful_amount_price);

        LinearLayout checkLayout = (LinearLayout) view.findViewById(R.id.check_layout);
        checkLayout.setOnClickListener(new CheckBoxToggleListener(this, checkbox));

        totalAmountPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format
                (new BigDecimal(totalAmountPrice))));
        usefulAmountPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT
                .format(new BigDecimal(usefulAmountPrice))));

        // These three rows stay hidden unless the user already has a positive proxy bid.
        price_show_layout.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        proxy_cancel.setVisibility(View.GONE);

        TextView rule_see = (TextView) view.findViewById(R.id.rule_see);
        order_special_name.setOnClickListener(new CheckBoxToggleListenerDuplicate(this, checkbox));
        rule_see.setOnClickListener(new DialogDismissListener(this, bottomSheetDialog));
        if (parseAmount(myAuctionInfo.getMyTrustBid()) > 0) {
            long myTrustbid = (long) parseAmount(myAuctionInfo.getMyTrustBid());
            long myPrice = (long) parseAmount(myAuctionInfo.getMyBid());
            long currentPrice = Long.valueOf(price);
            boolean trustIsUseful;
            // Decides whether the existing proxy bid still stands. Proxy 300 with bid 500 does not
            // stand. Proxy 800 with bid 500 and current price 500 stands. The same proxy and bid
            // with current price 600 does not. Bid 700 above a current price of 600 stands.
            if (myTrustbid < myPrice) {
                trustIsUseful = false;
            } else if (myPrice == currentPrice) {
                trustIsUseful = true;
            } else if (currentPrice > myPrice) {
                trustIsUseful = false;
            } else {
                trustIsUseful = true;
            }
            // A standing proxy bid is prefilled one step higher, so 800 with step 50 gives 850.
            // Otherwise the field gets the price itself for a first bid, or the price plus one
            // step.
            if (trustIsUseful) {
                proxy_edit.setText(String.valueOf(myTrustbid + stepPice));
            } else {
                if (isfirst) {
                    proxy_edit.setText(String.valueOf(price));
                } else {
                    proxy_edit.setText(String.valueOf(price + stepPice));
                }
            }

            price_show_layout.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            proxy_cancel.setVisibility(View.VISIBLE);
            List<BidRecord> data = bidAdapter.getData();
            // The current price comes from the top record cast to int, or from the rounded start
            // price when there are no records.
            if (data != null && data.size() != 0) {
                proxyCurrentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format((int) ((BidRecord) (Object) data.get(0)).getPrice())));
            } else {
                long intCurrentPrice = Math.round(itemDetail.getStartPrice());
                proxyCurrentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(intCurrentPrice)));
            }
            last_proxy_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT
                    .format(new BigDecimal(myAuctionInfo.getMyTrustBid()))));
            proxy_cancel.setOnClickListener(new ProxyCancelClickListener(this, bottomSheetDialog));
        } else {
            // With no proxy bid, a first bid is prefilled with the price itself. Otherwise
            // MarginUtils.roundToStep aligns the price, and one more step is added when isOnStep
            // holds.
            if (isfirst) {
                proxy_edit.setText(String.valueOf(price));
            } else {
                if (MarginUtils.isOnStep(price, stepPice)) {
                    proxy_edit.setText(String.valueOf(MarginUtils.roundToStep(price, stepPice) + stepPice));
                } else {
                    proxy_edit.setText(String.valueOf(MarginUtils.roundToStep(price, stepPice)));
                }
            }
        }

        // The confirm listener gets the edit field, checkbox, first-bid flag, sheet and last-proxy
        // text.
        proxy_query.setOnClickListener(new ProxyBidClickListener(this, proxy_edit, checkbox, isfirst, bottomSheetDialog,
                last_proxy_txt));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        // The sheet wraps the inflated view in a parent, and clearing that parent's background
        // lets the layout's own background show. A missing parent is caught and printed.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the offer bottom sheet with wallet totals, the current price, the user's own bid, a
     * prefilled amount with its amount in Chinese words, and minus, plus and confirm controls. It
     * returns the shown dialog.
     */
    public BottomSheetDialog showOfferDialog(int resId, Context context, long price, boolean isfirst,
                                             long totalAmountPrice, long usefulAmountPrice) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style
                .BottomSheetEdit);
        View view = LayoutInflater.from(context).inflate(resId, null);
        TextView queryOffer = (TextView) view.findViewById(R.id.query_offer);
        TextView chinese_number = (TextView) view.findViewById(R.id.chinese_number);
        // Both the amount field and the current price view are kept in fields, so listeners and
        // price updates can reach this sheet.
        currentPriceEdit = (EditText) view.findViewById(R.id.current_price);
        ImageView bid_right = (ImageView) view.findViewById(R.id.bid_right);
        ImageView minus_left = (ImageView) view.findViewById(R.id.minus_left);
        TextView my_offer = (TextView) view.findViewById(R.id.my_offer);
        currentPriceTxt = (TextView) view.findViewById(R.id.current_price_txt);
        TextView totalAmountPriceTxt = (TextView) view.findViewById(R.id.total_amount_price);
        TextView usefulAmountPriceTxt = (TextView) view.findViewById(R.id.useful_amount_price);
        totalAmountPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format
                (new BigDecimal(totalAmountPrice))));
        usefulAmountPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT
                .format(new BigDecimal(usefulAmountPrice))));
        currentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format
                (new BigDecimal(price))));
        // A first bid shows the start price as current and prefills price unchanged. Later bids
        // align price to its step with MarginUtils and add one step when isOnStep holds.
        if (isfirst) {
            currentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format
                    (itemDetail.getStartPrice())));
            currentPriceEdit.setText(String.valueOf(price));
        } else {
            long stepPrice = MarginUtils.getStep(price);
            long currentPrice = MarginUtils.roundToStep(price, stepPrice);
            if (MarginUtils.isOnStep(price, stepPrice)) {
                currentPriceEdit.setText(String.valueOf(currentPrice + stepPrice));
            } else {
                currentPriceEdit.setText(String.valueOf(currentPrice));
            }
        }
        // The user's own bid string goes through BigDecimal for DECIMAL_FORMAT.
        my_offer.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new
                BigDecimal(myAuctionInfo.getMyBid()))));
        // The words are computed from the prefilled digits, and PriceTextWatcher keeps them in
        // step with later edits.
        String currentPriceString = currentPriceEdit.getText().toString();
        chinese_number.setText(AppContext.getString(R.string.rmb) + PriceFormatter.toChineseNumber(Long.valueOf
                (currentPriceString), true) + AppContext.getString(R.string.rmb_whole));
        currentPriceEdit.addTextChangedListener(new PriceTextWatcher(this, chinese_number));
        // The minus, plus and confirm listeners get this fragment, through which the static
        // accessors expose the edit field, lot and adapter.
        minus_left.setOnClickListener(new BidDecreaseListener(this));
        bid_right.setOnClickListener(new BidIncreaseListener(this));
        queryOffer.setOnClickListener(new BidClickListener(this, price, isfirst,bottomSheetDialog));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bottomSheetDialog;
    }

    public void onShareClick() {
        if (itemDetail != null) {
            // Objects.requireNonNull throws at once if getActivity() returns null.
            ShareDialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), itemDetail.getName(), itemDetail.getName(),
                    itemDetail.getCoverUrl("/t3."), itemDetail.getShareUrl());
        }
    }

    /**
     * Reloads the user's auction info for this item, which also refreshes the action buttons.
     */
    public void refreshDetail() {
        refreshItemInfo();
    }

    // Accessors used by the listeners and callbacks in app.detail.ui

    public static EditText getCurrentPriceEdit(ItemDetailFragment fragment) {
        // Null until showOfferDialog has run at least once.
        return fragment.currentPriceEdit;
    }

    public static ItemDetail2 getItemDetail(ItemDetailFragment fragment) {
        return fragment.itemDetail;
    }

    public static BidPriceAdapter getBidAdapter(ItemDetailFragment fragment) {
        return fragment.bidAdapter;
    }

    public static MyAuctionInfoResponse.DataBean getMyAuctionInfo(ItemDetailFragment fragment) {
        return fragment.myAuctionInfo;
    }

    public static void setMyAuctionInfo(ItemDetailFragment fragment, MyAuctionInfoResponse.DataBean info) {
        // Writes the field read by updateActionButton, updateMarginButton, reBidEvent and both
        // sheets. updateActionButtonStatic can then re-render the button from the new data.
        fragment.myAuctionInfo = info;
    }

    public static AuctionRoomViewModel getViewModel(ItemDetailFragment fragment) {
        return fragment.viewModel;
    }

    public static void renderViewState(ItemDetailFragment fragment, AuctionRoomViewModel.ViewState viewState) {
        fragment.renderViewState(viewState);
    }

    public static void updateActionButtonStatic(ItemDetailFragment fragment) {
        fragment.updateActionButton();
    }

    public static void refreshImgIndicator(ItemDetailFragment fragment, int position) {
        // Forwards a zero-based banner position to the page counter.
        fragment.updateImgIndicator(position);
    }
}
