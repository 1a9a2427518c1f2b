/*
 * Shows whether a payment succeeded, based on the intent's "result" extra, and routes the user
 * onward. The outcome is kept only as the texts on screen. The back paths and the main button
 * compare those texts with string resources to decide whether to post a LoginEvent. After a
 * success, the main button also opens OrderDetailInfoActivity for the id taken from the "order_id"
 * extra.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.touchv.auction.R;

import app.util.ClickBinder;
import app.base.BaseActivity;
import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

public class PayOrderResultActivity extends BaseActivity {
    public String orderId;
    public ImageView titlebar_btn_back;
    public TextView titlebar_title;
    public ImageView titlebar_btn_image;
    public TextView tv_register_result;
    public TextView btn_register_result;
    public TextView btn_below_register;             //我的订单
    public ImageView iv_register_result;

    @Override
    public int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void initPresenter() {
        Intent intent = getIntent();
        String result = intent.getStringExtra("result");
        orderId = intent.getStringExtra("order_id");
            // Any value other than exactly "success", including a missing extra (null), takes the
            // failure branch, because equals is called on the literal.
            if ("success".equals(result)) {
                iv_register_result.setImageResource(R.drawable.ic_register_success);
                tv_register_result.setText(getString(R.string.payment_success));
                btn_register_result.setText(getString(R.string.order_detail));
                btn_below_register.setText(getString(R.string.my_order));
            } else {
                iv_register_result.setImageResource(R.drawable.ic_register_failure);
                tv_register_result.setText(getString(R.string.payment_failed));
                btn_register_result.setText(getString(R.string.re_pay));
                btn_below_register.setText(getString(R.string.my_order));
            }
    }

    @Override
    public void initViews() {
        // Registers this::onClick on the four views. The fields are filled by the binding class,
        // so binding must already have happened.
        ClickBinder.setOnClickListeners(this::onClick, new View[]{titlebar_btn_back, btn_register_result, btn_below_register, titlebar_btn_image});
        tv_register_result.setText(getString(R.string.payment_success));
    }

    @Override
    public void initListeners() {
        titlebar_title.setText(R.string.payment_result);
    }

    @Override
    public void onBackPressed() {
        // Compares the headline shown with the failure string. Any other text counts as success
        // and posts LoginEvent before leaving.
        if (!tv_register_result.getText().equals(getString(R.string.payment_failed))) {
            EventBus.getDefault().post(new LoginEvent());
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_register_result:
                // The label reads re_pay only after a failure, and then the button just finishes.
                // Any other label posts LoginEvent and opens the order detail with orderId passed
                // under "order_no".
                if (!btn_register_result.getText().toString().equals(getString(R.string.re_pay))) {
                    EventBus.getDefault().post(new LoginEvent());
                    intent = new Intent(this, OrderDetailInfoActivity.class);
                    intent.putExtra("order_no",orderId);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.btn_below_register:
                EventBus.getDefault().post(new LoginEvent());
                finish();
                break;
            case R.id.titlebar_btn_back:
                if (!tv_register_result.getText().equals(getString(R.string.payment_failed))) {
                    EventBus.getDefault().post(new LoginEvent());
                }
                finish();
                break;
            case R.id.titlebar_btn_image:
                requestCustomerService();
                break;
        }
        // Runs even after finish(), so the base class still sees every click, including those that
        // closed the screen.
        super.onClick(v);
    }
}
