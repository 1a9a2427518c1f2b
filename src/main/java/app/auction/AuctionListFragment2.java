/*
 * Auction list page that carries its goods list in the fragment arguments under "list" and fixes
 * its category code before the shared base list logic runs.
 */
package app.auction;

import android.os.Bundle;
import android.os.Parcelable;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AuctionListFragment2 extends BaseAuctionListFragment {
    public static AuctionListFragment2 newInstance(List<PPIAuctionGoodDetailBean> dataList) {
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList at runtime; any other List implementation throws
        // ClassCastException.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) dataList);
        AuctionListFragment2 fragment = new AuctionListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before calling super so the value is already in place while the base class's
        // onActivityCreated runs.
        category = "2320";
        super.onActivityCreated(savedInstanceState);
    }
}
