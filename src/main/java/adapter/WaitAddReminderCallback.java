/*
 * Receives the add-reminder reply for a 1002 row. On success it sets the bean's is_remind to 1 and
 * redraws the adapter, so the row switches to the cancel-reminder button; on error it only shows
 * the message as a toast and leaves the bean unchanged.
 */
package adapter;

import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.callback.SocketResultListener;
import app.util.ToastUtils;

import java.util.List;

public class WaitAddReminderCallback implements SocketResultListener {
    public final WaitAddReminderListener holder;

    public WaitAddReminderCallback(WaitAddReminderListener holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Object response) {
        // This is the same bean the adapter bound, so the flag set here is what convert reads on
        // the redraw.
        holder.item.setIs_remind(1);
        List<PPIAuctionGoodDetailBean> list = holder.adapter.getData();
        int size = list.size();
        // The loop stops after its first match and writes that entry back at its index;
        // notifyDataSetChanged then rebinds every visible row.
        for (int i = 0; i < size; i++) {
            PPIAuctionGoodDetailBean bean = list.get(i);
            if (bean.getItem_id().equals(bean.getItem_id()) && bean.getRoom_id().equals(bean.getRoom_id())) {
                holder.adapter.setData(i, bean);
                holder.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils.show(errorMsg);
    }
}
