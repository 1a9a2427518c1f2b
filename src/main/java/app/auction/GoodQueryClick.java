/*
 * Click handler on the goods page that shows loading, gathers the current good's item, room and
 * batch identifiers into a request map, and sends them through the page's presenter with a
 * TrustCancelCallback bound to this handler.
 */
package app.auction;

import android.view.View;

import com.bravano.dcloudauction.fragment.AuctionGoodFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.pay.AuctionBidPresenter;

import java.util.HashMap;

public class GoodQueryClick implements View.OnClickListener {
    public final AuctionGoodFragment fragment;
    public final BottomSheetDialog dialog;

    public GoodQueryClick(AuctionGoodFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showLoading();
        // Values come from the good bean at click time; the presenter is then cast to
        // AuctionBidPresenter, which throws ClassCastException for any other presenter type.
        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", AuctionGoodFragment.getGoodBean(fragment).getItem_id());
        params.put("room_id", AuctionGoodFragment.getGoodBean(fragment).getRoom_id());
        params.put("batch_number", AuctionGoodFragment.getGoodBean(fragment).getBatch_number());
        ((AuctionBidPresenter) AuctionGoodFragment.getPresenter(fragment)).requestSubscribe(params, new TrustCancelCallback(this));
    }
}
