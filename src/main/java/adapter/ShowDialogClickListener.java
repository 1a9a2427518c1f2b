/*
 * Shows an action sheet with a single query entry for an auction good row. Choosing the entry
 * passes control to ConfirmDialogHandler, which reads this listener's detail field.
 */
package adapter;

import android.view.View;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.dialog.ActionSheetDialog;

/**
 * 弹出查询选项弹窗
 */
public class ShowDialogClickListener implements View.OnClickListener{
    public final AuctionGoodAdapter owner;
    public final PPIAuctionGoodDetailBean detail;

    public ShowDialogClickListener(AuctionGoodAdapter owner, PPIAuctionGoodDetailBean item) {
        this.owner = owner;
        this.detail = item;
    }

    @Override
    public void onClick(View v) {
        // The dialog is built, given both cancel flags and its item, and only then shown.
        ActionSheetDialog dialog = new ActionSheetDialog(AuctionGoodAdapter.getHostContext(owner));
        dialog.build();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.addItem(AuctionGoodAdapter.getViewContext(owner).getString(R.string.query),
                new ConfirmDialogHandler(this));
        dialog.show();
    }
}
