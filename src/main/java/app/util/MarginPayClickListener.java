/*
 * Built once per dialog, with the item, room, batch number and amount fixed at creation. On a tap
 * it reads the three check boxes in a fixed order and hands the request to the event bus, so this
 * class holds no payment logic itself.
 */
package app.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.touchv.auction.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.event.PayRequestEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Pay button of the margin pay dialog: asks for the margin payment by the ticked channel
 * (1 WeChat, 0 Alipay, 2 UnionPay) through a PayRequestEvent, which the main screen turns into the
 * payment, and closes the dialog. Without a ticked channel it only asks to choose one.
 */
public class MarginPayClickListener implements View.OnClickListener {

    public final AppCompatCheckBox wechatBox;
    public final String itemId;
    public final String roomId;
    /** The batch number of the room's margin, handed on with the request. */
    public final String batchNumber;
    public final long marginAmount;
    public final AppCompatCheckBox alipayBox;
    public final AppCompatCheckBox bankBox;
    public final BottomSheetDialog dialog;

    public MarginPayClickListener(AppCompatCheckBox wechatBox, String itemId, String roomId, String batchNumber, long marginAmount,
                                  AppCompatCheckBox alipayBox, AppCompatCheckBox bankBox, BottomSheetDialog dialog) {
        this.wechatBox = wechatBox;
        this.itemId = itemId;
        this.roomId = roomId;
        this.batchNumber = batchNumber;
        this.marginAmount = marginAmount;
        this.alipayBox = alipayBox;
        this.bankBox = bankBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int payMethod;
        // WeChat is tested first, then Alipay, then UnionPay, so when more than one box is ticked
        // the earliest wins. For example, WeChat and UnionPay both ticked gives 1.
        if (wechatBox.isChecked()) {
            payMethod = 1;
        } else if (alipayBox.isChecked()) {
            payMethod = 0;
        } else if (bankBox.isChecked()) {
            payMethod = 2;
        } else {
            // The dialog stays open, so the user can pick a channel and tap again.
            ToastUtils2.show(AppContext.getString(R.string.margin_choose_pay_way));
            return;
        }
        // Sticky, as the main screen takes it with a sticky subscription and removes it there.
        EventBus.getDefault().postSticky(new PayRequestEvent(payMethod, marginAmount, roomId, itemId, batchNumber));
        // The dialog is dismissed only after the event is posted, so a missing choice never closes
        // it.
        dialog.dismiss();
    }
}
