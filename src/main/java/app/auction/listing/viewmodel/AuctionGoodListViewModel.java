/*
 * Loads pages of auction goods for six list variants and publishes each result through that
 * variant's own LiveData for observing screens. Every load method builds a
 * page_size/offset/condition map and calls the shared repository on an RxJava io thread. It then
 * posts the returned bean with postValue, which may be called from that background thread.
 * Featured, newest and popular go through fetchAuctionGood; hot, ending-soon and upcoming go
 * through fetchAuctionGoodAlt. Each outer subscription and each inner API subscription joins the
 * inherited disposables container, so clearing that container disposes work still in flight.
 */
package app.auction.listing.viewmodel;

import org.greenrobot.eventbus.EventBus;

import androidx.lifecycle.MutableLiveData;

import com.bravano.dcloudauction.bean.PPIAuctionGoodBean;

import app.util.Logger;
import app.auction.listing.data.AuctionGoodRepository;
import app.event.ErrorEvent;
import app.auction.model2.BaseViewModel;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class AuctionGoodListViewModel extends BaseViewModel {

    /**
     * Each field holds the latest page for one variant; a null value means the repository returned
     * no data for that request.
     */
    public final MutableLiveData<PPIAuctionGoodBean> newestGoods = new MutableLiveData<>();
    public final MutableLiveData<PPIAuctionGoodBean> popularGoods = new MutableLiveData<>();
    public final MutableLiveData<PPIAuctionGoodBean> featuredGoods = new MutableLiveData<>();
    public final MutableLiveData<PPIAuctionGoodBean> endingSoonGoods = new MutableLiveData<>();
    public final MutableLiveData<PPIAuctionGoodBean> upcomingGoods = new MutableLiveData<>();
    public final MutableLiveData<PPIAuctionGoodBean> hotGoods = new MutableLiveData<>();

    public final AuctionGoodRepository repository;

    public AuctionGoodListViewModel() {
        // Uses the process-wide repository, so every view model shares one ApiService.
        repository = AuctionGoodRepository.getInstance();
    }

    public MutableLiveData<PPIAuctionGoodBean> getPopularGoods() {
        return popularGoods;
    }

    public MutableLiveData<PPIAuctionGoodBean> getFeaturedGoods() {
        return featuredGoods;
    }

    public MutableLiveData<PPIAuctionGoodBean> getNewestGoods() {
        return newestGoods;
    }

    /**
     * Runs on Schedulers.io(). The params map always carries page_size, offset and
     * condition.
     */
    public void loadFeaturedGoods(int pageSize, int offset, String condition) {
        // Exceptions thrown inside this lambda, including the repository's encoding and JSON
        // exceptions, are routed by RxJava to the error callback below.
        disposables.add(Completable.create(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            // Passing disposables lets the repository add its own API subscription to the same
            // container.
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGood(disposables, params);
            // postValue is used because this runs on an io thread; if several posts arrive before
            // the main thread dispatches, observers see only the last one.
            featuredGoods.postValue(auctionList);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    // Failures are logged and also posted through EventBus.getDefault() as an
                    // ErrorEvent so other listeners can react.
                    Logger.logError(throwable);

                    EventBus.getDefault().post(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Same pattern as loadFeaturedGoods, posting to newestGoods; the list refresh listener calls
     * it with offset 0.
     */
    public void loadNewestGoods(int pageSize, int offset, String condition) {
        disposables.add(Completable.create(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGood(disposables, params);
            newestGoods.postValue(auctionList);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    EventBus.getDefault().post(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Called by the list load-more listener; with pageIndex 2 it requests page size 10 at offset
     * 20.
     */
    public void loadPopularGoods(int pageSize, int offset, String condition) {
        disposables.add(Completable.create(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGood(disposables, params);
            popularGoods.postValue(auctionList);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    EventBus.getDefault().post(new ErrorEvent(throwable));
                })
        );
    }

    public MutableLiveData<PPIAuctionGoodBean> getHotGoods() {
        return hotGoods;
    }

    public MutableLiveData<PPIAuctionGoodBean> getEndingSoonGoods() {
        return endingSoonGoods;
    }

    public MutableLiveData<PPIAuctionGoodBean> getUpcomingGoods() {
        return upcomingGoods;
    }

    /**
     * Uses the alternate repository fetch and posts its result to hotGoods.
     */
    public void loadHotGoods(int pageSize, int offset, String condition) {
        disposables.add(Completable.create(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGoodAlt(disposables, params);
            hotGoods.postValue(auctionList);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    EventBus.getDefault().post(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Collection refresh path: offset 0 reloads the first ten goods into endingSoonGoods.
     */
    public void loadEndingSoonGoods(int pageSize, int offset, String condition) {
        disposables.add(Completable.create(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGoodAlt(disposables, params);
            endingSoonGoods.postValue(auctionList);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    EventBus.getDefault().post(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Collection load-more path. Each result replaces the previous upcomingGoods value rather than
     * appending to it.
     */
    public void loadUpcomingGoods(int pageSize, int offset, String condition) {
        disposables.add(Completable.create(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGoodAlt(disposables, params);
            upcomingGoods.postValue(auctionList);
        })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    EventBus.getDefault().post(new ErrorEvent(throwable));
                })
        );
    }


}
