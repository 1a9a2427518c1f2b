package app.contract;

import app.callback.SocketOpenListener;

/**
 * A screen served by ItemDetailPresenter (the order tabs).
 */
public interface ItemDetailView extends SocketOpenListener {
}
