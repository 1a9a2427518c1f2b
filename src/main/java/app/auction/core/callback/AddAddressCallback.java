/*
 * Socket result listener for saving a contact address. Success ends the loading display,
 * broadcasts the address this callback was built with and finishes the activity. Failure shows the
 * message and only ends the loading display.
 */
package app.auction.core.callback;

import android.app.Activity;

import com.bravano.dcloudauction.bean.UserAdsaInfoBean;

import app.callback.SocketResultListener;
import app.event.AdsaInfoEvent;
import app.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The contact address was saved: the screens showing it get an AdsaInfoEvent with the saved
 * address and the editor closes (the twin of AddressIncreaseCallback for the receive address).
 */
public class AddAddressCallback implements SocketResultListener {

    public final Activity activity;
    public final UserAdsaInfoBean bean;

    public AddAddressCallback(Activity activity, UserAdsaInfoBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onResult(Object result) {
        hideLoading();
        // The server result is ignored; subscribers receive the bean that was passed to the
        // constructor.
        EventBus.getDefault().post(new AdsaInfoEvent(bean));
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
        hideLoading();
    }

    /**
     * Only a BaseActivity host is told onOpen, which ends its loading display; any other activity
     * is left as it is.
     */
    public void hideLoading() {
        if (activity instanceof app.base.BaseActivity) {
            ((app.base.BaseActivity) activity).onOpen();
        }
    }
}
