/*
 * Pairs an int key with a good-detail bean; both are public fields set by the constructor and read
 * back through getters.
 */
package app.event;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

public class DialogData {

    public int dialogKey;
    public PPIAuctionGoodDetailBean goodDetail;

    public DialogData(int dialogKey, PPIAuctionGoodDetailBean goodDetail){

        this.dialogKey = dialogKey;
        this.goodDetail = goodDetail;
    }

    public int getDialogKey() {
        return dialogKey;
    }

    public PPIAuctionGoodDetailBean getGoodDetail() {
        return goodDetail;
    }
}
