/*
 * Handles the customer-service phone request started by BaseActivity.requestCustomerService. Both
 * outcomes dismiss the loading dialog, and a result that carries a phone number lists each number
 * in a cancellable action sheet whose items dial it through DialPhoneListener.
 */
package app.base;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.response.LiaisonCustomerResponse;

import app.callback.SocketResultListener;
import app.dialog.ActionSheetDialog;
import app.util.AppContext;
import app.util.ToastUtils;

/**
 * 请求客服电话回调
 */
public class CustomerServiceCallback implements SocketResultListener {
    public final BaseActivity activity;
    public CustomerServiceCallback(BaseActivity activity){
        this.activity=activity;
    }

    @Override
    public void onResult(Object response) {
        activity.onOpen();
        // The response must be a LiaisonCustomerResponse, or the cast throws ClassCastException.
        // Missing data or a missing phone field shows an error toast instead.
        if (((LiaisonCustomerResponse)response).getData() != null
                && ((LiaisonCustomerResponse)response).getData().getService_phone() != null) {
            LiaisonCustomerResponse.DataBean data = ((LiaisonCustomerResponse)response).getData();
            String servicePhone = data.getService_phone();
           ActionSheetDialog sheetDialog = new ActionSheetDialog(activity);
            sheetDialog.build();
            sheetDialog.setCancelable(true);
            ActionSheetDialog bottomSheetDialog =sheetDialog.setCanceledOnTouchOutside(true);
            if (servicePhone.contains(";")) {
                // Several numbers arrive in one string separated by semicolons. Example: "111;222"
                // gives two items, while "111;" gives one because split drops trailing empty
                // strings.
                String[] split = servicePhone.split(";");
                for (int i=0;i<split.length;i++){
                 activity.addPhoneOption(bottomSheetDialog, split[i]);
                }
           } else {
               activity.addPhoneOption(bottomSheetDialog, servicePhone);
            }
            bottomSheetDialog.show();

        } else {
            ToastUtils.showToast(AppContext.getString(R.string.err_server_data));
        }
    }

    @Override
    public void onError(String err) {
        activity.onOpen();
    }
}
