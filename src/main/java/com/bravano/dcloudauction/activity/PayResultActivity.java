/*
 * Shows the outcome of a payment from the intent's "result" extra, then posts EventBus events that
 * tell other screens what to do as this one closes. The order id is not read from the intent but
 * from a sticky TitleEvent, so it is set only if such an event was posted. As in the other result
 * screen, the texts shown serve as the outcome state that onBackPressed and onClick test.
 */
package com.bravano.dcloudauction.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.touchv.auction.R;

import app.util.AppContext;
import app.util.ClickBinder;
import app.base.BaseActivity;
import app.event.ItemIdEvent;
import app.event.ShowDialogEvent;
import app.event.StopEvent;
import app.event.TitleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class PayResultActivity extends BaseActivity {
    public ImageView titlebar_btn_back;
    public TextView titlebar_title;
    public ImageView titlebar_btn_image;
    public TextView tv_register_result;
    public TextView btn_register_result;
    public TextView btn_below_register;
    public ImageView iv_register_result;
    public TextView titlebarBtnTxt;
    public String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void initPresenter() {
        String result = getIntent().getStringExtra("result");
        // A missing or different extra falls to the failure branch, because equals is called on
        // the literal.
        if ("success".equals(result)) {
            iv_register_result.setImageResource(R.drawable.ic_register_success);
            tv_register_result.setText(getString(R.string.payment_success));
            btn_register_result.setText(getString(R.string.to_the_auctionhouse));
            btn_below_register.setText(getString(R.string.myself_shooting));
        } else {
            iv_register_result.setImageResource(R.drawable.ic_register_failure);
            tv_register_result.setText(getString(R.string.payment_failed));
            btn_register_result.setText(getString(R.string.re_pay));
            btn_below_register.setText(getString(R.string.myself_shooting));
        }
    }

    @Override
    public void initViews() {
        ClickBinder.setOnClickListeners(this::onClick, new View[]{titlebar_btn_back, btn_register_result, btn_below_register, titlebarBtnTxt});
        tv_register_result.setText(getString(R.string.payment_success));
        btn_register_result.setText(getString(R.string.to_the_auctionhouse));
        btn_below_register.setText(getString(R.string.myself_shooting));
    }

    @Override
    public void initListeners() {
        titlebar_title.setText(R.string.payment_result);
        // The image button in the title bar is hidden, and the text button shown instead is the
        // one registered for clicks in initViews.
        titlebar_btn_image.setVisibility(View.GONE);
        titlebarBtnTxt.setText(AppContext.getString(R.string.customer_men));
        titlebarBtnTxt.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // On any text except the failure string, posts ShowDialogEvent and then StopEvent before
        // the default back handling.
        if (!tv_register_result.getText().equals(getString(R.string.payment_failed))) {
            EventBus.getDefault().post(new ShowDialogEvent());
            EventBus.getDefault().post(new StopEvent());
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_register_result:
                // Unless the label is re_pay, posts StopEvent and then ItemIdEvent with orderId,
                // which stays null if no TitleEvent arrived. Both branches finish.
                if (!btn_register_result.getText().toString().equals(getString(R.string.re_pay))) {
                    EventBus.getDefault().post(new StopEvent());
                    EventBus.getDefault().post(new ItemIdEvent(orderId));
                }
                finish();
                break;
            case R.id.btn_below_register:
                EventBus.getDefault().post(new ShowDialogEvent());
                EventBus.getDefault().post(new StopEvent());
                finish();
                break;
            case R.id.titlebar_btn_txt:
                requestCustomerService();
                break;
            case R.id.titlebar_btn_back:
                if (!tv_register_result.getText().equals(getString(R.string.payment_failed))) {
                    EventBus.getDefault().post(new StopEvent());
                    EventBus.getDefault().post(new ItemIdEvent(orderId));
                }
                finish();
                break;
        }
        super.onClick(v);
    }

    /**
     * Because the subscription is sticky, a TitleEvent posted before registration is still
     * delivered on registration, on the main thread. Removing it afterwards keeps a later
     * subscriber from reusing the same id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getOrderIdItemIdEvent(TitleEvent event) {
        orderId = event.getTitle();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) finds views in the activity's window and fills the view
        // fields, so any use of those fields before this call sees null.
        ButterKnife.bind(this);
    }
}
