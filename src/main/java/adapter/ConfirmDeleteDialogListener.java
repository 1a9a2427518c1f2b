/*
 * Opens an action sheet with a single "query" entry when a row's delete button is tapped, taking
 * its contexts from AuctionGoodAdapter2's static getters. Choosing the entry is handled by
 * DeleteConfirmChoiceListener, which reads the bean from this listener's item field.
 */
package adapter;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.dialog.ActionSheetDialog;

public class ConfirmDeleteDialogListener implements View.OnClickListener{
    public final AuctionGoodAdapter2 adapter;
    public final PPIAuctionGoodDetailBean item;

    public ConfirmDeleteDialogListener(AuctionGoodAdapter2 auctionGoodAdapter, PPIAuctionGoodDetailBean item) {
        this.adapter = auctionGoodAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActionSheetDialog dialog = new ActionSheetDialog(AuctionGoodAdapter2.getActivityContext(adapter));
        dialog.build();
        // Back or a tap outside closes the sheet, and nothing is posted.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addItem(AuctionGoodAdapter2.getContext(adapter).getString(R.string.query), new DeleteConfirmChoiceListener(this));
        dialog.show();
    }
}
