/*
 * Shows the read-only detail of one order. It asks OrderDetailPresenter for the order number
 * passed in the intent, and the response comes back through bindOrderDetail, which fills the
 * totals, margin rows, delivery section, item list and invoice block. Money strings from the
 * response are parsed with Double.valueOf, clamped to zero when negative, rounded to a whole
 * number and passed through AppConstants.DECIMAL_FORMAT into the rmb_str resource. The invoice
 * EditTexts are disabled and the invoice check boxes made non-clickable, so the screen only
 * displays the stored invoice data.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.eventbus.AppConstants;
import adapter.OrderDetailItemAdapter;
import app.base.BaseActivity;
import app.event.OrderListHolder;
import app.pay.OrderDetailPresenter;
import app.util.AppContext;
import app.util.ClickBinder;
import app.contract.OrderDetailView;

import butterknife.ButterKnife;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.InvoiceDataBean;
import com.bravano.dcloudauction.bean.OrderDetailItemBean;
import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailInfoActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {
    public ImageView titlebar_btn_back;
    public ImageView titlebar_btn_image;
    public TextView titlebar_title;
    public TextView create_time;
    /**
     * Receives one OrderDetailItemBean per bind, which wraps the whole item list together with the
     * room name and delivery way.
     */
    public OrderDetailItemAdapter adapter;
    public TextView order_no;
    public TextView pay_time;
    public RecyclerView order_specialname_layout;
    public TextView order_total_count;
    public TextView total_price;
    public TextView order_buyer_msg_input;
    public TextView receive_way;
    public TextView self_mention_detail_ads;
    public TextView self_mention_detail_phone;
    public AppCompatCheckBox agree_mailing_instructions;
    public TextView address_change_name;
    public TextView address_change_address;
    public TextView address_change_phone;
    public RelativeLayout confiremationof_order_receive_way_selfmention;
    public RelativeLayout confiremationof_orderreceive_way;
    public TextView order_mailing_change;
    public TextView reset_payway;
    public TextView order_total_payment_num;
    public TextView all_margin_back;
    public TextView all_margin_back_num;
    public View all_margin_back_line;
    public TextView single_margin_deduction_num;
    public RelativeLayout layoutMarginDecution;
    public ConstraintLayout allMarginDecution;
    public TextView allMarginNum;
    public TextView allMarginDecude;
    public TextView allMarginNumTxt;
    public TextView allMarginDecudeTxt;
    public TextView singleMarginDeduction;
    public View orderTotalPaymentLine;
    public View allMarginBackTopLine;
    public View singleMarginLine;
    public AppCompatCheckBox checkPersonal;
    public AppCompatCheckBox checkSoft;
    public RelativeLayout invoiceDetailLayout;
    public EditText invoiceHeader;
    public TextView invoiceHeaderPersonalTxt;
    public TextView invoiceHeaderType;
    public TextView invoiceHeaderTypeChoose;
    public View invoiceHeaderTypeLine;
    public RelativeLayout identificationCodeLayout;
    public EditText identificationCodeEdt;
    public View identificationCodeLine;
    public RelativeLayout registerAddressLayout;
    public EditText registerAddressEdt;
    public View registerAddressLine;
    public RelativeLayout registerPhoneLayout;
    public EditText registerPhoneEdt;
    public View registerPhoneLine;
    public RelativeLayout bankOfDepositLayout;
    public EditText bankOfDepositEdt;
    public View bankOfDepositLine;
    public RelativeLayout bankAccountLayout;
    public EditText bankAccountEdt;
    public View bankAccountLine;

    @Override
    public void initPresenter() {
        this.titlebar_title.setText(R.string.order_detail);
        Intent intent = getIntent();
        // getStringExtra returns null when the caller put no order_no extra; that value goes to
        // the presenter unchanged.
        String orderNo = intent.getStringExtra("order_no");
        this.presenter.loadOrderDetail(orderNo);
        // Pairs with the onOpen() call at the start of bindOrderDetail, which runs once the detail
        // is delivered.
        onClose();
    }

    @Override
    public void initViews() {
        // The presenter is created and attached here, and initPresenter dereferences it, so
        // initViews must run before initPresenter or loadOrderDetail hits a null presenter.
        this.presenter = new OrderDetailPresenter();
        ((OrderDetailPresenter) this.presenter).attachView(this);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        this.order_specialname_layout.setNestedScrollingEnabled(false);
        // Only the back and customer-service buttons have cases in onClick; the buyer-message view
        // is bound too but reaches only the default branch.
        ClickBinder.bind(this::onClick, new View[]{this.titlebar_btn_back, this.order_buyer_msg_input, this.titlebar_btn_image});
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.order_specialname_layout.setLayoutManager(linearLayoutManager);
        // Starts with an empty list; bindOrderDetail replaces it through setNewData.
        this.adapter = new OrderDetailItemAdapter(R.layout.item_order_auctioninfo, new ArrayList<>());
        this.order_specialname_layout.setAdapter(this.adapter);
        // Invoice fields only display data on this screen, so they are disabled here and the two
        // type check boxes below are made non-clickable.
        setInvoiceFieldsEnabled(false);
        this.checkPersonal.setClickable(false);
        this.checkSoft.setClickable(false);
        // 8 is View.GONE; the combined margin block starts hidden, and nothing in this class makes
        // it visible again.
        this.allMarginDecution.setVisibility(8);
        this.allMarginDecude.setText("抵扣保证金");
        this.allMarginNum.setText("缴纳保证金");
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetailinfo;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void orderCheckedListRefreshEvent(OrderListHolder holder) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_btn_back:
                finish();
                break;
            case R.id.titlebar_btn_image:
                requestCustomerService();
                break;
            default:
                break;
        }
        // super.onClick runs for every view, including after finish() on the back button.
        super.onClick(v);
    }

    /**
     * Adds up each item's margin after rounding it to a whole number with Math.round; null, empty,
     * zero and negative values are skipped, and a non-numeric string throws NumberFormatException.
     * Example: "12.5", "0", "-3", "7.4" give 13 + 7 = 20. An empty list returns 0; the list itself
     * must not be null.
     */
    public long sumItemMargin(List<OrderDetailInfoResponse.DataBean.ListBean> listBeans) {
        long sumMargin = 0;
        int size = listBeans.size();
        for (int i = 0; i < size; i++) {
            OrderDetailInfoResponse.DataBean.ListBean listBean = listBeans.get(i);
            String itemMarginPayment = listBean.getItem_margin_payment();
            if (!TextUtils.isEmpty(itemMarginPayment) && Double.valueOf(itemMarginPayment).doubleValue() > 0.0d) {
                sumMargin += Math.round(Double.valueOf(itemMarginPayment).doubleValue());
            }
        }
        return sumMargin;
    }

    @Override
    public void bindOrderDetail(OrderDetailInfoResponse.DataBean data) {
        String deliveryWay;
        String itemMarginPayment;
        onOpen();
        List<OrderDetailInfoResponse.DataBean.ListBean> listBeans = data.getList();
        long sumItemMargin = sumItemMargin(listBeans);
        // A zero total hides the per-item deduction row and the line above the total; a positive
        // total is shown with a leading minus, so 20 becomes "-" followed by the rmb_str text for
        // 20.
        if (sumItemMargin == 0) {
            this.orderTotalPaymentLine.setVisibility(8);
            this.single_margin_deduction_num.setVisibility(View.GONE);
            this.singleMarginDeduction.setVisibility(View.GONE);
        } else {
            this.single_margin_deduction_num.setText("-" + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(sumItemMargin))));
            this.orderTotalPaymentLine.setVisibility(View.VISIBLE);
            this.single_margin_deduction_num.setVisibility(View.VISIBLE);
            this.singleMarginDeduction.setVisibility(View.VISIBLE);
        }
        deliveryWay = data.getDelivery_way();
        // A switch on a String throws NullPointerException when getDelivery_way() is null; a code
        // other than the three below leaves both delivery sections at their layout defaults.
        switch (deliveryWay) {
            // Code 2510 shows the recipient block with its check box locked on and fills name,
            // address and phone, each after its label resource.
            case "2510":
                this.confiremationof_orderreceive_way.setVisibility(View.VISIBLE);
                this.confiremationof_order_receive_way_selfmention.setVisibility(View.GONE);
                this.agree_mailing_instructions.setClickable(false);
                this.agree_mailing_instructions.setChecked(true);
                this.order_mailing_change.setVisibility(View.GONE);
                this.address_change_name.setText(AppContext.getString(R.string.address_change_name) + data.getRecipient());
                this.address_change_address.setText(AppContext.getString(R.string.address_change_address) + data.getShipping_address());
                this.address_change_phone.setText(AppContext.getString(R.string.address_change_phone) + data.getPhone());
                break;
            // Codes 2520 and 2521 fill the same pickup address and phone and hide the
            // payment-reset link; they differ only in the receive_way label.
            case "2520":
                this.confiremationof_order_receive_way_selfmention.setVisibility(View.VISIBLE);
                this.confiremationof_orderreceive_way.setVisibility(View.GONE);
                this.order_mailing_change.setVisibility(View.GONE);
                this.reset_payway.setVisibility(View.GONE);
                this.self_mention_detail_ads.setText(data.getTake_delivery_address());
                this.self_mention_detail_phone.setText(data.getTake_delivery_phone());
                this.receive_way.setText(AppContext.getString(R.string.self_mention_owner));
                break;
            case "2521":
                this.confiremationof_order_receive_way_selfmention.setVisibility(View.VISIBLE);
                this.confiremationof_orderreceive_way.setVisibility(View.GONE);
                this.order_mailing_change.setVisibility(View.GONE);
                this.reset_payway.setVisibility(View.GONE);
                this.self_mention_detail_ads.setText(data.getTake_delivery_address());
                this.self_mention_detail_phone.setText(data.getTake_delivery_phone());
                this.receive_way.setText(AppContext.getString(R.string.other_mention));
                break;
            default:
                break;
        }
        // The item count is shown with a fixed unit suffix after it.
        this.order_total_count.setText(data.getItem_count() + "件");
        TextView textView = this.order_total_payment_num;
        Object[] objArr = new Object[1];
        // Each amount from here on follows one pattern: parse, clamp a negative value to 0,
        // Math.round to a long, then format. For example "99.5" becomes 100 and "-5.2" becomes 0;
        // a null or non-numeric amount throws from Double.valueOf.
        objArr[0] = AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Math.round(Double.valueOf(data.getOrder_amount()).doubleValue() > 0.0d ? Double.valueOf(data.getOrder_amount()).doubleValue() : 0.0d)));
        textView.setText(AppContext.getFormattedString(R.string.rmb_str, objArr));
        String roomMarginRefund = data.getRoom_margin_refund();
        // Only a null or the exact string "0" hides the refund row; "0.00" still shows it with a
        // zero amount. all_margin_back_line is made visible in the other branch but is not hidden
        // in this one.
        if (roomMarginRefund == null || "0".equals(roomMarginRefund)) {
            this.all_margin_back.setVisibility(View.GONE);
            this.allMarginBackTopLine.setVisibility(View.GONE);
            this.all_margin_back_num.setVisibility(View.GONE);
        } else {
            this.allMarginBackTopLine.setVisibility(View.VISIBLE);
            this.all_margin_back.setVisibility(View.VISIBLE);
            this.all_margin_back_num.setVisibility(View.VISIBLE);
            this.all_margin_back_line.setVisibility(View.VISIBLE);
            this.all_margin_back_num.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Math.round(Double.valueOf(roomMarginRefund).doubleValue() > 0.0d ? Double.valueOf(roomMarginRefund).doubleValue() : 0.0d)))));
        }
        String roomMarginPayment = data.getRoom_margin_payment();
        // An empty or "0" room margin payment hides the margin block; otherwise room_margin_amount
        // fills allMarginNumTxt and room_margin_payment fills allMarginDecudeTxt with a leading
        // minus, both clamped and rounded as above.
        if (TextUtils.isEmpty(roomMarginPayment) || "0".equals(roomMarginPayment)) {
            this.layoutMarginDecution.setVisibility(View.GONE);
            this.singleMarginLine.setVisibility(View.GONE);
        } else {
            this.singleMarginLine.setVisibility(View.VISIBLE);
            this.layoutMarginDecution.setVisibility(View.VISIBLE);
            this.allMarginNumTxt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Math.round(Double.valueOf(data.getRoom_margin_amount()).doubleValue() > 0.0d ? Double.valueOf(data.getRoom_margin_amount()).doubleValue() : 0.0d)))));
            this.allMarginDecudeTxt.setText("-" + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Math.round(Double.valueOf(data.getRoom_margin_payment()).doubleValue() > 0.0d ? Double.valueOf(data.getRoom_margin_payment()).doubleValue() : 0.0d)))));
        }
        this.order_buyer_msg_input.setText(data.getBuyer_message());
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.true_pay));
        // The total line joins the true_pay label with the clamped, rounded balance amount.
        sb.append(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Math.round(Double.valueOf(data.getBalance_amount()).doubleValue() > 0.0d ? Double.valueOf(data.getBalance_amount()).doubleValue() : 0.0d)))));
        this.total_price.setText(sb.toString());
        this.order_no.setText(AppContext.getString(R.string.order_id_detail) + data.getOrder_no());
        this.create_time.setText(AppContext.getString(R.string.create_time_detail) + data.getCtime());
        this.pay_time.setText(AppContext.getString(R.string.pay_time_detail) + data.getPayment_time());
        // The whole item list goes into one bean, so the adapter gets a single entry carrying
        // every item plus the room name and delivery way.
        OrderDetailItemBean orderDetailItemBean = new OrderDetailItemBean();
        orderDetailItemBean.setListBeans(listBeans);
        orderDetailItemBean.setRoom_name(data.getRoom_name());
        orderDetailItemBean.setDelivery_way(data.getDelivery_way());
        ArrayList<OrderDetailItemBean> arrayList = new ArrayList<>();
        arrayList.add(orderDetailItemBean);
        this.adapter.setNewData(arrayList);
        itemMarginPayment = data.getRoom_margin_payment();
        if (!TextUtils.isEmpty(itemMarginPayment)) {
            "0".equals(itemMarginPayment);
        }
        // Without both an invoice type and invoice data, the type check boxes and header-type
        // widgets are hidden and the method returns before any invoice text is filled.
        if (TextUtils.isEmpty(data.getInvoice_type()) || ObjectUtils.isEmpty(data.getInvoice())) {
            this.checkPersonal.setVisibility(View.GONE);
            this.checkSoft.setVisibility(View.GONE);
            this.invoiceHeaderTypeChoose.setVisibility(View.GONE);
            this.invoiceHeaderPersonalTxt.setVisibility(View.GONE);
            this.invoiceHeaderType.setVisibility(View.GONE);
            this.invoiceHeaderTypeLine.setVisibility(View.GONE);
            setInvoiceHint("");
            return;
        }
        setInvoiceHint("");
        // getInvoice_type() is non-empty here because of the check above, so equals is called on
        // it directly; "indi" checks the personal box, fills only the header and hides the company
        // rows, and any other type is treated as a company invoice with all rows shown.
        if (data.getInvoice_type().equals("indi")) {
            this.checkPersonal.setChecked(true);
            this.invoiceDetailLayout.setVisibility(View.VISIBLE);
            fillIndividualInvoice(data.getInvoice());
            setInvoiceFieldsVisibility(View.GONE);
            return;
        }
        this.checkSoft.setChecked(true);
        this.invoiceDetailLayout.setVisibility(View.VISIBLE);
        fillCompanyInvoice(data.getInvoice());
        setInvoiceFieldsVisibility(View.VISIBLE);
    }

    /**
     * Applies one hint to all six invoice EditTexts; bindOrderDetail passes an empty string, so no
     * hint appears beside the values.
     */
    public void setInvoiceHint(String hint) {
        this.invoiceHeader.setHint(hint);
        this.identificationCodeEdt.setHint(hint);
        this.registerAddressEdt.setHint(hint);
        this.registerPhoneEdt.setHint(hint);
        this.bankOfDepositEdt.setHint(hint);
        this.bankAccountEdt.setHint(hint);
    }

    /**
     * Fills only the header, since the personal branch hides every other invoice row.
     */
    public void fillIndividualInvoice(InvoiceDataBean indiBean) {
        this.invoiceHeader.setText(indiBean.getHeader());
    }

    /**
     * Toggles the five company-only rows together with their divider lines, so a row never shows
     * without its line or the reverse.
     */
    public void setInvoiceFieldsVisibility(int visibility) {
        this.identificationCodeLayout.setVisibility(visibility);
        this.identificationCodeLine.setVisibility(visibility);
        this.registerAddressLayout.setVisibility(visibility);
        this.registerAddressLine.setVisibility(visibility);
        this.registerPhoneLayout.setVisibility(visibility);
        this.registerPhoneLine.setVisibility(visibility);
        this.bankOfDepositLayout.setVisibility(visibility);
        this.bankOfDepositLine.setVisibility(visibility);
        this.bankAccountLayout.setVisibility(visibility);
        this.bankAccountLine.setVisibility(visibility);
    }

    /**
     * Besides enabling or disabling all six fields, forces black text, because setTextColor with a
     * single color replaces the color state list that would otherwise tint disabled text.
     */
    public void setInvoiceFieldsEnabled(boolean isEnable) {
        this.invoiceHeader.setEnabled(isEnable);
        this.identificationCodeEdt.setEnabled(isEnable);
        this.registerAddressEdt.setEnabled(isEnable);
        this.registerPhoneEdt.setEnabled(isEnable);
        this.bankOfDepositEdt.setEnabled(isEnable);
        this.bankAccountEdt.setEnabled(isEnable);
        this.identificationCodeEdt.setTextColor(Color.BLACK);
        this.registerAddressEdt.setTextColor(Color.BLACK);
        this.registerPhoneEdt.setTextColor(Color.BLACK);
        this.bankOfDepositEdt.setTextColor(Color.BLACK);
        this.bankAccountEdt.setTextColor(Color.BLACK);
        this.invoiceHeader.setTextColor(Color.BLACK);
    }

    /**
     * Overwrites every company field, writing a null or empty value as an empty string.
     */
    public void fillCompanyInvoice(InvoiceDataBean entBean) {
        EditText editText = this.invoiceHeader;
        editText.setText(TextUtils.isEmpty(entBean.getHeader()) ? "" : entBean.getHeader());
        EditText editText2 = this.identificationCodeEdt;
        editText2.setText(TextUtils.isEmpty(entBean.getId_code()) ? "" : entBean.getId_code());
        EditText editText3 = this.registerAddressEdt;
        editText3.setText(TextUtils.isEmpty(entBean.getRegister_address()) ? "" : entBean.getRegister_address());
        EditText editText4 = this.registerPhoneEdt;
        editText4.setText(TextUtils.isEmpty(entBean.getRegister_phone()) ? "" : entBean.getRegister_phone());
        EditText editText5 = this.bankOfDepositEdt;
        editText5.setText(TextUtils.isEmpty(entBean.getBank()) ? "" : entBean.getBank());
        EditText editText6 = this.bankAccountEdt;
        editText6.setText(TextUtils.isEmpty(entBean.getBank_account()) ? "" : entBean.getBank_account());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up this activity's views and assigns them to the public view
        // fields declared above.
        ButterKnife.bind(this);
    }
}
