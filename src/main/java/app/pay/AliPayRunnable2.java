/*
 * Turns an Alipay order reply into a payment. It builds the order string from the reply's signed
 * fields and runs PayTask on the current thread. It then records the order number on the presenter
 * and posts an EventBus event for success or failure. AliPayCallback2 starts it on its own thread.
 */
package app.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bravano.dcloudauction.response.PaymentAliReponse;

import app.event.OrderKey;
import app.event.OrderPayFailedEvent;
import app.alipay.PayResult;

public class AliPayRunnable2 implements Runnable {
    public final AliPayCallback2 owner;
    public final Object response;

    public AliPayRunnable2(AliPayCallback2 owner, Object response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // The reply must be a PaymentAliReponse, or this cast throws ClassCastException.
        PaymentAliReponse aliReponse = (PaymentAliReponse) response;
        PaymentAliReponse.DataBean payEntity = aliReponse.getData();
        if (payEntity == null) {
            owner.presenter.getView().onPayDataEmpty(aliReponse.getOrder_no());
            return;
        }

        String orderInfo = "";
        String signType = payEntity.sign_type;
        // RSA replies get the signature and sign type appended as quoted pairs, e.g. paramStr +
        // &sign="s"&sign_type="RSA"; RSA2 replies pass paramStr unchanged.
        if (signType != null && "RSA".equals(signType)) {
            orderInfo = payEntity.paramStr + "&sign=\"" + payEntity.signStr + "\"&sign_type=\"" + payEntity.sign_type + "\"";
        } else if (signType != null && "RSA2".equals(signType)) {
            orderInfo = payEntity.paramStr;
        }

        // The view's context must be an Activity; PayTask.pay blocks until the payment screen
        // returns, which is why this runs off the caller's thread.
        PayTask alipay = new PayTask((Activity) owner.presenter.getView().getContext());
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);

        PayResult payResult = new PayResult(result);

        String resultStatus = payResult.getResultStatus();
        // Set before either event is posted, so subscribers can already read it through
        // getOrderNo.
        owner.presenter.orderNo = aliReponse.getOrder_no();

        if (TextUtils.equals(resultStatus, "9000")) {
            //成功
            org.greenrobot.eventbus.EventBus.getDefault().post(new OrderKey("", aliReponse.getOrder_no()));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new OrderPayFailedEvent());
            TextUtils.equals(resultStatus, "8000");
        }

    }
}
