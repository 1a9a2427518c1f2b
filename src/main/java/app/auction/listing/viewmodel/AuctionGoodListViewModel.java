package app.auction.listing.viewmodel;

import b.p.r;

import com.bravano.dcloudauction.bean.PPIAuctionGoodBean;

import app.util.Logger;
import app.auction.listing.data.AuctionGoodRepository;
import app.event.ErrorEvent;
import app.auction.model2.BaseViewModel;

import g.a.i.b_2;

import java.util.HashMap;

/**
 * Keeps one observable holder per list kind. Each load method fills exactly one of them from
 * either the auction-list or collection-list request.
 */
public class AuctionGoodListViewModel extends BaseViewModel {

    public final r<PPIAuctionGoodBean> newestGoods = new r<>();
    public final r<PPIAuctionGoodBean> popularGoods = new r<>();
    public final r<PPIAuctionGoodBean> featuredGoods = new r<>();
    public final r<PPIAuctionGoodBean> endingSoonGoods = new r<>();
    public final r<PPIAuctionGoodBean> upcomingGoods = new r<>();
    public final r<PPIAuctionGoodBean> hotGoods = new r<>();

    public final AuctionGoodRepository repository;

    public AuctionGoodListViewModel() {
        repository = AuctionGoodRepository.getInstance();
    }

    public r<PPIAuctionGoodBean> getPopularGoods() {
        return popularGoods;
    }

    public r<PPIAuctionGoodBean> getFeaturedGoods() {
        return featuredGoods;
    }

    public r<PPIAuctionGoodBean> getNewestGoods() {
        return newestGoods;
    }

    /**
     * Runs on the scheduler from b_2.b(). The params map always carries page_size, offset and
     * condition.
     */
    public void loadFeaturedGoods(int pageSize, int offset, String condition) {
        disposables.b(g.a.b_2.a(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            // The inner request goes into the same disposables container as the outer one.
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGood(disposables, params);
            // A null bean is posted as well, so observers of featuredGoods must accept null.
            featuredGoods.a(auctionList);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    // Failures are logged and also posted through k.a.a.d_2.b() as an ErrorEvent
                    // so other listeners can react.
                    Logger.logError(throwable);

                    k.a.a.d_2.b().a(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Fills newestGoods from the auction-list request, with the same params and error path as
     * loadFeaturedGoods.
     */
    public void loadNewestGoods(int pageSize, int offset, String condition) {
        disposables.b(g.a.b_2.a(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGood(disposables, params);
            newestGoods.a(auctionList);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    k.a.a.d_2.b().a(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Fills popularGoods from the auction-list request; ListLoadMoreListener calls this with
     * increasing offsets.
     */
    public void loadPopularGoods(int pageSize, int offset, String condition) {
        disposables.b(g.a.b_2.a(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGood(disposables, params);
            popularGoods.a(auctionList);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    k.a.a.d_2.b().a(new ErrorEvent(throwable));
                })
        );
    }

    public r<PPIAuctionGoodBean> getHotGoods() {
        return hotGoods;
    }

    public r<PPIAuctionGoodBean> getEndingSoonGoods() {
        return endingSoonGoods;
    }

    public r<PPIAuctionGoodBean> getUpcomingGoods() {
        return upcomingGoods;
    }

    /**
     * Hot, ending-soon and upcoming loads use fetchAuctionGoodAlt, the collection-list request,
     * not fetchAuctionGood.
     */
    public void loadHotGoods(int pageSize, int offset, String condition) {
        disposables.b(g.a.b_2.a(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGoodAlt(disposables, params);
            hotGoods.a(auctionList);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    k.a.a.d_2.b().a(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Called from CollectionRefreshListener with offset 0 to fill endingSoonGoods.
     */
    public void loadEndingSoonGoods(int pageSize, int offset, String condition) {
        disposables.b(g.a.b_2.a(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGoodAlt(disposables, params);
            endingSoonGoods.a(auctionList);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    k.a.a.d_2.b().a(new ErrorEvent(throwable));
                })
        );
    }

    /**
     * Called from CollectionLoadMoreListener with offsets of 10, 20 and so on to fill
     * upcomingGoods.
     */
    public void loadUpcomingGoods(int pageSize, int offset, String condition) {
        disposables.b(g.a.b_2.a(emitter -> {
            HashMap params = new HashMap();
            params.put("page_size", pageSize);
            params.put("offset", offset);
            params.put("condition", condition);
            PPIAuctionGoodBean auctionList = repository.fetchAuctionGoodAlt(disposables, params);
            upcomingGoods.a(auctionList);
        })
                .a(b_2.b())
                .a(() -> {

                }, throwable -> {
                    Logger.logError(throwable);

                    k.a.a.d_2.b().a(new ErrorEvent(throwable));
                })
        );
    }


}
