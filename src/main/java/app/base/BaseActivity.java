/*
 * Base for the app's activities. It fixes portrait orientation, binds views and registers with
 * EventBus. Through UserViewModel it runs a chain in which a new token loads the user and a new
 * user loads app info, and each step calls a hook that subclasses can override. Full-page
 * fragments go into the container a subclass names, deduplicated by tag, and most EventBus
 * handlers open web pages only in the activity on top. It also hides the keyboard on touches
 * outside the focused EditText, ties a loading dialog to the socket callbacks, and counts started
 * activities to sync server time on return to the foreground.
 */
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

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
import app.image.AppInfo;
import app.image.UserInfo;
import app.util.AppContext;
import app.util.Logger;
import app.util.OrderDialogs;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends RxAppCompatActivity implements SocketOpenListener {
    /**
     * Set in onCreate after setContentView and released at the end of onDestroy.
     */
    public Unbinder unbinder;
    /**
     * Left null here. A subclass assigns it, and onDestroy detaches it only when it is non-null
     * and still attached.
     */
    public T presenter;
    /**
     * Shared by every BaseActivity: onStart adds one and onStop removes one, so it counts the
     * app's activities that are currently started.
     */
    public static int startedCount;
    public UserViewModel appViewModel;


    public void addFragment(final FragmentManager manager, final Fragment frag, final String fragTag){
        // Always puts the transaction on the back stack, so the back key removes the fragment.
        addFragmentToContainer(manager, frag, fragTag, true);
    }

    public void addFragmentToContainer(final FragmentManager manager, final Fragment frag, final String fragTag, final boolean addBackStack) {
        final int fullContainerId=getFragmentContainerId ();
        // The base getFragmentContainerId returns -1, so an activity that does not override it
        // adds nothing and reports no error.
        if(fullContainerId!=-1) {
            // The same fade pair is given for both the show and the pop animations.
            FragmentUtils.add(manager, frag, fullContainerId, fragTag, addBackStack, R.anim.alpha_in, R.anim.alpha_out, R.anim.alpha_in, R.anim.alpha_out);
        }
    }

    public void popBackStack(final FragmentManager fm,final boolean isImmediate) {
        FragmentUtils.pop(fm,isImmediate);
    }

    /**
     * Override to return the id of the view that hosts full-page fragments.
     */
    public int getFragmentContainerId() {
        return -1;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a subclass can act before any view exists.
        initBeforeContent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        // Paired with unregister(this) at the start of onDestroy.
        EventBus.getDefault().register(this);
        // The subclass hooks run after binding and in this order, so initViews can use bound views
        // and initPresenter runs after listeners are set.
        initViews();
        initListeners();
        initPresenter();
        setupStatusBar();
        // Scoped to this activity, so each activity gets its own UserViewModel.
        appViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The three observers form a chain: a token change calls initUser, a user change calls
        // initAppInfo, and an app-info change reaches onAppInfoChanged. A subclass that overrides
        // either of the first two handlers without calling super breaks the chain.
        appViewModel.getTokenLiveData().observe(this, this::onServerConfigChanged);
        appViewModel.getUserLiveData().observe(this, this::onUserChanged);
        appViewModel.getAppInfoLiveData().observe(this, this::onAppInfoChanged);
        // Starts the chain set up by the observers above.
        appViewModel.initToken();
        // Called last, after the chain has started but not necessarily finished.
        onInitFinished();
    }

    public void onInitFinished() {

    }

    public void initBeforeContent() {
    }

    public void onAppInfoChanged(AppInfo info) {
    }

    public boolean checkLogin(){
        final UserInfo userInfo=AuctionApp.getInstance().getUserInfo();
        // Opens the login page and returns true when the stored UserInfo reports isBusinessUser().
        // Otherwise it returns false and opens nothing.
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
        // With a translucent status bar, content draws under it, so the title bar below is
        // enlarged to cover that strip.
        StatusBarUtil.setTranslucentStatus(this);
        final int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        final View barView = findViewById(R.id.title_bar_layout);
        // Layouts without a title_bar_layout view keep their size.
        if (null != barView) {
            ViewGroup.LayoutParams layoutParams = barView.getLayoutParams();
            // Example: with a 72 px status bar and a title_bar_height of 144 px, the bar becomes
            // 216 px tall and its top padding grows by 72 px, which keeps its content below the
            // status bar.
            layoutParams.height = statusBarHeight + AppContext.getDimensionPixelSize(R.dimen.title_bar_height);
            // Padding is added to the current value rather than set, so this must run only once
            // per view; onCreate calls it once.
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
        // Unregisters first so that no EventBus handler runs on an activity being torn down.
        EventBus.getDefault().unregister(this);
        if (presenter != null && presenter.isViewAttached()) {
            presenter.detachView();
        }
        // Subclass cleanup runs before super.onDestroy, while views are still bound.
        onReleaseResources();
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onStop() {
        super.onStop();
        startedCount--;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Zero means no activity of the app was started, so this start is a launch or a return to
        // the foreground. Android starts the next activity before stopping the previous one, so
        // moving from A to B goes 1, 2, 1 and never reaches zero. Going to the background and back
        // goes 1, 0, 1 and triggers a sync.
        if (startedCount == 0) {
            Logger.log("是唤醒");
            // appViewModel is already set here, since onCreate runs before onStart.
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
        // A socket message is shown as a toast and also treated as the socket being back, which
        // dismisses the loading dialog.
        ToastUtils.showToast(json);
        onOpen();
    }

    @Override
    public void onClose() {
        // A closed socket brings up the loading dialog through its timer, and onOpen later
        // dismisses it.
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
        // On a down touch, the keyboard is hidden if the focused view is an EditText that the
        // touch missed, and the event then takes the normal dispatch.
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
        // Other actions go to the window's views first and fall back to onTouchEvent when none of
        // them consumes the event.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        // A focused view that is not an EditText, or no focused view, leaves the keyboard alone.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are compared in window coordinates with strict inequalities, so a touch
            // exactly on an edge counts as outside. Example: an EditText at (100, 400) sized 500
            // by 120 spans x 100 to 600 and y 400 to 520. A touch at (300, 450) keeps the cursor,
            // while one at (300, 700) hides it and the keyboard.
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
        // Shows the loading dialog; CustomerServiceCallback dismisses it through onOpen on both
        // result and error.
        onClose();
        LiaisonCustomerModel liaisonCustomerModel = new LiaisonCustomerModel();
        // The request is sent with no parameters.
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
        // Each number gets its own DialPhoneListener, so the item's position is not needed to know
        // which number to dial.
        typeSheetDialog.addItem(serviceDataBears, new DialPhoneListener(this,serviceDataBears));
    }

    public void openExternalUrl(final String url){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        startActivitySafely(this,intent);
    }

    public final void startActivitySafely(Context context, Intent intent) {
        // When no installed app handles the intent, nothing starts and no error is raised.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface FragmentTags {
        /**
         * Each tag is the fragment's class name, so each fragment type has one tag, and the
         * lookups by tag below find an existing instance of that type.
         */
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
        // Opens with no share cover.
        openWebFragmentWithCover(url,fragTag,title,null);
    }

    public void openWebFragmentWithCover(final String url,final String fragTag,final String title,final String shareCoverUrl){
        final FragmentManager manager=getSupportFragmentManager();
        // If a fragment with this tag is already added, nothing happens and the new url is
        // dropped. Several handlers below share the tag BROWSER, so while the auction-rule page is
        // open, a price-step event opens nothing.
        Fragment frag=manager.findFragmentByTag(fragTag);
        if(frag==null){
            frag= BrowserFragment.newInstance(url,title,fragTag,shareCoverUrl);
            addFragment(manager,frag,fragTag);
        }
    }

    public void openLoginFragment(){
        final FragmentManager manager=getSupportFragmentManager();
        // At most one login page exists at a time; a second request while one is added does
        // nothing.
        Fragment frag=manager.findFragmentByTag(FragmentTags.loginTag);
        if(frag==null){
            frag=LoginFragment.newInstance();
            addFragment(manager,frag,FragmentTags.loginTag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWebBrowserFragment(final ShareLink event){
        // Every registered activity receives the event. Only the one equal to ActivityUtils.getTopActivity() acts
        // on it.
        if(ActivityUtils.getTopActivity()==this) {
            openWebFragment(event.getUrl(), event.getTag(), event.getTitle());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWebAuctionRule(final AuctionRuleEvent event){
        if(ActivityUtils.getTopActivity()==this) {
            final AppInfo appInfo=AuctionApp.getInstance().getStatus();
            // Nothing opens until AuctionApp holds app info, so an event that arrives before it
            // loads is ignored.
            if(appInfo!=null) {
                final String url=appInfo.getAgreementAuction();
                openWebFragment(url,"BROWSER",AppContext.getString(R.string.auction_rule));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openCommissionedFragEvent(final CommissionEvent event){
        if(ActivityUtils.getTopActivity()==this) {
            final AppInfo appInfo=AuctionApp.getInstance().getStatus();
            if(appInfo!=null) {
                final String url = appInfo.getAgreementProxy();
                openWebFragment(url,"BROWSER",AppContext.getString(R.string.commission_rule));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showAgreement(final AgreementClickEvent event){
        if(ActivityUtils.getTopActivity()==this){
            final AppInfo appInfo=AuctionApp.getInstance().getStatus();
            if(appInfo!=null){
                final String url=appInfo.getUserAgreementUrl();
                openWebFragment(url,"BROWSER_AGREEMENT",AppContext.getString(R.string.agreement_label));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPriceStep(final RetryEvent event){
        if(ActivityUtils.getTopActivity()==this) {
            final AppInfo appInfo=AuctionApp.getInstance().getStatus();
            if(appInfo!=null) {
                final String url = appInfo.getAgreementStepPrice(); //竞价加价规则地址
                openWebFragment(url,"BROWSER",AppContext.getString(R.string.price_step));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void internalServer(final InternalServerEvent event) {
        Logger.log("show privacy call " + getClass().getSimpleName());
        if (ActivityUtils.getTopActivity() == this) {
            final AppInfo appInfo = AuctionApp.getInstance().getStatus();
            if (appInfo != null) {
                final String url = appInfo.getAgreementF();
                // Shares the tag BROWSER_PRIVACY with showPrivacy, so only one of the two pages
                // can be open at a time.
                openWebFragment(url, "BROWSER_PRIVACY", AppContext.getString(R.string.server_manager_rule));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPrivacy(final PrivacyClickEvent event){
        Logger.log("show privacy call " + getClass().getSimpleName());
        if(ActivityUtils.getTopActivity()==this){
            final AppInfo appInfo=AuctionApp.getInstance().getStatus();
            if(appInfo!=null){
                final String url=appInfo.getPrivacyPolicyUrl();
                openWebFragment(url,"BROWSER_PRIVACY",AppContext.getString(R.string.privacy_label));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginKick(DismissEvent event) {
           // This handler has no top-activity check, so every registered activity handles the
           // event and, by default, dismisses its loading dialog and closes.
           onOpen();
           onKickedOut();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailedMsg(final ErrorMessageEvent event) {
        ToastUtils.showToast(event.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showMarginDialog(MarginPayEvent event) {
        onOpen();
        // ObjectUtils.isEmpty treats null and empty values as missing, and in that case a toast
        // appears instead of the dialog.
        if (!ObjectUtils.isEmpty(event.getRoomMargin())) {
            Log.e("push_zy", "showMarginDialog:Event.post触发了！！！getRoomMargin  " + event.getRoomMargin()
                    + " getRoomId" + event.getRoomId() + " getItemId" + event.getItemId() + " getbnum" + event.getBnum());
            OrderDialogs.showMarginDialogIfNeeded(this, event.getRoomMargin(), event.getItemId(), event.getRoomId(), event.getBnum());
        } else
            ToastUtils.showToast("服务器返回保证金相关数据错误");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MarginBalance(MarginStatusEvent marginBalanceEvent) {
        // Only dismisses the loading dialog.
        onOpen();
    }

    public void closeActivity() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysErr(final ErrorUrlEvent event){
        // No top-activity check here: each registered activity opens the page in its own
        // container, if it has one.
        openWebFragment(event.getErrorUrl(),"BROWSER_SYS_ERR",AppContext.getString(R.string.sys_err_title));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickImageSection(SectionEvent event) {
        final HomeImage item = event.getItem();
        // Items without a url are ignored.
        if (item != null && !TextUtils.isEmpty(item.getUrl())) {
            openWebFragmentWithCover(item.getUrl(), "BROWSER_SECTION_IMAGE", event.getSectionTitle(),event.getCoverUrl());
        }
    }

    public abstract int getLayoutId();

    public void initPresenter() {
    }

    /**
     * Called when the server reports the session as taken over (DismissEvent). By default the
     * activity closes; the main screen overrides it to tell the user and offer the login page.
     */
    public void onKickedOut() {
        closeActivity();
    }

    /**
     * Opens a full-page fragment over the current page (in getFragmentContainerId(), on the back
     * stack).
     */
    public void showFullFragment(final FragmentManager manager, final Fragment frag, final String fragTag) {
        addFragment(manager, frag, fragTag);
    }

    public void showLogin() {
        openLoginFragment();
    }

    public void openUrl(final String url) {
        openExternalUrl(url);
    }

    /**
     * Opens a web page with a share button (tag "BROWSER_WITH_SHARE"); the share title is the page
     * title and also the shared text.
     */
    public void openWebPage(final String url, final String fragTag, final String shareTitle, final String shareContent) {
        // An existing fragment with the given fragTag keeps this from opening anything.
        openWebFragment(url, fragTag, shareTitle);
    }

    /**
     * Removes every full-page fragment on the back stack, leaving the pages added without it (the
     * tabs).
     */
    public void clearFragments(final FragmentManager manager, final boolean isImmediate) {
        // An empty back stack has nothing to pop, and popping after the state is saved would make
        // FragmentManager throw IllegalStateException, so both cases return early.
        if (manager.getBackStackEntryCount() == 0 || manager.isStateSaved()) {
            return;
        }
        if (isImmediate) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The immediate form
            // finishes before returning, while the other is queued.
            manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Clicks closer together than this (ms) count as one. */
    public static final long CLICK_INTERVAL = 500L;
    /**
     * Starts at 0, and elapsedRealtime counts from boot, so the first click is accepted.
     */
    public long lastClickTime;

    /**
     * True when the last accepted click was less than CLICK_INTERVAL ago, so a double tap opens a
     * page once; otherwise the click is accepted and recorded.
     */
    public boolean isClickBlocked() {
        // elapsedRealtime is not affected by changes to the wall clock.
        final long now = android.os.SystemClock.elapsedRealtime();
        // Example: with the last accepted click at 10000 ms, a click at 10300 is blocked and
        // leaves lastClickTime unchanged, and a click at 10600 is accepted and recorded.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * The full-page fragment tags under the names the main screen uses; the same values as
     * FragmentTags.
     */
    public interface Tag {
        String SETTING = FragmentTags.settingTag;
        String USER_INFO = FragmentTags.userInfoTag;
        String ACCOUNT_SAFE = FragmentTags.accountSafeTag;
        String CANCEL_USER = FragmentTags.cancelUserTag;
        String MOD_NICK = FragmentTags.modNickTag;
        String MOD_PASS = FragmentTags.modPassTag;
        String REGISTER_SUCCESS = FragmentTags.registerSuccessTag;
        String LOGIN = FragmentTags.loginTag;
        String ITEM_DETAIL = FragmentTags.itemDetailTag;
        String IMAGE_VIEWER = FragmentTags.imagePhotoViewTag;
        String ROOM_DETAIL = FragmentTags.roomDetailTag;
        String SECTION_MORE = FragmentTags.moreFragmentTag;
        String SEARCH = FragmentTags.searchFragmentTag;
        String AUCTION_GOOD = FragmentTags.auctionGoodTag;
        String INVOICE = FragmentTags.invoiceInformationTag;
        String AUTHENTICATION = FragmentTags.realNameAuthTag;
        String COLLECTION = FragmentTags.auctionCollectionGoodTag;
    }

}
