/*
 * Collection list fragment created with its initial items under "list" in the arguments, which
 * sets category "2340" before the base class's onActivityCreated runs.
 */
package app.auction;

import android.os.Bundle;
import android.os.Parcelable;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import java.util.ArrayList;
import java.util.List;

public class FinishedCollectionListFragment extends BaseAuctionCollectionListFragment {

    public static FinishedCollectionListFragment newInstance(List<PPIAuctionGoodDetailBean> data) {
        Bundle args = new Bundle();
        // The cast requires an ArrayList of Parcelable beans, otherwise it throws
        // ClassCastException.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) data);
        FinishedCollectionListFragment fragment = new FinishedCollectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the super call so the value is already in place during base setup.
        category = "2340";
        super.onActivityCreated(savedInstanceState);
    }

}
