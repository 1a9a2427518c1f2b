/*
 * Receives the address reply of a socket request and updates the contact-address screen through
 * its public fields. A result with data and an address fills the three labels, swaps the add rows
 * for the edit layout, shows the change time and stores a copy as contactAddress; any other result
 * shows the add rows.
 */
package app.listener;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.activity.ContactAddressActivity;
import com.bravano.dcloudauction.bean.UserAdsaInfoBean;
import com.bravano.dcloudauction.response.AddressInfoResponse;

import app.eventbus.AppConstants;
import app.util.ToastUtils;
import app.callback.SocketResultListener;

import java.util.Date;

/**
 * The contact address for the contact-address screen (the twin of AddressInfoCallback): a stored
 * address is shown and kept for the editor, otherwise the add row shows.
 */
public class AddressCallback implements SocketResultListener {

    public final ContactAddressActivity activity;

    public AddressCallback(ContactAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // Called first, so it has run even if the cast below fails.
        activity.onOpen();
        AddressInfoResponse response = (AddressInfoResponse) result;
        // A null address counts as no address even when other fields are set; the reset layout
        // then stays hidden.
        if (response.getData() != null && response.getData().getAddress() != null) {
            AddressInfoResponse.DataBean dataBean = response.getData();
            activity.address_change_address.setText(activity.getString(R.string.address_change_address) + dataBean.getAddress() + "-" + dataBean.getDetailed());
            activity.address_change_name.setText(activity.getString(R.string.address_change_name) + dataBean.getName());
            activity.address_change_phone.setText(activity.getString(R.string.address_change_phone) + dataBean.getPhone());
            activity.add_contact_ads.setVisibility(View.GONE);
            activity.add_address_layout.setVisibility(View.GONE);
            activity.reset_address_layout.setVisibility(View.VISIBLE);
            if (dataBean.getMtime() != null) {
                // mtime is a string of seconds, parsed and multiplied by 1000 for Date, e.g. "100"
                // becomes 100000 ms; a non-numeric string throws NumberFormatException here.
                activity.set_changedate.setText(AppConstants.DateFormats.format(new Date(Long.valueOf(dataBean.getMtime()) * 1000)));
            }
            UserAdsaInfoBean address = new UserAdsaInfoBean();
            address.setName(dataBean.getName());
            address.setPhone(dataBean.getPhone());
            address.setAddress(dataBean.getAddress());
            address.setDetailed(dataBean.getDetailed());
            // Only these four fields are copied, and the else branch does not clear
            // contactAddress, so an earlier address stays.
            activity.contactAddress = address;
        } else {
            activity.add_contact_ads.setVisibility(View.VISIBLE);
            activity.add_address_layout.setVisibility(View.VISIBLE);
            activity.reset_address_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // The toast comes before onOpen here, the reverse of the order in onResult.
        ToastUtils.show(msg);
        activity.onOpen();
    }
}
