/*
 * Presenter for the item detail contract; its constructor only creates a ConfirmViewModel and
 * keeps no reference to it.
 */
package app.pay;

import app.auction.model2.ConfirmViewModel;
import app.base.BasePresenter;
import app.contract.ItemDetailContract;
import app.contract.ItemDetailView;

public class ItemDetailPresenter extends BasePresenter<ItemDetailView> implements ItemDetailContract {
    
    public ItemDetailPresenter() {
        new ConfirmViewModel();
    }
}
