/*
 * Collects a name and an ID-card number to go with the mention address and phone passed in the
 * intent. The query button validates the inputs, then asks CheckIdViewModel to check the ID number
 * with this activity as listener. On success, onResult packs everything into a MentionBean inside
 * a PayWayBean, posts a PayWayEvent and a CloseWayEvent, and finishes. onError only shows the
 * message.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.MentionBean;
import com.bravano.dcloudauction.bean.PayWayBean;

import app.util.ClickBinder;
import app.util.FormValidator;
import app.util.ToastUtils;
import app.base.BaseActivity;
import app.event.PayWayEvent;
import app.event.CloseWayEvent;
import app.callback.SocketResultListener;
import app.auction.model2.CheckIdViewModel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class SelfMentionActivity extends BaseActivity implements SocketResultListener {
    public ImageView titlebar_btn_back,titlebar_btn_image;
    public TextView self_mention_address,self_mention_phone,self_mention_query,
            titlebar_title;
    public AppCompatEditText mention_men_name,person_card;
    /**
     * Read from the intent in initPresenter and copied into the MentionBean on success; each is
     * null when its extra is absent.
     */
    public String mentionAddress,mentionPhone;
    @Override
    public int getLayoutId() {
        return R.layout.activity_self_mention;
    }

    @Override
    public void initListeners() {
        titlebar_btn_image.setVisibility(View.GONE);
        titlebar_title.setText(R.string.owner_self_mention);
    }

    @Override
    public void initViews() {
        ClickBinder.bind(this::onClick,titlebar_btn_back,self_mention_query);
    }

    @Override
    public void initPresenter() {
        Intent intent = getIntent();
        mentionAddress = intent.getStringExtra("mention_address");
        mentionPhone = intent.getStringExtra("mention_phone");
        self_mention_address.setText(mentionAddress);
        self_mention_phone.setText(mentionPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_btn_back:
                finish();
                break;
            case R.id.self_mention_query:
                // The checks run in order and stop at the first failure, each with its own toast:
                // empty name, empty ID number, then ID format. Only an exactly empty string counts
                // as empty here.
                if("".equals(mention_men_name.getText().toString())){
                    ToastUtils.show(getString(R.string.receive_name_not_null));
                    return;
                }
                if("".equals(person_card.getText().toString())){
                    ToastUtils.show(getString(R.string.receive_idcard_not_null));
                    return;
                }
                if(!FormValidator.isValidIdCard((CharSequence) person_card.getText().toString())){
                    ToastUtils.show(getString(R.string.receive_idcard_not_rule));
                    return;
                }
                // Only the ID number is sent; the name is read from its field again in onResult.
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("id_card",person_card.getText().toString());
                onClose();
                CheckIdViewModel model = new CheckIdViewModel();
                model.checkIdentity(paramsMap,this);
                break;
        }
    }

    @Override
    public void onMessage(String msg) {
        super.onMessage(msg);
    }

    @Override
    public void onResult(Object result) {
        // Pairs with the onClose() call made before the check. The result object is not read, so
        // any success callback counts as passing.
        onOpen();
        PayWayBean bean = new PayWayBean();
        MentionBean mentionBean = new MentionBean();
        mentionBean.setSelf_name(mention_men_name.getText().toString());
        mentionBean.setSelf_number(person_card.getText().toString());
        mentionBean.setMentionAddress(mentionAddress);
        mentionBean.setMentionPhone(mentionPhone);
        bean.setPayWay("2520");
        bean.setMentionBean(mentionBean);
        // The PayWayEvent carrying the bean is posted before CloseWayEvent, and both are posted
        // before finish().
        EventBus.getDefault().post(new PayWayEvent(bean));
        EventBus.getDefault().post(new CloseWayEvent());
        finish();
    }

    @Override
    public void onError(String result) {
        onMessage(result);
    }
}
