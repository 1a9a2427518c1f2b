/*
 * Drives the "my auctions" screen. initListeners registers for EventBus events and builds four
 * list pages in a ViewPager2, initDataViews creates and attaches the AuctionBidPresenter, and
 * onDestroyView unregisters. A row's button posts a DialogData event; the fragment works out the
 * lowest price and asks the presenter, whose PriceInfo or StepPriceInfo event opens a bid or
 * proxy-bid bottom sheet. goodDetail, priceInput and currentPriceTxt hold the open sheet's row and
 * views. The helper listeners and adapters reach them through the static accessors, and socket
 * batches keep the open sheet's current price up to date.
 */
package com.bravano.dcloudauction.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;
import com.bravano.dcloudauction.bean.SocketDataBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.auction.AuctionListFragment;
import app.auction.AuctionListFragment2;
import app.auction.AuctionPagerAdapter;
import app.auction.BidAuctionListFragment;
import app.auction.BidSubmitListener;
import app.auction.CheckToggleListener;
import app.auction.CloseDialogListener;
import app.auction.DecreaseOfferListener;
import app.auction.GoodQueryClick;
import app.auction.IncreaseOfferListener;
import app.auction.PriceTextWatcher;
import app.auction.SocketAuctionListFragment;
import app.auction.TabStyleListener;
import app.auction.TabTitleStrategy;
import app.auction.TrustCheckToggleListener;
import app.auction.TrustPriceClick;
import app.auction.listing.stub.AuctionListStubTwo;
import app.base.BaseFragment;
import app.contract.AuctionGoodView;
import app.event.CloseEvent;
import app.event.DialogData;
import app.event.GoodDetailEvent;
import app.event.ItemKey;
import app.event.PriceInfo;
import app.event.ReloadEvent;
import app.event.SocketDataBatchEvent;
import app.event.SocketDataEvent;
import app.event.StepPriceInfo;
import app.eventbus.AppConstants;
import app.pay.AuctionBidPresenter;
import app.util.AppContext;
import app.util.ClickBinder;
import app.util.MarginUtils;
import app.util.PriceFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * "My auctions": four tab pages (all, auctioning, preview, finished) in a ViewPager2, the bid and
 * proxy-bid sheets opened from a row, and the presenter that deletes rows, asks for margin and
 * passes socket prices on to the pages.
 */
public class AuctionGoodFragment extends BaseFragment<AuctionBidPresenter> implements AuctionGoodView {

    /** DialogData key of a row's bid button. */
    public static final int DIALOG_BID = 1;
    /** DialogData key of a row's proxy-bid button. */
    public static final int DIALOG_PROXY = 2;

    // Give the pager and sheet helper classes access to the fragment's state.
    public static List getFragments(AuctionGoodFragment fragment) {
        // Returns the live list itself, not a copy, so anything done through it changes
        // pageFragments.
        return fragment.pageFragments;
    }

    public static PPIAuctionGoodDetailBean getGoodBean(AuctionGoodFragment fragment) {
        // Reads the same field as getGoodDetail. It is null until a DialogData event has carried a
        // row, and again after one carried null.
        return fragment.goodDetail;
    }

    public static PPIAuctionGoodDetailBean getGoodDetail(AuctionGoodFragment fragment) {
        return fragment.goodDetail;
    }

    public static EditText getPriceInput(AuctionGoodFragment fragment) {
        // Null until a sheet has been shown. After that it is the field of the most recent sheet,
        // even once that sheet has been dismissed.
        return fragment.priceInput;
    }

    public static AuctionBidPresenter getBidPresenter(AuctionGoodFragment fragment) {
        // Returns the same object as getPresenter; both read the field set in initDataViews.
        return fragment.presenter;
    }

    public static AuctionBidPresenter getPresenter(AuctionGoodFragment fragment) {
        return fragment.presenter;
    }

