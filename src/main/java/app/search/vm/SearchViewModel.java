/*
 * A view model that runs a keyword search on an IO thread and publishes the resulting list through
 * LiveData. search records the keyword and then, inside a Completable subscribed on Schedulers.io,
 * calls SearchApi.searchItems and posts whatever list comes back. Failures are logged and
 * broadcast on the default EventBus as an ErrorEvent.
 */
package app.search.vm;

import org.greenrobot.eventbus.EventBus;

import androidx.lifecycle.MutableLiveData;

import app.auction.model2.BaseViewModel;
import app.event.ErrorEvent;
import app.search.api.SearchApi;
import app.search.model.SearchItem;
import app.util.Logger;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchViewModel extends BaseViewModel {
    public final MutableLiveData<List<SearchItem>> results = new MutableLiveData<>();

    public final SearchApi searchApi = SearchApi.getInstance();

    public String keyword;

    public MutableLiveData<List<SearchItem>> getResults() {
        return results;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        this.disposables.add(Completable.create(emitter -> {
            // The view model's own disposables are passed in, so the network subscription is
            // disposed together with the view model's other work.
            List<SearchItem> searchResult = searchApi.searchItems(disposables, keyword);

            // postValue is used because this runs off the main thread. Observers receive the value
            // on the main thread, and a null list is posted as is.
            results.postValue(searchResult);
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, throwable -> {
            Logger.log(throwable);
            EventBus.getDefault().post(new ErrorEvent(throwable));
        }));
    }

    public String getKeyword() {
        return keyword;
    }
}
