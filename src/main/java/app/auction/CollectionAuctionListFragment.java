/*
 * Collection list page for auction goods that receives its goods list in the arguments under
 * "list" and sets a fixed category code before the base collection logic runs.
 */
package app.auction;

import android.os.Bundle;
import android.os.Parcelable;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionAuctionListFragment extends BaseAuctionCollectionListFragment {
    public static CollectionAuctionListFragment newInstance(List<PPIAuctionGoodDetailBean> dataList) {
        Bundle bundle = new Bundle();
        // Throws ClassCastException if dataList is not an ArrayList at runtime.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) dataList);
        CollectionAuctionListFragment fragment = new CollectionAuctionListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Assigned ahead of super so the base class's onActivityCreated already sees this
        // category.
        category = "2320";
        super.onActivityCreated(savedInstanceState);
    }
}
