/*
 * Hosts the margin-management screen in one fragment container and decides how back presses leave
 * it. initPresenter attaches the margin fragment at most once, tracked by its tag. onBackPressed
 * reads the top fragment's tag to decide whether a login fragment consumes the press or the
 * activity finishes.
 */
package com.bravano.dcloudauction.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.MarginManagementFragment;
import com.bravano.dcloudauction.login.LoginFragment;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.Objects;

public class MarginManagementActivity extends BaseActivity {
    @Override
    public void initPresenter() {
        showMarginFragment();
    }

    public final void showMarginFragment() {
        // The margin fragment is added only when checkLogin() returns false; otherwise nothing is
        // attached here.
        if (!checkLogin()) {
            FragmentManager fm = getSupportFragmentManager();
            // Looking the fragment up by tag first keeps repeated calls, or a FragmentManager that
            // restored its fragments, from stacking a second copy.
            Fragment fragment = fm.findFragmentByTag(FragmentTags.marginManagementTag);
            if (fragment == null) {
                fragment = MarginManagementFragment.newInstance();
                addFragment(fm, fragment, FragmentTags.marginManagementTag);
            }
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = FragmentUtils.getTop(fm);
        if (fragment != null && Objects.equals(fragment.getTag(), FragmentTags.loginTag)) {
            LoginFragment loginFragment = (LoginFragment) fragment;
            // A login fragment that reports it handled the press keeps the activity open;
            // otherwise the activity is finished.
            if (loginFragment.handleBackPress()) {
                return;
            }
            finish();
        }
        if (fragment != null && Objects.equals(fragment.getTag(), FragmentTags.marginManagementTag)) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public int getFragmentContainerId() {
        // Id of the container inside the layout from getLayoutId that holds the fragments.
        return R.id.framelayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_od_col_tpi;
    }
}
