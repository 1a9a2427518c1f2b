/*
 * Presenter for the address contract; its constructor creates a MentionViewModel and keeps no
 * reference to it.
 */
package app.pay;

import app.auction.model2.MentionViewModel;
import app.base.BasePresenter;
import app.contract.AddressContract;

public class AddressPresenter extends BasePresenter implements AddressContract {
    public AddressPresenter() {
        new MentionViewModel();
    }
}
