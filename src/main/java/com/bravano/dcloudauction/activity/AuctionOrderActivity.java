/*
 * Hosts the auction order list. After a login check it adds AuctionOrderFragment into
 * R.id.framelayout once, reusing a fragment already registered under the same tag. Back presses go
 * first to a login fragment if one is on top.
 */
package com.bravano.dcloudauction.activity;

import androidx.fragment.app.Fragment;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.fragment.AuctionOrderFragment;
import com.bravano.dcloudauction.login.LoginFragment;

import com.blankj.utilcode.util.FragmentUtils;
import app.base.BaseActivity;

import java.util.Objects;

public class AuctionOrderActivity extends BaseActivity {
    @Override
    public int getFragmentContainerId() {
        return R.id.framelayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_od_col_tpi;
    }

    @Override
    public void initPresenter() {
        showOrderFragment();
    }
    public void showOrderFragment() {
        // The order fragment is added only when checkLogin() returns false. Otherwise this method
        // does nothing.
        if (!checkLogin()) {
            androidx.fragment.app.FragmentManager manager = getSupportFragmentManager();
            // Looking up the tag first stops a recreated activity, which still holds the fragment,
            // from adding a second copy.
            Fragment auctionOrderFragment = manager.findFragmentByTag(FragmentTags.auctionOrderTag);
            if (auctionOrderFragment == null) {
                auctionOrderFragment = AuctionOrderFragment.newInstance();
                addFragment(manager, auctionOrderFragment, FragmentTags.auctionOrderTag);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        androidx.fragment.app.FragmentManager m = getSupportFragmentManager();
        Fragment currFragment = FragmentUtils.getTop(m);
        // A login fragment on top handles the press first. If it consumes the press nothing else
        // happens; if not, the activity finishes and the default back handling still runs.
        if (currFragment != null && Objects.equals(currFragment.getTag(), FragmentTags.loginTag)) {
            LoginFragment loginFragment = (LoginFragment) currFragment;
            boolean handle = loginFragment.handleBackPress();
            if (handle) {
                return;
            } else {
                finish();
            }
        }
        // With the order list on top, the activity finishes before the default back handling.
        if (currFragment != null && Objects.equals(currFragment.getTag(), FragmentTags.auctionOrderTag)) {
            finish();
        }
        super.onBackPressed();
    }
}
