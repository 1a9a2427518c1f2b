/*
 * Shows an auction list whose rows are updated live from batches of socket bids, which EventBus
 * delivers on the main thread. socketRefreshListItemEvent matches each bid to rows by room id and
 * item id and passes each match to updateAuctionBean. The returned bean is written back into the
 * adapter's list and into the adapter row. updateAuctionBean rewrites the row's status, first
 * flag, own price and current price depending on whether the stored user id placed the bid, and
 * shows a toast directly or through notifyOutbid. The category string is set before the base
 * class's onActivityCreated runs.
 */
package app.auction;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.auctionlist.BaseAuctionListFragment;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;
import com.bravano.dcloudauction.bean.SocketDataBean;

import app.event.SocketDataBatchEvent;
import app.util.AppContext;
import app.util.InvoiceStorage;
import app.util.Logger;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BidAuctionListFragment extends BaseAuctionListFragment {

    /**
     * Packs the initial items under the key "list"; the cast requires the caller to pass an
     * ArrayList of Parcelable beans, otherwise it throws ClassCastException.
     */
    public static BidAuctionListFragment newInstance(List<PPIAuctionGoodDetailBean> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) data);
        BidAuctionListFragment fragment = new BidAuctionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Assigned before the super call so the value is already in place while the base class's
        // onActivityCreated runs.
        category = "2310";
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void socketRefreshListItemEvent(SocketDataBatchEvent event) {
        List<SocketDataBean> socketDataList = event.getSocketDataList();
        // Every bid is checked against every row, so one bid updates all rows that share its room
        // id and item id; the cost is bids times rows.
        int dataSize = socketDataList.size();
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
                        // updateAuctionBean changes and returns the same bean; it is stored back
                        // into the list and then set on the adapter at the same index j.
                        PPIAuctionGoodDetailBean updatedBean = updateAuctionBean(socketDataBean, auctionBean);
                        d.set(j, updatedBean);
                        adapter.setData(j, updatedBean);
                    }
                }
            }
        }
    }

    public PPIAuctionGoodDetailBean updateAuctionBean(SocketDataBean socketDataBean, PPIAuctionGoodDetailBean auctionBean) {
        // Read before any change so that notifyOutbid compares against the row's price as it stood
        // before this bid.
        long currentRemotePrice = auctionBean.getCurrentPrice();
        Logger.log("bid---" + currentRemotePrice);
        if (socketDataBean.getUser_identifier().equals(InvoiceStorage.getUserId())) {//如果身份id和socket返回一致
            //设置价格显示内容 最高出价：xx元
            auctionBean.setItem_status("1003");
            auctionBean.setMy_price(socketDataBean.getPrice());
            auctionBean.setIs_first(1);
        } else {
            // The bid came from another user; a positive own price means this user has bid on the
            // item, so the row gets the "1004" status and first flag 2.
            if (auctionBean.getMyPrice() > 0) {
                auctionBean.setItem_status("1004");
                auctionBean.setIs_first(2);
                long myPriceLong = auctionBean.getMyPrice();
                // With a trust price set, the outbid notice appears only when the new bid is above
                // the trust price rounded to a whole number; e.g. "150.5" rounds to 151, so a bid
                // of 151 shows nothing and a bid of 152 shows the notice.
                if (!TextUtils.isEmpty(auctionBean.getTrust_price())) {
                    String trustPrice = auctionBean.getTrust_price();

                    Double trustPriceDouble = Double.valueOf(trustPrice);
                    long trustPriceLong = Math.round(trustPriceDouble);
                    if (socketDataBean.getLongPrice() > trustPriceLong) {
                        notifyOutbid(currentRemotePrice, myPriceLong, auctionBean.getItem_name(), socketDataBean.getPrice());
                    }
                } else {
                    // Without a trust price, every outbid goes to notifyOutbid.
                    notifyOutbid(currentRemotePrice, myPriceLong, auctionBean.getItem_name(), socketDataBean.getPrice());
                }
            } else {
                //普通提示 有新出价
                ToastUtils.show(getActivity().getString(R.string.receive_newbid));
                // The user has no own price on this item, so besides the toast the row only gets
                // the "1005" status and first flag 2.
                auctionBean.setItem_status("1005");
                auctionBean.setIs_first(2);
            }
        }
        // Runs on every path after the status change; the current price moves only when the bid is
        // at least the row's price, e.g. with 200 stored a bid of 180 keeps 200 and a bid of 200
        // rewrites it.
        if (socketDataBean.getLongPrice() >= auctionBean.getCurrentPrice()) {
            auctionBean.setCurrent_price(socketDataBean.getPrice());
        }
        return auctionBean;
    }
    public void notifyOutbid(long currentRemotePrice, long myPriceLong, String item_name, String socketPrice) {
        // The named-item toast with the new price appears only when the row's previous price
        // equals the user's own price; any other gap gets the generic new-bid toast.
        if (currentRemotePrice == myPriceLong) {
            //您关注的xx拍品已被追过，请重新设置您的出价区间
            ToastUtils.show(
                    AppContext.getString2(R.string.user_about)
                            + item_name
                            + AppContext.getString2(R.string.user_bid_exceeded)
                            + socketPrice + AppContext.getString2(R.string.user_rebid_plz));
        } else {
            //普通提示 有新出价
            ToastUtils.show(getActivity().getString(R.string.receive_newbid));
        }
    }


}
