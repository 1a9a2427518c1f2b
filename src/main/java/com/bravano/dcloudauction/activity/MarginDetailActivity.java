/*
 * Loads one margin (deposit) record by the "margin_id" extra and shows its status, amounts,
 * payment details and cover image. initData sends the request with this activity as the listener.
 * onResult picks a status branch by margin_status, fills the payment fields, and loads the image;
 * showRefundInfo and showDeductedInfo toggle and fill the bottom sections for the two branches
 * that call them. dateFormat is assigned in onResult before either helper runs, and both helpers
 * depend on it. Amounts come as strings, are parsed with Double.valueOf, clamped at zero, and
 * formatted through AppConstants.DECIMAL_FORMAT into the rmb_str resource.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.response.MarginDetailInfoResponse;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.eventbus.AppConstants;
import app.base.BaseActivity;
import app.image.AppInfo;
import app.auction.model2.MarginDetailViewModel;
import app.callback.SocketResultListener;
import app.util.ClickBinder;
import app.util.AppContext;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class MarginDetailActivity extends SimpleBaseActivity implements SocketResultListener {

    public ImageView titlebar_btn_back;
    public TextView titlebar_title;
    public ImageView titlebar_btn_image;

    public ImageView auction_margin_img;

    public TextView about_amount_money;
    public TextView about_amount_money_detail;
    public TextView order_refund_time_txt;

    /**
     * Three optional bottom sections: 1 holds deduction amount and time, 2 the amount waiting for
     * refund, 3 refund amount, time and refund serial number.
     */
    public LinearLayout bottom_more_info_1;
    public LinearLayout bottom_more_info_2;
    public LinearLayout bottom_more_info_3;
    public TextView already_dedicted_amount_money_num;
    public TextView already_dedicted_amount_money_time;

    public TextView wait_refunded_amount_money_num;

    public TextView already_refunded_amount_money_num;
    public TextView already_refunded_amount_money_time;
    public TextView margin_pay_transaction_order;

    public TextView order_states;

    public TextView pay_way_txt;
    public TextView order_total_payment_num;
    public TextView order_buyer_msg_input;

    public TextView item_auctiongood_describe;
    public TextView item_auctiongood_price;

    /**
     * Assigned from AppConstants.DateFormats at the start of onResult; the two show helpers read
     * it, so calling them before onResult would hit a null format.
     */
    public SimpleDateFormat dateFormat;

    @Override
    public void initData() {
        MarginDetailViewModel model = new MarginDetailViewModel();
        // getStringExtra returns null when the extra is absent, and that null is then put into the
        // request map as the margin_id value.
        String marginKey = getIntent().getStringExtra("margin_id");
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("margin_id", marginKey);
        mapParams.put("user_identifier", "");

        // Shown before the request; hidden at the end of onResult or in onError.
        showLoading();
        model.fetchMarginDetail(mapParams,this);
    }

    @Override
    public void initListener() {
        ClickBinder.setOnClickListeners(this::onClick, new View[]{titlebar_btn_back, titlebar_btn_image});
        super.initListener();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_btn_back: {
                finish();
                break;
            }
            case R.id.titlebar_btn_image:
                // The title-bar image, left visible in this screen, opens customer service instead
                // of being hidden.
                requestCustomerService();
                break;
        }

        super.onClick(v);
    }

    @Override
    public void initView() {
        titlebar_title.setText(R.string.margin_management);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_margin_management_detail;
    }

    @Override
    public void onResult(Object obj) {
        MarginDetailInfoResponse marginDetailInfoResponse = (MarginDetailInfoResponse) obj;
        MarginDetailInfoResponse.DataBean mData = marginDetailInfoResponse.getData();

        dateFormat = AppConstants.DateFormats;

        // An unmatched status sets neither order_states nor the about_amount_money label, and both
        // bottom-section helpers are skipped, so those views keep their layout defaults.
        switch (mData.getMargin_status()) {
            case "9410":
                order_states.setText(AppContext.getString(R.string.margin_paid));
                break;
            case "9420":
                about_amount_money.setText(AppContext.getString(R.string.already_dedicted_amount_money));
                // The condition tests the refund amount, but the appended figure is the deduction
                // amount clamped at zero; e.g. refund "50" and deduction "30.5" show the deducted
                // label followed by 30.5 formatted as rmb_str, while refund "0" shows the label
                // alone.
                if (Double.valueOf(mData.getRefund_amount()) > 0) {
                    order_states.setText(getString(R.string.margin_deducted)+AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(mData.getDeduction_amount()) > 0 ? Double.valueOf(mData.getDeduction_amount()) : 0))) );
                } else {
                    order_states.setText(AppContext.getString(R.string.margin_deducted));
                }
                showDeductedInfo(mData);
                break;
            case "9430":
                about_amount_money.setText(AppContext.getString(R.string.already_refunded_amount_money));
                about_amount_money_detail.setText(mData.getRefund_amount());
                // Times are epoch seconds, multiplied by 1000 for Date; a value of 60 becomes
                // 60000 ms, one minute after the epoch. A non-numeric string makes Long.valueOf
                // throw and stops onResult.
                order_refund_time_txt.setText(dateFormat.format(new Date(Long.valueOf(mData.getRefund_time()) * 1000)));
                // Here the test is on the deduction amount and the appended figure is the refund
                // amount, the reverse of the pairing in the branch above.
                if(Double.valueOf(mData.getDeduction_amount()) > 0){
                    order_states.setText(getString(R.string.margin_refunded) + AppContext.getFormattedString(R.string.rmb_str,AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(mData.getRefund_amount()) > 0 ? Double.valueOf(mData.getRefund_amount()) : 0))));
                } else {
                    order_states.setText(AppContext.getString(R.string.margin_refunded));
                }
                showRefundInfo(mData);
                break;
            case "9440":
                about_amount_money.setText(AppContext.getString(R.string.already_takeoff_amount_money));
                // Only the cut-off amount is shown for this status; no bottom section is changed.
                order_states.setText(getString(R.string.margin_take_off)+AppContext.getFormattedString(R.string.rmb_str,
                        AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(mData.getCut_off_amount()) > 0 ? Double.valueOf(mData.getCut_off_amount()) : 0))));
                break;
            default:
                break;
        }

        // Two payment-method codes map to the WeChat and Alipay strings; every other value,
        // including unknown ones, falls back to the bank-payment string.
        if (mData.getPayment_method().equals("3010")) {
            pay_way_txt.setText(getString(R.string.wechat));
        } else if (mData.getPayment_method().equals("3020")) {
            pay_way_txt.setText(getString(R.string.alipay));
        } else {
            pay_way_txt.setText(AppContext.getString(R.string.pay_bank_way));
        }

        // Despite their names, these two views show the payment time and the payment serial
        // number.
        order_total_payment_num.setText(dateFormat.format(new Date(Long.valueOf(mData.getPayment_time()) * 1000)));
        order_buyer_msg_input.setText(mData.getPayment_serial_no());
        // The refunded branch above keeps the refund amount in this view.
        if (!"9430".equals(mData.getMargin_status())) {
            // For any other status the detail shows the paid amount; negative or zero parses clamp
            // to 0, so "-5" prints as 0 and "120.5" as 120.5 through DECIMAL_FORMAT.
            about_amount_money_detail.setText(AppContext.getFormattedString(R.string.rmb_str,AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(mData.getPayment_amount()) > 0 ? Double.valueOf(mData.getPayment_amount()) : 0))));
        }

        item_auctiongood_price.setText(getString(R.string.margin_amountof_deposit)+ AppContext.getFormattedString(R.string.rmb_str,
                AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(mData.getPayment_amount()) > 0 ? Double.valueOf(mData.getPayment_amount()) : 0 ))));
        item_auctiongood_describe.setText(mData.getSeries_name());

        // A corner radius of 25 px is applied and the bitmap is requested at 300x300 px.
        RoundedCorners multi = new RoundedCorners(25);

        RequestOptions options = RequestOptions.bitmapTransform(multi)
                .override(300, 300);

        // items without an id fall back to the series cover
        String logo;
        // Four id forms mean no item: a real null, an empty string, the literal text "null", and
        // "0". Only a different value uses the item's own cover.
        if(mData.getItem_id()==null) {
            logo = mData.getSeries_cover_url();
        } else if(("").equals(mData.getItem_id())) {
            logo = mData.getSeries_cover_url();
        } else if(("null").equals(mData.getItem_id())) {
            logo = mData.getSeries_cover_url();
        } else if(("0").equals(mData.getItem_id())) {
            logo = mData.getSeries_cover_url();
        } else {
            logo = mData.getItem_cover();
        }
        // Both cover sources pass through AppInfo.buildCoverUrl with the same "/t3." argument
        // before loading.
        logo = AppInfo.buildCoverUrl(logo, "/t3.");
        // Glide.with(this) ties the request to this activity's lifecycle, so the load is dropped
        // if the activity is destroyed first.
        com.bumptech.glide.Glide.with(this).load(logo).centerCrop().apply(options).into(auction_margin_img);
        // hideLoading runs only when every parse above succeeds; an exception in any branch leaves
        // the indicator showing.
        hideLoading();
    }


    @Override
    public void onError(String errCode) {
        hideLoading();
    }

    /**
     * Called only for the refunded status. It shows section 3 and shows section 1 only when a
     * deduction is above zero; section 2 is left as it was.
     */
    public final void showRefundInfo(MarginDetailInfoResponse.DataBean dataBean) {
        bottom_more_info_3.setVisibility(View.VISIBLE);
        already_refunded_amount_money_num.setText(AppContext.getFormattedString(R.string.rmb_str,
                AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(dataBean.getRefund_amount()) > 0 ? Double.valueOf(dataBean.getRefund_amount()) : 0))));
        already_refunded_amount_money_time.setText(dateFormat.format(new Date(Long.valueOf(dataBean.getRefund_time()) * 1000)));
        margin_pay_transaction_order.setText(dataBean.getRefund_serial_no());
        if (Double.valueOf(dataBean.getDeduction_amount()) > 0) {
            bottom_more_info_1.setVisibility(View.VISIBLE);
            already_dedicted_amount_money_num.setText(AppContext.getFormattedString(R.string.rmb_str,
                    AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(dataBean.getDeduction_amount()) > 0 ? Double.valueOf(dataBean.getDeduction_amount()) : 0))));
            already_dedicted_amount_money_time.setText(dateFormat.format(new Date(Long.valueOf(dataBean.getDeduction_time()) * 1000)));
        } else {
            bottom_more_info_1.setVisibility(View.GONE);
        }
    }

    /**
     * Called only for the deducted status. It hides section 3, always shows section 1, and shows
     * section 2 only when the refund amount is above zero, e.g. "0" hides it and "12.5" shows
     * 12.5.
     */
    public final void showDeductedInfo(MarginDetailInfoResponse.DataBean dataBean) {
        bottom_more_info_3.setVisibility(View.GONE);
        bottom_more_info_1.setVisibility(View.VISIBLE);
        already_dedicted_amount_money_num.setText(AppContext.getFormattedString(R.string.rmb_str,
                AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(dataBean.getDeduction_amount()) > 0 ? Double.valueOf(dataBean.getDeduction_amount()) : 0))));
        already_dedicted_amount_money_time.setText(dateFormat.format(new Date(Long.valueOf(dataBean.getDeduction_time()) * 1000)));

        if (Double.valueOf(dataBean.getRefund_amount()) > 0) {
            bottom_more_info_2.setVisibility(View.VISIBLE);
            wait_refunded_amount_money_num.setText(AppContext.getFormattedString(R.string.rmb_str,
                    AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(dataBean.getRefund_amount()) > 0 ? Double.valueOf(dataBean.getRefund_amount()) : 0))));
        } else {
            bottom_more_info_2.setVisibility(View.GONE);
        }
    }

}
