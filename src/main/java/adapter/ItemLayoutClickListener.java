/*
 * Lets a tap anywhere on a pending-payment row toggle that order's checked state, just as a tap on
 * its radio icon does.
 */
package adapter;

import android.view.View;
import android.widget.ImageView;

import com.bravano.dcloudauction.response.PaymentOrderResponse;

/**
 * 待支付订单 item 点击事件
 */
public class ItemLayoutClickListener implements View.OnClickListener{
    public final PaymentOrderAdapter2 adapter;
    public final ImageView icon;
    public final PaymentOrderResponse.DataBean.ListBean bean;


    public ItemLayoutClickListener(PaymentOrderAdapter2 adapter, ImageView radioBtn, PaymentOrderResponse.DataBean.ListBean item) {
        this.adapter = adapter;
        this.icon = radioBtn;
        this.bean = item;
    }

    @Override
    public void onClick(View v) {
        // Only rows whose radio icon is visible can be toggled from the layout; a tap on a row
        // with a hidden icon changes nothing.
        if (icon.getVisibility() == View.VISIBLE) {
            boolean state = !bean.isChecked();
            adapter.setItemChecked(bean, state);
        }
    }
}
