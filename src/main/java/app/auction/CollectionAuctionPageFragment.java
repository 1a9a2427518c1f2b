/*
 * Collection page built the same way as CollectionAuctionListFragment, with the goods list under
 * "list" in its arguments, but with a different category code set before the base logic runs.
 */
package app.auction;

import android.os.Bundle;
import android.os.Parcelable;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionAuctionPageFragment extends BaseAuctionCollectionListFragment {
    public static CollectionAuctionPageFragment newInstance(List<PPIAuctionGoodDetailBean> dataList) {
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList at runtime; other List types throw ClassCastException.
        bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) dataList);
        CollectionAuctionPageFragment fragment = new CollectionAuctionPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Must precede the super call so the base onActivityCreated runs with this code.
        category = "2310";
        super.onActivityCreated(savedInstanceState);
    }
}
