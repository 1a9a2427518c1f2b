/*
 * Robolectric tests that start the main activity against a replacement server, drive the home UI
 * through the AppRun helpers, and check both what is shown and what the local Room database keeps.
 * Each test begins with startMain, then taps, waits and scrolls until the expected text appears.
 * Database reads and writes run on a separate single-thread executor, and get() blocks until they
 * finish so the assertions see the completed result. The server is set up once for the whole
 * class, and AppRun.close runs after every test.
 */
package com.bravano.dcloudauction.home;

import static com.bravano.dcloudauction.home.AppRun.click;
import static com.bravano.dcloudauction.home.AppRun.scrollTo;
import static com.bravano.dcloudauction.home.AppRun.settle;
import static com.bravano.dcloudauction.home.AppRun.startMain;
import static com.bravano.dcloudauction.home.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.base.BaseDatabase;
import com.bravano.dcloudauction.detail.RoomDetailFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import app.base.BaseActivity;
import app.home.dao.RelSectionImageDao;
import app.home.model.HomeImage;
import app.home.model.HomeSection2;
import backend.ReplacementServer;
import cn.touchv.auction.R;
import home.sync.HomeSectionRepo;

/**
 * The home and auctioning tabs as a new user sees them: sections, rooms and items come from the
 * server's page data; a section's "more" list and a room open from there; a room's recommended lots.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeFragmentTest {

    @After
    public void closeApp() {
        AppRun.close();
    }

    @BeforeClass
    public static void server() throws Exception {
        AppRun.useServer();
    }

    @Test
    public void homeTabShowsTheServersSectionsRoomsAndItems() throws Exception {
        DcloudAuctionActivity main = startMain();
        View root = main.getWindow().getDecorView();
        assertNotNull(text(root, "Auctioning now"));
        assertNotNull(text(root, "Spring Porcelain Sale"));
        RecyclerView list = main.findViewById(R.id.rv_tab_home);
        assertNotNull("the item section of room 101", scrollTo(list, root, "Celadon tea bowl"));
        // The home tab shows page 1 only, so a section title that belongs to page 3 must be absent
        // here.
        assertNull("page 3's section is not on page 1", text(root, "All sales"));

        // After a restart no response is held in memory; the stored page keeps its rooms.
        List<HomeSection2> stored = Executors.newSingleThreadExecutor().submit(
                () -> new HomeSectionRepo().loadSectionsLocal(1, BaseDatabase.getInstance(main))).get();
        // Passes when at least one stored section has a non-null, non-empty room list.
        assertTrue(stored.stream().anyMatch(section -> section.getRooms() != null && !section.getRooms().isEmpty()));
    }

    @Test
    public void auctioningTabShowsPage3() throws Exception {
        DcloudAuctionActivity main = startMain();
        View root = main.getWindow().getDecorView();
        RelSectionImageDao images = BaseDatabase.getInstance(main).relSectionImageDao();
        // Seeds one image row that getImagesBySectionId(501) finds later, before any refresh of
        // the auctioning tab runs.
        Executors.newSingleThreadExecutor().submit(
                () -> images.insertAll(Collections.singletonList(new HomeImage(501, "u", "c", "1", 0)))).get();
        click(text(main.page_bottomTab, "Auctions"));
        settle(20);
        // The auctioning tab is found by its fragment tag "02"; after the click it must exist and
        // be visible.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("02");
        assertNotNull(tab);
        assertTrue(tab.isVisible());
        assertNotNull(text(tab.getView(), "All sales"));
        RecyclerView list = tab.getView().findViewById(R.id.rv_tab_home);
        // The closed room sits lower in the list, so the list is scrolled until its title appears.
        assertNotNull(scrollTo(list, tab.getView(), "Stamp Collection (closed)"));
        // A pull to refresh saves page 3's response anew, which keeps the images of page 1's sections.
        ((HomeFragment) tab).srl.autoRefresh();
        settle(20);
        // Exactly one row: the image seeded above survives the page 3 save, neither removed nor
        // inserted again.
        assertEquals(1, Executors.newSingleThreadExecutor().submit(() -> images.getImagesBySectionId(501)).get().size());
    }

    @Test
    public void recommendedRangeOfARoomShowsItsRecommendedLots() throws Exception {
        DcloudAuctionActivity main = startMain();
        click(text(main.getWindow().getDecorView(), "Spring Porcelain Sale"));
        settle(10);
        RoomDetailFragment room = (RoomDetailFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BaseActivity.Tag.ROOM_DETAIL);
        // The room fragment can be found before its adapter exists, so the awaited condition
        // checks for null before it counts the four lots.
        assertTrue(AppRun.await(() -> room.itemListAdapter != null && room.itemListAdapter.getData().size() == 4));

        // Choosing the recommended range narrows the four lots to two, and the next assertions fix
        // their order as well as their names.
        click(room.tvRangeRec);
        assertTrue(AppRun.await(() -> room.itemListAdapter.getData().size() == 2));
        assertEquals("Blue and white vase", room.itemListAdapter.getData().get(0).getName());
        assertEquals("Famille rose plate", room.itemListAdapter.getData().get(1).getName());
    }

    @Test
    public void moreListsAllRoomsOfTheSectionAndOpensARoom() throws Exception {
        DcloudAuctionActivity main = startMain();
        // Tapping the section's title opens the list of all its rooms.
        TextView header = text(main.getWindow().getDecorView(), "Auctioning now");
        click(header);
        settle(10);
        Fragment more = main.getSupportFragmentManager().findFragmentByTag(BaseActivity.Tag.SECTION_MORE);
        assertNotNull(more);
        View moreView = more.getView();
        RecyclerView list = moreView.findViewById(R.id.rv_fragment_list);
        // The coins room is reached by scrolling the more list, which holds more rooms than the
        // home section shows.
        TextView coins = scrollTo(list, moreView, "Autumn Coins Preview");
        assertNotNull(coins);

        click(coins);
        settle(30);
        Fragment room = main.getSupportFragmentManager().findFragmentByTag(BaseActivity.Tag.ROOM_DETAIL);
        assertTrue(room instanceof RoomDetailFragment);
        View roomView = room.getView();
        // The detail header must carry the name of the row that was tapped, which shows the right
        // room opened.
        assertEquals("Autumn Coins Preview",
                ((TextView) roomView.findViewById(R.id.tv_detail_room_name)).getText().toString());
        assertNotNull("room 103's items from roomInfo", scrollTo(roomView.findViewById(R.id.rv_detail_room), roomView, "Gold sovereign"));
    }
}
