package app.auction.core.view;

/**
 * The main screen as its presenter sees it.
 */
public interface MainView {
}
