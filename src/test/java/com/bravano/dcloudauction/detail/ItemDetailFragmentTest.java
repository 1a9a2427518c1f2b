/*
 * Runs the whole app against a ReplacementServer shared by the class and opens item pages the way
 * a user would: it scrolls the home page, or a room's page, to a named entry and taps it. The
 * page, its bid and proxy sheets, socket price updates, favourites, the image viewer, margin
 * payment, reminders and the connectivity banner are then checked against server state. Catalog
 * lookups use fixed item ids that belong to the named lots. Each call to rival() creates a new
 * member for bids from elsewhere. count() tells from the server's call log whether the app sent a
 * request or got its data another way. The app is closed after every test.
 */
package com.bravano.dcloudauction.detail;

import static com.bravano.dcloudauction.home.AppRun.await;
import static com.bravano.dcloudauction.home.AppRun.becomeMember;
import static com.bravano.dcloudauction.home.AppRun.click;
import static com.bravano.dcloudauction.home.AppRun.scrollTo;
import static com.bravano.dcloudauction.home.AppRun.settle;
import static com.bravano.dcloudauction.home.AppRun.startMain;
import static com.bravano.dcloudauction.home.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;


import com.blankj.utilcode.util.NetworkUtils;
import com.bravano.dcloudauction.activity.DcloudAuctionActivity;

import com.bravano.dcloudauction.home.AppRun;
import com.github.piasy.biv.view.BigImageView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import app.base.AppSession;
import app.base.BaseActivity;
import backend.AuctionCatalog;
import backend.OrderBook;
import backend.ReplacementServer;
import backend.ServerState;
import cn.touchv.auction.R;

