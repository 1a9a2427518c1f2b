/*
 * Walks a signed-in user through the order screens under Robolectric, then checks what the
 * server's OrderBook recorded. The path runs from won lots waiting for payment, to settling one
 * auction room, to picking delivery, agreement and invoice, to choosing a payment way. A fresh
 * OrderJobsSession is signed in before each test and closed after it; session.win seeds won lots,
 * and session.settle follows each click that starts work. Started activities are read with
 * shadowOf and launched again through session.start. The helpers build on each other: confirmLot
 * reaches the confirmation screen, chooseDelivery and settleLot fill it in, and payWith submits
 * one payment way.
 */
package com.bravano.dcloudauction.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravano.dcloudauction.OrderJobsSession;
import com.bravano.dcloudauction.activity.AuctionGoodSendWayAcitivity;
import com.bravano.dcloudauction.activity.AuctionOrderActivity;
import com.bravano.dcloudauction.activity.AuctionOrderDetailActivity;
import com.bravano.dcloudauction.activity.PayOrderResultActivity;
import com.bravano.dcloudauction.bean.OrderPaymentItemBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.base.AppSession;
import backend.AuctionCatalog;
import backend.OrderBook;
import cn.touchv.auction.R;

/** The order jobs: pending list of won lots, settlement, choosing a payment way, offline payment. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class OrderPaymentJobsTest {

    /**
     * Replaced in every setUp, so no test sees another test's user or orders.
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

    private int uid() {
        return session.user.getUserId();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        return session.start(type, intent);
    }

    /**
     * Searches the activity's own fragments and one level of their children, returning the first
     * match in manager order. Deeper nesting is not searched, and finding no match fails the test.
     */
    private static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** My page's "my orders" entry: the order screen on its first tab, the pending-payment list. */
    private OrderPaymentListFragment openPendingList() throws Exception {
        // A sticky event stays available to subscribers that register later, so it can be posted
        // before the order screen exists. Index 0 selects the pending-payment tab, and index 1
        // selects the wait-send list used in paidOrderIsListedByStatusAndShownInDetail.
        EventBus.getDefault().postSticky(new app.event.ResetFragmentStatusEvent(0));
        AuctionOrderActivity orders = start(AuctionOrderActivity.class, null);
        return find(orders, OrderPaymentListFragment.class);
    }

    @Test
    public void wonLotIsListedUnpaid() throws Exception {
        AuctionCatalog.Item lot = session.win(101, "Pair of glazed cups", 150);
        OrderPaymentListFragment list = openPendingList();

        List<OrderPaymentItemBean> rooms = list.adapter.getData();
        assertEquals(1, rooms.size());
        assertEquals("101", rooms.get(0).getRoom_id());
        assertEquals(String.valueOf(lot.id), rooms.get(0).getListBeans().get(0).getItem_id());
        assertEquals(View.VISIBLE, list.settlement_btn.getVisibility());
        // Winning a lot by itself creates no order on the server.
        assertTrue(session.book().orders(uid()).isEmpty());
    }

    /** A won lot, a saved address and personal invoice; the lot's room chosen and settled. */
    private AuctionOrderPayDetailFragment confirmLot(int roomId, long price) throws Exception {
        session.win(roomId, "Blue and white vase", price);
        // The address and invoice are stored on the server before the list opens, so the
        // confirmation screens can read them when they load.
        session.book().saveAddress(uid(), false, "Lin Qiao", "13800138000", "Shanghai Xuhui", "88 Tianyaoqiao Road");
        OrderBook.Invoice invoice = new OrderBook.Invoice();
        invoice.type = "indi";
        invoice.header = "Lin Qiao";
        session.book().saveInvoice(uid(), invoice);

        OrderPaymentListFragment list = openPendingList();
        // Position 0 is the only room here because a single lot was won; findViewByPosition
        // returns null for rows that are not laid out.
        View room = list.recyclerView.getLayoutManager().findViewByPosition(0);
        room.findViewById(R.id.checkbox).performClick();
        session.settle();
        // Settlement starts the confirmation activity through an intent rather than in place, so
        // the test reads that intent, checks its target and starts the activity itself.
        list.settlement_btn.performClick();
        Intent next = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(AuctionOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        AuctionOrderDetailActivity confirm = start(AuctionOrderDetailActivity.class, next);
        return find(confirm, AuctionOrderPayDetailFragment.class);
    }

    /** Delivery by post to the saved address, from the delivery-way screen. */
    private void chooseDelivery(AuctionOrderPayDetailFragment pay) throws Exception {
        pay.choose_sendway.performClick();
        Intent way = shadowOf(pay.getActivity()).getNextStartedActivity();
        AuctionGoodSendWayAcitivity sendWay = start(AuctionGoodSendWayAcitivity.class, way);
        // Adding the saved address sets delivery by post. After settling, the choose-delivery
        // entry is hidden, which is how the test knows the choice reached the confirmation
        // fragment.
        sendWay.add_address_btn.performClick();
        session.settle();
        assertEquals(View.GONE, pay.choose_sendway.getVisibility());
    }

    private AuctionOrderPayDetailFragment settleLot(int roomId, long price) throws Exception {
        AuctionOrderPayDetailFragment pay = confirmLot(roomId, price);
        chooseDelivery(pay);
        // The agreement and the personal invoice are the two remaining checks that immediate
        // payment enforces, in the order shown by payNeedsDeliveryAgreementAndInvoice.
        pay.agreeMailingTxt.performClick();
        pay.checkPersonal.performClick();
        session.settle();
        return pay;
    }

    /** Opens the payment-way sheet and confirms the given box. */
    private void payWith(AuctionOrderPayDetailFragment pay, int box) throws Exception {
        pay.immediate_payment.performClick();
        session.settle();
        // The payment-way sheet is the latest dialog shown. box is the id of one check box in it,
        // which is ticked before the sheet's own pay button is clicked.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        ((AppCompatCheckBox) sheet.findViewById(box)).setChecked(true);
        sheet.findViewById(R.id.order_immediate_payment).performClick();
        session.settle();
    }

    @Test
    public void alipayLeavesOrderUnpaid() throws Exception {
        AuctionOrderPayDetailFragment pay = settleLot(101, 1200);
        payWith(pay, R.id.ali_paycheck);
        Intent result = null;
        // The result page may start only after background work, so the test polls up to 50 times
        // at 100 ms each, about 5 seconds, settling every round.
        for (int i = 0; i < 50 && result == null; i++) {
            Thread.sleep(100);
            session.settle();
            result = shadowOf(pay.getActivity()).getNextStartedActivity();
        }
        assertNotNull("the payment result page opens", result);
        assertEquals(PayOrderResultActivity.class.getName(), result.getComponent().getClassName());
        // The result page reads failed, yet the order is still recorded with the Alipay payment
        // way and postal delivery, left unpaid, and the lot stays on the pending list.
        assertEquals("failed", result.getStringExtra("result"));

        List<OrderBook.Order> orders = session.book().orders(uid());
        assertEquals(1, orders.size());
        assertEquals(OrderBook.PAY_ALIPAY, orders.get(0).paymentType);
        assertEquals(OrderBook.PAYMENT_UNPAID, orders.get(0).paymentStatus);
        assertEquals(OrderBook.DELIVERY_SEND, orders.get(0).deliveryWay);
        assertEquals(1, session.book().pendingLots(uid()).size());
    }

    @Test
    public void offlinePaymentSubmissionIsRecorded() throws Exception {
        AuctionOrderPayDetailFragment pay = settleLot(101, 800);
        payWith(pay, R.id.offline_pay_check);
        OfflinePayFragment offline = find(pay.getActivity(), OfflinePayFragment.class);
        // The offline payment page loads the server's document URL for "offline".
        assertEquals(session.server.documentUrl("offline"), offline.url);
        offline.onQueryClick();
        session.settle();

        Intent result = shadowOf(pay.getActivity()).getNextStartedActivity();
        assertEquals(PayOrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("success", result.getStringExtra("result"));
        OrderBook.Order order = session.book().orders(uid()).get(0);
        // A submitted offline payment moves the order to PAYMENT_OFFLINE_SUBMITTED and takes the
        // lot off the pending list. In the Alipay and WeChat cases, the lot stays there.
        assertEquals(order.orderNo, result.getStringExtra("order_id"));
        assertEquals(OrderBook.PAY_OFFLINE, order.paymentType);
        assertEquals(OrderBook.PAYMENT_OFFLINE_SUBMITTED, order.paymentStatus);
        assertTrue("the lot no longer waits for payment", session.book().pendingLots(uid()).isEmpty());
    }

    @Test
    public void paidOrderIsListedByStatusAndShownInDetail() throws Exception {
        AuctionCatalog.Item lot = session.win(101, "Famille rose plate", 2000);
        // The order is created and marked paid directly in the OrderBook, skipping the payment
        // screens, so only the listing and detail views are exercised here.
        OrderBook.Order order = session.book().orderFor(uid(), java.util.Collections.singletonList(lot.id));
        order.deliveryWay = OrderBook.DELIVERY_SELF;
        order.selfName = "Lin Qiao";
        session.book().markPaid(order.orderNo);

        // Index 1 opens the order screen on the tab holding PendingOrderListFragment, where paid
        // orders waiting to be sent are listed.
        EventBus.getDefault().postSticky(new app.event.ResetFragmentStatusEvent(1));
        AuctionOrderActivity orders = start(AuctionOrderActivity.class, null);
        com.bravano.dcloudauction.orderlist.BaseOrderListFragment waitSend =
                find(orders, app.auction.PendingOrderListFragment.class);
        View row = waitSend.recyclerView.getLayoutManager().findViewByPosition(0);
        assertNotNull("the paid order is listed under its status", row);
        assertTrue(((android.widget.TextView) row.findViewById(R.id.item_orderid)).getText().toString()
                .endsWith(order.orderNo));
        assertEquals(orders.getString(R.string.wait_send),
                ((android.widget.TextView) row.findViewById(R.id.orderpay_status)).getText().toString());
        row.findViewById(R.id.logistic_btn).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(order.orderNo, detail.getStringExtra("order_no"));

        com.bravano.dcloudauction.activity.OrderDetailInfoActivity info =
                start(com.bravano.dcloudauction.activity.OrderDetailInfoActivity.class, detail);
        assertTrue(info.order_no.getText().toString().endsWith(order.orderNo));
        // The total is the hammer price plus 5%, so 2000 becomes 2100. Both grouped and ungrouped
        // forms of the number are accepted.
        assertTrue(info.total_price.getText().toString().contains("2,100")
                || info.total_price.getText().toString().contains("2100"));
    }

    @Test
    public void payNeedsDeliveryAgreementAndInvoice() throws Exception {
        AuctionOrderPayDetailFragment pay = confirmLot(101, 500);
        // Each click stops at the first missing step and shows its toast, in this order: delivery,
        // then the mailing agreement, then the invoice type. Completing one step reveals the next
        // message.
        pay.immediate_payment.performClick();
        assertEquals(pay.getString(R.string.order_confirmation_plz), ShadowToast.getTextOfLatestToast());
        chooseDelivery(pay);
        pay.immediate_payment.performClick();
        assertEquals(pay.getString(R.string.agree_sign_agreement), ShadowToast.getTextOfLatestToast());
        pay.agreeMailingTxt.performClick();
        pay.immediate_payment.performClick();
        assertEquals(pay.getString(R.string.choose_invoice_type), ShadowToast.getTextOfLatestToast());
        // None of the rejected attempts created an order.
        assertTrue(session.book().orders(uid()).isEmpty());
    }

    @Test
    public void wechatLeavesOrderUnpaid() throws Exception {
        AuctionOrderPayDetailFragment pay = settleLot(101, 300);
        payWith(pay, R.id.wechat_pay_check);
        // For WeChat the not_install toast is expected here; the order is still recorded with
        // PAY_WECHAT and left unpaid.
        assertEquals(pay.getString(R.string.not_install), ShadowToast.getTextOfLatestToast());
        OrderBook.Order order = session.book().orders(uid()).get(0);
        assertEquals(OrderBook.PAY_WECHAT, order.paymentType);
        assertEquals(OrderBook.PAYMENT_UNPAID, order.paymentStatus);
        assertEquals(1, session.book().pendingLots(uid()).size());
    }

    @Test
    public void choosingARoomUnchecksTheOtherRoom() throws Exception {
        session.win(101, "Celadon tea bowl", 300);
        session.win(102, "Harbour at dusk", 9500);
        OrderPaymentListFragment list = openPendingList();
        assertEquals(2, list.adapter.getData().size());
        list.recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.checkbox).performClick();
        session.settle();
        // The second row must be scrolled into view and laid out before findViewByPosition can
        // return it.
        list.recyclerView.scrollToPosition(1);
        session.settle();
        list.recyclerView.getLayoutManager().findViewByPosition(1).findViewById(R.id.checkbox).performClick();
        session.settle();

        // Rooms are single-choice: checking room 102 unchecks room 101, and the selection then
        // holds just that room.
        assertTrue(!list.adapter.getData().get(0).isChecked() && list.adapter.getData().get(1).isChecked());
        assertEquals(1, list.selectedList.size());
        assertEquals("102", list.selectedList.get(0).getRoom_id());
        // The price text is compared with its separators removed. 9975 is the 9500 hammer price
        // plus 5%, the same rate as 2000 to 2100 above.
        assertTrue(list.price_txt.getText().toString().replace(",", "").contains("9975"));
    }

    @Test
    public void shippedOrderIsTrackedOnTheServersLogisticsPage() throws Exception {
        AuctionOrderPayDetailFragment pay = settleLot(101, 300);
        payWith(pay, R.id.offline_pay_check);
        find(pay.getActivity(), OfflinePayFragment.class).onQueryClick();
        session.settle();
        OrderBook.Order order = session.book().orders(uid()).get(0);
        // After the order is shipped with a mail number in the OrderBook, the detail screen's
        // status reads view_logistics.
        session.book().ship(order.orderNo, "SF1234567890");

        Intent open = new Intent().putExtra("order_no", order.orderNo);
        com.bravano.dcloudauction.activity.OrderDetailInfoActivity info =
                start(com.bravano.dcloudauction.activity.OrderDetailInfoActivity.class, open);
        android.widget.TextView track = info.findViewById(R.id.item_status);
        assertEquals(info.getString(R.string.view_logistics), track.getText().toString());
        track.performClick();
        com.bravano.dcloudauction.activity.LogisticsInfoActivity logistics =
                start(com.bravano.dcloudauction.activity.LogisticsInfoActivity.class, shadowOf(info).getNextStartedActivity());
        com.bravano.dcloudauction.browser.BrowserFragment page = (com.bravano.dcloudauction.browser.BrowserFragment)
                logistics.getSupportFragmentManager().findFragmentByTag("BROWSER_AGREEMENT");
        assertNotNull("the logistics page opens", page);
        // The WebView is reached through agentWeb.go(null) to read its loaded URL, which must name
        // the mail number under the server's logistics path.
        String url = page.agentWeb.go(null).getWebView().getUrl();
        assertEquals(session.server.baseUrl() + "h5/logistics/orderSearchByMailNo?mail_no=SF1234567890", url);

        // The same URL is then fetched over plain HTTP from the test server, and its page must
        // mention both the mail number and the order number.
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        String html = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("SF1234567890") && html.contains(order.orderNo));
    }

    @Test
    public void unionPayCancelLeavesOrderUnpaid() throws Exception {
        AuctionOrderPayDetailFragment pay = settleLot(101, 700);
        payWith(pay, R.id.bank_card_pay_check);
        FragmentActivity confirm = pay.getActivity();
        // Bank-card payment hands off to com.unionpay.PayCancelActivity. The test runs that screen
        // and feeds its result code and intent back through receiveResult, because Robolectric
        // does not return activity results by itself.
        Intent sdk = shadowOf(confirm).getNextStartedActivity();
        assertEquals(com.unionpay.PayCancelActivity.class.getName(), sdk.getComponent().getClassName());
        Activity sdkScreen = session.start(com.unionpay.PayCancelActivity.class, sdk);
        shadowOf(confirm).receiveResult(sdk, shadowOf(sdkScreen).getResultCode(), shadowOf(sdkScreen).getResultIntent());
        session.settle();

        Intent result = shadowOf(confirm).getNextStartedActivity();
        // A cancelled UnionPay payment leaves the result page at failed and the order unpaid, with
        // PAY_UNIONPAY recorded.
        assertEquals("failed", result.getStringExtra("result"));
        OrderBook.Order order = session.book().orders(uid()).get(0);
        assertEquals(OrderBook.PAY_UNIONPAY, order.paymentType);
        assertEquals(OrderBook.PAYMENT_UNPAID, order.paymentStatus);
    }
}
