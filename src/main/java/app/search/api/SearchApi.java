/*
 * A lazily created singleton around the network ApiService for keyword search. searchItems puts
 * the keyword into a parameter map and adds user-specific parameters under a fixed request code.
 * It then subscribes to the search call and registers the subscription with the caller's
 * CompositeDisposable, so it is disposed along with the caller. When the response is OK, each
 * returned item is stamped with the keyword so it builds its highlighted name, and the list is
 * handed back through an AtomicReference.
 */
package app.search.api;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;
import app.search.api.response.SearchResponse;
import app.search.model.SearchItem;
import app.util.Logger;

import app.search.model.SearchItem;

import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class SearchApi {
    public final ApiService service = ServiceFactory.getInstance().getService(ApiService.class);

    /**
     * Double-checked locking: volatile makes sure a thread that sees a non-null instance also sees
     * it fully constructed, and the synchronized block creates only one instance.
     */
    public static volatile SearchApi instance = null;

    public static SearchApi getInstance() {
        if (instance == null) {
            synchronized (SearchApi.class) {
                if (instance == null) {
                    instance = new SearchApi();
                }
            }
        }
        return instance;
    }

    public List<SearchItem> searchItems(CompositeDisposable compositeDisposable, String keyword) throws UnsupportedEncodingException, JSONException {
        // The list is filled in from inside the subscriber. It stays null if the response is
        // missing, not OK, or ends in an error.
        AtomicReference<List<SearchItem>> result = new AtomicReference<>();

        HashMap<String, String> p = new HashMap<>();
        // String.valueOf turns a null keyword into the text "null" instead of throwing.
        p.put("keyword", String.valueOf(keyword));

        // buildSpecUserParams merges the keyword map into user-specific request parameters. The
        // same final map is later passed to the response parser.
        final HashMap<String, String> param = RequestParams.buildSpecUserParams("00000003", p);

        compositeDisposable.add(service.search(param).subscribe(responseBody -> {
                    SearchResponse resp = ResponseParser.parseResponseWithKick(responseBody, param, SearchResponse.class);
                    // A null parse result or a non-OK status leaves the reference unset.
                    if (resp != null && resp.respOK()) {
                        List<SearchItem> searchResultList = resp.getItems();
                        // A null or empty list skips the keyword loop but is still stored as the
                        // result.
                        if (CollectionUtils.isNotEmpty(searchResultList)) {
                            for (SearchItem searchResultItem : searchResultList) {
                                // setKeyword also rebuilds the item's highlighted name, so the
                                // adapter can show it directly.
                                searchResultItem.setKeyword(keyword);
                            }
                        }
                        result.set(searchResultList);
                    }
                },

                Logger::log));

        return result.get();
    }


}
