/*
 * Handles the reply to a remind toggle request. On success it flips alertEnable in the held view
 * state and sets that state on the fragment's view model; an error only hides loading, so the flag
 * keeps its old value.
 */
package app.detail.ui;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import app.callback.SocketResultListener;
import app.auction.room.viewmodel.AuctionRoomViewModel;

public class RemindToggleCallback implements SocketResultListener {
    public final ItemDetailFragment fragment;
    public final AuctionRoomViewModel.ViewState viewState;

    public RemindToggleCallback(ItemDetailFragment fragment, AuctionRoomViewModel.ViewState viewState) {
        this.fragment = fragment;
        this.viewState = viewState;
    }

    @Override
    public void onResult(Object ret) {
        fragment.hideLoading();
        viewState.setAlertEnable(!viewState.isAlertEnable());
        ItemDetailFragment.getViewModel(fragment).setViewState(viewState);
    }

    @Override
    public void onError(String errorMsg) {
        fragment.hideLoading();
    }
}
