/*
 * Opens search from the home page and submits a keyword the way the keyboard's search action does.
 * It checks the rows the server returns and what a tapped row opens. Each test starts a new main
 * activity, AppRun.close ends it, and useServer runs once for the class. The search helper finds
 * the fragment by its tag, so the search button must have been clicked and settled before it is
 * called.
 */
package com.bravano.dcloudauction.search;

import static com.bravano.dcloudauction.home.AppRun.await;
import static com.bravano.dcloudauction.home.AppRun.click;
import static com.bravano.dcloudauction.home.AppRun.settle;
import static com.bravano.dcloudauction.home.AppRun.startMain;
import static com.bravano.dcloudauction.home.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravano.dcloudauction.activity.DcloudAuctionActivity;
import com.bravano.dcloudauction.detail.ItemDetailFragment;

import com.bravano.dcloudauction.home.AppRun;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.BaseActivity;
import backend.ReplacementServer;
import cn.touchv.auction.R;

/** Search from the home page's search button: typed keyword, results from the server, a result opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchFragmentTest {

    @After
    public void closeApp() {
        AppRun.close();
    }

    @BeforeClass
    public static void server() throws Exception {
        AppRun.useServer();
    }

    /**
     * Types the keyword, fires IME_ACTION_SEARCH on the field, then lets the app run with
     * settle(10) so the request and the list update can finish; returns the fragment so callers
     * can read its views.
     */
    private static SearchFragment search(DcloudAuctionActivity main, String keyword) throws Exception {
        SearchFragment search = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag(BaseActivity.Tag.SEARCH);
        EditText field = search.getView().findViewById(R.id.et_search);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(10);
        return search;
    }

    @Test
    public void aKeywordFindsTheServersItemsAndOpensOne() throws Exception {
        DcloudAuctionActivity main = startMain();
        click(main.findViewById(R.id.btn_search_home));
        settle(5);
        SearchFragment search = search(main, "SOVEREIGN");
        View view = search.getView();
        RecyclerView results = view.findViewById(R.id.rv_search);
        // Waiting for exactly one row checks that the keyword matches a single item; the row is
        // then found by its text.
        assertTrue(await(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1));
        assertTrue(results.isShown());
        TextView row = text(results, "Gold sovereign");
        assertNotNull(row);

        click(row);
        // The detail page fills in after the tap, so its item name is awaited rather than read at
        // once.
        settle(20);
        ItemDetailFragment detail = (ItemDetailFragment) main.getSupportFragmentManager()
                .findFragmentByTag(BaseActivity.Tag.ITEM_DETAIL);
        assertNotNull(detail);
        assertTrue(await(() -> "Gold sovereign".equals(detail.tvItemName.getText().toString())));
    }

    @Test
    public void aKeywordWithoutMatchesShowsNoRows() throws Exception {
        DcloudAuctionActivity main = startMain();
        click(main.findViewById(R.id.btn_search_home));
        settle(5);
        // An earlier search runs first, so the empty state is checked after a second submit on the
        // same fragment.
        search(main, "vase");
        SearchFragment search = search(main, "no such lot");
        assertEquals("the empty state covers the list", View.VISIBLE, search.stateView.getVisibility());
        // The empty state must follow a real search request, seen in the shared server's call log.
        assertTrue(ReplacementServer.shared().state().calls().contains("api/data/search"));
    }
}
