package app.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.activity.SettingFragment;
import com.bravano.dcloudauction.activity.UserInfoFragment;
import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment;
import com.bravano.dcloudauction.browser.BrowserFragment;
import com.bravano.dcloudauction.browser.SplashAgreementFragment;
import com.bravano.dcloudauction.detail.ImagePhotoViewFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.RoomDetailFragment;
import com.bravano.dcloudauction.fragment.AccountSafeFragment;
import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;
import com.bravano.dcloudauction.fragment.AuctionGoodFragment;
import com.bravano.dcloudauction.fragment.AuctionOrderFragment;
import com.bravano.dcloudauction.fragment.AuctionOrderPayDetailFragment;
import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.fragment.MarginManagementFragment;
import com.bravano.dcloudauction.fragment.OfflinePayFragment;
import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;
import com.bravano.dcloudauction.home.MoreFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;
import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.ModNickFragment;
import com.bravano.dcloudauction.login.ModPassFragment;
import com.bravano.dcloudauction.search.SearchFragment;

import app.callback.SocketOpenListener;
import app.dialog.ActionSheetDialog;
import app.dialog.LoadingDialog;
import app.event.AgreementClickEvent;
import app.event.AuctionRuleEvent;
import app.event.CommissionEvent;
import app.event.DismissEvent;
import app.event.ErrorMessageEvent;
import app.event.ErrorUrlEvent;
import app.event.InternalServerEvent;
import app.event.MarginPayEvent;
import app.event.MarginStatusEvent;
import app.event.PrivacyClickEvent;
import app.event.RetryEvent;
import app.event.ShareLink;
import app.eventbus.detail.SectionEvent;
import app.home.model.HomeImage;
import app.auction.model2.LiaisonCustomerModel;
import app.user.UserViewModel;
import app.image.AccessToken;
import app.image.AppInfo2;
import app.image.UserInfo;
import app.util.AppContext;
import app.util.Logger;
import app.util.OrderDialogs;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import k.a.a.d_2;
import k.a.a.n_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends f.o.a.b.a.a_2 implements SocketOpenListener {
    public Unbinder unbinder;
    public T presenter;
    /**
     * Static, so it counts started activities across every subclass. When A opens B, B's onStart
     * runs before A's onStop, so the count only falls to 0 when the whole app leaves the
     * foreground.
     */
    public static int startedCount;
    public UserViewModel appViewModel;


    public void addFragment(final b.n.a.E manager, final b.n.a.k_2 frag, final String fragTag){
        addFragmentToContainer(manager, frag, fragTag, true);
    }

    /**
     * Does nothing while getFragmentContainerId returns -1. Subclasses that host fragments must
     * override it.
     */
    public void addFragmentToContainer(final b.n.a.E manager, final b.n.a.k_2 frag, final String fragTag, final boolean addBackStack) {
        final int fullContainerId=getFragmentContainerId ();
        if(fullContainerId!=-1) {
            f.c.a.a.m_2.a(manager, frag, fullContainerId, fragTag, addBackStack, R.anim.alpha_in, R.anim.alpha_out, R.anim.alpha_in, R.anim.alpha_out);
        }
    }

    public void popBackStack(final b.n.a.E fm,final boolean isImmediate) {
        f.c.a.a.m_2.a(fm,isImmediate);
    }

    /**
     * -1 means this activity has no fragment container.
     */
    public int getFragmentContainerId() {
        return -1;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. initBeforeContent runs before the layout is set. Views are bound before
        // initViews and initListeners use them. setupStatusBar runs after setContentView so it can
        // find the title bar.
        super.onCreate(savedInstanceState);
        initBeforeContent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        unbinder = ButterKnife.a(this);
        // Paired with e(this) at the start of onDestroy.
        d_2.b().c(this);
        initViews();
        initListeners();
        initPresenter();
        setupStatusBar();
        // Observers are attached before initToken, so the first token triggers initUser, and the
        // user in turn triggers initAppInfo.
        appViewModel = new b.p.E(this).a(UserViewModel.class);
        appViewModel.getTokenLiveData().a(this, this::onServerConfigChanged);
        appViewModel.getUserLiveData().a(this, this::onUserChanged);
        appViewModel.getAppInfoLiveData().a(this, this::onAppInfoChanged);
        appViewModel.initToken();
        onInitFinished();
    }

    public void onInitFinished() {

    }

    public void initBeforeContent() {
    }

    public void onAppInfoChanged(AppInfo2 info) {
    }

    /**
     * Returns true only when the current user isBusinessUser and the login screen was requested.
     */
    public boolean checkLogin(){
        final UserInfo userInfo=AuctionApp.getInstance().getUser();
        if(userInfo.isBusinessUser()){
            openLoginFragment();
            return true;
        }else{
            return false;
        }
    }

    public void onUserChanged(UserInfo info) {
        appViewModel.initAppInfo();
    }

    public void onServerConfigChanged(AccessToken info) {
        appViewModel.initUser();
    }

    /**
     * 初始化状态栏设置
     */

    public void setupStatusBar() {
        StatusBarUtil.setLightMode(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        // A translucent status bar lets content draw under it. The title bar grows by the status
        // bar height and pads its top by the same amount. With a 24px status bar and a 48px
        // title_bar_height, the bar is 72px tall and its content starts 24px down.
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        final View barView = findViewById(R.id.title_bar_layout);
        if (null != barView) {
            ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
            layoutParams.height = statusBarHeight + AppContext.getDimensionPixelSize(R.dimen.title_bar_height);
            barView.setPadding(
                    barView.getPaddingLeft(),
                    barView.getPaddingTop() + statusBarHeight,
                    barView.getPaddingRight(),
                    barView.getPaddingBottom()
            );
        }
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so no event handler runs while resources are being released.
        d_2.b().e(this);
        if (presenter != null && presenter.b()) {
            presenter.a();
        }
        onReleaseResources();
        super.onDestroy();
        unbinder.a();
    }

    @Override
    public void onStop() {
        super.onStop();
        startedCount--;
    }

    @Override
    public void onStart() {
        super.onStart();
        // 0 here means the app is starting or returning from the background, so server time is
        // resynced. The count is incremented after the check, so only the first start sees 0.
        if (startedCount == 0) {
            Logger.log("是唤醒");
            appViewModel.syncServerTime();
        }
        startedCount++;

    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    public void onReleaseResources() {
    }

    @Override
    public void onMessage(String json) {
        ToastUtils.showToast(json);
        onOpen();
    }

    @Override
    public void onClose() {
        // Pairs with onOpen, which dismisses the dialog. Every path that calls onClose must reach
        // onOpen on both success and error.
        if (!LoadingDialog.create(this).isShowing()) {
            LoadingDialog.create(this).startTimer();
        }
    }

    @Override
    public void onOpen() {
        LoadingDialog.create(this).dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN can hide the keyboard. For other actions the steps below repeat
        // Activity.dispatchTouchEvent, which calls onUserInteraction only on ACTION_DOWN anyway.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && v != null) {
                    IBinder windowToken = v.getWindowToken();
                    if (windowToken != null) {
                        imm.hideSoftInputFromWindow(windowToken, 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Compares the touch with the focused EditText's bounds in window coordinates, using strict
     * bounds, so a touch exactly on an edge counts as outside. For a 300x50 field at (100,200),
     * inside means 100<x<400 and 200<y<250. The cursor is shown inside and hidden outside. Focus
     * on anything other than an EditText never hides the keyboard.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                ((EditText) v).setCursorVisible(true);
                return false;
            } else {
                ((EditText) v).setCursorVisible(false);
                return true;
            }

        }
        return false;
    }

    /**
     * 获取客服电话
     */
    public void requestCustomerService() {
        // Shows the loading state. CustomerServiceCallback clears it on result and on error.
        onClose();
        LiaisonCustomerModel liaisonCustomerModel = new LiaisonCustomerModel();
        HashMap<String, String> params = new HashMap<>();
        liaisonCustomerModel.fetchLiaisonCustomer(params, new CustomerServiceCallback(this));
    }

    /**
     * 添加电话拨打功能
     *
     * @param typeSheetDialog  ActionSheetDialog
     * @param serviceDataBears String
     */
    public void addPhoneOption(ActionSheetDialog typeSheetDialog, String serviceDataBears) {
        // Each row dials the same text it displays.
        typeSheetDialog.addItem(serviceDataBears, new DialPhoneListener(this,serviceDataBears));
    }

    public void openExternalUrl(final String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivitySafely(this,intent);
    }

    /**
     * resolveActivity returns null when no app handles the intent. startActivity would then throw
     * ActivityNotFoundException, so the call is skipped silently.
     */
    public final void startActivitySafely(Context context, Intent intent) {
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * SOURCE retention only drops the annotation itself. Its fields stay constants, usable as
     * FragmentTags.loginTag. Each tag is a full class name, so tags differ per fragment class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FragmentTags {
        String moreFragmentTag = MoreFragment.class.getName();

        String searchFragmentTag = SearchFragment.class.getName();

        String roomDetailTag = RoomDetailFragment.class.getName();

        String itemDetailTag = ItemDetailFragment.class.getName();

        String imagePhotoViewTag = ImagePhotoViewFragment.class.getName();

        String loginTag = LoginFragment.class.getName();

        String modPassTag = ModPassFragment.class.getName();

        String modNickTag = ModNickFragment.class.getName();

        String auctionGoodTag = AuctionGoodFragment.class.getName();

        String auctionCollectionGoodTag = AuctionCollectionGoodFragment.class.getName();

        String splashAgreementTag = SplashAgreementFragment.class.getName();

        String settingTag = SettingFragment.class.getName();

        String userInfoTag= UserInfoFragment.class.getName();

        String accountSafeTag = AccountSafeFragment.class.getName();

        String cancelUserTag = CancelUserFragment.class.getName();

        String marginManagementTag=MarginManagementFragment.class.getName();

        String auctionOrderTag= AuctionOrderFragment.class.getName();

        String invoiceInformationTag=InvoiceInformationFragment.class.getName();

        String auctionOrderPayDetailTag=AuctionOrderPayDetailFragment.class.getName();

        String realNameAuthTag = RealNameAuthenticationFragment.class.getName();

        String registerSuccessTag = RegisterSuccessFragment.class.getName();

        String offlinePayTag = OfflinePayFragment.class.getName();

    }

    public void openWebFragment(final String url,final String fragTag,final String title){
        openWebFragmentWithCover(url,fragTag,title,null);
    }

    /**
     * Nothing opens if a fragment with this tag already exists, even for a different url. All rule
     * pages share "BROWSER", so a second one will not open while the first is still added.
     */
    public void openWebFragmentWithCover(final String url,final String fragTag,final String title,final String shareCoverUrl){
        final b.n.a.E manager=k();
        b.n.a.k_2 frag=manager.b(fragTag);
        if(frag==null){
            frag= BrowserFragment.newInstance(url,title,fragTag,shareCoverUrl);
            addFragment(manager,frag,fragTag);
        }
    }

    public void openLoginFragment(){
        final b.n.a.E manager=k();
        b.n.a.k_2 frag=manager.b(FragmentTags.loginTag);
        if(frag==null){
            frag=LoginFragment.newInstance();
            addFragment(manager,frag,FragmentTags.loginTag);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void showWebBrowserFragment(final ShareLink event){
        // Every registered activity receives the event. Only the one equal to f.c.a.a.a_2.a() acts
        // on it.
        if(f.c.a.a.a_2.a()==this) {
            openWebFragment(event.getUrl(), event.getTag(), event.getTitle());
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void showWebAuctionRule(final AuctionRuleEvent event){
        final String url=AuctionApp.getInstance().getStatus().getAgreementAuction();
        openWebFragment(url,"BROWSER",AppContext.getString(R.string.auction_rule));
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void openCommissionedFragEvent(final CommissionEvent event){
        if(f.c.a.a.a_2.a()==this) {
            final AppInfo2 appInfo=AuctionApp.getInstance().getStatus();
            // A null app info opens nothing.
            if(appInfo!=null) {
                final String url = appInfo.getAgreementProxy();
                openWebFragment(url,"BROWSER",AppContext.getString(R.string.commission_rule));
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void showAgreement(final AgreementClickEvent event){
        if(f.c.a.a.a_2.a()==this){
            final AppInfo2 appInfo=AuctionApp.getInstance().getStatus();
            if(appInfo!=null){
                final String url=appInfo.getUserAgreementUrl();
                openWebFragment(url,"BROWSER_AGREEMENT",AppContext.getString(R.string.agreement_label));
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void showPriceStep(final RetryEvent event){
        if(f.c.a.a.a_2.a()==this) {
            final AppInfo2 appInfo=AuctionApp.getInstance().getStatus();
            if(appInfo!=null) {
                final String url = appInfo.getAgreementStepPrice(); //竞价加价规则地址
                openWebFragment(url,"BROWSER",AppContext.getString(R.string.price_step));
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void internalServer(final InternalServerEvent event) {
        Logger.log("show privacy call " + getClass().getSimpleName());
        if (f.c.a.a.a_2.a() == this) {
            final AppInfo2 appInfo = AuctionApp.getInstance().getStatus();
            if (appInfo != null) {
                final String url = appInfo.getAgreementF();
                openWebFragment(url, "BROWSER_PRIVACY", AppContext.getString(R.string.server_manager_rule));
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void showPrivacy(final PrivacyClickEvent event){
        Logger.log("show privacy call " + getClass().getSimpleName());
        if(f.c.a.a.a_2.a()==this){
            final AppInfo2 appInfo=AuctionApp.getInstance().getStatus();
            if(appInfo!=null){
                final String url=appInfo.getPrivacyPolicyUrl();
                openWebFragment(url,"BROWSER_PRIVACY",AppContext.getString(R.string.privacy_label));
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onLoginKick(DismissEvent event) {
           // Every registered activity finishes on a DismissEvent, not only the one in front.
           onOpen();
           closeActivity();
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onFailedMsg(final ErrorMessageEvent event) {
        ToastUtils.showToast(event.getMessage());
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void showMarginDialog(MarginPayEvent event) {
        onOpen();
        if (!f.c.a.a.x.a(event.getRoomMargin())) {
            Log.e("push_zy", "showMarginDialog:Event.post触发了！！！getRoomMargin  " + event.getRoomMargin()
                    + " getRoomId" + event.getRoomId() + " getItemId" + event.getItemId() + " getbnum" + event.getBnum());
            OrderDialogs.showMarginDialogIfNeeded(this, event.getRoomMargin(), event.getItemId(), event.getRoomId(), event.getBnum());
        } else
            ToastUtils.showToast("服务器返回保证金相关数据错误");
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void MarginBalance(MarginStatusEvent marginBalanceEvent) {
        onOpen();
    }

    public void closeActivity() {
        finish();
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onSysErr(final ErrorUrlEvent event){
        openWebFragment(event.getErrorUrl(),"BROWSER_SYS_ERR",AppContext.getString(R.string.sys_err_title));
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onClickImageSection(SectionEvent event) {
        final HomeImage item = event.getItem();
        // A missing or empty URL opens nothing.
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            openWebFragmentWithCover(item.getUrl(), "BROWSER_SECTION_IMAGE", event.getSectionTitle(),event.getCoverUrl());
        }
    }

    /**
     * Layout passed to setContentView in onCreate.
     */
    public abstract int getLayoutId();

    public abstract void initPresenter();

}
