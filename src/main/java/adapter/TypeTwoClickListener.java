/*
 * Posts a DialogData event carrying type code 2 and the row's detail bean. It mirrors
 * TypeOneClickListener, and only the code differs.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.DialogData;

import org.greenrobot.eventbus.EventBus;

public class TypeTwoClickListener implements View.OnClickListener {
    public final PPIAuctionGoodDetailBean detail;
    public TypeTwoClickListener(AuctionGoodAdapter owner, PPIAuctionGoodDetailBean detail) {
        this.detail = detail;
    }
    @Override
    public void onClick(View v) {
        //推送值为2
        EventBus.getDefault().post(new DialogData(2, detail));
    }
}
