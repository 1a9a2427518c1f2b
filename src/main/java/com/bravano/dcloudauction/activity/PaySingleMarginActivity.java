/*
 * Lets the user pay the deposit for a single auction item, with an optional jump to the whole-room
 * deposit screen. initViews creates and attaches the MarginPayPresenter and wires the clicks. A
 * sticky PayMarginEvent builds marginBean from the item's margin amount and decides whether the
 * room-deposit row is offered. After a payment row is tapped and the rules box is ticked, the pay
 * button sends marginBean to presenter.paySingleMargin. A StopEvent finishes the screen.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.ItemDetailPayMarginBean;
import com.bravano.dcloudauction.bean.PayMarginBean;

import app.util.AppContext;
import app.util.ClickBinder;
import app.util.InvoiceStorage;
import app.listener.PaySingleAlipayCheckListener;
import app.listener.PaySingleWechatCheckListener;
import app.eventbus.AppConstants;
import app.base.AuctionApp;
import app.base.BaseActivity;
import app.contract.ActivityView;
import app.event.PayMarginEvent;
import app.event.StopEvent;
import app.event.PaySuccessEvent;
import app.pay.MarginPayPresenter;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaySingleMarginActivity extends BaseActivity<MarginPayPresenter> implements ActivityView{
    public ImageView titlebar_btn_back,titlebar_btn_image;
    public RelativeLayout wechatpay_layout,alipay_layout,
            agree_rules_layout,pay_margin_layout,payentire_deposit_layout;
    public TextView needtopay_amountof_money,pay_imm,auction_rule,room_margin_info;
    public TextView titlebar_title;
    public PayMarginBean marginBean;
    public AppCompatCheckBox agree_rules_radiobtn;
    public RadioButton alipay_radiobtn,wechatpay_radiobtn;
    /**
     * Stays -1 until a payment row is tapped, and the pay button checks for that.
     */
    public int payMethod=-1;//0:alipay,1:wechat

    @Override
    public int getLayoutId() {
        return R.layout.activity_paysingleproduct_deposit;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.frame_layout;
    }

    @Override
    public void initViews() {

        presenter = new MarginPayPresenter();
        presenter.attachView(this);
        ClickBinder.bind(this::onClick
                , titlebar_btn_back
                ,pay_imm
                ,alipay_layout
                ,wechatpay_layout
                ,agree_rules_layout
                ,payentire_deposit_layout
                ,auction_rule
                ,titlebar_btn_image
                );
        // room_margin_info shows the room's deposit beside the item's; its text is set when the
        // event arrives.
        room_margin_info.setVisibility(View.VISIBLE);
        alipay_radiobtn.setOnCheckedChangeListener(new PaySingleAlipayCheckListener(this));
        wechatpay_radiobtn.setOnCheckedChangeListener(new PaySingleWechatCheckListener(this));
    }
    @Override
    public void initListeners() {
        titlebar_btn_image.setVisibility(View.VISIBLE);
        titlebar_title.setText(getString(R.string.pay_single_product_deposit));
        super.initListeners();
    }

    @Override
    public void initPresenter() {
        if(!checkLogin())pay_margin_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_btn_back:
                finish();
                break;
            case R.id.alipay_layout:
                // The other option is unchecked before this one is checked so only one stays
                // checked, then 0 is recorded. The wechatpay_layout case below mirrors this with
                // 1.
                wechatpay_radiobtn.setChecked(false);
                alipay_radiobtn.setChecked(true);
                payMethod=0;
                break;
            case R.id.wechatpay_layout:
                alipay_radiobtn.setChecked(false);
                wechatpay_radiobtn.setChecked(true);
                payMethod=1;
                break;
            case R.id.pay_imm:
                // For example, a tapped payment row with the rules box unticked still falls to the
                // else branch and only shows the read-rules-and-choose-payment message.
                if(agree_rules_radiobtn.isChecked()&&payMethod!=-1){
                    onClose();
                    marginBean.setPayMethod(payMethod);
                    presenter.paySingleMargin(marginBean,this);
                }else{
                    onMessage(AppContext.getString2(R.string.read_rule_choose_payway_plz));
                }
                break;
            case R.id.auction_rule:
                String url = AuctionApp.getInstance().getConfig().getAgreementAuction();
                openWebFragment(
                        url
                        , "BROWSER"
                        , AppContext.getString2(R.string.look_rule));
                break;
            case R.id.titlebar_btn_image:
                requestCustomerService();
                break;
            case R.id.agree_rules_layout:
                agree_rules_radiobtn.setChecked(!agree_rules_radiobtn.isChecked());
                break;
            case R.id.payentire_deposit_layout:
                // Opens the room-deposit screen with no extras; that screen takes its amount from
                // a sticky PayMarginEvent, not from the intent.
                Intent intent = new Intent(PaySingleMarginActivity.this,PayRoomMarginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sticky and delivered on the main thread, so an event posted before this screen subscribed
     * still arrives and can update views directly.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void payMarginBeanRefreshEvent(PayMarginEvent event) {
        ItemDetailPayMarginBean bean = event.getPayMargin();
        marginBean=new PayMarginBean();
        marginBean.setItem_id(bean.getItem_id());
        marginBean.setRoom_id(bean.getRoom_id());
        // The bean carries the item amount; the room amount is only displayed and used to decide
        // visibility.
        marginBean.setMargin_amount(bean.getItem_margin_amount());
        marginBean.setUser_account(InvoiceStorage.getTenantId());
        marginBean.setUser_nickname(InvoiceStorage.getMemberId());
        // The room-deposit row shows only when the room amount is non-empty, is above zero and the
        // event says the margin is unpaid. For example, "200" unpaid shows it, while "0" or an
        // empty string hides it. A non-empty, non-numeric value makes Double.valueOf throw.
        if(!TextUtils.isEmpty(bean.getRoom_margin_amount())){
            if(Double.valueOf(bean.getRoom_margin_amount())>0&&event.isMarginPaid()==false){
                payentire_deposit_layout.setVisibility(View.VISIBLE);
            }else{
                payentire_deposit_layout.setVisibility(View.GONE);
            }
        }else{
            payentire_deposit_layout.setVisibility(View.GONE);
        }
        // The item amount passes through Double.valueOf first, so it must be a non-empty number.
        // The BigDecimal then holds the double's binary value, which DECIMAL_FORMAT rounds.
        needtopay_amountof_money.setText(AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(bean.getItem_margin_amount()))));
        // An empty room amount is shown as zero instead of being parsed.
        room_margin_info.setText(AppContext.getFormattedString(R.string.rmb_str
                ,AppConstants.DECIMAL_FORMAT.format(TextUtils.isEmpty(bean.getRoom_margin_amount())
                        ?BigDecimal.ZERO:new BigDecimal(bean.getRoom_margin_amount()))));
    }
    @Subscribe
    public void onPaySuccessEvent(PaySuccessEvent event){

    }
    /**
     * Any StopEvent closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItemDetail(StopEvent event){
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
