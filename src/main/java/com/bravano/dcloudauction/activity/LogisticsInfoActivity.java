package com.bravano.dcloudauction.activity;

import cn.touchv.auction.R;

import app.base.BaseActivity;
import app.auction.core.event.LogisticsEvent;
import app.auction.core.model.LogisticsModel;
import app.auction.core.util.ResUtils;

import k.a.a.d_2;
import k.a.a.n_2;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the logistics page for an id passed in the intent, as a web page inside getContainerId().
 */
public class LogisticsInfoActivity extends BaseActivity {

    public LogisticsModel presenter5;

    @Override
    public int getLayoutId(){
        return R.layout.activity_logistics_info;
    }

    @Override
    public int getContainerId() {
        // The container that openWebFragment fills.
        return R.id.framelayout;
    }

    @Override
    public void initListener(){

    }

    @Override
    public void initData() {
        String logistics_id = getIntent().getStringExtra("logistics_id");

        // The page is not opened directly. The event is posted and handled by logisticInfoFragment
        // on the main thread, where the top-activity check applies.
        d_2.b().a(new LogisticsEvent(logistics_id));
    }

    @Override
    public void onDestroy() {
        if (presenter5 != null) {
            presenter5 = null;
        }
        super.onDestroy();
    }

    @n_2(threadMode = ThreadMode.MAIN)
    public void logisticInfoFragment(LogisticsEvent event) {
        // only the top activity opens the logistics page
        if (f.c.a.a.a_2.a() == this) {
            // The logistic id from the event is appended unencoded as the mail_no query value.
            String webUrl="https://api.auction.example/h5/logistics/orderSearchByMailNo?mail_no="+event.getLogisticId();
            openWebFragment(webUrl, "BROWSER_AGREEMENT", ResUtils.getString(R.string.logistics_info));
        }
    }

    @Override
    public void onBackPressed() {
        // finish() is called first, then the base back handling runs as well.
        finish();
        super.onBackPressed();
    }
}
