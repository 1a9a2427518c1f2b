/*
 * Fills AuctionGoodReceiveAddressActivity from the fetched receiving-address response, then chains
 * a second request for self-pickup info, handled by AddressSelfMentionCallback. When an address
 * exists it shows the reset layout and stores a fresh address bean on the activity. When none
 * exists it shows the add button and layout instead.
 */
package app.listener;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.activity.AuctionGoodReceiveAddressActivity;
import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;
import com.bravano.dcloudauction.response.AddressInfoResponse;

import app.eventbus.AppConstants;
import app.util.ToastUtils;
import app.callback.SocketResultListener;

import java.util.Date;
import java.util.HashMap;

public class AddressInfoCallback implements SocketResultListener{

    public final AuctionGoodReceiveAddressActivity activity;

    public AddressInfoCallback(AuctionGoodReceiveAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        activity.dismissLoading();
        AddressInfoResponse response = (AddressInfoResponse) result;
        // The response data and its recipient address must both be present; otherwise the screen
        // switches to the add-address state.
        if (response.getData() != null && response.getData().getRecipient_address() != null) {
            AddressInfoResponse.DataBean dataBean = response.getData();
            activity.address_change_address.setText(activity.getString(R.string.address_change_address) + dataBean.getRecipient_address() + "-" + dataBean.getRecipient_detailed());
            activity.address_change_name.setText(activity.getString(R.string.address_change_name) + dataBean.getRecipient_name());
            activity.address_change_phone.setText(activity.getString(R.string.address_change_phone) + dataBean.getRecipient_phone());
            activity.add_address_btn.setVisibility(View.GONE);
            activity.add_address_layout.setVisibility(View.GONE);
            activity.reset_address_layout.setVisibility(View.VISIBLE);
            // The modification time is in seconds, so it is multiplied by 1000 for Date's
            // milliseconds; for example, 60 becomes 60000.
            activity.set_changedate.setText(AppConstants.DateFormats.format(new Date(Long.valueOf(dataBean.getRecipient_mtime()) * 1000)));
            // A new bean replaces any earlier one, so values from a previous load don't carry over
            // before it is filled from the response.
            AuctionGoodReceiveAddressActivity.setAddressInfo(activity, new UserReceiveAddressInfoBean());
            AuctionGoodReceiveAddressActivity.getAddressInfo(activity).setRecipient_name(dataBean.getRecipient_name());
            AuctionGoodReceiveAddressActivity.getAddressInfo(activity).setRecipient_address(dataBean.getRecipient_address());
            AuctionGoodReceiveAddressActivity.getAddressInfo(activity).setRecipient_detailed(dataBean.getRecipient_detailed());
            AuctionGoodReceiveAddressActivity.getAddressInfo(activity).setRecipient_phone(dataBean.getRecipient_phone());
        } else {
            activity.add_address_btn.setVisibility(View.VISIBLE);
            activity.add_address_layout.setVisibility(View.VISIBLE);
            activity.reset_address_layout.setVisibility(View.GONE);
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("company_id", String.valueOf(3));
        // The pickup request runs whether or not an address was found. Loading is shown again
        // because it was dismissed at the top of this method.
        activity.showLoading();
        AuctionGoodReceiveAddressActivity.getPresenter(activity).fetchMentionInfo(hashMap, new AddressSelfMentionCallback(this));
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
        activity.dismissLoading();
    }
}
