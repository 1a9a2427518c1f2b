/*
 * Handles the self-pickup info response for AuctionGoodSendWayAcitivity, reached through the
 * parent SendWayCallback. It stores the pickup address and phone on the activity through the
 * activity's static setters, then shows them in the self-pickup views. On error it shows the
 * message, and either way it hides the loading indicator.
 */
package app.listener;

import com.bravano.dcloudauction.activity.AuctionGoodSendWayAcitivity;
import com.bravano.dcloudauction.response.MentionInfoResponse;

import app.util.ToastUtils;
import app.callback.SocketResultListener;

public class SendWayCallback2 implements SocketResultListener{

    public final SendWayCallback parent;

    public SendWayCallback2(SendWayCallback sendWayCallback) {
        this.parent = sendWayCallback;
    }

    @Override
    public void onResult(Object result) {
        parent.activity.dismissLoading();
        MentionInfoResponse response = (MentionInfoResponse) result;
        AuctionGoodSendWayAcitivity.setMentionAddress(parent.activity, response.getData().getTake_delivery_address());
        AuctionGoodSendWayAcitivity.setMentionPhone(parent.activity, response.getData().getTake_delivery_phone());
        // The views read their text back through the getters after the setters run, so they show
        // exactly what the activity now holds.
        parent.activity.self_mention_phone.setText(AuctionGoodSendWayAcitivity.getMentionPhone(parent.activity));
        parent.activity.self_mention_address.setText(AuctionGoodSendWayAcitivity.getMentionAddress(parent.activity));
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
        parent.activity.dismissLoading();
    }
}
