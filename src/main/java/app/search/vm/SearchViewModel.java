package app.search.vm;

import b.p.r;

import app.auction.model2.BaseViewModel;
import app.event.ErrorEvent;
import app.search.api.SearchApi;
import app.search.model.SearchItem;
import app.util.Logger;

import g.a.i.b_2;

import java.util.List;

public class SearchViewModel extends BaseViewModel {
    public final r<List<SearchItem>> results = new r<>();

    public final SearchApi searchApi = SearchApi.getInstance();

    public String keyword;

    public r<List<SearchItem>> getResults() {
        return results;
    }

    /**
     * Records the keyword, then runs searchApi in a task and puts its list, which may be null,
     * into results. Failures are logged and sent as an ErrorEvent.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        this.disposables.b(g.a.b_2.a(emitter -> {
            List<SearchItem> searchResult = searchApi.searchItems(disposables, keyword);

            results.a(searchResult);
        }).a(b_2.b()).a(() -> {
        }, throwable -> {
            Logger.log(throwable);
            k.a.a.d_2.b().a(new ErrorEvent(throwable));
        }));
    }

    public String getKeyword() {
        return keyword;
    }
}
