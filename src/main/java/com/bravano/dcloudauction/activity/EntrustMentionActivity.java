package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.MentionBean;
import com.bravano.dcloudauction.bean.PayWayBean;

import app.auction.core.base.AppConfigManager;
import app.base.BaseActivity;
import app.auction.core.event.EntrustMentionDoneEvent;
import app.event.PayWayEvent;
import app.auction.core.model.IdCardModel;
import app.auction.core.network.IOnNetWorkCallBack;
import app.auction.core.util.ClickUtils;
import app.auction.core.util.ResUtils;
import app.util.ToastUtils;
import app.auction.core.util.ValidateUtils;

import java.util.HashMap;

import k.a.a.d_2;

/**
 * Collects a name and ID card number and checks the number with the server. On success it hands
 * the pickup details on as a payment-way event.
 */
public class EntrustMentionActivity extends BaseActivity implements IOnNetWorkCallBack {

    public ImageView titlebar_btn_back;
    public TextView titlebar_title;
    public ImageView titlebar_btn_image;
    public TextView self_mention_query;
    public AppCompatEditText  mention_men_name;
    public AppCompatEditText person_card;
    public TextView self_mention_address;
    public TextView self_mention_phone;
    public AppCompatCheckBox checkbox;
    public TextView borwser_intent;

    public String mentionAddress;
    public String mentionPhone;

    @Override
    public int getContainerId() {
        return R.id.frame_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entrust_mention;
    }

    @Override
    public void initView() {
        titlebar_btn_image.setVisibility(View.GONE);
        titlebar_title.setText(R.string.other_mention);
    }

    @Override
    public void initListener() {
        // Unlike the other screens here, this one does not call super.initListener().
        ClickUtils.setOnClickListeners(this::onClick, new View[]{titlebar_btn_back, self_mention_query, borwser_intent});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_btn_back: {
                finish();
                break;
            }
            case R.id.self_mention_query:
                // Checks run in the order: name empty, ID card empty, rule checkbox ticked, ID
                // card format. The first failure shows a toast and stops.
                if ("".equals(mention_men_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.receive_name_not_null));
                    return;
                }
                if ("".equals(person_card.getText().toString())) {
                    ToastUtils.show(getString(R.string.receive_idcard_not_null));
                    return;
                }
                if (!checkbox.isChecked()) {
                    ToastUtils.show(getString(R.string.agree_mention_rule_plz));
                    return;
                }
                // The format check runs only after the box is ticked. So an unticked box is
                // reported before a badly formed number.
                if(!ValidateUtils.isIdCard((CharSequence) person_card.getText().toString())){
                    ToastUtils.show(getString(R.string.receive_idcard_not_rule));
                    return;
                }
                // Only the ID card number is sent for checking. The name is not part of the
                // request.
                HashMap<String, String> checkMap = new HashMap<>();
                checkMap.put("id_card", person_card.getText().toString());
                showLoading();
                (new IdCardModel()).checkIdentity(checkMap, EntrustMentionActivity.this);
                break;
            case R.id.borwser_intent:
                // The page address comes from the app config at click time, not from this screen.
                String url = AppConfigManager.getInstance().getConfig().getEntrustMentionUrl();
                openWebFragment(url, "BROWSER", ResUtils.getString(R.string.entrust_mention_info));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Either extra may be missing. A null then shows as empty text and is passed on as null in
        // onSuccess.
        mentionAddress = intent.getStringExtra("mention_address");
        mentionPhone = intent.getStringExtra("mention_phone");

        self_mention_address.setText(mentionAddress);
        self_mention_phone.setText(mentionPhone);
    }

    @Override
    public void onSuccess(Object obj) {
        hideLoading();
        PayWayEvent mentionEvent;
        PayWayBean wayBean = new PayWayBean();//支付方式
        MentionBean mentionBean = new MentionBean();
        // Name and number are read from the fields now, after the check. They are not the values
        // captured when the request was sent.
        mentionBean.setSelf_name(mention_men_name.getText().toString());
        mentionBean.setSelf_number(person_card.getText().toString());
        mentionBean.setMentionAddress(mentionAddress);
        mentionBean.setMentionPhone(mentionPhone);
        wayBean.setPayWay("2521");
        wayBean.setMentionBean(mentionBean);
        mentionEvent = new PayWayEvent(wayBean);

        // The payment-way event is posted before the done event, so listeners see the chosen way
        // first. finish() comes last.
        d_2.b().a(mentionEvent);
        d_2.b().a(new EntrustMentionDoneEvent());

        finish();
    }

    @Override
    public void onFailure(String msg) {
        showError(msg);
    }

    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
    }
}
