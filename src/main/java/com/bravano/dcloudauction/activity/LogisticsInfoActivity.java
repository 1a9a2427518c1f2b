/*
 * Shows logistics tracking for one shipment in a web page. initData posts a LogisticIdEvent
 * carrying the "logistics_id" extra, and the subscriber method on this activity receives it on the
 * main thread and opens a web fragment at a tracking URL built from the app's base URL.
 */
package com.bravano.dcloudauction.activity;

import cn.touchv.auction.R;

import app.base.BaseActivity;
import app.event.LogisticIdEvent;
import app.auction.model2.BaseViewModel;
import app.util.AppContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class LogisticsInfoActivity extends SimpleBaseActivity {

    /**
     * Never assigned in this class; onDestroy only clears it.
     */
    public BaseViewModel presenter5;

    @Override
    public int getLayoutId(){
        return R.layout.activity_logistics_info;
    }

    @Override
    public int getContainerId() {
        return R.id.framelayout;
    }

    @Override
    public void initListener(){

    }

    @Override
    public void initData() {
        String logistics_id = getIntent().getStringExtra("logistics_id");

        // The id reaches logisticInfoFragment through the default bus rather than a direct call,
        // so that method runs only if this activity is registered as a subscriber.
        EventBus.getDefault().post(new LogisticIdEvent(logistics_id));
    }

    @Override
    public void onDestroy() {
        if (presenter5 != null) {
            presenter5 = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logisticInfoFragment(LogisticIdEvent event) {
        // only the top activity opens the logistics page
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() == this) {
            String webUrl=app.base.AuctionApp.getInstance().getBaseUrl()+"h5/logistics/orderSearchByMailNo?mail_no="+event.getLogisticId();
            openWebFragment(webUrl, "BROWSER_AGREEMENT", AppContext.getString(R.string.logistics_info));
        }
    }

    /**
     * finish is called before super.onBackPressed, so the activity closes even if a fragment in
     * the container would otherwise take the back press.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
