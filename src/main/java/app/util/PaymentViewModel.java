/*
 * Starts a margin payment for a PayMarginBean. pay2 picks WeChat, Alipay or a third path by pay
 * method and fetches the order through MarginPayModel on the IO scheduler. It then hands the order
 * to the matching SDK or posts it onward. Results and failures go out on EventBus as ErrorEvent,
 * PaySuccessEvent, PayCancelEvent or a NameHolder carrying the returned tn. One shared instance is
 * kept, and each getInstance caller replaces its activity, so SDK calls use the most recent
 * Activity. Subscriptions are gathered in one CompositeDisposable, which onCleared releases.
 */
package app.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bravano.dcloudauction.bean.PayMarginBean;
import com.bravano.dcloudauction.bean.WxPayReq;
import com.bravano.dcloudauction.response.PaymentAliReponse;
import com.bravano.dcloudauction.response.PaymentWxResponse;
import com.bravano.dcloudauction.response.UnPayInfoResponse;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.auction.model2.MarginPayModel;
import app.event.ErrorEvent;
import app.event.NameHolder;
import app.event.PayCancelEvent;
import app.event.PaySuccessEvent;
import app.alipay.PayResult;

public class PaymentViewModel extends androidx.lifecycle.ViewModel {

    /**
     * Holds every subscription pay2 starts, so onCleared can dispose of them together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The field is volatile so the double-checked lock in getInstance gives other threads a fully
     * constructed instance.
     */
    public static volatile PaymentViewModel INSTANCE = null;

    public MarginPayModel api;


    public Activity activity;

    /**
     * 同步获取单例
     *
     * @param activity 所属 Activity
     */
    public static PaymentViewModel getInstance(Activity activity) {
        // Later calls return the existing instance, which is switched to the caller's Activity.
        if (INSTANCE == null) {
            synchronized (PaymentViewModel.class) {
                // The second check inside the lock stops two racing threads from each creating an
                // instance.
                if (INSTANCE == null) {
                    INSTANCE = new PaymentViewModel(activity);
                }
            }
        }
        INSTANCE.activity = activity;

        return INSTANCE;
    }

    public PaymentViewModel(Activity activity) {
        this.activity = activity;
        api = new MarginPayModel();
    }

    public void pay2(PayMarginBean bean) {

        // Pay method 1 goes to WeChat and 0 to Alipay. Any other value takes the third branch.
        if (bean.getPayMethod() == 1) {

            disposables.add(io.reactivex.Completable
                    .create(e -> {
                        // The emitter is never completed, so the empty success callback does not
                        // run. An exception from the fetch or the SDK call reaches the error
                        // handler, which logs it and posts an ErrorEvent.
                        PaymentWxResponse paymentWxResponse = api.roomMarginPayWx(bean.getMapParams());
                        payWithWx(paymentWxResponse.getData());
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                    }, e -> {
                        Logger.log(e);
                        EventBus.getDefault().post(new ErrorEvent(e));
                    })
            );
        } else if (bean.getPayMethod() == 0) {
            disposables.add(io.reactivex.Completable
                    .create(e -> {
                        PaymentAliReponse paymentAliReponse = api.roomMarginPayAli(bean.getMapParams());
                        // PayTask.pay waits for the Alipay flow to finish, so this chain keeps it
                        // on the IO thread.
                        payWithAlipay(paymentAliReponse.getData());
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                    }, e -> {
                        Logger.log(e);
                        EventBus.getDefault().post(new ErrorEvent(e));
                    })
            );
        } else {
            disposables.add(io.reactivex.Completable
                    .create(e -> {
                        UnPayInfoResponse unPayInfoResponse = api.roomMarginPayUnPay(bean.getMapParams());

                        // No SDK is called here. The tn from the response is posted for a
                        // subscriber to continue with.
                        EventBus.getDefault().post(new NameHolder(unPayInfoResponse.getData().getTn()));
                    })
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                    }, e -> {
                        Logger.log(e);
                        EventBus.getDefault().post(new ErrorEvent(e));
                    })
            );
        }

    }

    public void payWithWx(PaymentWxResponse.DataBean dataBean) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // If WeChat is not installed, only a toast is shown and no event is posted.
        boolean isPaySupported = api.isWXAppInstalled();
        if (isPaySupported) {
            WxPayReq request = new WxPayReq();
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = dataBean.getPartnerid();
            request.prepayId = dataBean.getPrepayid();
            request.packageValue = dataBean.getPackageX();
            request.nonceStr = dataBean.getNoncestr();
            request.timeStamp = String.valueOf(dataBean.getTimestamp());
            request.sign = dataBean.getSign();
            // sendReq only launches WeChat, so the payment outcome does not come back through this
            // method.
            api.sendReq(request);
        } else {
            ToastUtils2.show("未安装");
        }
    }

    public void payWithAlipay(PaymentAliReponse.DataBean aliPayEntity) {
        // The string stays empty when sign_type is null or is neither RSA nor RSA2, and it is
        // still passed to PayTask.
        String s = "";

        String rsa = aliPayEntity.sign_type;
        if (rsa != null && ("RSA".equals(rsa))) {
            // For RSA the signature is appended. For example, paramStr a=1 with signStr X gives
            // a=1&sign="X"&sign_type="RSA". RSA2 uses paramStr as it is.
            s = aliPayEntity.paramStr + "&sign=\"" + aliPayEntity.signStr + "\"&sign_type=\"" + aliPayEntity.sign_type + "\"";
        } else if (rsa != null && "RSA2".equals(rsa)) {
            s = aliPayEntity.paramStr;
        }

        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(s, true);

        PayResult payResult = new PayResult(result);

        String resultStatus = payResult.getResultStatus();

        // Only status 9000 counts as success. Every other status, including 8000, posts a
        // PayCancelEvent.
        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new PaySuccessEvent("", ""));
        } else {

            EventBus.getDefault().post(new PayCancelEvent());

            TextUtils.equals(resultStatus, "8000");
        }

    }

    @Override
    protected void onCleared() {
        // After dispose, the container disposes anything added later, so subsequent pay2 calls on
        // this instance end at once.
        disposables.dispose();
        disposables.clear();

        super.onCleared();
    }


}
