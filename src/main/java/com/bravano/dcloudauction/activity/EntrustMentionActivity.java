/*
 * Collects the name and ID-card number of a person who will pick up an order on someone's behalf,
 * checks the ID remotely, then reports the choice to the payment flow. initData reads the pickup
 * address and phone from the intent into fields and shows them. The confirm click validates the
 * inputs and sends the ID card to CheckIdViewModel with this activity as the listener. On success,
 * onResult packs the form values and the stored address and phone into a PayWayEvent, posts it
 * together with a CloseWayEvent on the default EventBus, and finishes. A separate link opens the
 * agreement page in a web fragment.
 */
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

import app.base.AuctionApp;
import app.base.BaseActivity;
import app.event.CloseWayEvent;
import app.event.PayWayEvent;
import app.auction.model2.CheckIdViewModel;
import app.callback.SocketResultListener;
import app.util.ClickBinder;
import app.util.AppContext;
import app.util.ToastUtils;
import app.util.FormValidator;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EntrustMentionActivity extends SimpleBaseActivity implements SocketResultListener {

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

    /**
     * Taken from the "mention_address" and "mention_phone" extras in initData and reused in
     * onResult, so they must be read before any confirmation arrives.
     */
    public String mentionAddress;
    public String mentionPhone;

    @Override
    public int getContainerId() {
        // Container view id for fragments this activity hosts, such as the web fragment opened
        // from the agreement link.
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
        // Three views are wired; the checkbox needs no listener because its state is read only
        // when confirm is clicked.
        ClickBinder.setOnClickListeners(this::onClick, new View[]{titlebar_btn_back, self_mention_query, borwser_intent});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_btn_back: {
                finish();
                break;
            }
            case R.id.self_mention_query:
                // The order is name, non-empty ID card, agreement checkbox, then ID-card format,
                // so an unchecked box is reported before a malformed ID. Each failure shows a
                // toast and returns before any request is made.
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
                if(!FormValidator.isValidIdCard((CharSequence) person_card.getText().toString())){
                    ToastUtils.show(getString(R.string.receive_idcard_not_rule));
                    return;
                }
                // Only the ID card is sent to the check; the name is not part of the request.
                HashMap<String, String> checkMap = new HashMap<>();
                checkMap.put("id_card", person_card.getText().toString());
                // The loading indicator shown here is hidden in onResult; onError delegates to
                // showError instead.
                showLoading();
                (new CheckIdViewModel()).checkIdentity(checkMap, EntrustMentionActivity.this);
                break;
            case R.id.borwser_intent:
                // The agreement URL comes from the app-wide config held by AuctionApp and is
                // opened with the "BROWSER" type and the entrust-mention title.
                String url = AuctionApp.getInstance().getConfig().getAgreementOffline();
                openWebFragment(url, "BROWSER", AppContext.getString(R.string.entrust_mention_info));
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
        mentionAddress = intent.getStringExtra("mention_address");
        mentionPhone = intent.getStringExtra("mention_phone");

        self_mention_address.setText(mentionAddress);
        self_mention_phone.setText(mentionPhone);
    }

    @Override
    public void onResult(Object obj) {
        // The result object is not inspected; any success callback is treated as a passed check.
        hideLoading();
        PayWayEvent mentionEvent;
        PayWayBean wayBean = new PayWayBean();//支付方式
        MentionBean mentionBean = new MentionBean();
        // Name and ID card are read from the edit fields when the response arrives, not when
        // confirm was pressed, so edits made during the request end up in the event.
        mentionBean.setSelf_name(mention_men_name.getText().toString());
        mentionBean.setSelf_number(person_card.getText().toString());
        mentionBean.setMentionAddress(mentionAddress);
        mentionBean.setMentionPhone(mentionPhone);
        // The pay-way code is a fixed string set here for every pickup-by-proxy choice, with the
        // MentionBean attached as its details.
        wayBean.setPayWay("2521");
        wayBean.setMentionBean(mentionBean);
        mentionEvent = new PayWayEvent(wayBean);

        // PayWayEvent is posted before CloseWayEvent, so subscribers receive the chosen way before
        // they are told to close; finish then removes this screen.
        EventBus.getDefault().post(mentionEvent);
        EventBus.getDefault().post(new CloseWayEvent());

        finish();
    }

    @Override
    public void onError(String msg) {
        showError(msg);
    }

    @Override
    public void showError(String errMsg) {
        super.showError(errMsg);
    }
}
