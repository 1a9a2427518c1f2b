/*
 * A goods-list screen built on BaseAuctionListFragment. newInstance stores the given goods under
 * the argument key "list", and onActivityCreated sets the category field before the base class's
 * own setup runs.
 */
package app.auction;

import android.os.Bundle;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AuctionListFragment extends BaseAuctionListFragment {
    public static AuctionListFragment newInstance(List<PPIAuctionGoodDetailBean> items) {
        Bundle args = new Bundle();
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList("list", (ArrayList<PPIAuctionGoodDetailBean>) items);
        AuctionListFragment fragment = new AuctionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // category is set before super.onActivityCreated so it is already in place while that runs.
        category = "2340";
        super.onActivityCreated(savedInstanceState);
    }
}
