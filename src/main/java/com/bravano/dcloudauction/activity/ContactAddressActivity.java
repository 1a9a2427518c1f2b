/*
 * Shows and edits the user's contact address. On start it requests the saved address from
 * AddressViewModel, with an AddressCallback that holds this activity. A later AdsaInfoEvent stores
 * the result in contactAddress and replaces the empty panel with a filled summary. Each of the
 * three add or change views opens ContactAddressIncreaseActivity, prefilled from contactAddress
 * once an address has arrived.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.UserAdsaInfoBean;

import app.util.ClickBinder;
import app.listener.AddressCallback;
import app.base.BaseActivity;
import app.event.AdsaInfoEvent;
import app.callback.SocketResultListener;
import app.auction.model2.AddressViewModel;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ContactAddressActivity extends BaseActivity {

    /**
     * Null until the first AdsaInfoEvent. While null, the editor opens without extras.
     */
    public UserAdsaInfoBean contactAddress;
    public ImageView titlebar_btn_back;
    public TextView titlebar_title;
    public ImageView titlebar_btn_image;
    public TextView add_contact_ads;
    public RelativeLayout add_address_layout;
    public TextView add_address;
    public RelativeLayout reset_address_layout;
    public TextView change_address_btn;
    public TextView set_changedate;
    public TextView address_change_name;
    public TextView address_change_phone;
    public TextView address_change_address;
    public AddressViewModel request;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_address;
    }

    @Override
    public void initPresenter() {
        request = new AddressViewModel();
        SocketResultListener iNetWorkCallBack = new AddressCallback(this);
        onClose();
        // The request carries an empty parameter map, and the reply goes to the AddressCallback
        // created above.
        request.fetchAddressDetail(new HashMap<String, String>(), iNetWorkCallBack);
    }

    @Override
    public void initViews() {
        // The standalone button and the label inside the empty panel both show the add_contact_ads
        // text.
        add_contact_ads.setText(R.string.add_contact_ads);
        add_address.setText(R.string.add_contact_ads);
        // Sends taps on these four views to onClick. The views must already be bound when this
        // runs.
        ClickBinder.bind(this::onClick, new View[]{titlebar_btn_back, add_contact_ads, add_address_layout, change_address_btn});
        super.initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        titlebar_btn_image.setVisibility(View.GONE);
        titlebar_title.setText(R.string.add_contact_ads);
        super.initListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adsResetEvent(AdsaInfoEvent adsaInfoEvent) {
        // Each event replaces contactAddress, but the panels change only for a non-empty address.
        // An empty one leaves the "add" views showing.
        contactAddress = adsaInfoEvent.getAdsaInfo();

        if (!"".equals(contactAddress.getAddress())) {
            add_address_layout.setVisibility(View.GONE);
            reset_address_layout.setVisibility(View.VISIBLE);
            // Example: address "A" with detail "B" displays as the address_change_address prefix
            // followed by "A-B".
            address_change_address.setText(getString(R.string.address_change_address) + contactAddress.getAddress() + '-' + contactAddress.getDetailed());
            address_change_name.setText(getString(R.string.address_change_name) + contactAddress.getName());
            address_change_phone.setText(getString(R.string.address_change_phone) + contactAddress.getPhone());
            // Shows the time this event was handled, not a time carried by the event.
            set_changedate.setText(app.eventbus.AppConstants.DATE_FORMAT.format(new Date(System.currentTimeMillis())));
            // With the standalone add button hidden, change_address_btn inside the summary panel
            // becomes the way back into the editor.
            add_contact_ads.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // All three views fall through to the same editor launch.
            case R.id.add_contact_ads:
            case R.id.add_address_layout:
            case R.id.change_address_btn:
                Intent intent = new Intent(this, ContactAddressIncreaseActivity.class);
                if (contactAddress != null) {
                    intent.putExtra("name", contactAddress.getName());
                    intent.putExtra("phone", contactAddress.getPhone());
                    intent.putExtra("detailed", contactAddress.getDetailed());
                    intent.putExtra("address", contactAddress.getAddress());
                }
                startActivity(intent);
                break;
            case R.id.titlebar_btn_back:
                finish();
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onReleaseResources() {
        // Drops this activity's references before the base class releases its resources.
        contactAddress = null;
        request = null;
        super.onReleaseResources();
    }

}
