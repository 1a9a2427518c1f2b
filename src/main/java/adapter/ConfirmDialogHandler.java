/*
 * Handles the single query entry of the action sheet built by ShowDialogClickListener. It posts a
 * GoodDetailEvent carrying that listener's detail bean and ignores the position argument.
 */
package adapter;

import app.event.GoodDetailEvent;

import app.dialog.ActionSheetDialog;

import org.greenrobot.eventbus.EventBus;

public class ConfirmDialogHandler implements ActionSheetDialog.OnSheetItemClickListener {
    public final ShowDialogClickListener owner;

    public ConfirmDialogHandler(ShowDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int which) {
        EventBus.getDefault().post(new GoodDetailEvent(owner.detail)); //点击查询
    }
}
