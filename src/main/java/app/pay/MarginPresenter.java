/*
 * Loads the margin list through MarginListViewModel with a fixed margin_type parameter.
 * MarginListCallback routes the result to the EventBus and to the view.
 */
package app.pay;

import app.auction.model2.MarginListViewModel;
import app.base.BasePresenter;
import app.callback.SocketOpenListener;
import app.contract.MarginContract;
import app.contract.MarginView;

import java.util.HashMap;

public class MarginPresenter extends BasePresenter<MarginView> implements MarginContract {
    public MarginListViewModel model = new MarginListViewModel();

    /**
     * Static accessor that lets callbacks in this package reach the presenter's view, typed as
     * SocketOpenListener, and cast it themselves.
     */
    public static SocketOpenListener viewOf(MarginPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadMarginList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("margin_type", "3110");
        model.fetchMarginList(params, new MarginListCallback(this));
    }
}
