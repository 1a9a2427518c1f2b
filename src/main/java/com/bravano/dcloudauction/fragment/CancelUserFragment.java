/*
 * Shows an account-cancellation page in a WebView and replaces it with a success or failure panel.
 * initListeners creates the web view inside container, loads the cancel URL from the app status
 * when one exists, and draws the panel for the current resultState. The next button opens a
 * confirm dialog, and its callback shows loading and calls cancelAccount on the activity-scoped
 * UserViewModel. The reply is handled as a ResultFlag EventBus event. The subscription is
 * registered in onLayoutReady and removed in releaseResources. Success sets resultState to 1 and
 * calls goBackAndNotify; failure sets it to 2 and redraws the panel.
 */
package com.bravano.dcloudauction.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.base.AuctionApp;
import app.base.BaseFragment;
import app.event.ResultFlag;
import app.auction.CancelUserBackListener;
import app.user.UserViewModel;
import app.image.AppInfo;
import app.util.AuctionDialogs;
import app.util.ToastUtils;
import app.main.auction.web.WebViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CancelUserFragment extends BaseFragment {

    public UserViewModel viewModel;

    public ViewGroup container;
    public View containerResult;
    public View containerContent;
    public ImageView iv;
    public TextView tv;
    public SimpleToolbar st;
    public WebView webView;

    // 0: cancel content shown, 1: cancel succeeded, 2: cancel failed
    public int resultState = 0;

    // Lets code outside this class go back from the given fragment.
    public static void goBackFrom(CancelUserFragment fragment) {
        fragment.goBackAndNotify();
    }

    public static CancelUserFragment newInstance(){
        return new CancelUserFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_cancel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (null != activity) {
            // Scoped to the activity, so fragments of the same activity share one UserViewModel.
            // With no attached activity, viewModel stays null.
            viewModel = new androidx.lifecycle.ViewModelProvider(activity).get(UserViewModel.class);
        }
    }

    @Override
    public void onLayoutReady() {
        // Registration lets onUserCancelRespEvent receive the ResultFlag reply; releaseResources
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListeners() {
        // Built from the application instance and added at full size into container, so its
        // lifetime follows container rather than a layout ID.
        webView = new WebView(AuctionApp.getInstance());
        container.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WebViewHelper.setup(webView);
        AppInfo appInfo = AuctionApp.getInstance().getStatus();
        // With no status, no URL is loaded, but the result view is still set up and the toolbar
        // callback is still attached.
        if (null != appInfo) {
            String url = appInfo.getUserCancelUrl();
            webView.loadUrl(url);
        }
        updateResultView();

        // 设置回调事件
        st.setCallback(new CancelUserBackListener(this));
    }

    /**
     * Any state other than 0 shows the result panel. State 1 picks the success image and text, and
     * any other value picks the failure pair, for example 2 after a failed reply.
     */
    public final void updateResultView() {
        if (resultState == 0) {
            containerContent.setVisibility(View.VISIBLE);
            containerResult.setVisibility(View.GONE);
        } else {
            containerContent.setVisibility(View.GONE);
            containerResult.setVisibility(View.VISIBLE);
            if (resultState == 1) {
                iv.setImageResource(R.drawable.ic_user_cancel_success);
                tv.setText(R.string.user_cancel_success);
            } else {
                iv.setImageResource(R.drawable.ic_user_cancel_fail);
                tv.setText(R.string.user_cancel_fail);
            }
        }
    }

    public void onCancelNextClick() {
        // The cancel request is sent only from inside the callback given to the dialog, never
        // directly from the click.
        AuctionDialogs.showCancelConfirmDialog(getContext(), view -> {
            showLoading();
            viewModel.cancelAccount();
        });
    }

    public void onCancelCancelClick() {
        goBackAndNotify();
    }

    @Subscribe
    public void onUserCancelRespEvent(ResultFlag resultFlag) {
        // Loading is hidden on every reply before the activity check, so it also clears when no
        // activity is attached. In that case the reply is otherwise dropped. State changes and
        // view work go through runOnUiThread, because a plain @Subscribe handler runs on whatever
        // thread posted the event.
        hideLoading();
        FragmentActivity activity = getActivity();
        if (null != activity) {
            if (resultFlag.getSuccess()) {
                activity.runOnUiThread(() -> {
                    resultState = 1;
                    goBackAndNotify();
                    ToastUtils.showToast(R.string.user_cancel_success);
                });
            } else {
                activity.runOnUiThread(() -> {
                    resultState = 2;
                    updateResultView();
                });
            }
        }
    }
}
