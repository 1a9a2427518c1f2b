/*
 * Handles the result of saving a new receiving address for AuctionAddressIncreaseActivity. On
 * success it hides the loading indicator, posts the address bean on the default EventBus and
 * closes the screen. On error it shows the message and hides the loading indicator but leaves the
 * screen open.
 */
package app.listener;

import com.bravano.dcloudauction.activity.AuctionAddressIncreaseActivity;
import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;

import app.event.AddressEvent;
import app.util.ToastUtils;
import app.callback.SocketResultListener;

import org.greenrobot.eventbus.EventBus;

public class AddressIncreaseCallback implements SocketResultListener{

    public final AuctionAddressIncreaseActivity activity;
    public final UserReceiveAddressInfoBean bean;

    public AddressIncreaseCallback(AuctionAddressIncreaseActivity activity, UserReceiveAddressInfoBean bean) {

        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onResult(Object result) {
        activity.dismissLoading();
        EventBus.getDefault().post(new AddressEvent(bean));
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
        activity.dismissLoading();
    }
}
