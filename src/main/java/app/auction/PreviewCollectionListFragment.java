/*
 * Collection list fragment created with its initial items under "list" in the arguments, which
 * sets category "2330" before the base class's onActivityCreated runs.
 */
package app.auction;

import android.os.Bundle;
import android.os.Parcelable;

import com.bravano.dcloudauction.auctionlist.BaseAuctionCollectionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import java.util.ArrayList;
import java.util.List;

public class PreviewCollectionListFragment extends BaseAuctionCollectionListFragment{
    public static PreviewCollectionListFragment newInstance(List<PPIAuctionGoodDetailBean> data) {
        Bundle args = new Bundle();
        // The cast requires an ArrayList of Parcelable beans, otherwise it throws
        // ClassCastException.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) data);
        PreviewCollectionListFragment fragment = new PreviewCollectionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before the super call so the value is already in place during base setup.
        category = "2330";
        super.onActivityCreated(savedInstanceState);
    }

}
