/*
 * Click handler for a payment-type sheet: it copies the chosen payment code onto the order,
 * dismisses the sheet, then asks OrderPayPresenter to pay that order.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.pay.OrderPayPresenter;

import com.bravano.dcloudauction.bean.OrderQueryBean;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PaymentTypeConfirmListener implements View.OnClickListener {

    public final AppCompatCheckBox alipayBox;
    public final OrderQueryBean order;
    public final AppCompatCheckBox wechatBox;
    public final AppCompatCheckBox bankBox;
    public final AppCompatCheckBox cashBox;
    public final BottomSheetDialog dialog;
    public final OrderPayPresenter callback;

    public PaymentTypeConfirmListener(AppCompatCheckBox alipay, OrderQueryBean orderBean, AppCompatCheckBox wechat, AppCompatCheckBox bank, AppCompatCheckBox cash, BottomSheetDialog bottomDialog, OrderPayPresenter presenter) {
        alipayBox = alipay;
        order = orderBean;
        wechatBox = wechat;
        bankBox = bank;
        cashBox = cash;
        dialog = bottomDialog;
        callback = presenter;
    }

    @Override
    public void onClick(View v) {
        // Boxes are tested in the order alipay, wechat, bank, cash and the first checked one wins,
        // e.g. wechat and cash both checked give "3020"; with none checked the order's payment
        // type is left as it was.
        if (alipayBox.isChecked()) {
            order.setPayment_type("3010");
        } else if (wechatBox.isChecked()) {
            order.setPayment_type("3020");
        } else if (bankBox.isChecked()) {
            order.setPayment_type("3040");
        } else if (cashBox.isChecked()) {
            order.setPayment_type("3030");
        }
        // Dismissed before payOrder runs.
        dialog.dismiss();
        callback.payOrder(order);
    }
}
