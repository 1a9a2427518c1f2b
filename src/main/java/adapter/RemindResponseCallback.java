/*
 * Receives the result of a socket request made for PaidCancelReminderListener. On success, it sets
 * the owner's item is_remind to 2 and walks the owner adapter's data. At the first index its test
 * accepts, it writes that element back with setData, refreshes the whole list and stops. On error,
 * it shows the message as a toast.
 */
package adapter;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.util.ToastUtils;
import app.callback.SocketResultListener;

import java.util.List;

public class RemindResponseCallback implements SocketResultListener {
    public final PaidCancelReminderListener owner;

    public RemindResponseCallback(PaidCancelReminderListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o) {
        owner.item.setIs_remind(2);
        List<PPIAuctionGoodDetailBean> list = owner.adapter.getData();
        int size = list.size();
        for(int i = 0; i < size; i++) {
            PPIAuctionGoodDetailBean td = list.get(i);

            if(td.getItem_id().equals(td.getItem_id())
                    && td.getRoom_id().equals(td.getRoom_id())) {
                owner.adapter.setData(i, td);
                owner.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showToast(msg);
    }
}
