/*
 * Tests choosing self pick-up as the delivery way. The test registers itself on the default
 * EventBus to collect the PayWayEvent that the pick-up screen posts once the server accepts the
 * entered ID number. Registration happens after the session signs in, and unregistration comes
 * before it closes, so no event reaches a finished test instance. The way screen's click is
 * followed by hand: its recorded intent is started through the session.
 */
package com.bravano.dcloudauction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravano.dcloudauction.OrderJobsSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.base.AppSession;
import app.event.PayWayEvent;
import backend.OrderBook;
import cn.touchv.auction.R;

/** The delivery-way job: pick-up by oneself, with the ID number checked by the server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class DeliveryWayJobsTest {

    private OrderJobsSession session;
    /**
     * Starts empty for every test instance; the refusal test relies on this to see that no event
     * arrived.
     */
    private final List<PayWayEvent> chosen = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers on the thread that posts the event.
     */
    @Subscribe
    public void onWay(PayWayEvent event) {
        chosen.add(event);
    }

    @Before
    public void setUp() throws Exception {
        session = new OrderJobsSession().signIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        session.close();
    }

    /** The delivery-way screen of the order confirmation, then its self pick-up entry. */
    private SelfMentionActivity openSelfPickUp() throws Exception {
        AuctionGoodSendWayAcitivity way = session.start(AuctionGoodSendWayAcitivity.class, null);
        assertEquals(OrderBook.PICKUP_ADDRESS, way.self_mention_address.getText().toString());
        way.findViewById(R.id.self_get).performClick();
        // Robolectric records the started intent without opening the activity, so the same intent,
        // with its extras, is started through the session.
        Intent next = shadowOf(way).getNextStartedActivity();
        return session.start(SelfMentionActivity.class, next);
    }

    @Test
    public void selfPickUpWithCheckedIdIsChosen() throws Exception {
        SelfMentionActivity self = openSelfPickUp();
        self.mention_men_name.setText("Lin Qiao");
        self.person_card.setText("11010519491231002X");
        self.findViewById(R.id.self_mention_query).performClick();
        session.settle();

        // Exactly one event carries the chosen way, the entered ID number and OrderBook's pick-up
        // phone.
        assertEquals(1, chosen.size());
        assertEquals("2520", chosen.get(0).getPayWay().getPayWay());
        assertEquals("11010519491231002X", chosen.get(0).getPayWay().getMentionBean().getSelf_number());
        assertEquals(OrderBook.PICKUP_PHONE, chosen.get(0).getPayWay().getMentionBean().getMentionPhone());
        assertTrue(self.isFinishing());
    }

    @Test
    public void idNumberWithWrongCheckDigitIsRefusedByTheServer() throws Exception {
        SelfMentionActivity self = openSelfPickUp();
        self.mention_men_name.setText("Lin Qiao");
        self.person_card.setText("440304199001011234");
        self.findViewById(R.id.self_mention_query).performClick();
        session.settle();

        // The server's refusal text is shown as is in the toast; no event is posted and the screen
        // stays open for another try.
        assertEquals("The ID number is not valid.", ShadowToast.getTextOfLatestToast());
        assertTrue(chosen.isEmpty());
        assertFalse(self.isFinishing());
    }
}
