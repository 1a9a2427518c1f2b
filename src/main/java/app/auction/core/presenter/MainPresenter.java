package app.auction.core.presenter;

import app.auction.core.view.MainView;
import app.base.BasePresenter;

/**
 * Presenter of the main screen. The screen's work runs through events and the shared
 * UserViewModel, so it holds only the view.
 */
public class MainPresenter extends BasePresenter<MainView> {
}
