/*
 * Shows the user's delivery address and leads to the screens that change it. initPresenter asks
 * AddressViewModel for the address with an empty parameter map and an AddressInfoCallback. When an
 * AddressEvent arrives, addressResetEvent keeps its address and, if it has an area, swaps the add
 * layout for the filled-in view. Clicks open AuctionAddressIncreaseActivity with the kept address
 * as extras, or one of the two pickup screens that initViews hides. onReleaseResources drops the
 * kept references.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;

import app.eventbus.AppConstants;
import app.auction.model2.AddressViewModel;
import app.base.BaseActivity;
import app.callback.SocketResultListener;
import app.event.AddressEvent;
import app.listener.AddressInfoCallback;
import app.util.ClickBinder;

import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AuctionGoodReceiveAddressActivity extends SimpleBaseActivity{
    public RelativeLayout self_get, other_mention, add_address_layout,reset_address_layout;
    public ImageView  titlebar_btn_back, titlebar_btn_image;
    public TextView  titlebar_title;
    public TextView self_mention_address, self_mention_phone;
    public TextView add_address_btn;
    public TextView set_changedate, address_change_name, address_change_phone, address_change_address,change_address_btn;
    public AddressViewModel presenter3;



    @Override
    public void initPresenter() {
        presenter3 = new AddressViewModel();
        SocketResultListener iOnNetWorkCallBack = new AddressInfoCallback(this);
        onClose();
        presenter3.fetchAddressDetail(new HashMap<>(), iOnNetWorkCallBack);

    }


    @Override
    public void initListeners() {

        titlebar_btn_image.setVisibility(View.GONE);
        titlebar_title.setText(R.string.personal_receive_good_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_btn_back:
                finish();
                break;
            // The pickup screens get mentionAddress and mentionPhone as extras; both panels are
            // set GONE in initViews, so these branches run only if the panels are shown again.
            case R.id.other_mention:
                Intent intent_other = new Intent(this, EntrustMentionActivity.class);
                intent_other.putExtra("mention_address",mentionAddress);
                intent_other.putExtra("mention_phone",mentionPhone);
                startActivity(intent_other);
                break;
            case R.id.self_get:
                Intent intent_self = new Intent(this, SelfMentionActivity.class);
                intent_self.putExtra("mention_address",mentionAddress);
                intent_self.putExtra("mention_phone",mentionPhone);
                startActivity(intent_self);
                break;
            // Both edit paths build the same intent. Extras go along only once an address is
            // known, and the editor pre-fills only when the "name" extra is non-empty.
            case R.id.change_address_btn:
                Intent intent_add  = new Intent(this,AuctionAddressIncreaseActivity.class);
                if (null != receiveAddress) {
                           intent_add.putExtra("name", receiveAddress.getRecipient_name());
                           intent_add.putExtra("phone", receiveAddress.getRecipient_phone());
                           intent_add.putExtra("detailed", receiveAddress.getRecipient_detailed());
                           intent_add.putExtra("address", receiveAddress.getRecipient_address());
                       }
                startActivity(intent_add);
                break;
            // add_address_layout falls through to add_address_btn, so tapping either one opens the
            // same editor; as the last case, it needs no break.
            case R.id.add_address_layout:
            case R.id.add_address_btn:
                Intent intent_increase = new Intent(this,AuctionAddressIncreaseActivity.class);
                if (null != receiveAddress) {
                    intent_increase.putExtra("name", receiveAddress.getRecipient_name());
                    intent_increase.putExtra("phone", receiveAddress.getRecipient_phone());
                    intent_increase.putExtra("detailed", receiveAddress.getRecipient_detailed());
                    intent_increase.putExtra("address", receiveAddress.getRecipient_address());
                }
                startActivity(intent_increase);
        }
        super.onClick(v);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Every view in this list is routed to onClick, including the pickup panels hidden just
        // below.
        ClickBinder.bind(this::onClick, new View[]{add_address_layout,titlebar_btn_back, other_mention, self_get, change_address_btn, add_address_btn});

        self_get.setVisibility(View.GONE);
        other_mention.setVisibility(View.GONE);

        super.initViews();

    }



    /**
     * Null until an AddressEvent or setAddressInfo sets it; while it is null, the edit buttons
     * open an empty form.
     */
    public UserReceiveAddressInfoBean receiveAddress;
    public String mentionAddress;
    public String mentionPhone;

    /**
     * Runs on the main thread because it writes to views. The address is kept even when its area
     * is "", in which case the add layout stays visible and the editor still gets these values as
     * extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressResetEvent(AddressEvent event) {
        receiveAddress = event.getAddress();
        if (! "".equals(receiveAddress.getRecipient_address())) {
            add_address_layout.setVisibility(View.GONE);
            reset_address_layout.setVisibility(View.VISIBLE);
            // For area "East District" and detail "No. 5", the line reads the address label
            // followed by "East District-No. 5".
            address_change_address.setText(getString(R.string.address_change_address)+receiveAddress.getRecipient_address()+"-"+receiveAddress.getRecipient_detailed());
            address_change_name.setText(getString(R.string.address_change_name)+receiveAddress.getRecipient_name());
            address_change_phone.setText(getString(R.string.address_change_phone)+ receiveAddress.getRecipient_phone());
            // Shows the moment the event arrived, formatted by AppConstants.DateFormats, not a
            // date carried by the address.
            set_changedate.setText(AppConstants.DateFormats.format(new Date(System.currentTimeMillis())));
            add_address_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public void onReleaseResources() {
        receiveAddress = null;
        presenter3 = null;
        mentionAddress=null;
        mentionPhone=null;
        super.onReleaseResources();
    }

    /**
     * The address shown, kept for the editor; AddressInfoCallback fills it from the reply.
     */
    public static void setAddressInfo(AuctionGoodReceiveAddressActivity activity, UserReceiveAddressInfoBean address) {
        activity.receiveAddress = address;
    }

    /**
     * These static accessors let other classes read the kept address and the view model of a given
     * activity.
     */
    public static UserReceiveAddressInfoBean getAddressInfo(AuctionGoodReceiveAddressActivity activity) {
        return activity.receiveAddress;
    }

    public static AddressViewModel getPresenter(AuctionGoodReceiveAddressActivity activity) {
        return activity.presenter3;
    }
}
