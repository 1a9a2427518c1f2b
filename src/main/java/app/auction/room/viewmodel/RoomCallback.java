/*
 * Listener that loadBidList hands to requestPrice. It reaches AuctionRoomViewModel's private state
 * only through that class's static accessors. On error it shows the message as a toast and leaves
 * the bid list as it was.
 */
package app.auction.room.viewmodel;

import com.bravano.dcloudauction.response.BaseResponse;

import app.auction.util.BidPriceMapper;
import app.callback.SocketResultListener;
import app.util.InvoiceStorage;
import app.util.ToastUtils;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles the bid-price response. It rebuilds the owner's bid list, then hands that list to
 * itemListData inside a Completable on Schedulers.io().
 */
public class RoomCallback
        implements SocketResultListener {
    private final AuctionRoomViewModel owner;

    public RoomCallback(AuctionRoomViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object result) {
        // 进行业务回调
        BaseResponse response = (BaseResponse) result;
        // Replaces the owner's items with the list parsed for the current user, so later socket
        // batches build on it.
        AuctionRoomViewModel.setItems(owner, BidPriceMapper.parseBidPriceList(response, InvoiceStorage.getUserId()));
        AuctionRoomViewModel.getDisposables(owner).add(Completable.create(emitter -> AuctionRoomViewModel.itemListDataOf(owner).postValue(AuctionRoomViewModel.getItems(owner)))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(message);
    }
}
