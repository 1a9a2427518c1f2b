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

import b.n.a.O;
import b.n.a.k_2;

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
import com.bravano.dcloudauction.welcome.data.AppBottomBtn;
import com.bravano.dcloudauction.widget.PageNavigationView;
import com.unionpay.UPPayAssistEx;

import app.auction.core.activity.BottomTabSelectedListener;
import app.auction.core.activity.NotificationJumpRunnable;
import app.base.AuctionApp;
import app.base.BaseActivity;
import app.user.UserViewModel;
import app.auction.core.data.model.AppInfo;
import app.auction.core.data.model.BottomButton;
import app.auction.core.data.model.User;
import app.auction.core.detail.event.DetailRefreshEvent;
import app.auction.core.event.AuctionEvent;
import app.auction.core.event.AuthenticationEvent;
import app.auction.core.event.BidNotAllowEvent;
import app.auction.core.event.CollectionEvent;
import app.auction.core.event.GenderClickEvent;
import app.auction.core.event.GetUserInfoEvent;
import app.auction.core.event.ItemDetailCloseEvent;
import app.auction.core.event.ItemDetailInfoEvent;
import app.auction.core.event.ItemDetailRefreshEvent;
import app.auction.core.event.KickConfirmEvent;
import app.auction.core.event.MarginPayEvent;
import app.auction.core.event.ModNickNameEvent;
import app.auction.core.event.ModPassEvent;
import app.auction.core.event.MyPageHideEvent;
import app.event.OpenAccountSafeEvent;
import app.event.OpenCancelUserEvent;
import app.event.OpenUserInfoEvent;
import app.auction.core.event.PayFailedEvent;
import app.auction.core.event.PayFinishEvent;
import app.event.PaySuccessEvent;
import app.auction.core.event.RegisterSuccessEvent;
import app.auction.core.event.SaveInfoFailEvent;
import app.auction.core.event.SaveInfoSuccessEvent;
import app.auction.core.event.SettingClickEvent;
import app.auction.core.event.ShowLoginEvent;
import app.auction.core.event.UnionPayEvent;
import app.auction.core.home.event.ItemDetailClickEvent;
import app.auction.core.home.event.RoomDetailClickEvent;
import app.auction.core.home.event.SearchClickEvent;
import app.auction.core.home.event.SectionMoreClickEvent;
import app.auction.core.home.model.HomeItem;
import app.auction.core.home.model.HomeRoom;
import app.auction.core.home.model.HomeSection;
import app.auction.core.home.viewmodel.HomeShareViewModel;
import app.auction.core.image.event.ImageViewerClickEvent;
import app.auction.core.invoice.event.InvoiceEvent;
import app.auction.core.presenter.MainPresenter;
import app.auction.core.upgrade.UpdateChecker;
import app.auction.core.util.AccountUtil;
import app.auction.core.util.ActionDialogUtil;
import app.auction.core.util.ClickUtil;
import app.auction.core.util.FileUtil;
import app.auction.core.util.FragmentUtil;
import app.auction.core.util.LogUtil;
import app.auction.core.util.PayUtil;
import app.auction.core.util.ResUtil;
import app.auction.core.util.ToastUtil;
import app.auction.core.util.picker.ImagePickCallback;
import app.auction.core.util.picker.ImagePicker;
import app.auction.core.view.MainView;
import app.dialog.ActionSheetDialog;
import app.auction.core.widget.NavigationController;

