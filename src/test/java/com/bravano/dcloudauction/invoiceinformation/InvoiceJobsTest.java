/*
 * Tests the invoice screen through OrderJobsSession, which signs a user in before each test and
 * closes after it. openInvoices starts the main activity, posts a Placeholder event that brings up
 * the screen tagged INVOICE, and returns the requested page from that screen's child fragments.
 * Each test fills in fields, clicks a button and settles, then checks the latest toast and the
 * invoice the server's OrderBook holds for the user under "indi" or "ent".
 */
package com.bravano.dcloudauction.invoiceinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.Fragment;

import com.bravano.dcloudauction.OrderJobsSession;
import com.bravano.dcloudauction.activity.DcloudAuctionActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.base.AppSession;
import app.base.BaseActivity;
import app.eventbus.invoice.Placeholder;
import backend.OrderBook;
import cn.touchv.auction.R;

/** The invoice jobs from My page: save a personal or company invoice, read it back, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = AppSession.class)
public class InvoiceJobsTest {

    /**
     * A fresh signed-in session for each test, closed in tearDown.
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

    /** The main screen, then My page's invoice entry; returns the page of the given type. */
    private <T extends Fragment> T openInvoices(Class<T> page) throws Exception {
        DcloudAuctionActivity main = session.start(DcloudAuctionActivity.class, null);
        // taps closer than the main screen's click interval are ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Posting this event is what opens the invoice screen, as the assertion below checks.
        EventBus.getDefault().post(new Placeholder());
        session.settle();
        Fragment screen = main.getSupportFragmentManager().findFragmentByTag(BaseActivity.Tag.INVOICE);
        assertNotNull(screen);
        // The company page is the pager's second page; false switches without animation.
        if (page == InvoiceInformationSoftFragment.class) {
            ((InvoiceInformationFragment) screen).viewPager.setCurrentItem(1, false);
            session.settle();
        }
        // The pages are child fragments of the invoice screen and are matched by type; if none
        // matches, the test fails.
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void savedPersonalInvoiceIsReadBack() throws Exception {
        InvoiceInformationPersonFragment person = openInvoices(InvoiceInformationPersonFragment.class);
        assertEquals(View.VISIBLE, person.queryBtn.getVisibility());
        person.invoiceHeader.setText("Lin Qiao");
        // settle lets the server answer and the toast appear before the checks.
        person.queryBtn.performClick();
        session.settle();
        assertEquals(person.getString(R.string.invoice_info_add_success), ShadowToast.getTextOfLatestToast());
        // Checked on the server side, under the user's id and the "indi" type.
        assertEquals("Lin Qiao", session.book().invoice(session.user.getUserId(), "indi").header);

        // Opening the screen again builds a new page, which must show the saved invoice.
        InvoiceInformationPersonFragment again = openInvoices(InvoiceInformationPersonFragment.class);
        assertEquals("Lin Qiao", again.invoiceHeader.getText().toString());
        assertFalse("a saved invoice is shown read-only", again.invoiceHeader.isEnabled());
        assertEquals(View.VISIBLE, again.queryDeleteBtn.getVisibility());
        assertEquals(View.VISIBLE, again.resetTime.getVisibility());
    }

    @Test
    public void companyInvoiceNeedsCodeAndCanBeDeleted() throws Exception {
        InvoiceInformationSoftFragment soft = openInvoices(InvoiceInformationSoftFragment.class);
        soft.invoiceHeader.setText("Qiao Trading Co.");
        // With no identification code the save is refused: a toast appears and nothing is stored
        // under "ent".
        soft.queryBtn.performClick();
        session.settle();
        assertEquals(soft.getString(R.string.invoice_identifying_code_not_null), ShadowToast.getTextOfLatestToast());
        assertNull(session.book().invoice(session.user.getUserId(), "ent"));

        soft.identificationCodeEdt.setText("91310000MA1FL0XQ2K");
        soft.bankOfDepositEdt.setText("Bank of Shanghai");
        soft.queryBtn.performClick();
        session.settle();
        OrderBook.Invoice saved = session.book().invoice(session.user.getUserId(), "ent");
        assertEquals("91310000MA1FL0XQ2K", saved.idCode);
        assertEquals("Bank of Shanghai", saved.bank);

        // Deleting clears the server's copy and makes the page editable again.
        soft.queryDeleteBtn.performClick();
        session.settle();
        assertNull(session.book().invoice(session.user.getUserId(), "ent"));
        assertEquals(View.VISIBLE, soft.queryBtn.getVisibility());
        assertTrue(soft.invoiceHeader.isEnabled());
    }
}
