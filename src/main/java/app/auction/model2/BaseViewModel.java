/*
 * Base ViewModel owning one CompositeDisposable; subclasses add their subscriptions, which are
 * disposed when the ViewModel is cleared.
 */
package app.auction.model2;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        disposables.dispose();
        disposables.clear();
        super.onCleared();
    }
}
