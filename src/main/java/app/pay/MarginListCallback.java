/*
 * Delivers a loaded margin list in two ways: as a MarginInfoHolder event carrying the list, and
 * directly to the presenter's view through onMarginListLoaded. Errors produce neither.
 */
package app.pay;

import com.bravano.dcloudauction.fragment.MarginManagementFragment;
import com.bravano.dcloudauction.response.MarginInfoListResponse;

import app.callback.SocketResultListener;
import app.event.MarginInfoHolder;

import org.greenrobot.eventbus.EventBus;

public class MarginListCallback implements SocketResultListener {
    public final MarginPresenter view;

    public MarginListCallback(MarginPresenter marginPresenter) {
        view = marginPresenter;
    }

    @Override
    public void onResult(Object response) {
        MarginInfoListResponse marginInfoListResponse = (MarginInfoListResponse) response;
        // The event is posted before the view is called. The cast that follows requires the
        // presenter's attached view to be a MarginManagementFragment.
        EventBus.getDefault().post(new MarginInfoHolder(((MarginInfoListResponse) response).getData().getList()));
        ((MarginManagementFragment) MarginPresenter.viewOf(view)).onMarginListLoaded(marginInfoListResponse);
    }

    @Override
    public void onError(String message) {
    }
}
