/*
 * Lets the user pay the deposit for a whole auction room. initViews creates and attaches the
 * MarginPayPresenter and wires the clicks. A sticky PayMarginEvent then builds marginBean from the
 * room's margin amount and the stored tenant and member ids. The user taps a payment row, which
 * records payMethod, and ticks the rules checkbox. The pay button then hands marginBean to
 * presenter.payAllMargin, and a StopEvent finishes the screen.
 */
package com.bravano.dcloudauction.activity;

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
import app.listener.PayRoomAlipayCheckListener;
import app.listener.PayRoomWechatCheckListener;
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

public class PayRoomMarginActivity extends BaseActivity<MarginPayPresenter> implements ActivityView{
    public TextView all_deposit_txt;
    public ImageView titlebar_btn_back,titlebar_btn_image;
    public RelativeLayout wechatpay_layout,alipay_layout,
            agree_rules_layout,pay_margin_layout,payentire_deposit_layout;
    public TextView needtopay_amountof_money,pay_imm,auction_rule,payentire_deposit_txt;
    public TextView titlebar_title;
    public ImageView more_forward;
    /**
     * Built only in payMarginBeanRefreshEvent. The pay button just adds payMethod to it before
     * passing it to the presenter.
     */
    public PayMarginBean marginBean;
    public AppCompatCheckBox agree_rules_radiobtn;
    public RadioButton alipay_radiobtn,wechatpay_radiobtn;
    /**
     * -1 means no payment row has been tapped yet, and while it stays -1 the pay button refuses to
     * pay.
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

        // The presenter is created here, not in initPresenter, and attached to this activity as
        // its ActivityView.
        presenter = new MarginPayPresenter();
        presenter.attachView(this);
        // This screen uses the same layout as the single-item deposit screen. So the all-deposit
        // text and the forward arrow are hidden here, and payentire_deposit_txt gets the
        // explanation string.
        all_deposit_txt.setVisibility(View.GONE);
        // payentire_deposit_layout is routed to onClick but has no case there, so tapping it has
        // no effect on this screen.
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
        alipay_radiobtn.setOnCheckedChangeListener(new PayRoomAlipayCheckListener(this));
        wechatpay_radiobtn.setOnCheckedChangeListener(new PayRoomWechatCheckListener(this));
        more_forward.setVisibility(View.GONE);
        payentire_deposit_txt.setText(getString(R.string.explain_all_deposit));
    }
    @Override
    public void initListeners() {
        titlebar_btn_image.setVisibility(View.VISIBLE);
        titlebar_title.setText(getString(R.string.pay_all_product_deposit));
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
                // The other radio button is unchecked first so only one stays checked, then 0 is
                // recorded. The wechatpay_layout case mirrors this with 1.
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
                // Both conditions must hold. For example, with the rules box ticked but no row
                // tapped, payMethod is still -1 and only the read-rules-and-choose-payment message
                // is shown.
                if(agree_rules_radiobtn.isChecked()&&payMethod!=-1){
                    onClose();
                    marginBean.setPayMethod(payMethod);
                    presenter.payAllMargin(marginBean,this);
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
                // Tapping the row flips the checkbox, so a second tap unticks it.
                agree_rules_radiobtn.setChecked(!agree_rules_radiobtn.isChecked());
                break;
        }
    }

    /**
     * Because it is sticky, this handler also receives a PayMarginEvent posted before the screen
     * subscribed. It runs on the main thread because it updates views, and each event replaces
     * marginBean with a new bean.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void payMarginBeanRefreshEvent(PayMarginEvent event) {
        ItemDetailPayMarginBean bean = event.getPayMargin();
        marginBean=new PayMarginBean();
        marginBean.setItem_id(bean.getItem_id());
        marginBean.setRoom_id(bean.getRoom_id());
        // The room margin amount is used here, where the single-item screen uses the item amount.
        marginBean.setMargin_amount(bean.getRoom_margin_amount());
        marginBean.setUser_account(InvoiceStorage.getTenantId());
        marginBean.setUser_nickname(InvoiceStorage.getMemberId());
        // new BigDecimal(String) needs a numeric string; an empty or non-numeric room amount
        // throws NumberFormatException.
        needtopay_amountof_money.setText(AppConstants.DECIMAL_FORMAT.format(new BigDecimal(bean.getRoom_margin_amount())));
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
}
