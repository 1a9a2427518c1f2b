/*
 * Tests the receive-address and contact-address screens against the order backend.
 * OrderJobsSession signs a user in before each test and is closed after it. Each test fills an
 * editor's fields, clicks its save button and settles. It then checks the address OrderBook stored
 * for that user and what a newly started list screen shows.
 */
package com.bravano.dcloudauction.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.bravano.dcloudauction.OrderJobsSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.base.AppSession;
import backend.OrderBook;

/** The delivery address jobs: receive address list, add, edit; pick-up info. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class DeliveryAddressJobsTest {

    private OrderJobsSession session;

    @Before
    public void setUp() throws Exception {
        // A new signed-in session for every test, so no stored address carries over.
        session = new OrderJobsSession().signIn();
    }

    @After
    public void tearDown() throws Exception {
        session.close();
    }

    private <T extends android.app.Activity> T start(Class<T> type) throws Exception {
        // Activities start with a null intent, that is with no extras.
        return session.start(type, null);
    }

    @Test
    public void addedAddressIsListed() throws Exception {
        AuctionGoodReceiveAddressActivity list = start(AuctionGoodReceiveAddressActivity.class);
        assertEquals(View.VISIBLE, list.add_address_layout.getVisibility());
        // The pick-up address shown is OrderBook's fixed one, even before any receive address
        // exists.
        assertEquals(OrderBook.PICKUP_ADDRESS, list.self_mention_address.getText().toString());

        AuctionAddressIncreaseActivity add = start(AuctionAddressIncreaseActivity.class);
        add.receive_name.setText("Lin Qiao");
        add.receive_phone.setText("13800138000");
        add.receive_area.setText("Shanghai Xuhui");
        add.receive_address.setText("88 Tianyaoqiao Road, Room 1203");
        add.query_add_btn.performClick();
        // Settling runs the save request and its callback before the editor's finish is checked.
        session.settle();

        assertTrue(add.isFinishing());
        OrderBook.Address saved = session.book().receiveAddress(session.user.getUserId());
        assertEquals("Shanghai Xuhui", saved.address);
        assertEquals("88 Tianyaoqiao Road, Room 1203", saved.detailed);
        // The list started before the save is updated to show the address without being restarted.
        assertEquals(View.VISIBLE, list.reset_address_layout.getVisibility());

        AuctionGoodReceiveAddressActivity again = start(AuctionGoodReceiveAddressActivity.class);
        assertEquals(View.VISIBLE, again.reset_address_layout.getVisibility());
        // The address is shown as area and detail joined by a hyphen, for example "Shanghai
        // Xuhui-88 Tianyaoqiao Road, Room 1203", after some leading text, hence endsWith.
        assertTrue(again.address_change_address.getText().toString()
                .endsWith("Shanghai Xuhui-88 Tianyaoqiao Road, Room 1203"));
        assertTrue(again.address_change_phone.getText().toString().endsWith("13800138000"));
        assertEquals("Lin Qiao", again.receiveAddress.getRecipient_name());
    }

    @Test
    public void editorRefusesEmptyFieldsInOrder() throws Exception {
        AuctionAddressIncreaseActivity add = start(AuctionAddressIncreaseActivity.class);
        add.receive_name.setText("Lin Qiao");
        add.query_add_btn.performClick();
        // With only the name filled, the phone is the first field refused, and the toast appears
        // with no settle, during the click.
        assertEquals(add.getString(cn.touchv.auction.R.string.receive_phone_not_null), ShadowToast.getTextOfLatestToast());
        add.receive_phone.setText("13800138000");
        add.receive_area.setText("Shanghai");
        add.query_add_btn.performClick();
        session.settle();
        // With the area filled but the detail empty, the detail is refused and nothing reaches the
        // server.
        assertEquals(add.getString(cn.touchv.auction.R.string.receive_address_not_null), ShadowToast.getTextOfLatestToast());
        assertNull(session.book().receiveAddress(session.user.getUserId()));
    }

    @Test
    public void contactAddressIsSavedApartAndShown() throws Exception {
        ContactAddressIncreaseActivity add = start(ContactAddressIncreaseActivity.class);
        add.receive_name.setText("Lin Qiao");
        add.receive_phone.setText("13900139000");
        add.receive_area.setText("Hangzhou Xihu");
        add.receive_address.setText("9 Wensan Road");
        add.query_add_btn.performClick();
        session.settle();

        OrderBook.Address contact = session.book().contactAddress(session.user.getUserId());
        assertEquals("13900139000", contact.phone);
        // The contact address is stored apart from the receive address.
        assertNull("the receive address stays unset", session.book().receiveAddress(session.user.getUserId()));
        ContactAddressActivity shown = start(ContactAddressActivity.class);
        assertEquals(View.VISIBLE, shown.reset_address_layout.getVisibility());
        assertTrue(shown.address_change_address.getText().toString().endsWith("Hangzhou Xihu-9 Wensan Road"));
    }
}
