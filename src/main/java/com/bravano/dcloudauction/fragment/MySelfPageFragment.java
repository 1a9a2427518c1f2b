/*
 * Builds the personal page. It shows the user's avatar and nickname, the auction and collection
 * counts, and badges for three order states, and routes taps on its rows. User data comes from the
 * activity-scoped UserViewModel's LiveData. Counts come from AuctionCountEvent, and the
 * AuctionCountPresenter is created lazily in initDataViews. A sticky UserInfoRefreshEvent asks the
 * presenter to reload the counts and rebinds the push alias. The fragment registers with EventBus
 * in initListeners and unregisters in onDestroy. As a SocketOpenListener, onClose shows a loading
 * dialog and onOpen dismisses it.
 */
package com.bravano.dcloudauction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.activity.AuctionOrderActivity;
import com.bravano.dcloudauction.activity.MarginManagementActivity;
import com.bravano.dcloudauction.response.MyAuctionCountInfo;

import app.base.AppSession;
import app.base.BaseFragment;
import app.event.AuctionCollectionEvent;
import app.event.AuctionCountEvent;
import app.event.BackEvent;
import app.event.ClearEvent;
import app.event.ResetFragmentStatusEvent;
import app.event.ShowDialogEvent;
import app.event.UserInfoRefreshEvent;
import app.event.VisibilityHolder;
import app.eventbus.invoice.Placeholder;
import app.image.UserInfo;
import app.pay.AuctionCountPresenter;
import app.push2.PushHelper;
import app.user.UserViewModel;
import app.util.ClickBinder;
import app.util.ImageLoader;
import app.util.InvoiceStorage;
import app.dialog.LoadingDialog;
import app.dialog.badge.BadgeView;
import app.callback.SocketOpenListener;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySelfPageFragment extends BaseFragment<AuctionCountPresenter> implements SocketOpenListener {

    @BindView(R.id.my_self_setting)
    public ImageView my_self_setting;
    @BindView(R.id.iv_user_logo)
    public ImageView ivUserLogo;
    @BindView(R.id.tv_user_nickname)
    public TextView tvNickName;
    @BindView(R.id.my_order_layout)
    public RelativeLayout my_order_layout;
    @BindView(R.id.take_part_auction)
    public TextView take_part_auction;
    @BindView(R.id.take_part_auctionnum)
    public TextView take_part_auctionnum;
    @BindView(R.id.auction_collection_txt)
    public TextView auction_collection_txt;
    @BindView(R.id.auction_collection_num)
    public TextView auction_collection_num;
    @BindView(R.id.wait_pay)
    public LinearLayout wait_pay;
    @BindView(R.id.wait_send)
    public LinearLayout wait_send;
    @BindView(R.id.wait_receive)
    public LinearLayout wait_receive;

    @BindView(R.id.wait_pay_img)
    public ImageView waitPayImg;
    @BindView(R.id.wait_send_img)
    public ImageView waitSendImg;
    @BindView(R.id.wait_receive_img)
    public ImageView waitReceiveImg;

    /**
     * The three badges are created in initListeners rather than bound by Butter Knife, so count
     * events can only be applied after initListeners has run.
     */
    public BadgeView waitPayBadge;
    public BadgeView waitSendBadge;
    public BadgeView waitReceiveBadge;
    @BindView(R.id.dev_time)
    public TextView dev_time;
    @BindView(R.id.buid_id)
    public TextView buid_id;

    @BindView(R.id.liaison_customer_layout)
    public RelativeLayout liaison_customer_layout;
    @BindView(R.id.margin_management_layout)
    public RelativeLayout margin_management_layout;
    @BindView(R.id.certification_layout)
    public RelativeLayout certification_layout;
    @BindView(R.id.invoice_information_layout)
    public RelativeLayout invoice_information_layout;
    @BindView(R.id.already_authentication_user)
    public ConstraintLayout alreadyAuthenticationUser;
    @BindView(R.id.already_authentication_user_nickname)
    public TextView alreadyAuthenticationUserNickname;

    public static MySelfPageFragment newInstance() {
        Bundle args = new Bundle();
        MySelfPageFragment fragment = new MySelfPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The provider is scoped to the activity, so the UserViewModel is shared with other
        // fragments of the same activity. requireNonNull throws if the fragment has no activity.
        UserViewModel biViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(UserViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        biViewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::updateUserInfo);
    }

    /**
     * When isBusinessUser is true, the page shows the default logo and the "login immediately"
     * text. Otherwise it fills both nickname views and loads the logo with the default drawable as
     * placeholder. Filling both views means later visibility switches always show current text.
     */
    public final void updateUserInfo(UserInfo ui) {
        if (ui.isBusinessUser()) {
            alreadyAuthenticationUser.setVisibility(View.GONE);
            ivUserLogo.setImageResource(R.drawable.user_logo_def);
            tvNickName.setVisibility(View.VISIBLE);
            tvNickName.setText(R.string.login_immediately);
        } else {
            // The stored nickname decides the layout: if it is empty, the plain nickname text is
            // shown; if not, the authenticated block is shown instead.
            if (TextUtils.isEmpty(InvoiceStorage.getNickname())){
                alreadyAuthenticationUser.setVisibility(View.GONE);
                tvNickName.setVisibility(View.VISIBLE);
            } else {
                alreadyAuthenticationUser.setVisibility(View.VISIBLE);
                tvNickName.setVisibility(View.GONE);
            }
            alreadyAuthenticationUserNickname.setText(ui.getNicknameOrEmpty());
            tvNickName.setText(ui.getNicknameOrEmpty());
            ImageLoader.loaderFor(this).loadWithPlaceholder(ui.getLogoUrlOrEmpty(), ivUserLogo, R.drawable.user_logo_def);
        }
    }

    @Override
    public void initListeners() {
        // All thirteen clickable views go through onViewBound.
        ClickBinder.bind(this::onViewBound, new View[]{my_self_setting, my_order_layout, take_part_auction,
                take_part_auctionnum, auction_collection_num, auction_collection_txt,
                wait_pay, wait_send, wait_receive, liaison_customer_layout, margin_management_layout,
                certification_layout, invoice_information_layout});

        EventBus.getDefault().register(this);
        waitPayBadge = new BadgeView(getActivity());
        waitReceiveBadge = new BadgeView(getActivity());
        waitSendBadge = new BadgeView(getActivity());
        // The three badges get identical styling: anchored to the top end of their icons and
        // offset downward by the same amount.
        waitPayBadge.bindTarget(waitPayImg).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackground(getResources().getDrawable(R.drawable.shape_round_rect))
                .setBadgeBackgroundColor(-3838658).setGravityOffset(0.0F, 5.0F, true);

        waitSendBadge.bindTarget(waitSendImg).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackground(getResources().getDrawable(R.drawable.shape_round_rect))
                .setBadgeBackgroundColor(-3838658).setGravityOffset(0.0F, 5.0F, true);

        waitReceiveBadge.bindTarget(waitReceiveImg).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeBackground(getResources().getDrawable(R.drawable.shape_round_rect))
                .setBadgeBackgroundColor(-3838658).setGravityOffset(0.0F, 5.0F, true);

        // Build info is only shown when the build id differs from the compiled one
        if (!"1587365345".equals(String.valueOf(1587365345))) {
            dev_time.setText("2022/07/12 16:29:47");
            buid_id.setText(String.valueOf(1587365345));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myPageRefreshEvent(AuctionCountEvent event) {
        // Applies the same stored-nickname visibility rule as updateUserInfo before filling in the
        // counts.
        MyAuctionCountInfo.DataBean dataBean = event.getCountInfo();
        if (TextUtils.isEmpty(InvoiceStorage.getNickname())){
            alreadyAuthenticationUser.setVisibility(View.GONE);
            tvNickName.setVisibility(View.VISIBLE);
        } else {
            alreadyAuthenticationUser.setVisibility(View.VISIBLE);
            tvNickName.setVisibility(View.GONE);
        }
        take_part_auctionnum.setText(dataBean.getMy_auction());
        auction_collection_num.setText(dataBean.getMy_collection());
        // Integer.valueOf throws NumberFormatException if a count string is null or not a number,
        // and the remaining badges are then left unchanged.
        waitPayBadge.setBadgeNumber(Integer.valueOf(dataBean.getMy_wait_pay()));
        waitSendBadge.setBadgeNumber(Integer.valueOf(dataBean.getMy_deal_order()));
        waitReceiveBadge.setBadgeNumber(Integer.valueOf(dataBean.getMy_wait_receive()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initDataViews() {
        // The presenter is created once; later calls reuse it and only reload the counts.
        if (presenter == null) {
            presenter = new AuctionCountPresenter();
            presenter.attachView(this);
        }

        if (presenter != null) {
            presenter.loadAuctionCount();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void userInfoRefresh(UserInfoRefreshEvent event) {
        if (presenter != null) {
            presenter.loadAuctionCount();
        }

        // Removing the sticky event keeps it from being delivered again on the next registration.
        EventBus.getDefault().removeStickyEvent(event);

        UserInfo ui = AppSession.getInstance().getUserInfo();
        // Rebinds the push alias to the user now held by the session.
        PushHelper.bindUserAlias(AppSession.getInstance(), ui);
    }

    @SuppressWarnings({"unused","RedundantSuppression"})
    @OnClick({R.id.iv_user_logo, R.id.tv_user_nickname,})
    public void onUserLogoClick() {
        // A tap on the logo or nickname posts BackEvent only when isBusinessUser is true;
        // otherwise it does nothing.
        if (AppSession.getInstance().getUserInfo().isBusinessUser()) EventBus.getDefault().post(new BackEvent());
    }

    @Override
    public void onViewBound(View v) {
        // Base handling runs before the page-specific routing below.
        super.onViewBound(v);
        switch (v.getId()) {
            case R.id.my_self_setting:
                // The settings button posts a VisibilityHolder event, GONE when isBusinessUser is
                // true and VISIBLE otherwise.
                if (AppSession.getInstance().getUserInfo().isBusinessUser())
                    EventBus.getDefault().post(new VisibilityHolder(View.GONE));
                else
                    EventBus.getDefault().post(new VisibilityHolder(View.VISIBLE));
                break;

            case R.id.take_part_auction:
            case R.id.take_part_auctionnum:
                EventBus.getDefault().post(new ShowDialogEvent());
                break;

            // Posting the status event as sticky before startActivity lets AuctionOrderActivity's
            // subscriber receive it once it registers. This row and wait_pay both send status 0.
            case R.id.my_order_layout:
                Intent intent = new Intent(getActivity(), AuctionOrderActivity.class);
                EventBus.getDefault().postSticky(new ResetFragmentStatusEvent(0));
                startActivity(intent);
                break;

            case R.id.auction_collection_txt:
            case R.id.auction_collection_num:
                // Collection taps post BackEvent when isBusinessUser is true and
                // AuctionCollectionEvent otherwise.
                if (AppSession.getInstance().getUserInfo().isBusinessUser())
                    EventBus.getDefault().post(new BackEvent());
                else EventBus.getDefault().post(new AuctionCollectionEvent());
                break;

            case R.id.wait_pay:
                Intent intent1 = new Intent(getActivity(), AuctionOrderActivity.class);
                EventBus.getDefault().postSticky(new ResetFragmentStatusEvent(0));
                startActivity(intent1);
                break;

            case R.id.wait_send:
                Intent intent2 = new Intent(getActivity(), AuctionOrderActivity.class);
                // wait_send sends status 2 and wait_receive sends status 1, so the status numbers
                // do not follow the order of the rows.
                EventBus.getDefault().postSticky(new ResetFragmentStatusEvent(2));
                startActivity(intent2);
                break;

            case R.id.wait_receive:
                Intent intent3 = new Intent(getActivity(), AuctionOrderActivity.class);
                EventBus.getDefault().postSticky(new ResetFragmentStatusEvent(1));
                startActivity(intent3);
                break;

            case R.id.liaison_customer_layout:
                requestServicePhone();
                break;

            case R.id.margin_management_layout:
                Intent intent4 = new Intent(getActivity(), MarginManagementActivity.class);
                startActivity(intent4);
                break;

            case R.id.certification_layout:
                EventBus.getDefault().post(new ClearEvent());
                break;

            case R.id.invoice_information_layout:
                EventBus.getDefault().post(new Placeholder());
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters here, matching the registration made in initListeners.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myself_page;
    }

    /**
     * Holds the loading dialog that is currently open, or null when none is open.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void onClose() {
        // Dismisses any earlier dialog before creating a new one, so each call leaves exactly one
        // loading dialog open.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.create(getActivity());
        loadingDialog.show();
    }

    @Override
    public void onOpen() {
        // Nulling the field after dismissing makes repeated onOpen calls do nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
