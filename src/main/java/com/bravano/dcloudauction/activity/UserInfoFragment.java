/*
 * Profile screen that shows the current user's avatar, nickname, gender and account. The data
 * comes from the activity-scoped UserViewModel. Taps on the avatar open a camera/gallery sheet,
 * and the photo paths are gated by UserInfoPermissionHelper, which also receives the permission
 * results. Nickname, gender and password taps are posted as EventBus events for other components
 * to handle. Two tab methods pause or resume a picker on the host, but only when it is a
 * DcloudAuctionActivity.
 */
package com.bravano.dcloudauction.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelProvider;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.home.widget.SimpleToolbar;

import app.base.BaseFragment;
import app.dialog.ActionSheetDialog;
import app.event.ConfirmEvent;
import app.event.SubmitEvent;
import app.event.TimeoutEvent;
import app.listener.UserInfoPermissionHelper;
import app.listener.UserInfoToolbarCallback;
import app.user.UserViewModel;
import app.image.UserInfo;
import app.util.ImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class UserInfoFragment extends BaseFragment {

    public SimpleToolbar st;
    public ImageView ivUserLogo;
    public TextView tvNickname;
    public TextView tvGender;
    public TextView tvPhone;

    /**
     * Activity-scoped, so it is the same instance SettingFragment gets when both sit in one
     * activity.
     */
    public UserViewModel viewModel;

    public static UserInfoFragment newInstance() {
        Bundle args = new Bundle();
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initDataViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Only the toolbar is set up here; the row taps are wired by UserInfoFragment_ViewBinding.
     */
    @Override
    public void initListeners() {
        st.setCallback(new UserInfoToolbarCallback(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // requireNonNull throws a NullPointerException here when getActivity() returns null.
        // SettingFragment skips that case instead.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(UserViewModel.class);
        // Observing with the view lifecycle owner ties updates to the fragment's view. `showUser`
        // also receives the value already held when the observer becomes active.
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), this::showUser);
    }

    public final void showUser(UserInfo userInfo) {
        // `user_logo_def` is the placeholder passed to the loader along with the logo URL.
        ImageLoader.loaderFor(this).loadWithPlaceholder(userInfo.getLogoUrlOrEmpty(), ivUserLogo, R.drawable.user_logo_def);
        tvNickname.setText(userInfo.getNicknameOrEmpty());
        tvGender.setText(userInfo.getGenderLabel());
        tvPhone.setText(userInfo.getAccount());
    }

    public static void back(UserInfoFragment fragment) {
        fragment.goBackAndNotify();
    }

    public void onHomeTab() {
        // Does nothing when the host is any other activity or the fragment is detached, since
        // `instanceof` is false for null.
        FragmentActivity activity = getActivity();
        if (activity instanceof DcloudAuctionActivity) {
            ((DcloudAuctionActivity) activity).resumePicker();
        }
    }

    public void onSettingsTab() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DcloudAuctionActivity) {
            ((DcloudAuctionActivity) activity).pausePicker();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class is informed first, then the helper matches `requestCode` against its own
        // requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        UserInfoPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void onUserLogoClick() {
        // Both sheet entries route through the permission-checking helpers rather than opening the
        // camera or gallery directly. Tapping outside or back dismisses the sheet with no action.
        ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
        dialog.build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addItem(getString(R.string.camera), which -> UserInfoPermissionHelper.takePhotoWithPermissionCheck(this));
        dialog.addItem(getString(R.string.gallery), which -> UserInfoPermissionHelper.pickPhotoWithPermissionCheck(this));
        dialog.show();
    }

    public void onNicknameClick() {
        // Posting only: this fragment does not subscribe, so whatever handles these three events
        // lives elsewhere.
        EventBus.getDefault().post(new SubmitEvent());
    }

    public void onGenderClick() {
        EventBus.getDefault().post(new ConfirmEvent());
    }

    public void onModPwdClick() {
        EventBus.getDefault().post(new TimeoutEvent());
    }
}