import f.a.a.i_2;
import f.c.a.a.o;
import f.c.a.a.x;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import k.a.a.n_2;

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

    @BindView(R.id.page_bottomTab)
    public PageNavigationView page_bottomTab;

    public int userLogoSize;

    public i_2 kickDialog;
    public String[] fragmentTags;
    public ImagePicker imagePicker;

    public DcloudAuctionActivity() {
        // image picker whose results come back through the callback methods below
        ImagePicker.Builder builder = new ImagePicker.Builder(this);
        // The picker selects a single image, offers the camera, and returns a 200x200 JPEG.
        builder.setSelectMode(1);
        builder.setMaxCount(1);
        builder.setShowCamera(true);
        builder.setCompressFormat(Bitmap.CompressFormat.JPEG);
        builder.setOutputWidth(200);
        builder.setOutputHeight(200);
        // The package name comes from the application instance because the activity has no base
        // context yet while its constructor runs.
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
    public void initView() {
        b.p.E provider = new b.p.E(this);
        HomeShareViewModel shareViewModel = provider.a(HomeShareViewModel.class);
        ClickUtil.setOnClick(this::onClick, new View[0]);
        initTabs();
    }

    public final void initTabs() {
        //init fragment tag
        fragmentTags = new String[]{"01", "02", "03", "04"};
        //show initial page
        showTab(0);
    }

    @Override
    public void initPresenter() {
        presenter = new MainPresenter();
        presenter.attachView(this);
        super.initPresenter();
    }

    @Override
    public void onDestroy() {
        if (!x.a(kickDialog)) {
            // The dialog is dismissed and dropped here so it does not outlive the activity window.
            kickDialog.dismiss();
            kickDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.userViewModel.loadUserInfo();
        Intent intent = getIntent();
        handleNotificationIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        handleNotificationIntent(intent);
    }

    @Override
    public void onAppInfo(AppInfo appInfo) {
        super.onAppInfo(appInfo);
        initBottomTab(appInfo);
        // [0]: an update is available, [1]: the update is forced
        boolean[] res = UpdateChecker.check(appInfo);
        if (res[0]) {
            showUpdateDialog(appInfo, res[1]);
        }
    }

    public final void showUpdateDialog(AppInfo appInfo , boolean forceUpd) {
        i_2.a_2 builder = new i_2.a_2(this);
        builder.a((Object) "UPD_DIALOG");
        builder.d(R.string.app_upd);
        builder.a(R.string.app_upd_msg);
        builder.c(R.string.app_upd_ok);
        builder.b(!forceUpd);
        builder.c(!forceUpd);
        builder.a((dialog, which) -> {
            // The click handler acts only for the dialog carrying the "UPD_DIALOG" tag set above.
            if (Objects.equals(dialog.f(), "UPD_DIALOG")) {
                String updateUrl = appInfo.getUpdateUrl();
                if (!TextUtils.isEmpty(updateUrl)) {
                    openUrl(updateUrl);
                } else {
                    ToastUtil.show(R.string.app_update_err);
                }
            }
        });
        // For a forced update no cancel button is added, so the confirm button is the only choice.
        if (!forceUpd) {
            builder.b(R.string.app_upd_cancel);
            builder.a(true);
        } else {
            builder.a(false);
        }
        builder.d();
    }

    public final void initBottomTab(AppInfo appInfo) {
        PageNavigationView.MaterialBuilder material = page_bottomTab.material();
        List<AppBottomBtn> appBottomBtnList = (List<AppBottomBtn>) (List) appInfo.getBottomButtons();
        // Buttons are added in list order, and a type other than 1, 3, 6 or 4 adds no tab. A
        // skipped button therefore moves every later tab to a lower position.
        for (BottomButton appBottomBtn : (List<BottomButton>) (List) appBottomBtnList) {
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
        material.setDefaultColor(b.h.b.b_2.a(this, R.color.textColorVice));
        material.enableAnimation();
        NavigationController navigationController = material.build();
        navigationController.addTabItemSelectedListener(new BottomTabSelectedListener(this));
    }

    /**
     * clear the fragments on top, then show the tab at the given position
     */
    public final void resetToTab(int position) {
        b.n.a.E manager = k();
        clearFragments(manager, true);
        showTab(position);
    }

    /**
     * position indexes fragmentTags, so it must be 0 to 3. "01" and "02" are HomeFragment with 1
     * and 3, the same numbers as the bottom button types 1 and 3. "03" is the help page and "04"
     * is the personal page.
     */
    public final void showTab(int position) {
        b.n.a.E manager = k();
        O transaction = FragmentUtil.beginTransaction(manager);
        /* hide the fragments of the other tabs */
        String showTag = fragmentTags[position];
        List<String> removeTags = new ArrayList<>(Arrays.asList(fragmentTags));
        removeTags.remove(showTag);
        // This loop runs on every call, including the first showTab(0). Whenever "04" is among the
        // other tabs, the user info reload and MyPageHideEvent happen even if the personal page
        // was never created.
        for (String tag : removeTags) {
            k_2 fragment = manager.b(tag);
            if (null != fragment) {
                transaction.a(fragment);
            }
            // reload the user info whenever a tab other than the personal page is shown
            if (tag.equals("04")) {
                UserViewModel viewModel = super.userViewModel;
                if (viewModel != null) {
                    viewModel.loadUserInfo();
                    k.a.a.d_2.b().a(new MyPageHideEvent());
                }
            }
        }

        /* create the fragment if it was not added yet, then show it */
        k_2 showFragment = manager.b(showTag);
        // Each tab fragment is created once under its tag. Later calls find it through the tag and
        // only show it again, so its state is kept.
        if (null == showFragment) {
            switch (showTag) {
                case "01":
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
            transaction.a(R.id.frameLayout, showFragment, showTag);
            transaction.c(showFragment);
            transaction.b();
        } else {
            transaction.c(showFragment);
            transaction.b();
        }
    }

    @Override
    public int getFullContainerId() {
        // Tab pages live in R.id.frameLayout (see showTab). This id is the separate container for
        // full-page fragments.
        return R.id.container_full;
    }

    @Override
    public void onBackPressed() {
        b.n.a.E manager = k();
        k_2 frag = f.c.a.a.m_2.b(manager);
        if (frag != null) {
            // let the login page handle the back press first
            if (Objects.equals(frag.I(), BaseActivity.Tag.LOGIN)) {
                LoginFragment loginFragment = (LoginFragment) frag;
                // A true result means the login page consumed the back press, so the activity does
                // not pop anything.
                boolean canBack = loginFragment.interceptBackPressed();
                if (canBack) {
                    return;
                }
            }
        }
        if (frag != null) {
            if (Objects.equals(frag.I(), BaseActivity.Tag.ITEM_DETAIL)) {
                // Both events are posted before super.onBackPressed() removes the detail page.
                k.a.a.d_2.b().a(new ItemDetailCloseEvent());
                k.a.a.d_2.b().a(new DetailRefreshEvent());
            }
        }
        super.onBackPressed();
    }

    /*
     *  eventBus to viewer fragment
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(PaySuccessEvent event) {
        ToastUtil.showText(ResUtil.getString(R.string.payment_success));
        k.a.a.d_2.b().a(new ItemDetailRefreshEvent());
        k.a.a.d_2.b().a(new DetailRefreshEvent());
        k.a.a.d_2.b().a(new PayFinishEvent());
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onPayFailedEvent(PayFailedEvent event) {
        k.a.a.d_2.b().a(new DetailRefreshEvent());
        ToastUtil.showText(ResUtil.getString(R.string.payment_failed));
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void showLoginFragment(ShowLoginEvent event) {
        showLogin();
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onImageViewerClick(ImageViewerClickEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.IMAGE_VIEWER);
        // While the viewer is open, another click is ignored, including its new image list and
        // position.
        if (frag == null) {
            ArrayList<String> oriCoverList = event.getImageList();
            frag = ImagePhotoViewFragment.newInstance(oriCoverList, event.getPosition());
            showFullFragment(manager, frag, BaseActivity.Tag.IMAGE_VIEWER);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onItemDetailClick(ItemDetailClickEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.ITEM_DETAIL);
        HomeItem homeItem = event.getHomeItem();
        if (frag == null) {
            frag = ItemDetailFragment.newInstance(homeItem.getItemId(), homeItem.getRoomId(), homeItem.getItemName());
            showFullFragment(manager, frag, BaseActivity.Tag.ITEM_DETAIL);
        }
    }

    /**
     * 点击专场
     * @param event
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void onRoomDetailClick(RoomDetailClickEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.ROOM_DETAIL);
        HomeRoom homeRoom = event.getHomeRoom();
        // A null room, or a room that is neither an auction room nor a link room, opens nothing.
        if (homeRoom != null) {
            if (homeRoom.isAuctionRoom()) {
                if (frag == null) {
                    frag = RoomDetailFragment.newInstance(homeRoom.getRoomId(), homeRoom.getRoomName(), homeRoom.getRoomStatus());
                    // A room page is created only when none is open under the ROOM_DETAIL tag.
                    showFullFragment(manager, frag, BaseActivity.Tag.ROOM_DETAIL);
                }
            } else {
                if (homeRoom.isLinkRoom()) {
                    String roomSectionClickUrl = homeRoom.getClickUrl();
                    openWebPage(roomSectionClickUrl, "BROWSER_WITH_SHARE", homeRoom.getShareTitle(), homeRoom.getShareContent());
                }
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onSectionMoreClick(SectionMoreClickEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.SECTION_MORE);
        HomeSection homeSection = event.getHomeSection();
        if (frag == null) {
            frag = MoreFragment.newInstance(homeSection.getSectionId(), event.getTitle(), event.getFromType(), homeSection.getSectionType());
            showFullFragment(manager, frag, BaseActivity.Tag.SECTION_MORE);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onSearchClick(SearchClickEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.SEARCH);
        if (frag == null) {
            frag = SearchFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.SEARCH);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onAuctionEvent(AuctionEvent event) {
        // Nothing opens while isClickBlocked() is true. A page already on top is left alone, and a
        // new one is created only when no fragment with this tag exists. An existing one lower in
        // the stack is not brought forward. The same pattern repeats in onInvoiceEvent,
        // onAuthenticationEvent and toRegisterSuccessEvent.
        if (!isClickBlocked()) {
            b.n.a.E manager = k();
            k_2 frag = f.c.a.a.m_2.b(manager);
            if (frag != null) {
                if (Objects.equals(frag.I(), BaseActivity.Tag.AUCTION_GOOD)) {
                    return;
                }
            }
            frag = manager.b(BaseActivity.Tag.AUCTION_GOOD);
            if (null == frag) {
                frag = AuctionGoodFragment.newInstance();
                showFullFragment(manager, frag, BaseActivity.Tag.AUCTION_GOOD);
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onInvoiceEvent(InvoiceEvent event) {
        if (!isClickBlocked()) {
            b.n.a.E manager = k();
            k_2 frag = f.c.a.a.m_2.b(manager);
            if (frag != null) {
                if (Objects.equals(frag.I(), BaseActivity.Tag.INVOICE)) {
                    return;
                }
            }
            frag = manager.b(BaseActivity.Tag.INVOICE);
            if (null == frag) {
                frag = InvoiceInformationFragment.newInstance();
                showFullFragment(manager, frag, BaseActivity.Tag.INVOICE);
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onAuthenticationEvent(AuthenticationEvent event) {
        if (!isClickBlocked()) {
            b.n.a.E manager = k();
            k_2 frag = f.c.a.a.m_2.b(manager);
            if (frag != null) {
                if (Objects.equals(frag.I(), BaseActivity.Tag.AUTHENTICATION)) {
                    return;
                }
            }
            frag = manager.b(BaseActivity.Tag.AUTHENTICATION);
            if (null == frag) {
                frag = RealNameAuthenticationFragment.newInstance();
                showFullFragment(manager, frag, BaseActivity.Tag.AUTHENTICATION);
            }
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onEvent(String batch_number) {
        // This field is static, so the value outlives this activity. Every String posted to this
        // subscription overwrites it.
        batchNumber = batch_number;
    }

    /**
     * The BACKGROUND thread mode keeps the database read in findItemById off the main thread. The
     * fragment itself is created by onItemDetailClick, which runs on MAIN after the event posted
     * below.
     */
    @n_2(threadMode = ThreadMode.BACKGROUND)
    public void itemDetailInfoEvent(ItemDetailInfoEvent event) {
        b.n.a.E manager = k();
        k_2 frag = f.c.a.a.m_2.b(manager);
        if (frag != null) {
            // the detail page is already on top, just refresh it
            if (Objects.equals(frag.I(), BaseActivity.Tag.ITEM_DETAIL)) {
                k.a.a.d_2.b().a(new ItemDetailRefreshEvent());
                return;
            }
        }
        HomeItem fromItem = findItemById(event.getItemId());
        k.a.a.d_2.b().a(new ItemDetailClickEvent(fromItem));
    }

    public final HomeItem findItemById(String itemId) {
        BaseDatabase db = BaseDatabase.getInstance(ResUtil.getContext());
        // itemId must be a decimal integer string; any other text makes Integer.valueOf throw
        // NumberFormatException.
        return db.getHomeItemDao().getHomeItem(Integer.valueOf(itemId));
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onCollectionEvent(CollectionEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.COLLECTION);
        if (frag == null) {
            frag = AuctionCollectionGoodFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.COLLECTION);
        }
    }


    public void pausePicker() {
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
        // The picker receives every result, including those without data, before the early returns
        // below, because those returns apply only to the pay-result handling.
        imagePicker.onActivityResult(requestCode, resultCode, data);     // 头像选择图
        if (null == data) {
            return;
        }
        if (null == data.getExtras()) {
           Log.i("photo","DCloud_onActivityResult: "+data.toString()+"resultCode"+resultCode+"requestCode"+requestCode);
            return;
        }
        if(x.a(data)) return;
        // pay result
        String str = data.getExtras().getString("pay_result");
        // The match is case-insensitive. "success" posts PaySuccessEvent, while both "fail" and
        // "cancel" post PayFailedEvent. Any other non-empty value posts nothing.
        if (!TextUtils.isEmpty(str)) {
            if (str.equalsIgnoreCase("success")) {
                k.a.a.d_2.b().a(new PaySuccessEvent("", ""));
            } else {
                if (str.equalsIgnoreCase("fail")) {
                    k.a.a.d_2.b().a(new PayFailedEvent());
                } else if (str.equalsIgnoreCase("cancel")) {
                    k.a.a.d_2.b().a(new PayFailedEvent());
                }
            }
        }
    }

    @Override
    public void onUriResult(Uri uri) {
    }

    @Override
    public void onFileResult(File file) {
        // The file is decoded twice. The first pass reads only the size into opts, and the second
        // decodes the pixels at the reduced size worked out from it.
        BitmapFactory.Options opts = new BitmapFactory.Options();
        //不去真的解析图片，只是获取图片的头部信息，包含宽高等；
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        //得到图片的宽和高 单位是像素
        int height = opts.outHeight;
        int width = opts.outWidth;
        final int REQUIRED_SIZE = userLogoSize;
        //表示缩小多少倍
        int scale = (height / REQUIRED_SIZE + width / REQUIRED_SIZE) / 2;
        //重新赋为false正常解析图片
        opts.inJustDecodeBounds = false;
        // Worked example: for an 800x600 file with userLogoSize 200, scale is (800/200 + 600/200)
        // / 2 = (4 + 3) / 2 = 3 in integer division. The decoder rounds a value like 3 down to a
        // power of two and treats anything below 1 as 1.
        opts.inSampleSize = scale;  //初始化缩小倍数
        // The output sits next to the picked file, with "_scale.jpg" appended to the full name,
        // for example "a.jpg" becomes "a.jpg_scale.jpg".
        File afterImg = new File(file.getParent(), file.getName() + "_scale.jpg");
        Bitmap scaleBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        o.a(scaleBitmap, afterImg, Bitmap.CompressFormat.JPEG, true);
        // The avatar is uploaded only when the scaled file was actually written.
        if (afterImg.exists()) {
            super.userViewModel.uploadAvatar(afterImg);
        }
    }

    @Override
    public void onError(Exception e) {
        LogUtil.error(e);
    }

    /*
     * setting page eventBus to viewer fragment
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void onSettingClick(SettingClickEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.SETTING);
        if (frag == null) {
            frag = SettingFragment.newInstance(event.getType());
            showFullFragment(manager, frag, BaseActivity.Tag.SETTING);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onOpenUserInfo(OpenUserInfoEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.USER_INFO);
        if (frag == null) {
            frag = UserInfoFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.USER_INFO);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onOpenAccountAndSafe(OpenAccountSafeEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.ACCOUNT_SAFE);
        if (frag == null) {
            frag = AccountSafeFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.ACCOUNT_SAFE);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onOpenCancelUser(OpenCancelUserEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.CANCEL_USER);
        if (frag == null) {
            frag = CancelUserFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.CANCEL_USER);
        }
    }

    /**
     * mod NickName
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void onModNickNameClick(ModNickNameEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.MOD_NICK);
        if (frag == null) {
            User user = AuctionApp.getInstance().getUser();
            frag = ModNickFragment.newInstance(user.getNickname());
            showFullFragment(manager, frag, BaseActivity.Tag.MOD_NICK);
        }
    }

    /**
     * change password
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void onModPassClick(ModPassEvent event) {
        b.n.a.E manager = k();
        k_2 frag = manager.b(BaseActivity.Tag.MOD_PASS);
        if (frag == null) {
            frag = ModPassFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.MOD_PASS);
        }
    }

    /**
     * modify gender
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void onGenderClick(GenderClickEvent event) {
        ActionSheetDialog actionSheet = new ActionSheetDialog(this);
        actionSheet.builder();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);
        // The second argument is 1 for male and 2 for female.
        actionSheet.addSheetItem(getString(R.string.male), which -> super.userViewModel.updateUserInfo(1, 1));
        actionSheet.addSheetItem(getString(R.string.female), which -> super.userViewModel.updateUserInfo(1, 2));
        actionSheet.show();
    }


    @n_2(threadMode = ThreadMode.MAIN)
    public void onSaveInfoSuccess(SaveInfoSuccessEvent event) {
        ToastUtil.show(R.string.save_success);
        // Only a type 0 save touches the image cache folder.
        if (event.getType() == 0) {
            File folder = FileUtil.getImageCacheDir();
            f.c.a.a.l_2.d(folder);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void onSaveInfoFail(SaveInfoFailEvent event) {
        if (!event.isSilent()) {
            ToastUtil.show(R.string.save_fail);
        }
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void kickClickEvent(KickConfirmEvent event) {
        kickDialog = null;
        showLogin();
    }

    @Override
    public void onKickedOut() {
        // show the kick dialog once, and only when this activity is on top
        if (f.c.a.a.a_2.a() == this && x.a(kickDialog)) {
            // kickDialog is kept so the check above does not open a second dialog while one is
            // showing, and so onDestroy can dismiss it. kickClickEvent drops it again, which
            // allows a later kick to show a new dialog.
            i_2.a_2 builder = new i_2.a_2(this);
            builder.a((Object) "KICK_DIALOG");
            builder.a(R.string.login_kick);
            builder.c(R.string.confirm);
            builder.a((dialog, which) -> k.a.a.d_2.b().a(new KickConfirmEvent()));
            builder.a(true);
            kickDialog = builder.d();
            // Login info is cleared only when the dialog is shown, that is, when this activity is
            // on top.
            super.userViewModel.clearLoginInfo();
        }
        // This runs on every kick, whether or not the dialog was shown.
        b.n.a.E manager = k();
        f.c.a.a.m_2.a(manager, SettingFragment.class, true);
    }


    /**
     * part pay
     */

    @n_2(threadMode = ThreadMode.MAIN)
    public void doUnPay(UnionPayEvent event) {
        String tn = event.getTn();
        startUnionPay(this, tn, "00");
    }

    /**
     * 调用银联支付
     *
     * @param tn   交易流水号
     * @param mode 支付环境
     */
    public void startUnionPay(Activity activity, String tn, String mode) {
        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    /**
     * jump to register success page
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void toRegisterSuccessEvent(RegisterSuccessEvent event) {
        b.n.a.E manager = k();
        k_2 frag = f.c.a.a.m_2.b(manager);
        if (frag != null) {
            if (Objects.equals(frag.I(), BaseActivity.Tag.REGISTER_SUCCESS)) {
                return;
            }
        }
        frag = manager.b(BaseActivity.Tag.REGISTER_SUCCESS);
        if (null == frag) {
            frag = RegisterSuccessFragment.newInstance();
            showFullFragment(manager, frag, BaseActivity.Tag.REGISTER_SUCCESS);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // On a fresh launch this is the third call after onCreate and onStart. It does nothing
        // more, because the first call has already switched the flag off.
        Intent intent = getIntent();
        handleNotificationIntent(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so the getIntent() calls in onStart and onResume
        // see this intent, whose flag has by then been switched off.
        setIntent(intent);
        handleNotificationIntent(intent);
    }

    /**
     * notification click
     *
     * @param intent
     */
    public void handleNotificationIntent(Intent intent) {
        // This runs from onCreate, onStart, onResume and onNewIntent, so one launch from a
        // notification reaches it several times with the same intent. The flag is switched off on
        // the intent before parsing, so only the first call acts; later calls read false and
        // return.
        boolean fromNotification = intent.getBooleanExtra("START_FROM_NOTIFICATION", false);
        if (fromNotification) {
            // consume the flag so the intent is handled only once
            intent.putExtra("START_FROM_NOTIFICATION", false);
            // The flag is already cleared here, so a payload that fails to parse is not tried
            // again. Any exception from the JSON, a missing "extra" key or the Gson result is
            // printed and dropped, and no tab change happens.
            try {
                String jsonStr = intent.getStringExtra("MESSAGE_OBJ");
                if (jsonStr != null) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    String extra = jsonObject.getString("extra");
                    Gson gson = new Gson();
                    UcomNotifyInfoBean notifyInfoBean = gson.fromJson(extra, UcomNotifyInfoBean.class);
                    String jumpPage = notifyInfoBean.getJumpPage();
                    // jumpPage "1" returns to the first tab and then runs NotificationJumpRunnable
                    // on a new thread. "2" only returns to the first tab. Any other value, or
                    // none, leaves the screen as it is.
                    if ("1".equals(jumpPage)) {
                        resetToTab(0);
                        new Thread(new NotificationJumpRunnable(this, notifyInfoBean)).start();
                    } else if ("2".equals(jumpPage)) {
                        resetToTab(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * margin pay
     */
    @n_2(threadMode = ThreadMode.MAIN, sticky = true)
    public void marginPayEvent(MarginPayEvent event) {
        PayMarginBean payMarginBean = new PayMarginBean();
        payMarginBean.setItem_id(String.valueOf(event.getItemId()));
        payMarginBean.setRoom_id(String.valueOf(event.getRoomId()));
        payMarginBean.setPayMethod(event.getPayMethod());
        payMarginBean.setMargin_amount(String.valueOf(event.getMarginAmount()));
        payMarginBean.setUser_account(AccountUtil.getTenantId());//用户账户id
        // setUser_account takes AccountUtil.getTenantId() and setUser_nickname takes
        // AccountUtil.getMemberId().
        payMarginBean.setUser_nickname(AccountUtil.getMemberId());//用户昵称
        payMarginBean.setBatch_number(String.valueOf(event.getBatchNumber()));//保证金支付批次号
        Log.i("kl.Zhou", "marginPayEvent: "+event.getBatchNumber());

        // Because the subscription is sticky, the last posted event is delivered again to each
        // newly registered subscriber. Without the removal below, a recreated activity would start
        // the same payment again.
        PayUtil.getInstance(this).pay2(payMarginBean);
        // the event is sticky, remove it once handled
        k.a.a.d_2.b().d(event);
    }


    /*
     * update user info eventbus
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void getUserInfo(GetUserInfoEvent event) {
        super.userViewModel.loadUserInfo();

    }

    /**
     * 出价不在竞价范围内
     */
    @n_2(threadMode = ThreadMode.MAIN)
    public void bidNotAllow(BidNotAllowEvent event) {
        onOpen();

        ActionDialogUtil.show(DcloudAuctionActivity.this,
                event.getTitle(), event.getMessage());
    }
}
