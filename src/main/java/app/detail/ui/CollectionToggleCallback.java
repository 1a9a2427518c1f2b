/*
 * Handles the reply to a collection toggle request. On success it flips favEnable in the held view
 * state and sets that state on the fragment's view model; an error only hides loading, so the flag
 * keeps its old value.
 */
package app.detail.ui;

import com.bravano.dcloudauction.detail.ItemDetailFragment;

import app.callback.SocketResultListener;
import app.auction.room.viewmodel.AuctionRoomViewModel;

public class CollectionToggleCallback implements SocketResultListener {
    public final ItemDetailFragment fragment;
    public final AuctionRoomViewModel.ViewState viewState;

    public CollectionToggleCallback(ItemDetailFragment fragment, AuctionRoomViewModel.ViewState viewState) {
        this.fragment = fragment;
        this.viewState = viewState;
    }

    @Override
    public void onResult(Object ret) {
        fragment.hideLoading();
        viewState.setFavEnable(!viewState.isFavEnable());
        ItemDetailFragment.getViewModel(fragment).setViewState(viewState);
    }

    @Override
    public void onError(String errorMsg) {
        fragment.hideLoading();
    }
}
