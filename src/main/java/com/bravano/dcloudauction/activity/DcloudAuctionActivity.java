/*
 * Hosts the auction app's main screen: four tab fragments swapped by tag under a bottom bar, plus
 * full-screen pages stacked over them in response to EventBus events. Most @Subscribe handlers
 * follow one pattern: look a page up by its tag, and create and show it only when it is absent, so
 * each such page exists at most once. Payments also run through the bus. A sticky pay request
 * starts a margin payment, and a UnionPay transaction returns its outcome in onActivityResult,
 * where it is re-posted as a success or cancel event. Notification intents are checked on create,
 * start, resume and new intent, and a flag written back into the intent keeps each one from being
 * handled twice. The user view model inherited from the base class is refreshed when tabs change
 * and receives the avatar file that the image picker produces.
 */
package com.bravano.dcloudauction.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.touchv.auction.R;

import com.google.gson.Gson;
import com.bravano.dcloudauction.authentication.RealNameAuthenticationFragment;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.bravano.dcloudauction.bean.PayMarginBean;
import com.bravano.dcloudauction.bean.UcomNotifyInfoBean;
import com.bravano.dcloudauction.detail.ImagePhotoViewFragment;
import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.detail.RoomDetailFragment;
import com.bravano.dcloudauction.fragment.AccountSafeFragment;
import com.bravano.dcloudauction.fragment.AuctionCollectionGoodFragment;
import com.bravano.dcloudauction.fragment.AuctionGoodFragment;
import com.bravano.dcloudauction.fragment.CancelUserFragment;
import com.bravano.dcloudauction.fragment.HelpPageFragment;
import com.bravano.dcloudauction.fragment.MySelfPageFragment;
import com.bravano.dcloudauction.fragment.RegisterSuccessFragment;
import com.bravano.dcloudauction.home.HomeFragment;
import com.bravano.dcloudauction.home.MoreFragment;
import com.bravano.dcloudauction.invoiceinformation.InvoiceInformationFragment;
import com.bravano.dcloudauction.login.LoginFragment;
import com.bravano.dcloudauction.login.ModNickFragment;
import com.bravano.dcloudauction.login.ModPassFragment;
import com.bravano.dcloudauction.search.SearchFragment;
import app.image.PageInfo;
import com.bravano.dcloudauction.widget.PageNavigationView;
import com.unionpay.UPPayAssistEx;

import app.auction.core.activity.BottomTabSelectedListener;
import app.auction.core.activity.NotificationJumpRunnable;
import app.base.AuctionApp;
import app.base.BaseActivity;
import app.user.UserViewModel;
import app.image.AppInfo;
import com.blankj.utilcode.util.ActivityUtils;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import app.image.UserInfo;
import app.event.StopEvent;
import app.event.ShowDialogEvent;
import app.event.ClearEvent;
import app.event.RoomMessage;
import app.event.AuctionCollectionEvent;
import app.event.ConfirmEvent;
import app.auction.core.event.GetUserInfoEvent;
import app.auction.core.event.ItemDetailCloseEvent;
import app.event.ItemIdEvent;
import androidx.lifecycle.ViewModelProvider;
import app.event.CancelEvent;
import app.event.PayRequestEvent;
import app.event.SubmitEvent;
import app.event.TimeoutEvent;
import app.auction.core.event.MyPageHideEvent;
import app.event.OpenAccountSafeEvent;
import app.event.OpenCancelUserEvent;
import app.event.OpenUserInfoEvent;
import app.event.PayCancelEvent;
import app.auction.core.event.PayFinishEvent;
import app.event.PaySuccessEvent;
import app.event.ExtraEvent;
import app.event.ForceLogoutEvent;
import app.event.UserInfoTypeEvent;
import app.event.VisibilityHolder;
import app.event.BackEvent;
import app.event.NameHolder;
import app.eventbus.detail.ItemDetailEvent;
import app.eventbus.detail.RoomEvent;
import app.eventbus.detail.EmptyEvent;
import app.eventbus.detail.SectionPosition;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import app.home.model.HomeSection2;
import f.m.a.n.home.vm.HomeViewModel;
import app.auction.room.cover.CoverList;
import app.eventbus.invoice.Placeholder;
import app.auction.core.presenter.MainPresenter;
import app.version.VersionChecker;
import app.util.InvoiceStorage;
import app.auction.core.util.ActionDialogUtil;
import app.util.ClickBinder;
import app.util.CacheDirs;
import app.util.FragmentTransactions;
import app.util.Logger;
import app.util.PaymentViewModel;
import app.util.ResUtils;
import app.util.ToastUtil;
import app.auction.core.util.picker.ImagePickCallback;
import app.auction.core.util.picker.ImagePicker;
import app.auction.core.view.MainView;
import app.dialog.ActionSheetDialog;
import app.dialog.BottomSheetSelector;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.FileUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Main page of the app
 */
