/*
 * Handles the stored-address reply on the delivery-way screen and then starts the second request.
 * With an address, it fills the three address lines and the change date, swaps the add layout for
 * the reset layout and keeps a UserReceiveAddressInfoBean in activity.receiveAddress. Without one,
 * it shows the add layout. Either way it shows loading again and calls fetchMentionInfo with a
 * SendWayCallback2, so the pick-up reply always follows the address reply.
 */
package app.listener;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.activity.AuctionGoodSendWayAcitivity;
import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;
import com.bravano.dcloudauction.response.AddressInfoResponse;

import app.eventbus.AppConstants;
import app.util.AppContext;
import app.util.ToastUtils;
import app.callback.SocketResultListener;

import java.util.Date;
import java.util.HashMap;

/**
 * The receive address for the delivery-way screen (the twin of AddressInfoCallback): a stored
 * address is shown and kept as the one to send to, and the send button turns into the confirm
 * button; then the pick-up place is fetched through SendWayCallback2.
 */
public class SendWayCallback implements SocketResultListener {

    public final AuctionGoodSendWayAcitivity activity;

    public SendWayCallback(AuctionGoodSendWayAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // The loading shown for the address request is closed first; a new one is opened below for
        // the pick-up request.
        activity.dismissLoading();
        AddressInfoResponse response = (AddressInfoResponse) result;
        // A reply that has data but no recipient address counts as no address, so the add layout
        // is shown.
        if (response.getData() != null && response.getData().getRecipient_address() != null) {
            AddressInfoResponse.DataBean dataBean = response.getData();
            activity.address_change_address.setText(activity.getString(R.string.address_change_address) + dataBean.getRecipient_address() + "-" + dataBean.getRecipient_detailed());
            activity.address_change_name.setText(activity.getString(R.string.address_change_name) + dataBean.getRecipient_name());
            activity.address_change_phone.setText(activity.getString(R.string.address_change_phone) + dataBean.getRecipient_phone());
            activity.add_address_layout.setVisibility(View.GONE);
            activity.reset_address_layout.setVisibility(View.VISIBLE);
            activity.add_address_btn.setVisibility(View.VISIBLE);
            activity.add_address_btn.setText(AppContext.getString2(R.string.query_send));
            if (dataBean.getRecipient_mtime() != null) {
                // Recipient_mtime is in seconds and Date wants milliseconds, so 1,000 s becomes
                // 1,000,000 ms.
                activity.set_changedate.setText(AppConstants.DateFormats.format(new Date(Long.valueOf(dataBean.getRecipient_mtime()) * 1000)));
            }
            // Only name, address, detail and phone are copied into the bean; the change time stays
            // on screen only.
            UserReceiveAddressInfoBean address = new UserReceiveAddressInfoBean();
            address.setRecipient_name(dataBean.getRecipient_name());
            address.setRecipient_address(dataBean.getRecipient_address());
            address.setRecipient_detailed(dataBean.getRecipient_detailed());
            address.setRecipient_phone(dataBean.getRecipient_phone());
            activity.receiveAddress = address;
        } else {
            activity.add_address_btn.setVisibility(View.VISIBLE);
            activity.add_address_layout.setVisibility(View.VISIBLE);
            activity.reset_address_layout.setVisibility(View.GONE);
        }
        // This runs after both branches, so the pick-up place is fetched whether or not an address
        // was stored.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("company_id", String.valueOf(3));
        activity.showLoading();
        activity.request.fetchMentionInfo(hashMap, new SendWayCallback2(this));
    }

    @Override
    public void onError(String msg) {
        // On failure the chain stops here and no pick-up request is made.
        ToastUtils.show(msg);
        activity.dismissLoading();
    }
}
