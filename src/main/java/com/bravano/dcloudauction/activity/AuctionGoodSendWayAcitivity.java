/*
 * Lets the user pick how a won item is delivered. On start it asks AddressViewModel for the saved
 * receiving address, with a SendWayCallback that holds this activity. A later AddressEvent on the
 * main thread stores the address and swaps the empty "add address" panel for a filled summary.
 * Once a non-empty address is shown, add_address_btn's label changes to the query_send string, and
 * the next tap on it posts a PayWayEvent with that address and closes the screen. The two pick-up
 * rows open their own activities with mentionAddress and mentionPhone, which are written through
 * the static setters.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.PayWayBean;
import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;

import app.util.ClickBinder;
import app.util.AppContext;
import app.listener.SendWayCallback;
import app.base.BaseActivity;
import app.event.PayWayEvent;
import app.event.CloseWayEvent;
import app.event.AddressEvent;
import app.callback.SocketResultListener;
import app.auction.model2.AddressViewModel;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AuctionGoodSendWayAcitivity extends SimpleBaseActivity {
    /**
     * Created in initPresenter and set back to null in onReleaseResources.
     */
    public AddressViewModel request;
    public RelativeLayout add_address_layout;
    public TextView add_address_btn;
    public ImageView titlebar_btn_back;
    public TextView titlebar_title;
    public ImageView titlebar_btn_image;
    public RelativeLayout reset_address_layout;
    public TextView change_address_btn;
    public TextView self_mention_address;
    public TextView self_mention_phone;
    public TextView set_changedate;
    public TextView address_change_name;
    public TextView address_change_phone;
    public TextView address_change_address;
    /**
     * Null until an AddressEvent arrives. While null, the confirm branch of add_address_btn
     * returns without posting, and the address editor opens with no prefilled extras.
     */
    public UserReceiveAddressInfoBean receiveAddress;
    public String mentionAddress;
    public String mentionPhone;
    public RelativeLayout self_get;
    public RelativeLayout other_mention;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    public void initPresenter() {
        request = new AddressViewModel();
        // The reply to the fetch below comes back through this callback, which holds a reference
        // to this activity.
        SocketResultListener iNetWorkCallBack = new SendWayCallback(this);
        onClose();
        // The address request carries an empty parameter map, so no filter or key is sent with it.
        request.fetchAddressDetail(new HashMap<String, String>(), iNetWorkCallBack);
    }

    @Override
    public void onReleaseResources() {
        // Drops this activity's own references before the base class releases its resources.
        receiveAddress = null;
        request = null;
        mentionAddress = null;
        mentionPhone = null;
        super.onReleaseResources();
    }

    @Override
    public void initListeners() {
        titlebar_btn_image.setVisibility(View.GONE);
        titlebar_title.setText(R.string.choose_pay_way);
    }

    @Override
    public void initViews() {
        // Sends taps on all seven views to onClick. The view fields must already be bound, because
        // ClickBinder receives their references at this point.
        ClickBinder.bind(this::onClick, new View[]{add_address_layout, titlebar_btn_back, other_mention, self_get, change_address_btn, add_address_btn, reset_address_layout});
        super.initViews();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address_btn:
                // The button label doubles as state. Only addressResetEvent switches it to
                // query_send, so a match means an address has been shown and this tap confirms
                // delivery.
                if (add_address_btn.getText().toString().equals(AppContext.getString2(R.string.query_send))) {
                    if (receiveAddress == null) {
                        return;
                    }
                    // Wraps the current address with a fixed pay-way code and posts it to
                    // PayWayEvent subscribers, then closes this screen.
                    PayWayBean payWayBean = new PayWayBean();
                    payWayBean.setBean(receiveAddress);
                    payWayBean.setPayWay("2510");
                    EventBus.getDefault().post(new PayWayEvent(payWayBean));
                    finish();
                    break;
                }
                // no address confirmed yet: falls through to open the address editor
            case R.id.change_address_btn:
            case R.id.add_address_layout:
                openAddressEditor();
                break;
            case R.id.titlebar_btn_back:
                finish();
                break;
            case R.id.self_get:
                // Both pick-up screens get the same two extras. If the setters were never called,
                // both values are null.
                Intent intent = new Intent(this, SelfMentionActivity.class);
                intent.putExtra("mention_address", mentionAddress);
                intent.putExtra("mention_phone", mentionPhone);
                startActivity(intent);
                break;
            case R.id.other_mention:
                Intent intent2 = new Intent(this, EntrustMentionActivity.class);
                intent2.putExtra("mention_address", mentionAddress);
                intent2.putExtra("mention_phone", mentionPhone);
                startActivity(intent2);
                break;
        }
        // The base class sees every click after the local handling, including the confirm path
        // that has already called finish().
        super.onClick(v);
    }

    /**
     * Prefills the editor from receiveAddress when one is known. Otherwise the editor starts
     * empty.
     */
    public void openAddressEditor() {
        Intent intent = new Intent(this, AuctionAddressIncreaseActivity.class);
        if (receiveAddress != null) {
            intent.putExtra("name", receiveAddress.getRecipient_name());
            intent.putExtra("phone", receiveAddress.getRecipient_phone());
            intent.putExtra("detailed", receiveAddress.getRecipient_detailed());
            intent.putExtra("address", receiveAddress.getRecipient_address());
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeWayEvent(CloseWayEvent closeWayEvent) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressResetEvent(AddressEvent addressEvent) {
        // Each event replaces receiveAddress, but the panels and the button label change only when
        // the recipient address is non-empty. An empty address leaves the earlier display as it
        // was.
        receiveAddress = addressEvent.getAddress();

        if (!"".equals(receiveAddress.getRecipient_address())) {
            add_address_layout.setVisibility(View.GONE);
            reset_address_layout.setVisibility(View.VISIBLE);
            // Example: address "A" with detail "B" shows as the address_change_address prefix
            // followed by "A-B".
            address_change_address.setText(getString(R.string.address_change_address) + receiveAddress.getRecipient_address() + '-' + receiveAddress.getRecipient_detailed());
            address_change_name.setText(getString(R.string.address_change_name) + receiveAddress.getRecipient_name());
            address_change_phone.setText(getString(R.string.address_change_phone) + receiveAddress.getRecipient_phone());
            // Shows the time this event was handled, formatted with the shared DATE_FORMAT, not a
            // time carried by the event.
            set_changedate.setText(app.eventbus.AppConstants.DATE_FORMAT.format(new Date(System.currentTimeMillis())));
            // This label change arms the confirm branch in onClick.
            add_address_btn.setText(AppContext.getString2(R.string.query_send));
        }
    }

    /**
     * The pick-up place and phone, kept for the pick-up screens; SendWayCallback2 fills them.
     */
    public static void setMentionAddress(AuctionGoodSendWayAcitivity activity, String address) {
        activity.mentionAddress = address;
    }

    /**
     * These static accessors take the activity explicitly, so outside code reads and writes the
     * pick-up fields through a reference it already holds.
     */
    public static String getMentionAddress(AuctionGoodSendWayAcitivity activity) {
        return activity.mentionAddress;
    }

    public static void setMentionPhone(AuctionGoodSendWayAcitivity activity, String phone) {
        activity.mentionPhone = phone;
    }

    public static String getMentionPhone(AuctionGoodSendWayAcitivity activity) {
        return activity.mentionPhone;
    }
}
