/*
 * Fetches one page of auction goods over the API and returns the parsed bean to callers such as
 * the list view model. A single process-wide instance is created lazily with double-checked
 * locking. Both fetch methods build user parameters from the caller's map and subscribe to an API
 * call inside the caller's CompositeDisposable. They then parse the body with ResponseParser and
 * hand the data out through an AtomicReference that the method returns.
 */
package app.auction.listing.data;

import com.bravano.dcloudauction.bean.PPIAuctionGoodBean;
import com.bravano.dcloudauction.response.AuctionGoodListResponse;

import app.network.api.ApiService;
import app.network.api.ServiceFactory;
import app.net.request.RequestParams;
import app.net.request.ResponseParser;

import app.util.Logger;

import io.reactivex.disposables.CompositeDisposable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class AuctionGoodRepository {

    /**
     * Marked volatile so the unlocked read in getInstance sees a fully constructed repository.
     */
    public static volatile AuctionGoodRepository instance = null;

    public final ApiService api;

    public AuctionGoodRepository() {
        api = ServiceFactory.getInstance().getService(ApiService.class);
    }

    public static AuctionGoodRepository getInstance() {
        // The first check avoids locking once the instance exists; the second, inside the lock,
        // stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AuctionGoodRepository.class) {
                if (instance == null) {
                    instance = new AuctionGoodRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Sends the built parameters through getMyAuctionList and returns whatever the reference holds
     * once subscribe returns. A null or non-OK response sets it to null, and stream errors go to
     * Logger.logError instead of being thrown.
     */
    public PPIAuctionGoodBean fetchAuctionGood(CompositeDisposable disposables, HashMap mapParams) throws UnsupportedEncodingException, JSONException {
        AtomicReference<PPIAuctionGoodBean> ppiAuctionGoodBeanAtomicReference = new AtomicReference<>();
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000016", mapParams);
        // Registering with the caller's container lets the caller dispose this request together
        // with its own work.
        disposables.add(api.getMyAuctionList(param)
                .subscribe(responseBody -> {
                    AuctionGoodListResponse resp = ResponseParser.parseResponseWithKick(responseBody, param, AuctionGoodListResponse.class);
                    if (resp != null && resp.respOK()) {
                        ppiAuctionGoodBeanAtomicReference.set(resp.getData());
                    } else {
                        ppiAuctionGoodBeanAtomicReference.set(null);
                    }
                }, Logger::logError));
        return ppiAuctionGoodBeanAtomicReference.get();
    }

    /**
     * Same flow against getMyCollectionList with its own request code. A rejected response leaves
     * the reference at its initial null instead of setting it.
     */
    public PPIAuctionGoodBean fetchAuctionGoodAlt(CompositeDisposable disposables, HashMap mapParams) throws UnsupportedEncodingException, JSONException {
        AtomicReference<PPIAuctionGoodBean> ppiAuctionGoodBeanAtomicReference = new AtomicReference<>();
        HashMap<String, String> param = RequestParams.buildSpecUserParams("00000017", mapParams);
        disposables.add(api.getMyCollectionList(param)
                .subscribe(responseBody -> {
                    AuctionGoodListResponse resp = ResponseParser.parseResponseWithKick(responseBody, param, AuctionGoodListResponse.class);
                    if (resp != null && resp.respOK()) {
                        ppiAuctionGoodBeanAtomicReference.set(resp.getData());
                    }
                }, Logger::logError));
        return ppiAuctionGoodBeanAtomicReference.get();
    }

}
