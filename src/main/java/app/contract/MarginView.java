package app.contract;

import app.callback.SocketOpenListener;

/**
 * The margin management screen as MarginPresenter sees it; MarginListCallback hands it the list.
 */
public interface MarginView extends SocketOpenListener {
}