/**
 * Item detail opened from the home page (or a room's page) as a user would: the item from itemInfo,
 * bids and proxy bids through the app's dialogs, refusals, live prices over the socket, favourites,
 * the image viewer, paying a margin and setting a reminder.
 * Each test works on its own lot, since the server's state lasts for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ItemDetailFragmentTest {

    /**
     * Set once for the class by AppRun.useServer; its bids, favourites and margins last for the
     * whole run.
     */
    private static ReplacementServer server;
    /**
     * Catalog over the same server, used to read prices, leaders, favourites and reminders and to
     * place rival bids.
     */
    private static AuctionCatalog catalog;

    @After
    public void closeApp() {
        AppRun.close();
    }

    @BeforeClass
    public static void serverUp() throws Exception {
        server = AppRun.useServer();
        catalog = AuctionCatalog.of(server);
    }

    /** The app from its start, signed in, with the lot opened from the home page. */
    private static ItemDetailFragment openFromHome(DcloudAuctionActivity main, String name) throws Exception {
        // scrollTo finds the entry with this name in the home list, and the tap opens the lot's
        // detail page.
        click(scrollTo(main.findViewById(R.id.rv_tab_home), main.getWindow().getDecorView(), name));
        return openedDetail(main);
    }

    /** The app from its start with the lot opened from its room's page, as a home page room opens it. */
    private static ItemDetailFragment openFromRoom(DcloudAuctionActivity main, String roomName, String name) throws Exception {
        click(scrollTo(main.findViewById(R.id.rv_tab_home), main.getWindow().getDecorView(), roomName));
        // Lets the room page load before its list is searched for the lot.
        settle(10);
        View room = main.getSupportFragmentManager().findFragmentByTag(BaseActivity.Tag.ROOM_DETAIL).getView();
        click(scrollTo(room.findViewById(R.id.rv_detail_room), room, name));
        return openedDetail(main);
    }

    /** The item page the last tap opened, once it shows the item and its action button. */
    private static ItemDetailFragment openedDetail(DcloudAuctionActivity main) throws Exception {
        // Runs pending work so the fragment transaction has happened before the fragment is looked
        // up by tag.
        settle(10);
        ItemDetailFragment detail = (ItemDetailFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BaseActivity.Tag.ITEM_DETAIL);
        assertNotNull(detail);
        // Waits for both the loaded auction info and the visible action button, since tests tap
        // that button straight away.
        await(() -> detail.myAuctionInfo != null && detail.tvUpPrice.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Another member, bidding from elsewhere. */
    private static ServerState.User rival() {
        // The nanoTime suffix gives each call a device name not used before, so every call yields
        // a new guest and no two rivals share a user.
        ServerState.Device device = server.state().issueToken("rival-" + System.nanoTime(), new HashMap<>(), new boolean[1]);
        ServerState.User user = server.state().guestFor(device);
        // Made a member directly in server state, without going through any app screen.
        user.type = ServerState.USER_MEMBER;
        return user;
    }

    /** Taps the action button and returns the bid sheet that the margin lookup opens. */
    private static Dialog openSheet(View button) throws Exception {
        // The dialog shown before the tap is kept, so the wait ends only when a different dialog
        // is showing.
        Dialog before = ShadowDialog.getLatestDialog();
        click(button);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String shown(TextView view) {
        // Strips thousands separators so prices can be matched as plain digits: "12,500" becomes
        // "12500".
        return view.getText().toString().replace(",", "");
    }

    @Test
    public void detailShowsTheServersItem() throws Exception {
        DcloudAuctionActivity main = startMain();
        ItemDetailFragment detail = openFromHome(main, "Famille rose plate");
        AuctionCatalog.Item plate = catalog.item(1003);
        assertEquals("Famille rose plate", detail.tvItemName.getText().toString());
        assertTrue(shown(detail.tvItemCurPrice).contains(String.valueOf(plate.currentPrice())));
        assertTrue(shown(detail.tvEspPrice).contains("2000") && shown(detail.tvEspPrice).contains("4000"));
        // The itemInfo call in the server's log shows the page was loaded from the server.
        assertTrue(server.state().calls().contains("api/data/itemInfo"));
    }

    @Test
    public void aBidThroughTheSheetRaisesThePrice() throws Exception {
        DcloudAuctionActivity main = startMain();
        ServerState.User me = becomeMember();
        ItemDetailFragment detail = openFromHome(main, "Famille rose plate");
        AuctionCatalog.Item plate = catalog.item(1003);
        long before = plate.currentPrice();

        assertEquals(main.getString(R.string.pay_imme), detail.tvUpPrice.getText().toString());
        Dialog sheet = openSheet(detail.tvUpPrice);
        EditText price = sheet.findViewById(R.id.current_price);
        // Plus lifts an off-step price onto the step grid, never below what was typed.
        long typed = Long.parseLong(price.getText().toString()) + 1;
        price.setText(String.valueOf(typed));
        sheet.findViewById(R.id.bid_right).performClick();
        // The price left in the sheet after plus is the offer; it must exceed the typed value and
        // meet the catalog's minimum next bid.
        long offered = Long.parseLong(price.getText().toString());
        assertTrue(offered > typed);
        assertTrue(offered >= plate.minimumNextBid());
        sheet.findViewById(R.id.query_offer).performClick();
        // The server takes the bid before the app has its reply (and shows the toast).
        await(() -> plate.leaderId() == me.id && ShadowToast.getTextOfLatestToast() != null);

        assertEquals(me.id, plate.leaderId());
        assertEquals(offered, plate.currentPrice());
        assertTrue(offered >= before);
        assertEquals(main.getString(R.string.bid_success), ShadowToast.getTextOfLatestToast());
        // The detail price updates after the reply arrives, hence the wait.
        assertTrue(await(() -> shown(detail.tvItemCurPrice).contains(String.valueOf(offered))));
    }

    @Test
    public void tooLowBidsAreRefused() throws Exception {
        ServerState.User other = rival();
        AuctionCatalog.Item vase = catalog.item(1001);
        catalog.bid(rival(), vase.id, vase.minimumNextBid());
        catalog.bid(other, vase.id, vase.minimumNextBid());
        // After the two rival bids, other leads at top.
        long top = vase.currentPrice();
        DcloudAuctionActivity main = startMain();
        becomeMember();
        ItemDetailFragment detail = openFromHome(main, "Blue and white vase");

        // Equal to the top bid: the app lets it through, the server refuses it with its message.
        Dialog sheet = openSheet(detail.tvUpPrice);
        ((EditText) sheet.findViewById(R.id.current_price)).setText(String.valueOf(top));
        // Counting bid calls first lets the wait confirm that this tap really sent a request.
        int bidsSent = count("api/Auct/bid");
        sheet.findViewById(R.id.query_offer).performClick();
        await(() -> count("api/Auct/bid") > bidsSent && ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("at least"));
        // The server's message names its minimum next bid, which is unchanged because the refused
        // bid changed nothing.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("at least " + vase.minimumNextBid()));
        assertEquals(other.id, vase.leaderId());
        assertEquals(top, vase.currentPrice());

        // Below the top bid: the app refuses it itself and sends nothing.
        sheet = openSheet(detail.tvUpPrice);
        ((EditText) sheet.findViewById(R.id.current_price)).setText(String.valueOf(top - 50));
        // An unchanged bid count after this tap shows the app refused the bid without asking the
        // server.
        int sentNow = count("api/Auct/bid");
        sheet.findViewById(R.id.query_offer).performClick();
        // There is no server reply to wait for, so a fixed settle gives the toast time to appear.
        settle(5);
        assertEquals(main.getString(R.string.trust_must_greater_tan_cur), ShadowToast.getTextOfLatestToast());
        assertEquals(sentNow, count("api/Auct/bid"));
        assertEquals(top, vase.currentPrice());
    }

    @Test
    public void aRivalsBidArrivesOverTheSocket() throws Exception {
        AuctionCatalog.Item cups = catalog.item(1004);
        ServerState.User first = rival();
        catalog.bid(first, cups.id, cups.minimumNextBid());
        DcloudAuctionActivity main = startMain();
        becomeMember();
        ItemDetailFragment detail = openFromHome(main, "Pair of glazed cups");
        // The bid list holds the first rival's bid before the second rival bids.
        assertTrue(await(() -> !detail.bidAdapter.getData().isEmpty()));
        // Recorded so that a reload of the bid list after the rival's bid would show up as an
        // extra call.
        int listCalls = count("api/Auct/getBidList");
        // Waits for the socket connection before the rival bids, so the push has a client to
        // reach.
        assertTrue(await(app.socket.SocketManager::isConnected));

        catalog.bid(rival(), cups.id, cups.minimumNextBid());
        String price = String.valueOf(cups.currentPrice());

        // On failure, the message reports the server's socket client count and the price shown.
        assertTrue("clients " + server.socket().clientCount() + " shown " + detail.tvItemCurPrice.getText(),
                await(() -> shown(detail.tvItemCurPrice).contains(price)));
        // The newest record is first in the adapter; its price is rounded to compare with the
        // catalog's long price.
        assertEquals(cups.currentPrice(), Math.round(detail.bidAdapter.getData().get(0).getPrice()));
        assertEquals("the record came by socket, not by a reload", listCalls, count("api/Auct/getBidList"));
    }

    @Test
    public void aProxyBidAnswersARival() throws Exception {
        DcloudAuctionActivity main = startMain();
        ServerState.User me = becomeMember();
        ItemDetailFragment detail = openFromHome(main, "Celadon tea bowl");
        AuctionCatalog.Item bowl = catalog.item(1002);
        // If nobody leads, or this user already leads, a rival bids first so the proxy has someone
        // to answer.
        if (bowl.leaderId() == 0 || bowl.leaderId() == me.id) {
            catalog.bid(rival(), bowl.id, bowl.minimumNextBid());
        }
        // Five steps above the current price, with the step taken at the current price: with a
        // price of 1000 and a step of 100, the ceiling is 1500.
        long ceiling = bowl.currentPrice() + 5 * app.util.MarginUtils.getStep(bowl.currentPrice());

        Dialog sheet = openSheet(detail.tvProxyPrice);
        ((android.widget.CheckBox) sheet.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.proxy_edit)).setText(String.valueOf(ceiling));
        sheet.findViewById(R.id.proxy_query).performClick();
        // Waits until the server holds exactly this ceiling as the user's proxy bid.
        await(() -> catalog.trustBid(me.id, bowl.id) == ceiling);
        assertEquals(ceiling, catalog.trustBid(me.id, bowl.id));
        assertEquals("the proxy bids at once for the user", me.id, bowl.leaderId());

        catalog.bid(rival(), bowl.id, bowl.minimumNextBid());
        // Checked with no wait: the proxy's answer to the rival has already happened by the time
        // catalog.bid returns.
        assertEquals("the proxy answers the rival", me.id, bowl.leaderId());
        // The proxy's answers never go past its ceiling.
        assertTrue(bowl.currentPrice() <= ceiling);
    }

    @Test
    public void aFavouriteTogglesOnTheServer() throws Exception {
        DcloudAuctionActivity main = startMain();
        ServerState.User me = becomeMember();
        ItemDetailFragment detail = openFromHome(main, "Blue and white vase");

        click(detail.ivFav);
        // The first tap sets the favourite on the server and the second clears it; each waits for
        // server state and then for the label.
        assertTrue(await(() -> catalog.isFavourite(me.id, 1001)));
        assertTrue(await(() -> detail.tvFav.getText().toString().equals(main.getString(R.string.fav_select))));
        click(detail.ivFav);
        assertTrue(await(() -> !catalog.isFavourite(me.id, 1001)));
        // The item is gone from the user's favourites list as well.
        assertFalse(catalog.favourites(me.id).contains(catalog.item(1001)));
    }

    @Test
    public void aTappedPictureOpensTheViewerWhichPagesThroughTheLotsPictures() throws Exception {
        DcloudAuctionActivity main = startMain();
        ItemDetailFragment detail = openFromHome(main, "Famille rose plate");
        // This lot has three pictures, so the banner has three entries.
        assertTrue(await(() -> detail.bannerAdapter.getItemCount() == 3));

        click(detail.banner.findViewById(R.id.iv_banner_detail_item));
        settle(5);
        ImagePhotoViewFragment viewer = (ImagePhotoViewFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BaseActivity.Tag.IMAGE_VIEWER);
        assertNotNull(viewer);
        // The viewer receives the same original cover list as the detail page.
        assertEquals(detail.itemDetail.getOriCoverList(), viewer.coverList);
        assertEquals("1/3", viewer.tvIndicator.getText().toString());
        BigImageView first = viewer.getView().findViewById(R.id.iv_banner_detail_item);
        // The picture file is non-null only after the server has answered the request for it.
        assertTrue("the server answers the picture", await(() -> first.getCurrentImageFile() != null));

        // Jumps to the third picture without animation; the indicator counts from 1, so index 2
        // shows "3/3".
        viewer.banner.getViewPager2().setCurrentItem(2, false);
        settle(5);
        assertEquals("3/3", viewer.tvIndicator.getText().toString());
        // The detail page's banner moves to the page the viewer shows.
        assertEquals("the item page follows the viewer", 2, detail.banner.getCurrentPager());
    }

    @Test
    public void aMemberWhoMustPayAMarginPaysItFromTheItemPage() throws Exception {
        DcloudAuctionActivity main = startMain();
        // Verified by real name: the margin sheet asks for a nickname.
        server.state().user(AppSession.getInstance().getUserInfo().getUserId()).nickname = "Lin Mei";
        ServerState.User me = becomeMember();
        ItemDetailFragment detail = openFromRoom(main, "Modern Paintings", "Harbour at dusk");
        // In this room the action button asks for a margin instead of a bid.
        assertEquals(main.getString(R.string.pay_for_est), detail.tvUpPrice.getText().toString());
        assertTrue(await(() -> detail.leadText.getVisibility() == View.VISIBLE));
        assertEquals("no lead shown before a bid", "", detail.leadText.getText().toString());

        Dialog sheet = openSheet(detail.tvUpPrice);
        // The sheet asks for 3000, the margin for room 102.
        assertEquals("3000", ((TextView) sheet.findViewById(R.id.current_margin)).getText().toString());
        sheet.findViewById(R.id.check_layout).performClick();
        Dialog pay = openSheet(sheet.findViewById(R.id.margin_add_query));
        ((CompoundButton) pay.findViewById(R.id.ali_paycheck)).setChecked(true);
        pay.findViewById(R.id.order_immediate_payment).performClick();
        // The payment never completes, so the app shows payment_failed.
        assertTrue(await(() -> main.getString(R.string.payment_failed).equals(ShadowToast.getTextOfLatestToast())));

        // Exactly one request, for room 102 and 3000, is kept for this user, and the room's
        // counted margin stays 0.
        List<OrderBook.Margin> asked = OrderBook.of(server).margins(me.id);
        assertEquals(1, asked.size());
        assertEquals(102, asked.get(0).roomId);
        assertEquals(3000, asked.get(0).amount);
        assertEquals("the payment stand-in never pays", 0, catalog.margin(me.id, 102));
    }

    @Test
    public void aReminderIsSetForALotInPreview() throws Exception {
        DcloudAuctionActivity main = startMain();
        ServerState.User me = becomeMember();
        ItemDetailFragment detail = openFromRoom(main, "Autumn Coins Preview", "Silver dollar, 1897");
        // A lot in a preview room shows the reminder group.
        assertEquals(View.VISIBLE, detail.groupAlert.getVisibility());

        click(detail.ivAlert);
        // Waits for the server to hold a reminder for this user on item 3001, then for the label
        // to change.
        assertTrue(await(() -> catalog.hasReminder(me.id, 3001)));
        assertTrue(await(() -> detail.tvAlert.getText().toString().equals(main.getString(R.string.alert_select))));
    }

    @Test
    public void lostConnectionShowsTheBannerAndItsReturnReloads() throws Exception {
        DcloudAuctionActivity main = startMain();
        ItemDetailFragment detail = openFromHome(main, "Famille rose plate");
        // The banner stays hidden while the connection is up.
        assertEquals(View.GONE, detail.layoutCaveat.getVisibility());

        connection(false);
        // The banner shows as soon as the broadcast has been delivered.
        assertEquals(View.VISIBLE, detail.layoutCaveat.getVisibility());
        // Counted before reconnecting, so a reload shows up as a later itemInfo call.
        int loads = count("api/data/itemInfo");
        connection(true);
        assertEquals(View.GONE, detail.layoutCaveat.getVisibility());
        assertTrue("the page reloads", await(() -> count("api/data/itemInfo") > loads));
    }

    /**
     * The system's connectivity broadcast, after the connection went down or came back. The
     * utility library's receiver is registered with the first application of a test run only;
     * each test has its own application, so it is registered with this one too.
     */
    private static void connection(boolean up) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getInstance is not public, so it is reached through reflection.
        Method instance = NetworkUtils.NetworkChangedReceiver.class.getDeclaredMethod("getInstance");
        instance.setAccessible(true);
        BroadcastReceiver receiver = (BroadcastReceiver) instance.invoke(null);
        // Registered for this one broadcast and unregistered at the end, so each call leaves no
        // extra registration behind.
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // Up sets a connected Wi-Fi network as active; down clears the active network, so no
        // connection is reported.
        shadowOf(cm).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Advancing the main looper two seconds delivers the broadcast and any work the receiver
        // posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        app.unregisterReceiver(receiver);
    }

    /**
     * Counts exact path matches in the server's call log. The log is shared by all tests, so
     * callers compare counts taken before and after a step rather than absolute numbers.
     */
    private static int count(String path) {
        int n = 0;
        for (String call : server.state().calls()) {
            if (call.equals(path)) {
                n++;
            }
        }
        return n;
    }
}
