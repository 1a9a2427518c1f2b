/*
 * Posts a DialogData event carrying type code 1 and the row's detail bean. TypeTwoClickListener
 * posts the same event with code 2, so the code tells the two apart.
 */
package adapter;

import android.view.View;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.event.DialogData;

import org.greenrobot.eventbus.EventBus;

public class TypeOneClickListener implements View.OnClickListener {
    public final PPIAuctionGoodDetailBean detail;

    public TypeOneClickListener(AuctionGoodAdapter owner, PPIAuctionGoodDetailBean item) {
        this.detail = item;
    }

    @Override
    public void onClick(View v) {
        //推送值为1
        EventBus.getDefault().post(new DialogData(1, detail));
    }
}
