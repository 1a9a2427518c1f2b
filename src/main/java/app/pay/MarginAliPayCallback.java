/*
 * Handles the server's Alipay response for a margin payment. Response code 1400 shows the server
 * message through the presenter's view, and any other code starts a MarginAliPayRunnable on a new
 * thread. Request errors are shown as messages. The activity and pay bean are kept so that the
 * runnable can use them.
 */
package app.pay;

import android.app.Activity;

import com.bravano.dcloudauction.bean.PayMarginBean;
import com.bravano.dcloudauction.response.PaymentAliReponse;

import app.callback.SocketResultListener;
import app.contract.ActivityView;

public class MarginAliPayCallback implements SocketResultListener {
    public final Activity activity;
    public final PayMarginBean payBean;
    public final MarginPayPresenter presenter;

    public MarginAliPayCallback(MarginPayPresenter marginPayPresenter, Activity activity, PayMarginBean bean) {
        presenter = marginPayPresenter;
        this.activity = activity;
        payBean = bean;
    }

    @Override
    public void onResult(Object response) {
        PaymentAliReponse aliReponse = (PaymentAliReponse) response;
        if (((PaymentAliReponse) response).getCode() == 1400) {
            ((ActivityView) MarginPayPresenter.getMarginAliResultView(presenter)).showMessage(((PaymentAliReponse) response).getMessage());
        } else {
            // A separate thread is needed because the runnable waits inside PayTask.pay until the
            // Alipay flow returns.
            new Thread(new MarginAliPayRunnable(this, aliReponse)).start();
        }
    }

    @Override
    public void onError(String message) {
        ((ActivityView) MarginPayPresenter.getMarginAliErrorView(presenter)).showMessage(message);
    }
}
