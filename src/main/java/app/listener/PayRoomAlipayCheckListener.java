/*
 * Keeps the two pay radios of the room margin screen mutually exclusive from the Alipay side.
 * Ticking Alipay unticks WeChat and records pay method 0 in the activity's payMethod field.
 */
package app.listener;

import android.widget.CompoundButton;

import com.bravano.dcloudauction.activity.PayRoomMarginActivity;

/**
 * The Alipay radio of the room margin pay screen: once ticked it clears the other radio and
 * makes it the pay method (0), as tapping its row does.
 */
public class PayRoomAlipayCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PayRoomMarginActivity activity;

    public PayRoomAlipayCheckListener(PayRoomMarginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An untick is ignored, so when the WeChat listener unticks this radio, payMethod is not
        // reset and the two listeners do not trigger each other in a loop.
        if (isChecked) {
            activity.wechatpay_radiobtn.setChecked(false);
            activity.payMethod = 0;
        }
    }
}
