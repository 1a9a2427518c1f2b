/*
 * Keeps the two pay radios of the room margin screen mutually exclusive from the WeChat side.
 * Ticking WeChat unticks Alipay and records pay method 1 in the activity's payMethod field.
 */
package app.listener;

import android.widget.CompoundButton;

import com.bravano.dcloudauction.activity.PayRoomMarginActivity;

/**
 * The WeChat radio of the room margin pay screen: once ticked it clears the other radio and
 * makes it the pay method (1), as tapping its row does.
 */
public class PayRoomWechatCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PayRoomMarginActivity activity;

    public PayRoomWechatCheckListener(PayRoomMarginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An untick is ignored, so when the Alipay listener unticks this radio, payMethod is not
        // reset and the two listeners do not trigger each other in a loop.
        if (isChecked) {
            activity.alipay_radiobtn.setChecked(false);
            activity.payMethod = 1;
        }
    }
}
