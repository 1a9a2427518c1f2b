/*
 * Requests one order's detail by order number through OrderDetailViewModel. OrderDetailCallback
 * delivers the result to the attached view.
 */
package app.pay;

import app.auction.model2.OrderDetailViewModel;
import app.base.BasePresenter;
import app.callback.SocketOpenListener;
import app.callback.SocketResultListener;
import app.contract.OrderDetailContract;
import app.contract.OrderDetailView;

import java.util.HashMap;
import java.util.Map;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView> implements OrderDetailContract {
    
    public OrderDetailViewModel model = new OrderDetailViewModel();

    /**
     * Static accessor that gives OrderDetailCallback access to the view field inherited from
     * BasePresenter.
     */
    public static SocketOpenListener viewOf(OrderDetailPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void loadOrderDetail(String order_no) {
        Map<String, String> map = new HashMap<>();
        // Each detail request carries an X-APPID entry alongside order_no.
        map.put("order_no", order_no);
        map.put("X-APPID", "YOUR_APP_ID");
        SocketResultListener iOnNetWorkCallBack = new OrderDetailCallback(this);
        model.fetchOrderDetail(map, iOnNetWorkCallBack);
    }
}
