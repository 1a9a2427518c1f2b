/*
 * ViewModel whose constructor only looks up an ApiService into a local variable.
 */
package app.auction.model2;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;

public class ReceiptViewModel extends BaseViewModel {

    public ReceiptViewModel() {
        ApiService api = ServiceFactory.getInstance().getService(ApiService.class);
    }

}
