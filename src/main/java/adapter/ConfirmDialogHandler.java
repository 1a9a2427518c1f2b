package adapter;

import app.event.GoodDetailEvent;

import app.dialog.ActionSheetDialog;

import k.a.a.d_2;

public class ConfirmDialogHandler implements ActionSheetDialog.OnSheetItemClickListener {
    public final ShowDialogClickListener owner;

    public ConfirmDialogHandler(ShowDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int which) {
        // The index is ignored, so any sheet item sends the owner's detail in a GoodDetailEvent.
        d_2.b().a(new GoodDetailEvent(owner.detail)); //点击查询
    }
}
