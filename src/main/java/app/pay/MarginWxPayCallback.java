/*
 * Handles the server's WeChat payment response for a margin payment. Response code 1400 shows the
 * server message; any other code tells the view that payment is ready and then starts WeChat
 * payment through MarginPayPresenter with the response data. Request errors are shown as messages.
 */
package app.pay;

import com.bravano.dcloudauction.response.PaymentWxResponse;

import app.callback.SocketResultListener;
import app.contract.ActivityView;
import app.util.AppContext;

public class MarginWxPayCallback implements SocketResultListener {
    public final MarginPayPresenter presenter;

    public MarginWxPayCallback(MarginPayPresenter marginPayPresenter) {
        presenter = marginPayPresenter;
    }

    @Override
    public void onResult(Object response) {
        PaymentWxResponse wxResponse = (PaymentWxResponse) response;
        if (((PaymentWxResponse) response).getCode() == 1400) {
            ((ActivityView) MarginPayPresenter.getMarginWxResultView(presenter)).showMessage(wxResponse.getMessage());
        } else {
            ((ActivityView) MarginPayPresenter.getMarginWxSuccessView(presenter)).onPayReady();
            // Uses the application context rather than an activity, and runs only after the view's
            // onPayReady has been called.
            MarginPayPresenter.startWxPay(AppContext.getContext(), wxResponse.getData());
        }
    }

    @Override
    public void onError(String message) {
        ((ActivityView) MarginPayPresenter.getMarginWxErrorView(presenter)).showMessage(message);
    }
}
