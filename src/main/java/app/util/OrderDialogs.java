/*
 * Builds the order and margin bottom-sheet dialogs: two order detail sheets, three payment-method
 * pickers and a margin top-up sheet. Each show method inflates a layout, looks up views by id,
 * fills money values through AppConstants.DECIMAL_FORMAT and the rmb_str template, attaches
 * listener objects, shows the dialog and then makes the sheet container transparent. The detail
 * sheets get their payable figure from the matching calcOrderTotal overload. The static
 * sharedDialog holds the latest top-up sheet, so showMarginDialogIfNeeded can skip opening a
 * second one while it is visible.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.bravano.dcloudauction.bean.OrderQueryBean;
import com.bravano.dcloudauction.response.MarginInfoResponse;
import com.bravano.dcloudauction.response.OrderDetailInfoResponse;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.eventbus.AppConstants;
import app.pay.OrderPayPresenter;

import java.math.BigDecimal;

public class OrderDialogs {

    /**
     * 订单详情弹框
     * showOrderDetailDialog() 方法的重载
     *
     * @param context 上下文
     */
    public static void showOrderDetailDialog(@LayoutRes final int xmlLayoutRes, Context context, PaymentOrderResponse.DataBean.ListBean listBean) {
        // This overload serves payment-order rows and uses the BottomSheetEdit style. Unlike the
        // other overload, it works out the commission itself from a rate instead of reading a
        // ready amount.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetEdit);
        View view = LayoutInflater.from(context).inflate(xmlLayoutRes, null);
        TextView about_amount_money_detail, item_name, order_total_count, order_total_payment_num, order_buyer_msg_input, pay_way_txt, query_txt;
        View order_total_payment_line;
        TextView order_total_payment;
        TextView order_buyer_msg;


        about_amount_money_detail = view.findViewById(R.id.about_amount_money_detail);
        item_name = view.findViewById(R.id.item_name);
        order_total_count = view.findViewById(R.id.order_total_count);
        order_total_payment_num = view.findViewById(R.id.order_total_payment_num);
        order_buyer_msg_input = view.findViewById(R.id.order_buyer_msg_input);
        pay_way_txt = view.findViewById(R.id.pay_way_txt);
        query_txt = view.findViewById(R.id.query_txt);
        order_total_payment_line = view.findViewById(R.id.order_total_payment_line);
        order_total_payment = view.findViewById(R.id.order_total_payment);
        order_buyer_msg = view.findViewById(R.id.order_buyer_msg);

        // getClosing_price is text parsed by new BigDecimal, so a null or non-numeric value throws
        // here and the dialog is never shown.
        about_amount_money_detail.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(listBean.getClosing_price()))));
        item_name.setText(listBean.getItem_name());

        // Commission is the long closing price times the percent rate, rounded to a whole amount.
        // For example, 10000 at rate 5 gives round(10000 * 0.05) = 500.
        order_total_count.setText(AppContext.getFormattedString(R.string.rmb_str,
                AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Math.round(Double.valueOf(listBean.getClosingLongPrice()) * (listBean.getCommissionRate() / 100.0)))))); //四舍五入
        // An empty premium, or one that is zero or negative, hides the divider, the label and the
        // amount. A non-numeric premium makes Double.valueOf throw.
        if (TextUtils.isEmpty(listBean.getPremium())) { //  保险费
            order_total_payment_line.setVisibility(View.GONE);
            order_total_payment.setVisibility(View.GONE);
            order_total_payment_num.setVisibility(View.GONE);
        } else {
            if (Double.valueOf(listBean.getPremium()) > 0) {
                order_total_payment_num.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(listBean.getPremiumLong()))));
            } else {
                order_total_payment_line.setVisibility(View.GONE);
                order_total_payment.setVisibility(View.GONE);
                order_total_payment_num.setVisibility(View.GONE);
            }

        }

        // A null margin is read as "0". The hide check compares text, so only the exact string "0"
        // hides the margin rows; "0.00" leaves them visible.
        String itemmargin = listBean.getItem_margin_amount();
        if (itemmargin == null) {
            itemmargin = "0";

        }
        if ("0".equals(itemmargin)) {
            order_buyer_msg.setVisibility(View.GONE);
            order_buyer_msg_input.setVisibility(View.GONE);
            order_total_payment_line.setVisibility(View.GONE);

        }
        // The margin is shown as a deduction with a leading minus, and a negative value is clamped
        // to 0 before formatting.
        order_buyer_msg_input.setText(
                ("-") +
                        AppContext.getFormattedString(R.string.rmb_str,
                                AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(itemmargin) > 0 ? Double.valueOf(itemmargin) : 0)))
        );

        // Payable amount with no extra price. For example, closing 10000, rate 5, premium "20" and
        // margin "1000" give 10000 + 500 + 20 - 1000 = 9520.
        long orderTotal = calcOrderTotal(listBean, 0);
        long finalPayment = 0;

        // A negative total keeps finalPayment at 0, so a margin larger than everything else shows
        // as 0 rather than a refund. For example, margin "20000" gives -9480 and displays 0.
        if (orderTotal >= 0) {
            finalPayment = calcOrderTotal(listBean, 0);
        }
        pay_way_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(finalPayment))));

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        // The confirm text closes the sheet through DismissClickListener, which is handed this
        // dialog.
        query_txt.setOnClickListener(new DismissClickListener(bottomSheetDialog));

        // After setContentView the inflated view sits inside the sheet's own container, and
        // clearing that container's background lets the layout's rounded or custom background
        // show. Any exception is only printed and the dialog stays open.
        try {
            // 设置dialog的背景色为透明
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单详情弹框
     * showOrderDetailDialog() 方法的重载
     *
     * @param context 上下文
     */
    public static void showOrderDetailDialog(@LayoutRes final int xmlLayoutRes, Context context, OrderDetailInfoResponse.DataBean.ListBean listBean) {
        // This overload serves order-detail rows and uses the default sheet style. The commission
        // comes ready-made from getCommissionAmount, and the margin is read from
        // getItem_margin_payment.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(xmlLayoutRes, null);
        TextView about_amount_money_detail, item_name, order_total_count, order_total_payment_num, order_buyer_msg_input, pay_way_txt, query_txt;
        View order_buyer_msg, order_total_payment_line;
        TextView order_total_payment;
        about_amount_money_detail = view.findViewById(R.id.about_amount_money_detail);
        item_name = view.findViewById(R.id.item_name);
        order_total_count = view.findViewById(R.id.order_total_count);
        order_total_payment_num = view.findViewById(R.id.order_total_payment_num);
        order_buyer_msg_input = view.findViewById(R.id.order_buyer_msg_input);
        order_buyer_msg = view.findViewById(R.id.order_buyer_msg);
        pay_way_txt = view.findViewById(R.id.pay_way_txt);
        query_txt = view.findViewById(R.id.query_txt);
        order_total_payment_line = view.findViewById(R.id.order_total_payment_line);
        order_total_payment = view.findViewById(R.id.order_total_payment);

        // Here the closing price comes from the long getter rather than from parsed text, so it
        // cannot fail on format.
        about_amount_money_detail.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(listBean.getClosingLongPrice()))));
        item_name.setText(listBean.getItem_name());

        // The commission is rounded to a whole amount before display, so 499.6 shows as 500.
        order_total_count.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Math.round(listBean.getCommissionAmount())))));// 佣金
        // The insurance text decides visibility as the premium does in the other overload: empty,
        // zero or negative hides the three views. The shown value comes from the separate
        // getInsuranceAmount getter.
        if (TextUtils.isEmpty(listBean.getInsurance_amount())) { //  保险费
            order_total_payment_line.setVisibility(View.GONE);
            order_total_payment.setVisibility(View.GONE);
            order_total_payment_num.setVisibility(View.GONE);
        } else {
            if (Double.valueOf(listBean.getInsurance_amount()) > 0) {
                order_total_payment_num.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(listBean.getInsuranceAmount()))));
            } else {
                order_total_payment_line.setVisibility(View.GONE);
                order_total_payment.setVisibility(View.GONE);
                order_total_payment_num.setVisibility(View.GONE);
            }

        }

        String itemMarginPayment = listBean.getItem_margin_payment();
        if (itemMarginPayment == null) {
            itemMarginPayment = "0";
        }
        // Only the exact text "0", or a null margin, hides the margin label, value and divider.
        if ("0".equals(itemMarginPayment)) {
            order_buyer_msg.setVisibility(View.GONE);
            order_buyer_msg_input.setVisibility(View.GONE);
            order_total_payment_line.setVisibility(View.GONE);
        }

        // Unlike the payment-order overload, the margin is not clamped at 0 here, and a
        // non-numeric value makes Double.valueOf throw.
        order_buyer_msg_input.setText(
                ("-") +
                        AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(Double.valueOf(itemMarginPayment))))
        );

        // As in the other overload, a negative payable amount leaves finalPayment at 0 for
        // display.
        long orderTotal = calcOrderTotal(listBean, 0);
        long finalPayment = 0;

        if (orderTotal >= 0) {
            finalPayment = calcOrderTotal(listBean, 0);
        }
        pay_way_txt.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(finalPayment))));

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        query_txt.setOnClickListener(new DismissClickListener(bottomSheetDialog));
        try {
            // 设置dialog的背景色为透明
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 订单应付金额计算：成交价 + price + 佣金 + 保险费 - 保证金，四舍五入
     */
    public static long calcOrderTotal(OrderDetailInfoResponse.DataBean.ListBean listBean, double price) {
        // Null margin, insurance or commission text counts as 0, and any other non-numeric text
        // throws NumberFormatException. The commission is rounded on its own before the sum, then
        // the whole sum is rounded. For example, closing 10000, commission "499.6" (rounded to
        // 500), insurance "12.5", margin "1000" and price 0 give 9512.5, returned as 9513. The
        // result is negative when the margin exceeds the other parts, and the callers shown map
        // that to 0.
        double freezen_item = 0, premiumCt, commissionAmountCt;//冻结保证金
        long toClosePrice=0;
        String freeze_amount_str = listBean.getItem_margin_payment();
        if (freeze_amount_str == null) {
            freezen_item = 0;
        } else {
            freezen_item = Double.valueOf(listBean.getItem_margin_payment());
        }

        if (listBean.getInsurance_amount() == null) {
            premiumCt = 0;
        } else {
            premiumCt = Double.valueOf(listBean.getInsurance_amount());
        }
        if (listBean.getClosingLongPrice()!= 0 ) {
            toClosePrice = listBean.getClosingLongPrice();
        } else {
            toClosePrice = 0;
        }

        if (listBean.getCommission_amount() == null) {
            commissionAmountCt = 0;
        } else {
            //四舍五入
            commissionAmountCt = Math.round(Double.valueOf(listBean.getCommission_amount()));
        }


        return Math.round(toClosePrice + price + commissionAmountCt + premiumCt - freezen_item);//四舍五入

    }

    /**
     * 订单应付金额计算：成交价 + price + 成交价 * 佣金费率 / 100 + 保险费 - 保证金，四舍五入
     */
    public static long calcOrderTotal(PaymentOrderResponse.DataBean.ListBean listBean, double price) {
        // The commission rate is percent text divided by 100, and the commission is not rounded
        // separately, unlike the other overload. For example, closing 999, rate "5" and no premium
        // or margin give 999 + 49.95 = 1048.95, returned as 1049. Null fields count as 0, and
        // non-numeric ones throw. The detail sheet's commission line reads getCommissionRate
        // rather than getCommission_rate.
        double freezen_item = 0, commissionRate = 0, premiumCt;//冻结保证金,佣金费率
        long toClosePrice=0;
        String freeze_amount_str = listBean.getItem_margin_amount();
        if (freeze_amount_str == null) {
            freezen_item = 0;
        } else {
            freezen_item = Double.valueOf(listBean.getItem_margin_amount());
        }

        if (listBean.getPremium() == null) {
            premiumCt = 0;
        } else {
            premiumCt = Double.valueOf(listBean.getPremium());
        }
        if (listBean.getClosingLongPrice()!=0) {
            toClosePrice = listBean.getClosingLongPrice();
        } else {
            toClosePrice = 0;
        }

        if (listBean.getCommission_rate() == null) {
            commissionRate = 0;
        } else {
            commissionRate = Double.valueOf(listBean.getCommission_rate()) / 100d;
        }


        return Math.round(toClosePrice+ price + toClosePrice * commissionRate  + premiumCt - freezen_item);//四舍五入

    }

    /**
     * 支付方式弹框
     *
     * @param res       布局
     * @param context   上下文
     * @param orderInfo 订单信息
     * @return bottomSheetDialog
     */
    public static BottomSheetDialog showPayOptionsDialog(@LayoutRes final int res, Context context, OrderQueryBean orderInfo, OrderPayPresenter presenter) {

        // A payment picker with four checkbox rows. Each checkbox gets a change listener built
        // from the other three boxes, and each row gets a click listener built from all four. The
        // listener classes take the boxes in differing orders, so any edit must keep each
        // constructor's argument order. The dialog is returned so the caller can dismiss it later.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(res, null);
        TextView order_immediate_payment;
        order_immediate_payment = dialogView.findViewById(R.id.order_immediate_payment); //提交

        AppCompatCheckBox ali_paycheck = dialogView.findViewById(R.id.ali_paycheck);
        AppCompatCheckBox wechat_pay_check = dialogView.findViewById(R.id.wechat_pay_check);
        AppCompatCheckBox bank_card_pay_check = dialogView.findViewById(R.id.bank_card_pay_check);
        AppCompatCheckBox offline_pay_check = dialogView.findViewById(R.id.offline_pay_check);

        RelativeLayout alipay_layout = dialogView.findViewById(R.id.alipay_layout);
        RelativeLayout wechat_pay_layout = dialogView.findViewById(R.id.wechat_pay_layout);
        RelativeLayout bank_card_pay_layout = dialogView.findViewById(R.id.bank_card_pay_layout);
        RelativeLayout offline_pay_layout = dialogView.findViewById(R.id.offline_pay_layout);

        ali_paycheck.setOnCheckedChangeListener(new ExclusiveCheckedChangeListener(wechat_pay_check, bank_card_pay_check, offline_pay_check));
        alipay_layout.setOnClickListener(new SelectOptionBListener(wechat_pay_check, ali_paycheck, bank_card_pay_check, offline_pay_check));
        wechat_pay_check.setOnCheckedChangeListener(new ExclusiveCheckedChangeListenerTwo(ali_paycheck, bank_card_pay_check, offline_pay_check));
        wechat_pay_layout.setOnClickListener(new SelectOptionCListener(wechat_pay_check, ali_paycheck, bank_card_pay_check, offline_pay_check));
        bank_card_pay_check.setOnCheckedChangeListener(new ExclusiveCheckedChangeListenerThree(ali_paycheck, wechat_pay_check, offline_pay_check));
        bank_card_pay_layout.setOnClickListener(new SelectOptionDListener(ali_paycheck, wechat_pay_check, offline_pay_check, bank_card_pay_check));
        // 对公转账
        offline_pay_check.setOnCheckedChangeListener(new ExclusiveCheckedChangeListenerFour(ali_paycheck, wechat_pay_check, bank_card_pay_check));
        offline_pay_layout.setOnClickListener(new CheckBoxGroupClickListener(ali_paycheck, wechat_pay_check, bank_card_pay_check, offline_pay_check));

        //提交
        order_immediate_payment.setOnClickListener(new PaymentTypeConfirmListener(wechat_pay_check, orderInfo, ali_paycheck, bank_card_pay_check, offline_pay_check, bottomSheetDialog, presenter));

        // The confirm listener attached just above receives all four boxes, the order info, this
        // dialog and the presenter.
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
        try {
            ((ViewGroup) dialogView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bottomSheetDialog;
    }


    public static BottomSheetDialog showInPayOptionsDialog(@LayoutRes final int res, Context context, final OrderQueryBean orderInfo, OrderPayPresenter presenter) {

        // A variant of the picker that uses the "_in_" view ids and its own listener classes. Each
        // checkbox listener gets all four boxes, while the first three rows get click listeners
        // with no arguments.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(res, null);
        TextView order_immediate_payment;
        order_immediate_payment = dialogView.findViewById(R.id.order_immediate_in_payment);

        AppCompatCheckBox ali_paycheck = dialogView.findViewById(R.id.ali_in_paycheck);
        AppCompatCheckBox wechat_pay_check = dialogView.findViewById(R.id.wechat_in_pay_check);
        AppCompatCheckBox bank_card_pay_check = dialogView.findViewById(R.id.bank_card_in_pay_check);
        AppCompatCheckBox offline_pay_check = dialogView.findViewById(R.id.offline_in_pay_check);

        RelativeLayout alipay_layout = dialogView.findViewById(R.id.alipay_in_layout);
        RelativeLayout wechat_pay_layout = dialogView.findViewById(R.id.wechat_in_pay_layout);
        RelativeLayout bank_card_pay_layout = dialogView.findViewById(R.id.bank_card_in_pay_layout);
        RelativeLayout offline_pay_layout = dialogView.findViewById(R.id.offline_in_pay_layout);

        // The starting selection, with the first box off and the fourth on, is set before any
        // change listener is attached, so none of the listeners run for it.
        ali_paycheck.setChecked(false);
        offline_pay_check.setChecked(true);

        ali_paycheck.setOnCheckedChangeListener(new PersonalInvoiceCheckListener(ali_paycheck, wechat_pay_check, bank_card_pay_check, offline_pay_check));
        alipay_layout.setOnClickListener(new InvoiceInfoToastListener());

        wechat_pay_check.setOnCheckedChangeListener(new CompanyInvoiceCheckListener(ali_paycheck, wechat_pay_check, bank_card_pay_check, offline_pay_check));
        wechat_pay_layout.setOnClickListener(new InvoiceInfoTipListener());

        bank_card_pay_check.setOnCheckedChangeListener(new ElectronicInvoiceCheckListener(ali_paycheck, wechat_pay_check, bank_card_pay_check, offline_pay_check));
        bank_card_pay_layout.setOnClickListener(new InvoiceInfoHintListener());

        // 对公转账
        offline_pay_check.setOnCheckedChangeListener(new InvoiceTypeExclusiveListener(ali_paycheck, wechat_pay_check, bank_card_pay_check, offline_pay_check));
        offline_pay_layout.setOnClickListener(new InvoiceTypeClickListener(ali_paycheck, wechat_pay_check, bank_card_pay_check, offline_pay_check));

        // The submit listener receives all four boxes, the order info, this dialog and the
        // presenter, in the same argument order as the other picker's confirm listener.
        order_immediate_payment.setOnClickListener(new PaymentTypeSubmitListener(wechat_pay_check, orderInfo, ali_paycheck, bank_card_pay_check, offline_pay_check, bottomSheetDialog, presenter));
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
        try {
            ((ViewGroup) dialogView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bottomSheetDialog;
    }


    /**
     * 保证金支付弹框
     * 不显示对公转账
     */
    public static BottomSheetDialog showMarginPayDialog(@LayoutRes final int marginPayLayoutRes, Context context, final long marginAmount, final String mCurrentSessionRoomId, final String mItemId, final String marginStatus) {
        // A margin payment picker that reuses the standard picker ids. The fourth row is hidden,
        // but its checkbox and listeners are still wired.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(marginPayLayoutRes, null);
        TextView order_immediate_payment;
        order_immediate_payment = dialogView.findViewById(R.id.order_immediate_payment);

        AppCompatCheckBox ali_paycheck = dialogView.findViewById(R.id.ali_paycheck);
        AppCompatCheckBox wechat_pay_check = dialogView.findViewById(R.id.wechat_pay_check);
        AppCompatCheckBox bank_card_pay_check = dialogView.findViewById(R.id.bank_card_pay_check);
        AppCompatCheckBox offline_pay_check = dialogView.findViewById(R.id.offline_pay_check);

        RelativeLayout alipay_layout = dialogView.findViewById(R.id.alipay_layout);
        RelativeLayout wechat_pay_layout = dialogView.findViewById(R.id.wechat_pay_layout);
        RelativeLayout bank_card_pay_layout = dialogView.findViewById(R.id.bank_card_pay_layout);
        RelativeLayout offline_pay_layout = dialogView.findViewById(R.id.offline_pay_layout);
        offline_pay_layout.setVisibility(View.GONE);

        // All four checkboxes share one listener class, each built from the other three boxes in
        // the same way.
        ali_paycheck.setOnCheckedChangeListener(new ExclusiveCheckListener(wechat_pay_check, bank_card_pay_check, offline_pay_check));
        alipay_layout.setOnClickListener(new SelectOptionBListener(wechat_pay_check, ali_paycheck, bank_card_pay_check, offline_pay_check));

        wechat_pay_check.setOnCheckedChangeListener(new ExclusiveCheckListener(ali_paycheck, bank_card_pay_check, offline_pay_check));
        wechat_pay_layout.setOnClickListener(new SelectOptionCListener(wechat_pay_check, ali_paycheck, bank_card_pay_check, offline_pay_check));

        bank_card_pay_check.setOnCheckedChangeListener(new ExclusiveCheckListener(ali_paycheck, wechat_pay_check, offline_pay_check));
        bank_card_pay_layout.setOnClickListener(new SelectOptionDListener(ali_paycheck, wechat_pay_check, offline_pay_check, bank_card_pay_check));

        // 对公转账
        offline_pay_check.setOnCheckedChangeListener(new ExclusiveCheckListener(ali_paycheck, wechat_pay_check, bank_card_pay_check));
        offline_pay_layout.setOnClickListener(new CheckBoxGroupClickListener(ali_paycheck, wechat_pay_check, bank_card_pay_check, offline_pay_check));


        // The pay listener gets the first three boxes but not the fourth, plus the item id, room
        // id, margin status, amount and this dialog.
        order_immediate_payment.setOnClickListener(new MarginPayClickListener(wechat_pay_check, mItemId, mCurrentSessionRoomId, marginStatus, marginAmount, ali_paycheck, bank_card_pay_check, bottomSheetDialog));

        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
        try {
            ((ViewGroup) dialogView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bottomSheetDialog;
    }



    /**
     * Holds the latest top-up sheet. Each showMarginAddDialog call replaces it, and
     * showMarginDialogIfNeeded reads it. It is not cleared when the sheet closes, so isShowing,
     * not a null check, tells whether a sheet is open.
     */
    public static BottomSheetDialog sharedDialog;

    /**
     * 加入保证金弹框
     *
     * @param context context
     */
    public static BottomSheetDialog showMarginAddDialog(Context context, String mCurrentSessionRoomId, MarginInfoResponse.DataBean marginInfo, String mItemId, String marginStatus) {
        // Assigned first, so the field points at this sheet even while it is still being built.
        sharedDialog = new BottomSheetDialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.margin_add_layout, null);
        TextView totalAmountPrice, usefulAmountPrice;
        LinearLayout check_layout;
        totalAmountPrice = dialogView.findViewById(R.id.total_amount_price);
        usefulAmountPrice = dialogView.findViewById(R.id.useful_amount_price);
        check_layout = dialogView.findViewById(R.id.check_layout);

        // The two longs are joined as strings, so a total of 5000 and a surplus of 3000 log as
        // "50003000".
        Log.e("showMarginBottomDialog", "showMarginBottomDialog: " + marginInfo.getTotalPriceLong() + marginInfo.getSurplusLong());
        totalAmountPrice.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(marginInfo.getTotalPriceLong()))));
        usefulAmountPrice.setText(AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(marginInfo.getSurplusLong()))));

        TextView checkTxt, rule_see, text_notice;
        AppCompatCheckBox checkbox;
        EditText current_margin; // 本次缴纳保证金金额
        TextView margin_add_query;
        ImageView minus_left, bid_right; // 减、加


        checkTxt = dialogView.findViewById(R.id.check_txt);
        rule_see = dialogView.findViewById(R.id.rule_see);
        text_notice = dialogView.findViewById(R.id.text_notice);
        checkbox = dialogView.findViewById(R.id.checkbox);
        current_margin = dialogView.findViewById(R.id.current_margin);
        // The input starts at getMarginLong. The watcher, the minus and plus buttons and the pay
        // listener all act on this same EditText, together with marginInfo.
        current_margin.setText(String.valueOf(marginInfo.getMarginLong()));

        margin_add_query = dialogView.findViewById(R.id.margin_add_query);
        minus_left = dialogView.findViewById(R.id.minus_left);
        bid_right = dialogView.findViewById(R.id.bid_right);


        current_margin.addTextChangedListener(new MarginInputWatcher(current_margin));
        rule_see.setOnClickListener(new MarginRuleClickListener());
        // The checkbox ignores direct taps and changes only through the listeners on check_layout
        // and check_txt, which both receive it.
        checkbox.setClickable(false);
        check_layout.setOnClickListener(new CheckBoxToggleListener(checkbox));

        // margin_notice gets the margin twice and then the margin rate, so the string needs three
        // matching placeholders in that order.
        text_notice.setText(String.format(AppContext.getString2(R.string.margin_notice), marginInfo.getMarginLong(),marginInfo.getMarginLong(), marginInfo.getMarginRate()));
        checkTxt.setOnClickListener(new CheckBoxToggleListener(checkbox));

        // The pay listener gets the amount input, the agreement checkbox, marginInfo, the context
        // and the room, item and status values.
        margin_add_query.setOnClickListener(new PayClickListener(current_margin,checkbox,marginInfo,context,mCurrentSessionRoomId,mItemId,marginStatus));
        minus_left.setOnClickListener(new MarginDecreaseListener(current_margin, marginInfo));
        bid_right.setOnClickListener(new MarginIncreaseListener(current_margin, marginInfo));

        sharedDialog.setContentView(dialogView);
        sharedDialog.show();

        // 底部菜单高度设置成wrap_content
        FrameLayout bottomSheet = sharedDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        // This runs after setContentView and show, so the dialog's design_bottom_sheet frame
        // exists; a null lookup would throw here, outside the try. The height is set to
        // wrap_content and the state to expanded, so the whole form opens at once instead of at
        // peek height.
        ViewGroup.LayoutParams originLayoutParams = bottomSheet.getLayoutParams();
        originLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomSheet.setLayoutParams(originLayoutParams);
        // 展开底部菜单
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

        // Same transparent-container step as the other sheets; a failure is only printed.
        try {
            ((ViewGroup) dialogView.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sharedDialog;
    }

    public static void showMarginDialogIfNeeded(Context context, MarginInfoResponse.DataBean marginInfo, String mItemId, String mCurrentSessionRoomId, String marginStatus) {
        // Opens the top-up sheet unless one is already visible.
        Log.e("push_zy", "showMarginBottomDialog: 获取额度接口调用成功！！");

        // Before any sheet exists, sharedDialog is null and isShowing throws. The catch only
        // prints the error, and execution goes on to the check below.
        try {
            Log.e("push_zy", "showMarginBottomDialog: 获取额度接口调用成功！！"+"bottomSheetDialog: "+sharedDialog+"isShowing: "+sharedDialog.isShowing());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A visible sheet blocks a second one. A dismissed or missing sheet leads to a fresh one,
        // which overwrites sharedDialog.
        if (sharedDialog != null && sharedDialog.isShowing()) {
            return;
        }
        showMarginAddDialog(context, mCurrentSessionRoomId, marginInfo, mItemId, marginStatus);

    }




}
