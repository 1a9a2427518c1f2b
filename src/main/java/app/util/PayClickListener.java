/*
 * Click handler that starts a margin payment. It parses the entered amount and first requires the
 * payment-way checkbox to be ticked. It then passes the amount and the margin from the info bean
 * to MarginUtils.isMarginSufficient. A true result opens the payment dialog with the amount and
 * the auction id, name and code given at construction. Otherwise a reset dialog is shown. If the
 * checkbox is not ticked, a toast asks for a payment way. Input that fails to parse ends the click
 * silently.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.response.MarginInfoResponse;

public class PayClickListener implements View.OnClickListener {
    public final EditText marginInput;
    public final AppCompatCheckBox payWayBox;
    public final Context context;
    public final MarginInfoResponse.DataBean marginInfo;
    public final String auctionId;
    public final String auctionName;
    public final String auctionCode;

    public PayClickListener(EditText marginInput, AppCompatCheckBox payWayBox, MarginInfoResponse.DataBean marginInfo, Context context, String auctionId, String auctionName, String auctionCode) {
        this.marginInput = marginInput;
        this.payWayBox = payWayBox;
        this.marginInfo = marginInfo;
        this.context = context;
        this.auctionId = auctionId;
        this.auctionName = auctionName;
        this.auctionCode = auctionCode;
    }

    @Override
    public void onClick(View v) {
        String curMargin = marginInput.getText().toString();
        // The input is parsed as a base-10 long. Empty or non-digit text leaves
        // the click without effect.
        Long curMarginLong;
        try {
            curMarginLong = Long.valueOf(curMargin);
        } catch (NumberFormatException e) {
            return;
        }
        // The checkbox is tested before the amount, so an unticked box gives only the toast even
        // when the amount would not pass the check.
        if (payWayBox.isChecked()) {
            //校验输入金额
            if (MarginUtils.isMarginSufficient(curMarginLong.longValue(), marginInfo.getMarginLong())) {
                //满足 显示付款弹窗
                OrderDialogs.showMarginPayDialog(R.layout.layout_payment_dialog, context, curMarginLong.longValue(), auctionId, auctionName, auctionCode);
                OrderDialogs.sharedDialog.dismiss();
            } else {
                //不满足 显示重置金额弹窗
                AuctionDialogs.showMarginResetDialog(context, marginInput, curMarginLong.longValue(), marginInfo.getMarginLong());
            }
        } else {
            //提示选择支付方式
            ToastUtils.showToast(AppContext.getString2(R.string.read_rule_choose_payway_plz));
        }
    }
}
