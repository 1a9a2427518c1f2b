/*
 * Handles the reply to a request for the user's own auction info on the item detail fragment. On
 * success it stores the reply's data in the fragment, fills empty price strings, copies the remind
 * and collection flags into the view state, re-renders, and refreshes the action button, the delay
 * countdown and, unless the auction has ended, the margin button. On failure it hides loading and
 * refreshes the action button only for an ended auction. Both paths read the fragment's item
 * detail for the room and item times, so that detail must be loaded before the reply arrives.
 */
package app.detail.ui;

import android.text.TextUtils;

import com.bravano.dcloudauction.detail.ItemDetailFragment;
import com.bravano.dcloudauction.response.MyAuctionInfoResponse;

import app.util.Logger;
import app.util.TimeUtil;
import app.callback.SocketResultListener;
import app.auction.room.viewmodel.AuctionRoomViewModel;
import app.event.CountdownDelayEvent;

public class AuctionInfoResponseHandler implements SocketResultListener {
    /**
     * Fragment whose state this handler reads and writes through ItemDetailFragment's static
     * accessors.
     */
    public final ItemDetailFragment fragment;

    public AuctionInfoResponseHandler(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object ret) {
        fragment.hideLoading();
        MyAuctionInfoResponse resp = (MyAuctionInfoResponse) ret;
        ItemDetailFragment.setMyAuctionInfo(fragment, resp.getData());
        // TextUtils.isEmpty is true for null as well as "", so each of these four price strings
        // ends up non-empty and holds "0" when the server sent nothing.
        ItemDetailFragment.getMyAuctionInfo(fragment).setClosing_price(TextUtils.isEmpty(ItemDetailFragment.getMyAuctionInfo(fragment).getClosing_price()) ? "0" : ItemDetailFragment.getMyAuctionInfo(fragment).getClosing_price());
        ItemDetailFragment.getMyAuctionInfo(fragment).setMyTrustBid(TextUtils.isEmpty(ItemDetailFragment.getMyAuctionInfo(fragment).getMyTrustBid()) ? "0" : ItemDetailFragment.getMyAuctionInfo(fragment).getMyTrustBid());
        ItemDetailFragment.getMyAuctionInfo(fragment).setMyBid(TextUtils.isEmpty(ItemDetailFragment.getMyAuctionInfo(fragment).getMyBid()) ? "0" : ItemDetailFragment.getMyAuctionInfo(fragment).getMyBid());
        ItemDetailFragment.getMyAuctionInfo(fragment).setNow_price(TextUtils.isEmpty(ItemDetailFragment.getMyAuctionInfo(fragment).getNow_price()) ? "0" : ItemDetailFragment.getMyAuctionInfo(fragment).getNow_price());
        Logger.log("onSuccess");
        // Status is computed from the room's pre-start and start time and the item's end time, as
        // on the detail screen; 4 means the auction has ended.
        int timeStatus = TimeUtil.getTimeStatus(
                ItemDetailFragment.getItemDetail(fragment).getRoomPreStartMillis(),
                ItemDetailFragment.getItemDetail(fragment).getRoomStartMillis(),
                ItemDetailFragment.getItemDetail(fragment).getEndMillis()
        );
        AuctionRoomViewModel.ViewState viewState = ItemDetailFragment.getViewModel(fragment).getViewState();
        // Boolean.valueOf(String) gives true only for "true" in any letter case; null or any other
        // text turns the flag off.
        viewState.setAlertEnable(Boolean.valueOf(ItemDetailFragment.getMyAuctionInfo(fragment).getRemind()));
        viewState.setFavEnable(Boolean.valueOf(ItemDetailFragment.getMyAuctionInfo(fragment).getCollection()));
        ItemDetailFragment.renderViewState(fragment, viewState);
        ItemDetailFragment.updateActionButtonStatic(fragment);
        fragment.updateDelayViews(new CountdownDelayEvent(ItemDetailFragment.getMyAuctionInfo(fragment).getDelay_number(), ItemDetailFragment.getMyAuctionInfo(fragment).getEnd_time()));
        // 4: 拍卖已结束
        if (timeStatus == 4)
            return;
        fragment.updateMarginButton();
    }

    @Override
    public void onError(String errorMsg) {
        fragment.hideLoading();
        int timeStatus = TimeUtil.getTimeStatus(
                ItemDetailFragment.getItemDetail(fragment).getRoomPreStartMillis(),
                ItemDetailFragment.getItemDetail(fragment).getRoomStartMillis(),
                ItemDetailFragment.getItemDetail(fragment).getEndMillis()
        );
        // Only the ended case refreshes the action button; in every other state the screen keeps
        // what it already shows.
        if (timeStatus == 4) {
            ItemDetailFragment.updateActionButtonStatic(fragment);
            return;
        }
    }
}
