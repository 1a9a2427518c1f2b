/*
 * Drives the margin screens end to end through an OrderJobsSession that is signed in before each
 * test and closed after it. One test loads a room item, which opens the margin sheets, and asks
 * for the room's margin by Alipay. It then checks that the failed payment leaves only an unpaid
 * request in the order book and nothing in the margin list. The other test seeds a paid WeChat
 * margin straight into the order book and follows it from the margin list into
 * MarginDetailActivity. settle is called after each step that starts work, before the latest
 * dialog or toast is read.
 */
package com.bravano.dcloudauction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;

import com.bravano.dcloudauction.OrderJobsSession;
import com.bravano.dcloudauction.fragment.MarginManagementAllListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.auction.model2.AuctionGoodViewModel;
import app.base.AppSession;
import backend.AuctionCatalog;
import backend.OrderBook;
import cn.touchv.auction.R;

/** The margin jobs: pay a room margin from the margin dialog, margin list and detail. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class MarginJobsTest {

    /**
     * Room id used by both tests: the catalog's room with this id supplies the margin unit and
     * batch number, and the seeded margin is recorded against it too.
     */
    private static final int ROOM = 102;

    /**
     * New for each test; through it the tests reach the catalog, the order book, the signed-in
     * user and the activity launcher.
     */
    private OrderJobsSession session;

    @Before
    public void setUp() throws Exception {
        session = new OrderJobsSession().signIn();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    /**
     * The list fragment sits two fragment levels below MarginManagementActivity, so the search
     * walks each top-level fragment's children and returns the first match; if none is attached,
     * the test fails with an AssertionError rather than getting null.
     */
    private MarginManagementAllListFragment openMarginList() throws Exception {
        MarginManagementActivity a = session.start(MarginManagementActivity.class, null);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof MarginManagementAllListFragment) {
                    return (MarginManagementAllListFragment) c;
                }
            }
        }
        throw new AssertionError("no margin list");
    }

    @Test
    public void roomMarginPaidByAlipayStaysUnpaid() throws Exception {
        DcloudAuctionActivity main = session.start(DcloudAuctionActivity.class, null);
        AuctionCatalog.Room room = session.catalog().room(ROOM);
        // Loading this room's item for its batch is what brings up the margin add sheet, read
        // below as the latest dialog once the load has settled.
        new AuctionGoodViewModel().loadRoomItem(String.valueOf(ROOM), room.batchNumber, "");
        session.settle();

        BottomSheetDialog add = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(String.valueOf(room.marginUnit),
                ((TextView) add.findViewById(R.id.current_margin)).getText().toString());
        // check_layout is ticked before margin_add_query is pressed; the payment sheet it leads to
        // is the latest dialog after the next settle.
        add.findViewById(R.id.check_layout).performClick();
        add.findViewById(R.id.margin_add_query).performClick();
        session.settle();
        BottomSheetDialog pay = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((AppCompatCheckBox) pay.findViewById(R.id.ali_paycheck)).setChecked(true);
        pay.findViewById(R.id.order_immediate_payment).performClick();
        session.settle();

        // The payment never completes, so the app shows payment_failed, while the request made
        // before paying stays in the book.
        assertEquals(main.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
        List<OrderBook.Margin> margins = session.book().margins(session.user.getUserId());
        assertTrue(!margins.isEmpty());
        // Every margin recorded for the user must be an Alipay request for one room unit still in
        // the requested state; none may have moved on to paid.
        for (OrderBook.Margin m : margins) {
            assertEquals(room.marginUnit, m.amount);
            assertEquals(OrderBook.PAY_ALIPAY, m.paymentMethod);
            assertEquals(OrderBook.MARGIN_REQUESTED, m.status);
        }
        // The catalog counts no margin for the room, and the list shows only paid margins, so it
        // stays empty.
        assertEquals(0, session.catalog().margin(session.user.getUserId(), ROOM));
        assertTrue("an unpaid margin is not listed", openMarginList().adapter.getData().isEmpty());
    }

    @Test
    public void paidMarginIsListedAndShownInDetail() throws Exception {
        // Seeds a WeChat margin of 6000 straight into the order book, without any dialogs, and
        // marks it paid at once so the list has one entry.
        OrderBook.Margin m = session.book().requestMargin(session.user.getUserId(), ROOM, 0, 6000,
                OrderBook.PAY_WECHAT, "B2026-102");
        session.book().markMarginPaid(m.marginId);

        MarginManagementAllListFragment list = openMarginList();
        assertEquals(1, list.adapter.getData().size());
        // findViewByPosition returns the laid-out row for the only adapter entry, so the row's
        // texts can be read directly.
        View row = list.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("Modern Paintings", ((TextView) row.findViewById(R.id.shooting_name_txt)).getText().toString());
        assertEquals(list.getString(R.string.margin_paid),
                ((TextView) row.findViewById(R.id.shooting_status_txt)).getText().toString());
        row.findViewById(R.id.content_layout).performClick();
        // The row tap only records the started intent; the intent must carry the margin id as
        // "margin_id" and is then handed to session.start to open the detail screen.
        Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(m.marginId, next.getStringExtra("margin_id"));

        MarginDetailActivity detail = session.start(MarginDetailActivity.class, next);
        assertEquals(detail.getString(R.string.margin_paid), detail.order_states.getText().toString());
        assertEquals(m.serialNo, detail.order_buyer_msg_input.getText().toString());
        assertEquals(detail.getString(R.string.wechat), detail.pay_way_txt.getText().toString());
        // The amount may be shown with thousands separators, so commas are removed before "6000"
        // is looked for.
        assertTrue(detail.about_amount_money_detail.getText().toString().replace(",", "").contains("6000"));
        // Once paid, the margin counts toward the catalog's margin for the room, unlike the unpaid
        // request in the first test.
        assertEquals(6000, session.catalog().margin(session.user.getUserId(), ROOM));
    }
}
