/*
 * Runs an Alipay margin payment from the server's payment data on the current thread. It builds
 * the signed order string, waits for the SDK result and posts PaySuccessEvent with the pay bean's
 * item id on status 9000, or PayCancelEvent in every other case.
 */
package app.pay;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bravano.dcloudauction.response.PaymentAliReponse;

import app.alipay.PayResult;
import app.event.PayCancelEvent;
import app.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

public class MarginAliPayRunnable implements Runnable {
    public final MarginAliPayCallback host;
    public final PaymentAliReponse response;

    public MarginAliPayRunnable(MarginAliPayCallback marginAliPayCallback, PaymentAliReponse reponse) {
        host = marginAliPayCallback;
        response = reponse;
    }

    @Override
    public void run() {
        PaymentAliReponse.DataBean payEntity = response.getData();
        // A response without data ends the attempt as a cancel, so listeners still receive an
        // outcome event.
        if (payEntity == null) {
            EventBus.getDefault().post(new PayCancelEvent());
            return;
        }
        String orderInfo = "";
        // For RSA the signature and type are appended in quotes, for example
        // a=1&sign="s"&sign_type="RSA". RSA2 sends paramStr unchanged, and any other type sends an
        // empty string.
        if (payEntity.sign_type != null && "RSA".equals(payEntity.sign_type)) {
            orderInfo = payEntity.paramStr + "&sign=\""
                    + payEntity.signStr + "\"&sign_type=\"" + payEntity.sign_type + "\"";
        } else if (payEntity.sign_type != null && "RSA2".equals(payEntity.sign_type)) {
            orderInfo = payEntity.paramStr;
        }
        PayTask alipay = new PayTask(host.activity);
        String result = alipay.pay(orderInfo, true);
        PayResult payResult = new PayResult(result);
        String resultStatus = payResult.getResultStatus();
        // Only status 9000 is treated as success; any other status, 8000 included, posts
        // PayCancelEvent.
        if (TextUtils.equals(resultStatus, "9000")) {
            EventBus.getDefault().post(new PaySuccessEvent(host.payBean.getItem_id(), ""));
        } else {
            EventBus.getDefault().post(new PayCancelEvent());
            if (TextUtils.equals(resultStatus, "8000")) {
            }
        }
    }
}
