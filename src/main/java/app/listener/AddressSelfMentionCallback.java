/*
 * Receives the self-pickup address and phone that AddressInfoCallback requested. It stores them on
 * the same activity through the parent callback and shows them in the self-pickup views, or shows
 * the error message on failure. Either path hides the loading indicator the parent showed before
 * the request.
 */
package app.listener;

import com.bravano.dcloudauction.response.MentionInfoResponse;

import app.util.ToastUtils;
import app.callback.SocketResultListener;

public class AddressSelfMentionCallback implements SocketResultListener{

    public final AddressInfoCallback parent;

    public AddressSelfMentionCallback(AddressInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Object result) {
        parent.activity.dismissLoading();
        MentionInfoResponse response = (MentionInfoResponse) result;
        parent.activity.mentionAddress = response.getData().getTake_delivery_address();
        parent.activity.mentionPhone = response.getData().getTake_delivery_phone();
        parent.activity.self_mention_phone.setText(parent.activity.mentionPhone);
        parent.activity.self_mention_address.setText(parent.activity.mentionAddress);
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
        parent.activity.dismissLoading();
    }
}
