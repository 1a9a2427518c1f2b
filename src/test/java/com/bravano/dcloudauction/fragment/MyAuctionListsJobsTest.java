/*
 * Drives the main activity under Robolectric as a newly joined member. Each test seeds the shared
 * server catalog with a bid or with favourites, taps the Me tab, opens one of its two lists and
 * waits for the seeded lots to appear. The catalog is built once per class against the server that
 * AppRun provides. Each test starts its own app and closes it afterwards, so server data set in
 * one test may still be present in the next.
 */
package com.bravano.dcloudauction.fragment;

import static com.bravano.dcloudauction.home.AppRun.await;
import static com.bravano.dcloudauction.home.AppRun.becomeMember;
import static com.bravano.dcloudauction.home.AppRun.click;
import static com.bravano.dcloudauction.home.AppRun.settle;
import static com.bravano.dcloudauction.home.AppRun.startMain;
import static com.bravano.dcloudauction.home.AppRun.text;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.home.AppRun;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.BaseActivity;
import backend.AuctionCatalog;
import backend.ServerState;
import cn.touchv.auction.R;

/**
 * "My auctions" and "my collection" as a member opens them from the "Me" tab, after the app's
 * start, listing what the server holds for the member.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyAuctionListsJobsTest {

    /**
     * Shared by every test and built once in serverUp, so lots looked up by number come from the
     * same server the app talks to.
     */
    private static AuctionCatalog catalog;

    @After
    public void closeApp() {
        AppRun.close();
    }

    @BeforeClass
    public static void serverUp() throws Exception {
        catalog = AuctionCatalog.of(AppRun.useServer());
    }

    /** Taps the "Me" tab and opens one of its lists; returns the list screen's view. */
    private static View openFromMyPage(DcloudAuctionActivity main, boolean collection) throws Exception {
        click(text(main.page_bottomTab, "Me"));
        settle(10);
        MySelfPageFragment my = null;
        // Scans every fragment in the manager without breaking early, so the last
        // MySelfPageFragment found is the one used; if none is found, the assertion below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySelfPageFragment) {
                my = (MySelfPageFragment) f;
            }
        }
        assertNotNull(my);
        click(collection ? my.auction_collection_txt : my.take_part_auction);
        settle(10);
        // The list screen is found by the tag the activity gives it: COLLECTION for favourites and
        // AUCTION_GOOD for my auctions. Renaming either tag breaks this lookup.
        Fragment list = main.getSupportFragmentManager()
                .findFragmentByTag(collection ? BaseActivity.Tag.COLLECTION : BaseActivity.Tag.AUCTION_GOOD);
        assertNotNull(list);
        return list.getView();
    }

    @Test
    public void myAuctionsListsTheLotIBidOn() throws Exception {
        DcloudAuctionActivity main = startMain();
        ServerState.User me = becomeMember();
        AuctionCatalog.Item cups = catalog.item(1004);
        // Bids exactly the next allowed amount on lot 1004, so the member holds the top bid and
        // the row should show the offer_first label.
        catalog.bid(me, cups.id, cups.minimumNextBid());

        View list = openFromMyPage(main, false);
        // The check is handed to await as a lambda, so it can be evaluated again while the list
        // loads instead of being read once.
        assertTrue(await(() -> text(list, cups.lot + " " + cups.name) != null));
        assertNotNull("leading", text(list, main.getString(R.string.offer_first)));
        // The price is matched with grouping separators under the default locale; for example,
        // 1500 becomes "1,500" in an English locale.
        assertNotNull(text(list, String.format("%,d", cups.currentPrice())));
    }

    @Test
    public void myCollectionListsMyFavourite() throws Exception {
        DcloudAuctionActivity main = startMain();
        ServerState.User me = becomeMember();
        AuctionCatalog.Item study = catalog.item(2002);
        catalog.setFavourite(me.id, study.id, true);
        AuctionCatalog.Item sovereign = catalog.item(3002);
        catalog.setFavourite(me.id, sovereign.id, true);

        View list = openFromMyPage(main, true);
        assertTrue(await(() -> text(list, study.lot + " " + study.name) != null));
        assertTrue(await(() -> text(list, sovereign.lot + " " + sovereign.name) != null));
        assertNotNull("a lot in preview reads its start time", text(list, "Start time"));
    }
}