public class DcloudAuctionActivity extends BaseActivity
        implements MainView, ImagePickCallback {

    /**
     * batch number received over the event bus
     */
    public static String batchNumber;

    /**
     * ButterKnife fills this view from the layout; initBottomTab adds its items each time app info
     * arrives.
     */
    @BindView(R.id.pager_bottom_tab)
    public PageNavigationView page_bottomTab;

    /**
     * Target edge length in pixels for the avatar decode in onFileResult, where it is used as a
     * divisor, so it must be non-zero before a picked file comes back.
     */
    public int userLogoSize;

    /**
     * Non-null only while the kick-out dialog is shown. onKickedOut uses it to avoid opening a
     * second dialog. kickClickEvent and onDestroy set it back to null.
     */
    public MaterialDialog kickDialog;
    /**
     * Tags of the four tab fragments in tab order; showTab indexes this array directly, so only
     * positions 0 to 3 are valid.
     */
    public String[] fragmentTags;
    public ImagePicker imagePicker;

    /**
     * The picker is built once per activity with this activity as its callback, so picked images
     * arrive in onUriResult, onFileResult or onError. It is limited to one image, offers the
     * camera, and outputs a 200 by 200 JPEG.
     */
    public DcloudAuctionActivity() {
        // image picker whose results come back through the callback methods below
        ImagePicker.Builder builder = new ImagePicker.Builder(this);
        builder.setSelectMode(1);
        builder.setMaxCount(1);
        builder.setShowCamera(true);
        builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
        builder.setOutputWidth(200);
        builder.setOutputHeight(200);
        // The authority is the app's package name, taken from the application singleton because
        // the activity has no context yet while it is being constructed.
        builder.setAuthority(AuctionApp.getInstance().getPackageName());
        builder.setCallback(this);
        imagePicker = builder.build();
    }

    //sub create view
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    //sub init view
    @Override
    public void initViews() {
        // ViewModelProvider scopes the HomeViewModel to this activity, so fragments that request
        // it through the activity share the same instance.
        ViewModelProvider provider = new ViewModelProvider(this);
        HomeViewModel shareViewModel = provider.get(HomeViewModel.class);
        ClickBinder.bind(this::onClick, new View[0]);
        initTabs();
    }

    /**
     * Assigns the tag table before the first showTab call, which depends on it. The home tab "01"
     * is shown on start.
     */
    public final void initTabs() {
        //init fragment tag
        fragmentTags = new String[]{"01", "02", "03", "04"};
        //show initial page
        showTab(0);
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its MainView before the base class finishes its own
        // presenter setup.
        presenter = new MainPresenter();
        presenter.attachView(this);
        super.initPresenter();
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the kick dialog's window from outliving the activity. Clearing the
        // field lets a later onKickedOut build a fresh dialog.
        if (!ObjectUtils.isEmpty(kickDialog)) {
            kickDialog.dismiss();
            kickDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the current user as soon as the activity exists, so tab pages and the account
        // flows below see fresh data.
        super.appViewModel.refreshUser();
        Intent intent = getIntent();
        // Handles a launch from a notification. The same check also runs in onStart and onResume,
        // but the flag consumed inside handleNotificationIntent makes those later calls do nothing
        // for the same intent.
        handleNotificationIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // Repeats the notification check. After a consumed intent this returns at once, because
        // the extra now reads false.
        handleNotificationIntent(intent);
    }

    @Override
    public void onAppInfoChanged(AppInfo appInfo) {
        super.onAppInfoChanged(appInfo);
        // Tabs are rebuilt from the server page list before the update check, so the bar is filled
        // even when an update dialog covers it.
        initBottomTab(appInfo);
        // [0]: an update is available, [1]: the update is forced
        boolean[] res = VersionChecker.checkUpdate(appInfo);
        // Index 0 says an update exists and index 1 says it is forced; no dialog is shown when
        // index 0 is false.
        if (res[0]) {
            showUpdateDialog(appInfo, res[1]);
        }
    }

    public final void showUpdateDialog(AppInfo appInfo , boolean forceUpd) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.tag((Object) "UPD_DIALOG");
        builder.title(R.string.app_upd);
        builder.content(R.string.app_upd_msg);
        builder.positiveText(R.string.app_upd_ok);
        // A forced update cannot be cancelled by back or by an outside tap; an optional one can.
        builder.cancelable(!forceUpd);
        builder.canceledOnTouchOutside(!forceUpd);
        // The tag check ties this handler to the update dialog. A missing update URL shows an
        // error toast instead of opening a page.
        builder.onPositive((dialog, which) -> {
            if (Objects.equals(dialog.getTag(), "UPD_DIALOG")) {
                String updateUrl = appInfo.getUpdateUrl();
                if (!TextUtils.isEmpty(updateUrl)) {
                    openUrl(updateUrl);
                } else {
                    ToastUtil.show(R.string.app_update_err);
                }
            }
        });
        // An optional update gets a cancel button and closes on either button. A forced one has no
        // cancel button and autoDismiss(false), so tapping the positive button opens the URL but
        // leaves the dialog up.
        if (!forceUpd) {
            builder.negativeText(R.string.app_upd_cancel);
            builder.autoDismiss(true);
        } else {
            builder.autoDismiss(false);
        }
        builder.show();
    }

    public final void initBottomTab(AppInfo appInfo) {
        PageNavigationView.MaterialBuilder material = page_bottomTab.material();
        List<PageInfo> appBottomBtnList = appInfo.getPageList();
        // Maps each page type to its icon pair in server order: 1 home, 3 auctioning, 6 help, 4
        // personal page. Pages of any other type get no tab item.
        for (PageInfo appBottomBtn : appBottomBtnList) {
            if (appBottomBtn.getType() == 1) {
                material.addItem(R.drawable.home_page_btn, R.drawable.home_page_btn_selected, appBottomBtn.getName());
            } else if (appBottomBtn.getType() == 3) {
                material.addItem(R.drawable.auctioning_page_btn, R.drawable.auctioning_page_btn_selected, appBottomBtn.getName());
            } else if (appBottomBtn.getType() == 6) {
                material.addItem(R.drawable.help_page_btn, R.drawable.help_page_btn_selected, appBottomBtn.getName());
            } else if (appBottomBtn.getType() == 4) {
                material.addItem(R.drawable.my_page_btn, R.drawable.my_page_btn_selected, appBottomBtn.getName());
            }
        }
        material.setDefaultColor(ContextCompat.getColor(this, R.color.textColorVice));
        material.enableAnimation();
        BottomSheetSelector navigationController = material.build();
        // Tab clicks are passed to BottomTabSelectedListener with this activity, which is where
        // the clicked position is turned into a tab switch.
        navigationController.setOnItemClickListener(new BottomTabSelectedListener(this));
    }

    /**
     * clear the fragments on top, then show the tab at the given position
     */
    public final void resetToTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        // Full-screen pages over the tabs are cleared first, so the chosen tab ends up visible
        // rather than hidden beneath them.
        clearFragments(manager, true);
        showTab(position);
    }

    public final void showTab(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.beginAlphaTransaction(manager);
        /* hide the fragments of the other tabs */
        String showTag = fragmentTags[position];
        // Builds the list of tags to hide. Example: position 1 gives showTag "02" and removeTags
        // "01", "03", "04". Only fragments already added can be hidden; missing ones are skipped.
        List<String> removeTags = new ArrayList<>(Arrays.asList(fragmentTags));
        removeTags.remove(showTag);
        for (String tag : removeTags) {
            Fragment fragment = manager.findFragmentByTag(tag);
            if (null != fragment) {
                transaction.hide(fragment);
            }
            // reload the user info whenever a tab other than the personal page is shown
            if (tag.equals("04")) {
                // This runs whenever "04" is among the hidden tags, meaning any tab but the
                // personal one was chosen. It refreshes the user and posts MyPageHideEvent, both
                // only when the base class holds a view model.
                UserViewModel viewModel = super.appViewModel;
                if (viewModel != null) {
                    viewModel.refreshUser();
                    EventBus.getDefault().post(new MyPageHideEvent());
                }
            }
        }

        /* create the fragment if it was not added yet, then show it */
        Fragment showFragment = manager.findFragmentByTag(showTag);
        // Tab fragments are created lazily on first show and later found again by tag, so each tab
        // keeps its state between switches.
        if (null == showFragment) {
            switch (showTag) {
                case "01":
                    // The arguments 1 and 3 match the page-type codes that initBottomTab maps to
                    // the home and auctioning icons.
                    showFragment = HomeFragment.newInstance(1);
                    break;
                case "02":
                    showFragment = HomeFragment.newInstance(3);
                    break;
                case "03":
                    showFragment = HelpPageFragment.newInstance();                         //帮助
                    break;
                case "04":
                    showFragment = MySelfPageFragment.newInstance();
                    break;
                default:
                    showFragment = HomeFragment.newInstance(1);
                    break;
            }
            // Tabs live in R.id.frameLayout, which is separate from the full-screen container
            // returned by getFragmentContainerId.
            transaction.add(R.id.frameLayout, showFragment, showTag);
            transaction.show(showFragment);
            transaction.commit();
        } else {
            transaction.show(showFragment);
            transaction.commit();
        }
    }

    @Override
    public int getFragmentContainerId() {
        // The base class receives this container id. It differs from R.id.frameLayout, which holds
        // only the tab fragments.
        return R.id.container_full;
    }

    @Override
    public void onBackPressed() {
        FragmentManager manager = getSupportFragmentManager();
        // Back handling looks only at the topmost fragment. When there is none, the default back
        // behaviour runs.
        Fragment frag = FragmentUtils.getTop(manager);
        if (frag != null) {
            // let the login page handle the back press first
            if (Objects.equals(frag.getTag(), BaseActivity.Tag.LOGIN)) {
                LoginFragment loginFragment = (LoginFragment) frag;
                // A true result means the login page consumed the back press itself, so the
                // default back step is skipped.
                boolean canBack = loginFragment.handleBackPress();
                if (canBack) {
                    return;
                }
            }
        }
        if (frag != null) {
            // Leaving the item detail page posts close and stop events before the default back
            // pops the page.
            if (Objects.equals(frag.getTag(), BaseActivity.Tag.ITEM_DETAIL)) {
                EventBus.getDefault().post(new ItemDetailCloseEvent());
                EventBus.getDefault().post(new StopEvent());
            }
        }
        super.onBackPressed();
    }

    /*
     *  eventBus to viewer fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        // Shows a success toast, then posts the stop events followed by PayFinishEvent so other
        // subscribers can close their payment state.
        ToastUtil.showText(ResUtils.getString(R.string.payment_success));
        EventBus.getDefault().post(new StopEvent());
        EventBus.getDefault().post(new StopEvent());
        EventBus.getDefault().post(new PayFinishEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayFailedEvent(PayCancelEvent event) {
        // A failed or cancelled payment posts one stop event and shows a failure toast.
        EventBus.getDefault().post(new StopEvent());
        ToastUtil.showText(ResUtils.getString(R.string.payment_failed));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showLoginFragment(BackEvent event) {
        // Any BackEvent on the bus opens the login page.
        showLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageViewerClick(CoverList event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.IMAGE_VIEWER);
        // A second image-viewer request while one is open is ignored, so only one viewer exists at
        // a time.
        if (frag == null) {
            ArrayList<String> oriCoverList = event.getOriCoverList();
            frag = ImagePhotoViewFragment.newInstance(oriCoverList, event.getPosition());
            showFullFragment(manager, frag, BaseActivity.Tag.IMAGE_VIEWER);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemDetailClick(ItemDetailEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.ITEM_DETAIL);
        HomeItem2 homeItem = event.getHomeItem();
        if (frag == null) {
            // Opens the detail page with the item's id, identifier and room. If a detail page
            // already exists, this request is dropped.
            frag = ItemDetailFragment.newInstance(homeItem.getItemId(), homeItem.getIdentifier(), homeItem.getRoomId());
            showFullFragment(manager, frag, BaseActivity.Tag.ITEM_DETAIL);
        }
    }

    /**
     * 点击专场
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomDetailClick(RoomEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.ROOM_DETAIL);
        HomeRoom2 homeRoom = event.getHomeRoom();
        // A null room does nothing. Click type one opens the room page once. Type two opens the
        // section URL in a browser page with sharing. Any other type does nothing.
        if (homeRoom != null) {
            if (homeRoom.isSectionClickTypeOne()) {
                if (frag == null) {
                    frag = RoomDetailFragment.newInstance(homeRoom.getRoomId(), homeRoom.getIdentifier(), homeRoom.getName());
                    showFullFragment(manager, frag, BaseActivity.Tag.ROOM_DETAIL);
                }
            } else {
                if (homeRoom.isSectionClickTypeTwo()) {
                    String roomSectionClickUrl = homeRoom.getSectionClickUrl();
                    openWebPage(roomSectionClickUrl, "BROWSER_WITH_SHARE", homeRoom.getSectionName(), homeRoom.getName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSectionMoreClick(SectionPosition event) {
        FragmentManager manager = getSupportFragmentManager();
        // The "more" page is built from the section's layout type, its position, the page id and
        // the special-type flag.
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.SECTION_MORE);
        HomeSection2 homeSection = event.getSection();
        if (frag == null) {
            frag = MoreFragment.newInstance(homeSection.getLayoutType(), event.getPosition(), event.getPageId(), homeSection.isSpecialType());
            showFullFragment(manager, frag, BaseActivity.Tag.SECTION_MORE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchClick(EmptyEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.SEARCH);
        if (frag == null) {
            frag = SearchFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.SEARCH);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuctionEvent(ShowDialogEvent event) {
        // Nothing opens while the base class reports clicks as blocked; the invoice,
        // authentication and related handlers below use the same guard.
        if (!isClickBlocked()) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment frag = FragmentUtils.getTop(manager);
            if (frag != null) {
                // If the page is already on top, the event is ignored.
                if (Objects.equals(frag.getTag(), BaseActivity.Tag.AUCTION_GOOD)) {
                    return;
                }
            }
            // If the page exists but lies below another fragment, it is neither recreated nor
            // brought forward.
            frag = manager.findFragmentByTag(BaseActivity.Tag.AUCTION_GOOD);
            if (null == frag) {
                frag = AuctionGoodFragment.newInstance();
                showFullFragment(manager, frag, BaseActivity.Tag.AUCTION_GOOD);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(Placeholder event) {
        if (!isClickBlocked()) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment frag = FragmentUtils.getTop(manager);
            if (frag != null) {
                if (Objects.equals(frag.getTag(), BaseActivity.Tag.INVOICE)) {
                    return;
                }
            }
            frag = manager.findFragmentByTag(BaseActivity.Tag.INVOICE);
            if (null == frag) {
                frag = InvoiceInformationFragment.newInstance();
                showFullFragment(manager, frag, BaseActivity.Tag.INVOICE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(ClearEvent event) {
        if (!isClickBlocked()) {
            FragmentManager manager = getSupportFragmentManager();
            Fragment frag = FragmentUtils.getTop(manager);
            if (frag != null) {
                if (Objects.equals(frag.getTag(), BaseActivity.Tag.AUTHENTICATION)) {
                    return;
                }
            }
            frag = manager.findFragmentByTag(BaseActivity.Tag.AUTHENTICATION);
            if (null == frag) {
                frag = RealNameAuthenticationFragment.newInstance();
                showFullFragment(manager, frag, BaseActivity.Tag.AUTHENTICATION);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String batch_number) {
        // Every String posted on the bus arrives here and replaces the shared static batch number.
        batchNumber = batch_number;
    }

    /**
     * Runs on a background thread because findItemById queries the local database. It then hands
     * off through ItemDetailEvent, which onItemDetailClick handles on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void itemDetailInfoEvent(ItemIdEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = FragmentUtils.getTop(manager);
        if (frag != null) {
            // the detail page is already on top, just refresh it
            if (Objects.equals(frag.getTag(), BaseActivity.Tag.ITEM_DETAIL)) {
                EventBus.getDefault().post(new StopEvent());
                return;
            }
        }
        // An id with no stored item posts nothing.
        HomeItem2 fromItem = findItemById(event.getItemId());
        if (fromItem != null) {
            EventBus.getDefault().post(new ItemDetailEvent(fromItem));
        }
    }

    public final HomeItem2 findItemById(String itemId) {
        BaseDatabase db = BaseDatabase.getInstance(ResUtils.getContext());
        // The string id is parsed as an int, so a non-numeric id throws NumberFormatException.
        return db.getHomeItemDao().getHomeItem(Integer.valueOf(itemId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionEvent(AuctionCollectionEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.COLLECTION);
        if (frag == null) {
            frag = AuctionCollectionGoodFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.COLLECTION);
        }
    }


    public void pausePicker() {
        // Delegates to the picker so it can follow the host's pause and resume.
        imagePicker.pause();
    }

    public void resumePicker() {
        imagePicker.resume();
    }

    /**
     * picker and pay results
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the picker first, whatever its request code, so avatar picks are
        // handled before the payment checks below.
        imagePicker.onActivityResult(requestCode, resultCode, data);     // 头像选择图
        // Results with no intent or no extras carry no payment outcome and stop here.
        if (null == data) {
            return;
        }
        if (null == data.getExtras()) {
           Log.i("photo","DCloud_onActivityResult: "+data.toString()+"resultCode"+resultCode+"requestCode"+requestCode);
            return;
        }
        if(ObjectUtils.isEmpty(data)) return;
        // pay result
        String str = data.getExtras().getString("pay_result");
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("success")) {
                EventBus.getDefault().post(new PaySuccessEvent("", ""));
            } else {
                if (str.equalsIgnoreCase("fail")) {
                    EventBus.getDefault().post(new PayCancelEvent());
                } else if (str.equalsIgnoreCase("cancel")) {
                    EventBus.getDefault().post(new PayCancelEvent());
                }
            }
        }
    }

    @Override
    public void onUriResult(Uri uri) {
    }

    /**
     * Shrinks the picked image by a sample factor sized to userLogoSize, saves it beside the
     * original, and sends that copy to the view model as the new logo.
     */
    @Override
    public void onFileResult(File file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        //不去真的解析图片，只是获取图片的头部信息，包含宽高等；
        opts.inJustDecodeBounds = true;
        // The first decode reads only the size into opts and returns no bitmap.
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        //得到图片的宽和高 单位是像素
        int height = opts.outHeight;
        int width = opts.outWidth;
        final int REQUIRED_SIZE = userLogoSize;
        //表示缩小多少倍
        int scale = (height / REQUIRED_SIZE + width / REQUIRED_SIZE) / 2;
        //重新赋为false正常解析图片
        opts.inJustDecodeBounds = false;
        // Example: an 800 by 600 image with userLogoSize 200 gives (4 + 3) / 2 = 3. For 150 by 150
        // integer division gives 0, which the decoder treats like 1, so nothing is shrunk.
        opts.inSampleSize = scale;  //初始化缩小倍数
        // The copy goes in the same folder with a suffix, so picking "a.jpg" writes
        // "a.jpg_scale.jpg".
        File afterImg = new File(file.getParent(), file.getName() + "_scale.jpg");
        Bitmap scaleBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        ImageUtils.save(scaleBitmap, afterImg, Bitmap.CompressFormat.JPEG, true);
        // The logo is updated only when the save actually produced a file.
        if (afterImg.exists()) {
            super.appViewModel.updateLogo(afterImg);
        }
    }

    @Override
    public void onError(Exception e) {
        // Picker failures are only logged; the user's logo is left unchanged.
        Logger.error(e);
    }

    /*
     * setting page eventBus to viewer fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingClick(VisibilityHolder event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.SETTING);
        if (frag == null) {
            // The settings page is created with the event's visibility flag and only when it is
            // not already open.
            frag = SettingFragment.newInstance(event.getVisible());
            showFullFragment(manager, frag, BaseActivity.Tag.SETTING);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenUserInfo(OpenUserInfoEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.USER_INFO);
        if (frag == null) {
            frag = UserInfoFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.USER_INFO);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAccountAndSafe(OpenAccountSafeEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.ACCOUNT_SAFE);
        if (frag == null) {
            frag = AccountSafeFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.ACCOUNT_SAFE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenCancelUser(OpenCancelUserEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.CANCEL_USER);
        if (frag == null) {
            frag = CancelUserFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.CANCEL_USER);
        }
    }

    /**
     * mod NickName
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModNickNameClick(SubmitEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.MOD_NICK);
        if (frag == null) {
            // The current nickname comes from the application-wide user info and is passed to the
            // new page.
            UserInfo user = AuctionApp.getInstance().getUserInfo();
            frag = ModNickFragment.newInstance(user.getNickname());
            showFullFragment(manager, frag, BaseActivity.Tag.MOD_NICK);
        }
    }

    /**
     * change password
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModPassClick(TimeoutEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        Fragment frag = manager.findFragmentByTag(BaseActivity.Tag.MOD_PASS);
        if (frag == null) {
            frag = ModPassFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.MOD_PASS);
        }
    }

    /**
     * modify gender
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenderClick(ConfirmEvent event) {
        ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        actionSheet.build();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);
        // Each sheet entry sends a user-info update whose second value is 1 for male and 2 for
        // female.
        actionSheet.addItem(getString(R.string.male), which -> super.appViewModel.updateUserInfo(1, 1));
        actionSheet.addItem(getString(R.string.female), which -> super.appViewModel.updateUserInfo(1, 2));
        actionSheet.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveInfoSuccess(UserInfoTypeEvent event) {
        ToastUtil.show(R.string.save_success);
        // Type 0 also empties the user profile cache folder after the success toast.
        if (event.getUserInfoType() == 0) {
            File folder = CacheDirs.getUserProfileCacheDir();
            FileUtils.deleteAllInDir(folder);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveInfoFail(ForceLogoutEvent event) {
        // Forced events skip the failure toast.
        if (!event.isForced()) {
            ToastUtil.show(R.string.save_fail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kickClickEvent(CancelEvent event) {
        // Clearing the field before showing login lets a later kick-out open a new dialog.
        kickDialog = null;
        showLogin();
    }

    /**
     * Shows the kick dialog only when this activity is on top and no dialog is already open, then
     * tells the view model. Its button posts CancelEvent, which kickClickEvent turns into the
     * login page.
     */
    @Override
    public void onKickedOut() {
        // show the kick dialog once, and only when this activity is on top
        if (ActivityUtils.getTopActivity() == this && ObjectUtils.isEmpty(kickDialog)) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.tag((Object) "KICK_DIALOG");
            builder.content(R.string.login_kick);
            builder.positiveText(R.string.confirm);
            builder.onPositive((dialog, which) -> EventBus.getDefault().post(new CancelEvent()));
            builder.autoDismiss(true);
            kickDialog = builder.show();
            super.appViewModel.onKicked();
        }
        FragmentManager manager = getSupportFragmentManager();
        // This runs whether or not a dialog was shown. It pops back through SettingFragment,
        // including that page itself.
        FragmentUtils.popTo(manager, SettingFragment.class, true);
    }


    /**
     * part pay
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doUnPay(NameHolder event) {
        // The event's name carries the UnionPay transaction number; the result comes back in
        // onActivityResult as pay_result.
        String tn = event.getName();
        startUnionPay(this, tn, "00");
    }

    /**
     * 调用银联支付
     *
     * @param tn   交易流水号
     * @param mode 支付环境
     */
    public void startUnionPay(Activity activity, String tn, String mode) {
        // Starts the UnionPay SDK from the given activity with the transaction number and mode;
        // the two middle arguments are passed as null.
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    /**
     * jump to register success page
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRegisterSuccessEvent(ExtraEvent event) {
        FragmentManager manager = getSupportFragmentManager();
        // Same pattern as the other pages: ignore the event if the page is on top, and create it
        // only when no fragment has its tag.
        Fragment frag = FragmentUtils.getTop(manager);
        if (frag != null) {
            if (Objects.equals(frag.getTag(), BaseActivity.Tag.REGISTER_SUCCESS)) {
                return;
            }
        }
        frag = manager.findFragmentByTag(BaseActivity.Tag.REGISTER_SUCCESS);
        if (null == frag) {
            frag = RegisterSuccessFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.REGISTER_SUCCESS);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        Intent intent = getIntent();
        handleNotificationIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls in onStart and onResume return this intent instead
        // of the launch one.
        setIntent(intent);
        handleNotificationIntent(intent);
    }

    /**
     * notification click
     *
     * @param intent
     */
    public void handleNotificationIntent(Intent intent) {
        // Intents without the flag are ignored.
        boolean fromNotification = intent.getBooleanExtra("START_FROM_NOTIFICATION", false);
        if (fromNotification) {
            // consume the flag so the intent is handled only once
            intent.putExtra("START_FROM_NOTIFICATION", false);
            // The MESSAGE_OBJ string is JSON whose "extra" field is itself JSON for
            // UcomNotifyInfoBean. A missing extra or bad JSON falls into the catch below.
            try {
                String jsonStr = intent.getStringExtra("MESSAGE_OBJ");
                if (jsonStr != null) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String extra = jsonObject.getString("extra");
                    Gson gson = new Gson();
                    UcomNotifyInfoBean notifyInfoBean = gson.fromJson(extra, UcomNotifyInfoBean.class);
                    String jumpPage = notifyInfoBean.getJumpPage();
                    // Jump page "1" resets to the home tab and starts NotificationJumpRunnable on
                    // its own thread. Jump page "2" only resets to home. Any other value changes
                    // nothing.
                    if ("1".equals(jumpPage)) {
                        resetToTab(0);
                        new Thread(new NotificationJumpRunnable(this, notifyInfoBean)).start();
                    } else if ("2".equals(jumpPage)) {
                        resetToTab(0);
                    }
                }
            } catch (Exception e) {
                // Parsing failures are printed and swallowed, so a malformed notification only
                // leaves the current screen as it is.
                e.printStackTrace();
            }
        }
    }

    /**
     * margin pay
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void marginPayEvent(PayRequestEvent event) {
        // Because the subscription is sticky, a PayRequestEvent posted before this activity
        // registered is still delivered. The bean's fields are all strings, so the numeric event
        // values are converted.
        PayMarginBean payMarginBean = new PayMarginBean();
        payMarginBean.setItem_id(String.valueOf(event.getItemId()));
        payMarginBean.setRoom_id(String.valueOf(event.getRoomId()));
        payMarginBean.setPayMethod(event.getPayMethod());
        payMarginBean.setMargin_amount(String.valueOf(event.getMarginPayment()));
        // The account and nickname fields are filled from InvoiceStorage's tenant id and member
        // id.
        payMarginBean.setUser_account(InvoiceStorage.getTenantId());//用户账户id
        payMarginBean.setUser_nickname(InvoiceStorage.getMemberId());//用户昵称
        payMarginBean.setBatch_number(String.valueOf(event.getBnum()));//保证金支付批次号
        Log.i("kl.Zhou", "marginPayEvent: "+event.getBnum());

        // The payment request is passed to the shared PaymentViewModel for this activity. The
        // sticky event is removed right after, so it is not delivered again on the next
        // registration.
        PaymentViewModel.getInstance(this).pay2(payMarginBean);
        // the event is sticky, remove it once handled
        EventBus.getDefault().removeStickyEvent(event);
    }


    /*
     * update user info eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(GetUserInfoEvent event) {
        // Lets other screens ask for a user reload through the bus.
        super.appViewModel.refreshUser();

    }

    /**
     * 出价不在竞价范围内
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bidNotAllow(RoomMessage event) {
        onOpen();

        // Shows a notice dialog with the message carried by the event, right after onOpen runs.
        ActionDialogUtil.show(DcloudAuctionActivity.this,
                getString(R.string.dialog_title_notice), event.getMessage());
    }
}
