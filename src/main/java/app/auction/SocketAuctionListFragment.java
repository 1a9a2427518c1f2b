/*
 * Auction list for category "2330" whose rows are updated from EventBus batches of socket bids on
 * the main thread. Each bid is matched to rows by room id and item id. updateAuctionBean rewrites
 * each matched bean's current price, status and first flag. After the whole batch, the list is
 * given back to the adapter once. No toast is shown here, and the user's own price is left
 * unchanged.
 */
package app.auction;

import android.os.Bundle;
import android.os.Parcelable;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;
import com.bravano.dcloudauction.bean.SocketDataBean;

import app.event.SocketDataBatchEvent;
import app.util.InvoiceStorage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SocketAuctionListFragment extends BaseAuctionListFragment {

    public static SocketAuctionListFragment newInstance(List<PPIAuctionGoodDetailBean> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) data);
        SocketAuctionListFragment fragment = new SocketAuctionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        category = "2330";
        super.onActivityCreated(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketRefreshListItemEvent(SocketDataBatchEvent event) {
        List<SocketDataBean> socketDataList = event.getSocketDataList();
        int dataSize = socketDataList.size();
        // The adapter's own list is edited in place, and only then is the whole list passed to
        // setList.
        List<PPIAuctionGoodDetailBean> d = adapter.getData();
        for (int i = 0; i < dataSize; i++) {
            SocketDataBean socketDataBean = socketDataList.get(i);
            int size = d.size();
            for (int j = 0; j < size; j++) {
                PPIAuctionGoodDetailBean auctionBean = d.get(j);
                String currentRoomId = auctionBean.getRoom_id();
                String currentItemId = auctionBean.getItem_id();
                if (socketDataBean.getRoom_id().equals(currentRoomId)) {
                    if (currentItemId.equals(socketDataBean.getItem_id())) {
                        d.set(j, updateAuctionBean(socketDataBean, auctionBean));
                    }
                }
            }
        }
        // Called after every batch, even when no bid matched, so the adapter receives the full
        // list each time.
        adapter.setList(d);
    }

    public PPIAuctionGoodDetailBean updateAuctionBean(SocketDataBean socketDataBean, PPIAuctionGoodDetailBean auctionBean) {
        // The price is checked first and does not depend on who bid; e.g. with 300 stored, a bid
        // of 300 rewrites the price and a bid of 290 does not.
        if (socketDataBean.getLongPrice() >= auctionBean.getCurrentPrice()) {
            auctionBean.setCurrent_price(socketDataBean.getPrice());
        }
        // A bid from the stored user id gives "1003" and flag 1; any other bidder gives flag 2,
        // with "1004" if this user has a positive own price and "1005" otherwise.
        if (socketDataBean.getUser_identifier().equals(InvoiceStorage.getUserId())) {
            auctionBean.setItem_status("1003");
            auctionBean.setIs_first(1);
        } else {
            if (auctionBean.getMyPrice() > 0) {
                auctionBean.setItem_status("1004");
                auctionBean.setIs_first(2);
            } else {
                auctionBean.setItem_status("1005");
                auctionBean.setIs_first(2);
            }
        }
        return auctionBean;
    }
}
