/*
 * ViewModel declared as a ConfirmRepo; its constructor only looks up an ApiService into a local
 * variable.
 */
package app.auction.model2;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.repo.ConfirmRepo;

public class ConfirmViewModel extends BaseViewModel implements ConfirmRepo {

    public ConfirmViewModel() {
        ApiService api = ServiceFactory.getInstance().getService(ApiService.class);
    }

}
