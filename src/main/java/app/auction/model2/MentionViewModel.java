/*
 * ViewModel declared as a MentionRepo; its constructor only looks up an ApiService into a local
 * variable.
 */
package app.auction.model2;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.repo.MentionRepo;

public class MentionViewModel extends BaseViewModel implements MentionRepo {

    public MentionViewModel() {
        ApiService api = ServiceFactory.getInstance().getService(ApiService.class);
    }

}
