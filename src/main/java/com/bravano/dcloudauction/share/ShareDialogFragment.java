/*
 * Shows a bottom sheet that shares a web page to WeChat as a friend or group message, or copies
 * its link. show() creates the dialog only when none is attached under its tag; newInstance packs
 * title, description and URLs into arguments, and onCreate unpacks them, dismisses on missing
 * content or an empty app id, otherwise registers the WX API and caps the description.
 * onCreateView binds the views and registers on EventBus. Each click sets shareType and calls
 * shareByType: copy-link writes the clipboard and closes, while the WX path builds a message,
 * loads the cover through Glide when there is one, and sends once, guarded by sending.
 * ShareStubTwo events close the dialog with a success toast, and ShareStubOne events clear sending
 * and show a failure toast.
 */
package com.bravano.dcloudauction.share;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.touchv.auction.R;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import app.base.AuctionApp;
import app.eventbus.share.ShareStubOne;
import app.eventbus.share.ShareStubTwo;
import app.eventbus.share.ShareThumbTarget;
import app.util.ToastUtils;

import java.util.Objects;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ShareDialogFragment extends DialogFragment {

    /**
     * Bundle keys map 1 to title, 2 to description, 3 to the share URL and 4 to the cover URL.
     * newInstance and onCreate must use the same mapping; newInstance takes coverUrl before
     * shareUrl as parameters but stores shareUrl under key 3.
     */
    private static final String INTENT_1 = "1";
    private static final String INTENT_2 = "2";
    private static final String INTENT_3 = "3";
    private static final String INTENT_4 = "4";

    /**
     * onCreate treats an empty value as WX disabled and dismisses the dialog. Any non-empty value
     * is passed to WXAPIFactory and registerApp.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * These values go into shareType. sendRequest maps SHARE_WEIXIN_FRIEND to scene 0 and any
     * other value to scene 1.
     */
    private static final int SHARE_WEIXIN_FRIEND = 0;
    private static final int SHARE_WEIXIN_GROUP = 1;
    private static final int SHARE_COPY_LINK = 2;

    public String shareUrl;
    public String coverUrl;
    public String title;
    public String description;
    public boolean wxEnabled;

    public IWXAPI wxApi;

    public View ivWeixinFriend;

    public View ivWeixinGroup;

    public View tvWeixinFriend;

    public View tvWeixinGroup;

    public Unbinder unbinder;

    /**
     * The click handlers set this just before calling shareByType, which reads it.
     */
    public int shareType;
    /**
     * Set by sendRequest and cleared when a share fails. While set, a later sendRequest call sends
     * nothing and calls dismiss() instead.
     */
    public boolean sending = false;

    /**
     * Forwards to sendRequest, for callers that hold only a fragment reference.
     */
    public static void sendShareRequest(ShareDialogFragment fragment, WXMediaMessage wxMediaMessage, int shareType) {
        fragment.sendRequest(wxMediaMessage, shareType);
    }

    /**
     * The class simple name is both the lookup tag and the show() tag, so a second call while a
     * dialog is attached does nothing.
     */
    public static void show(FragmentManager fm, String title, String description, String coverUrl, String shareUrl) {
        Fragment fragment = fm.findFragmentByTag(ShareDialogFragment.class.getSimpleName());

        if (fragment == null) {
            ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(title, description, coverUrl, shareUrl);
            shareDialogFragment.show(fm, ShareDialogFragment.class.getSimpleName());
        }
    }

    public static ShareDialogFragment newInstance(String title, String description, String coverUrl, String shareUrl) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_1, title);
        bundle.putString(INTENT_2, description);
        bundle.putString(INTENT_3, shareUrl);
        bundle.putString(INTENT_4, coverUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.dialog_fragment_theme_no_full_screen);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Title and description default to empty when missing, so hasShareContent fails and
            // the dialog closes. shareUrl and coverUrl stay null when missing.
            title = bundle.getString(INTENT_1, "");
            description = bundle.getString(INTENT_2, "");
            shareUrl = bundle.getString(INTENT_3);
            coverUrl = bundle.getString(INTENT_4);
            wxEnabled = !TextUtils.isEmpty(WX_APP_ID);
            // When this exit is taken, no WX API object is created and wxApi stays null.
            if (!hasShareContent() || !wxEnabled) {
                dismiss();
                return;
            }
            wxApi = WXAPIFactory.createWXAPI(AuctionApp.getInstance(), WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);

            // Example: a 130-character description keeps characters 0 to 99, because substring's
            // end index is exclusive.
            if (description.length() > 100) {
                description = description.substring(0, 100);
            }
        } else {
            dismiss();
        }
    }

    public boolean hasShareContent() {
        // True only when both title and description are non-empty; TextUtils.isEmpty counts null
        // as empty.
        return !(TextUtils.isEmpty(title) || TextUtils.isEmpty(description));
    }

    @Override
    public void onDestroyView() {
        // Undoes the register(this) and the ButterKnife binding made in onCreateView(...).
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        View v = inflater.inflate(R.layout.layout_share_dialog_fragment, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Must follow ButterKnife.bind, because it reads the four WX views that the binding has
        // just assigned.
        hideWeixinViews();
        EventBus.getDefault().register(this);
        v.setOnTouchListener(ShareDialogFragment::consumeTouch);
        return v;
    }

    // Swallows every touch on the dialog's root view.
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // The sheet spans the full width at height ConvertUtils.dp2px(180.0F) and is pinned to the
        // bottom. The window is looked up only after super.onStart().
        int height = ConvertUtils.dp2px(180.0F);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * When wxEnabled is false, only the copy-link and cancel controls stay visible.
     */
    public final void hideWeixinViews() {
        if (!wxEnabled) {
            ivWeixinFriend.setVisibility(View.GONE);
            tvWeixinFriend.setVisibility(View.GONE);
            ivWeixinGroup.setVisibility(View.GONE);
            tvWeixinGroup.setVisibility(View.GONE);
        }
    }

    public void clickCancel() {
        dismiss();
    }

    public void clickWeixinFriend() {
        shareType = SHARE_WEIXIN_FRIEND;
        shareByType();
    }

    public void clickWeixinGroup() {
        shareType = SHARE_WEIXIN_GROUP;
        shareByType();
    }

    public void clickCopyLink() {
        shareType = SHARE_COPY_LINK;
        shareByType();
    }

    /**
     * Any shareType other than the three constants does nothing.
     */
    public void shareByType() {
        if (shareType == SHARE_COPY_LINK) {
            // Objects.requireNonNull throws if getActivity() returns null. Copy-link closes the
            // sheet at once, while WX shares close only on ShareSuccessEvent.
            ClipboardManager cmb = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                cmb.setPrimaryClip(ClipData.newPlainText(getResources().getString(R.string.copy_link), shareUrl));
            }
            ToastUtils.show(R.string.copy_ok);
            dismiss();
        } else if (shareType == SHARE_WEIXIN_FRIEND || shareType == SHARE_WEIXIN_GROUP) {
            shareWebpage(shareType, shareUrl);
        }
    }

    /**
     * Delivered only while registered, between onCreateView and onDestroyView. MAIN mode lets the
     * toast and dismiss run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccess(ShareStubTwo event) {
        showShareSuccess();
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareFail(ShareStubOne event) {
        // Clearing the flag lets the user retry; while it stays set, the next sendRequest would
        // only dismiss.
        sending = false;
        showShareFail();
    }

    public final void shareWebpage(int shareType, String shareUrl) {
        // wxApi is non-null here only because onCreate() returned early whenever WX was disabled or
        // content was missing.
        if (!wxApi.isWXAppInstalled()) {
            // Returns without setting sending, so another tap can try again.
            ToastUtils.show(R.string.wx_not_exist);
            return;
        }
        // Example: with a non-empty coverUrl, the message goes to ShareThumbTarget with a 100x100
        // size and the shareType. With an empty or null coverUrl, the request is sent at once with
        // no thumbnail set here.
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webPage);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;

        if (!TextUtils.isEmpty(coverUrl)) {
            Glide.with(this)
                    .asBitmap()
                    .load(coverUrl)
                    .into(new ShareThumbTarget(this, 100, 100, wxMediaMessage, shareType));
        } else {
            sendRequest(wxMediaMessage, shareType);
        }

    }

    public final void sendRequest(WXMediaMessage wxMediaMessage, int shareType) {
        if (sending) {
            dismiss();
            return;
        }
        sending = true;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is a random UUID followed by the current milliseconds. The argument is
        // never null here, since UUID.toString() always returns a string.
        req.transaction = buildTransaction(UUID.randomUUID().toString());
        req.message = wxMediaMessage;
        if (shareType == SHARE_WEIXIN_FRIEND) {
            req.scene = 0;
        } else {
            req.scene = 1;
        }
        wxApi.sendReq(req);
    }

    public final String buildTransaction(String type) {
        // Example: type "abc" at 12345 ms gives "abc12345"; a null type gives "12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public final void showShareFail() {
        ToastUtils.show(R.string.share_fail);
    }

    public final void showShareSuccess() {
        ToastUtils.show(R.string.share_ok);
    }
}