    public static AuctionGoodFragment newInstance() {
        // The bundle is empty: nothing is passed in, and all data arrives later through events and
        // the presenter.
        Bundle args = new Bundle();
        AuctionGoodFragment fragment = new AuctionGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ImageView titlebar_btn_back;
    public TextView titlebar_title;

    public ImageView titlebar_btn_image;

    public TabLayout tabs;
    public ViewPager2 viewPager;
    public FragmentStateAdapter pagerAdapter;
    /**
     * Cleared and refilled in initListeners, so running that again does not duplicate the pages.
     */
    public List<Fragment> pageFragments = new ArrayList<>();

    /** The row whose bid or proxy sheet is (or was last) open. */
    public PPIAuctionGoodDetailBean goodDetail;
    /** Price field of the open bid or proxy sheet. */
    public EditText priceInput;
    /** Current-price line of the open sheet; socket prices are written into it. */
    public TextView currentPriceTxt;

    @Override
    public void onViewBound(View v) {
        // Only the back button is handled here. The base call comes after the switch, so the back
        // action runs before the base class sees the click.
        switch (v.getId()) {
            case R.id.titlebar_btn_back:
                goBackAndNotify();
                break;
        }
        super.onViewBound(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pagetab;
    }

    @Override
    public void initListeners() {
        // Paired with the unregister in onDestroyView. Greenrobot EventBus throws if the same
        // subscriber is registered twice, so a second registration must never happen without the
        // unregister between them.
        EventBus.getDefault().register(this);

        ClickBinder.bind(this::onViewBound, new View[]{titlebar_btn_back});

        // Page order matches the tab titles of TabTitleStrategy.
        pageFragments.clear();
        // Each page is created with an empty list.
        pageFragments.add(BidAuctionListFragment.newInstance(new ArrayList<>()));
        pageFragments.add(SocketAuctionListFragment.newInstance(new ArrayList<>()));
        pageFragments.add(AuctionListFragment2.newInstance(new ArrayList<>()));
        pageFragments.add(AuctionListFragment.newInstance(new ArrayList<>()));
        pagerAdapter = new AuctionPagerAdapter(this, this);
        viewPager.setAdapter(pagerAdapter);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabs, viewPager, new TabTitleStrategy(this));
        tabs.addOnTabSelectedListener(new TabStyleListener(this));
        // The style listener is added before attach, so it is already in place when the mediator
        // creates and selects the tabs.
        tabLayoutMediator.attach();
        // A limit of 4 covers every page, so none is destroyed as the user swipes between them.
        viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void initDataViews() {
        // Every event handler below dereferences presenter, so it has to be set before any event
        // arrives.
        presenter = new AuctionBidPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initViews() {
        titlebar_title.setText(getString(R.string.my_auction));
        titlebar_btn_image.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Dropping the adapter and unregistering here keeps event handlers from running against a
        // destroyed layout.
        pagerAdapter = null;
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /** Socket frames go out to the list pages as one SocketDataBatchEvent. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketMessageRefreshEvent(SocketDataEvent event) {
        // Only hands the list on. The batch event it leads to is the one
        // socketRefreshListItemEvent handles for the open sheet.
        presenter.postSocketData(event.getSocketDataList());
    }

    /**
     * A row's bid (1) or proxy (2) button. The lowest allowed price is the current price, or the
     * start price (at least one step) when nobody has bid yet; the presenter then looks up the
     * margin and answers with a PriceInfo or StepPriceInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void auctionListDialogShowEvent(DialogData event) {
        // Stored before the null check, so a null row also clears the previous one. Later
        // PriceInfo and StepPriceInfo events are then dropped by their own null guards.
        goodDetail = event.getGoodDetail();
        if (goodDetail == null) {
            return;
        }
        long currentPrice = goodDetail.getCurrentPrice();
        // A current price of zero or below means nobody has bid yet.
        boolean isfirst = currentPrice <= 0;
        long lowestBidPrice;
        if (isfirst) {
            lowestBidPrice = goodDetail.getStartPrice();
            // Example: a start price of 0 gives lowestBidPrice = MarginUtils.getStep(0). A start
            // price of 5000 is used as it is.
            if (lowestBidPrice <= 0) {
                lowestBidPrice = MarginUtils.getStep(lowestBidPrice);
            }
        } else {
            lowestBidPrice = currentPrice;
        }
        // Any key other than DIALOG_PROXY, including an unknown one, opens the plain bid sheet.
        if (event.getDialogKey() == DIALOG_PROXY) {
            // The proxy sheet also needs the step at the lowest price, so it is computed here once
            // and passed along.
            presenter.placeStepBid(R.layout.proxy_bid_layout, lowestBidPrice, MarginUtils.getStep(lowestBidPrice), isfirst,
                    goodDetail.getRoom_id(), goodDetail.getBatch_number());
        } else {
            presenter.placeBid(R.layout.layout_offerinfo_dialog, lowestBidPrice, isfirst,
                    goodDetail.getRoom_id(), goodDetail.getBatch_number());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProxyBidClickEvent(StepPriceInfo event) {
        // The reply may arrive after the fragment has detached, or after a null row cleared
        // goodDetail; in either case no sheet is shown.
        if (getContext() == null || goodDetail == null) {
            return;
        }
        showProxyBidDialog(event.getResId(), getContext(), event.getPrice(), event.getStepPrice(), event.isFirst(),
                event.getTotalAmount(), event.getUsefulAmount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBidClickEvent(PriceInfo event) {
        // Same guard as the proxy case: showOfferDialog reads goodDetail and needs a context to
        // build the dialog.
        if (getContext() == null || goodDetail == null) {
            return;
        }
        showOfferDialog(event.getResId(), getContext(), event.getPrice(), event.isFirst(), event.getTotalAmount(),
                event.getUsefulAmount());
    }

    /** A delete or status request has finished. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshFinishEvent(ReloadEvent event) {
        hideLoading();
    }

    /** The detail or login screen closed: the pages reload what they show. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAuctionListEvent(CloseEvent event) {
        EventBus.getDefault().post(new AuctionListStubTwo());
    }

    /** The delete confirmation of a row. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pPIAuctionGoodDetailBeanEvent(GoodDetailEvent event) {
        presenter.subscribeItem(event.getGoodDetail());
    }

    /** Keeps the current-price line of an open sheet in step with socket prices for its item. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketRefreshListItemEvent(SocketDataBatchEvent event) {
        // Nothing to update until a sheet has been shown and the batch carries a list.
        if (goodDetail == null || currentPriceTxt == null || event.getSocketDataList() == null) {
            return;
        }
        for (SocketDataBean socketDataBean : event.getSocketDataList()) {
            // Both room and item must match, and a price below the stored current price is
            // ignored, so a stale frame that arrives late cannot lower it. Example: stored 1200,
            // frames 1100 then 1300 leave 1300; an equal price is still applied.
            if (TextUtils.equals(socketDataBean.getRoom_id(), goodDetail.getRoom_id())
                    && TextUtils.equals(socketDataBean.getItem_id(), goodDetail.getItem_id())
                    && socketDataBean.getLongPrice() >= goodDetail.getCurrentPrice()) {
                // The row's stored price is updated too, so the next comparison and any new sheet
                // for this row start from it. The row gets the text price, while the label shows
                // the long value.
                goodDetail.setCurrent_price(socketDataBean.getPrice());
                currentPriceTxt.setText(AppContext.getFormattedString(R.string.rmb_str,
                        AppConstants.DECIMAL_FORMAT.format(new BigDecimal(socketDataBean.getLongPrice()))));
            }
        }
    }

    /**
     * The pay-margin button of a row: asks for the room margin, answered by a MarginPayEvent. A key
     * with only a room comes from the detail screens' own margin button and is theirs to answer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarginBtnClick(ItemKey event) {
        if (event.getItemId() == null) {
            return;
        }
        presenter.requestBid(event.getRoomId(), event.getBatchNumber(), event.getItemId());
    }

    /**
     * Builds the proxy-bid sheet. It reads the row from goodDetail, which is why
     * onProxyBidClickEvent checks it for null first. stepPice is the step at price, and priceInput
     * and currentPriceTxt are replaced with this sheet's views.
     */
    public void showProxyBidDialog(int resId, Context context, long price, long stepPice, boolean isfirst, long
            totalAmountPrice, long usefulAmountPrice) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        View view = LayoutInflater.from(context).inflate(resId, null);
        LinearLayout price_show_layout = (LinearLayout) view.findViewById(R.id.price_show_layout);
        TextView proxy_cancel = (TextView) view.findViewById(R.id.proxy_cancel);
        AppCompatCheckBox checkbox = (AppCompatCheckBox) view.findViewById(R.id.checkbox);
        priceInput = (EditText) view.findViewById(R.id.proxy_edit);
        TextView proxy_query = (TextView) view.findViewById(R.id.proxy_query);
        TextView last_proxy_txt = (TextView) view.findViewById(R.id.last_proxy_txt);
        TextView order_special_name = (TextView) view.findViewById(R.id.order_special_name);
        View view_line = view.findViewById(R.id.view_line);
        currentPriceTxt = (TextView) view.findViewById(R.id.proxy_current_price_txt);
        TextView totalAmountPriceTxt = (TextView) view.findViewById(R.id.total_amount_price);
        TextView usefulAmountPriceTxt = (TextView) view.findViewById(R.id.useful_amount_price);
        LinearLayout checkLayout = (LinearLayout) view.findViewById(R.id.check_layout);
        TextView rule_see = (TextView) view.findViewById(R.id.rule_see);

        // Both the row and the trust name toggle the same checkbox, which TrustPriceClick is given
        // as well.
        checkLayout.setOnClickListener(new CheckToggleListener(this, checkbox));
        order_special_name.setOnClickListener(new TrustCheckToggleListener(this, checkbox));
        rule_see.setOnClickListener(new CloseDialogListener(this, bottomSheetDialog));
        totalAmountPriceTxt.setText(formatRmb(totalAmountPrice));
        usefulAmountPriceTxt.setText(formatRmb(usefulAmountPrice));

        // Hidden by default; only an existing proxy bid shows the price row, the divider and the
        // cancel button.
        price_show_layout.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        proxy_cancel.setVisibility(View.GONE);

        // trust_price is text. parseLong rounds it and turns empty or unparsable text into 0,
        // which here means there is no proxy bid.
        long trustPrice = parseLong(goodDetail.getTrust_price());
        if (trustPrice > 0) {
            // An active proxy: show it with the current price, offer to cancel it, and prefill one
            // step above it while it still leads, otherwise one step above the current price.
            long myPrice = goodDetail.getMyPrice();
            // Example: trust 3000, my price 3000, current 2800, step 100. The proxy still leads,
            // so the field shows 3100. With a current price of 3200 the test fails and a later bid
            // gives 3200 + 100 = 3300.
            boolean trustIsUseful = trustPrice >= myPrice && price <= myPrice;
            if (trustIsUseful) {
                priceInput.setText(String.valueOf(trustPrice + stepPice));
            } else if (isfirst) {
                priceInput.setText(String.valueOf(price));
            } else {
                priceInput.setText(String.valueOf(price + stepPice));
            }
            price_show_layout.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            proxy_cancel.setVisibility(View.VISIBLE);
            // With no bid yet, the line shows the row's start price instead of the price that was
            // passed in.
            currentPriceTxt.setText(formatRmb(isfirst ? goodDetail.getStartPrice() : price));
            last_proxy_txt.setText(formatRmb(trustPrice));
            proxy_cancel.setOnClickListener(new GoodQueryClick(this, bottomSheetDialog));
        } else if (isfirst) {
            priceInput.setText(String.valueOf(price));
        } else if (MarginUtils.isOnStep(price, stepPice)) {
            priceInput.setText(String.valueOf(MarginUtils.roundToStep(price, stepPice) + stepPice));
        } else {
            priceInput.setText(String.valueOf(MarginUtils.roundToStep(price, stepPice)));
        }

        // Submission is handled by TrustPriceClick, which is given this sheet's price field,
        // checkbox, dialog and last-proxy line, plus isfirst.
        proxy_query.setOnClickListener(new TrustPriceClick(this, priceInput, checkbox, isfirst, bottomSheetDialog,
                last_proxy_txt));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        // The sheet's container exists only after show(); a transparent one lets the layout's own
        // background show.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * Builds the plain bid sheet and returns the dialog. Like the proxy sheet, it swaps in its own
     * views for priceInput and currentPriceTxt and reads goodDetail.
     */
    public BottomSheetDialog showOfferDialog(int resId, Context context, long price, boolean isfirst,
                                             long totalAmountPrice, long usefulAmountPrice) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        View view = LayoutInflater.from(context).inflate(resId, null);
        TextView queryOffer = (TextView) view.findViewById(R.id.query_offer);
        TextView chinese_number = (TextView) view.findViewById(R.id.chinese_number);
        priceInput = (EditText) view.findViewById(R.id.current_price);
        ImageView bid_right = (ImageView) view.findViewById(R.id.bid_right);
        ImageView minus_left = (ImageView) view.findViewById(R.id.minus_left);
        TextView my_offer = (TextView) view.findViewById(R.id.my_offer);
        currentPriceTxt = (TextView) view.findViewById(R.id.current_price_txt);
        TextView totalAmountPriceTxt = (TextView) view.findViewById(R.id.total_amount_price);
        TextView usefulAmountPriceTxt = (TextView) view.findViewById(R.id.useful_amount_price);
        totalAmountPriceTxt.setText(formatRmb(totalAmountPrice));
        usefulAmountPriceTxt.setText(formatRmb(usefulAmountPrice));
        long minOffer;
        if (isfirst) {
            // Nobody has bid yet: the start price itself may be offered.
            currentPriceTxt.setText(formatRmb(goodDetail.getStartPrice()));
            minOffer = price;
        } else {
            currentPriceTxt.setText(formatRmb(price));
            // Here the step comes from the current price itself; it is not passed in, as it is for
            // the proxy sheet.
            long stepPrice = MarginUtils.getStep(price);
            long currentPrice = MarginUtils.roundToStep(price, stepPrice);
            // Example, step 100: a current price of 1500 is on a step, so the minimum is
            // roundToStep(1500, 100) + 100. A price off the step gets roundToStep alone as its
            // minimum.
            minOffer = MarginUtils.isOnStep(price, stepPrice) ? currentPrice + stepPrice : currentPrice;
        }
        priceInput.setText(String.valueOf(minOffer));
        my_offer.setText(formatRmb(goodDetail.getMyPrice()));
        // The amount in Chinese numerals. PriceTextWatcher is given this label, and the minus and
        // plus buttons act on the fragment's priceInput.
        chinese_number.setText(getString(R.string.rmb) + PriceFormatter.toChineseNumber(minOffer, true)
                + getString(R.string.rmb_whole));
        priceInput.addTextChangedListener(new PriceTextWatcher(this, chinese_number));
        minus_left.setOnClickListener(new DecreaseOfferListener(this));
        bid_right.setOnClickListener(new IncreaseOfferListener(this));
        // minOffer is fixed when the sheet opens and handed to BidSubmitListener, so a later
        // socket price does not raise it.
        queryOffer.setOnClickListener(new BidSubmitListener(this, minOffer, false, bottomSheetDialog));
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        }
        return bottomSheetDialog;
    }

    public static String formatRmb(long amount) {
        // Formats the amount through BigDecimal and the app's DECIMAL_FORMAT, then puts it into
        // the rmb_str template.
        return AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(amount)));
    }

    public static long parseLong(String value) {
        // Null and empty text both give 0.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Parsed as a double and rounded to the nearest whole number, so "1999.5" gives 2000
            // and "12.4" gives 12; unparsable text gives 0.
            return Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
