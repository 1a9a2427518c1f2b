/*
 * Order list page that starts from an empty argument bundle and sets its own order status code
 * before the shared base list logic runs.
 */
package app.auction;

import android.os.Bundle;

import com.bravano.dcloudauction.orderlist.BaseOrderListFragment;

public class PendingOrderListFragment extends BaseOrderListFragment {
    public static PendingOrderListFragment newInstance() {
        Bundle bundle = new Bundle();
        PendingOrderListFragment fragment = new PendingOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before super so the base class's onActivityCreated sees it.
        orderStatus = "2410";
        super.onActivityCreated(savedInstanceState);
    }
}
