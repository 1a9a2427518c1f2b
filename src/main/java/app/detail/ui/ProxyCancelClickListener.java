/*
 * Click handler for cancelling a proxy bid from a bottom sheet. It shows loading, builds item,
 * room and batch params from the fragment's current item detail, and asks the fragment's view
 * model to cancel. The request carries a ProxyCancelCallback that holds this listener, so the
 * reply can close the same dialog and reach the same fragment.
 */
package app.detail.ui;

import android.util.Log;
import android.view.View;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;

public class ProxyCancelClickListener implements View.OnClickListener
{
    public final ItemDetailFragment fragment;
    public final BottomSheetDialog dialog;

    public ProxyCancelClickListener(ItemDetailFragment f, BottomSheetDialog d) {
        fragment = f;
        dialog = d;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        fragment.showLoading();
        HashMap<String, String> params = new HashMap<>();
        params.put("item_id", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getItemId()));
        params.put("room_id", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getRoomId()));
        params.put("batch_number", String.valueOf(ItemDetailFragment.getItemDetail(fragment).getBatchNumber()));
        Log.e("jd.Doe", "onClick:proxy_cancel " + params.toString());
        // Loading is shown before this call; both outcomes of the callback reload the detail.
        ItemDetailFragment.getViewModel(fragment).cancelProxyBid(params, new ProxyCancelCallback(this));
    }


}
