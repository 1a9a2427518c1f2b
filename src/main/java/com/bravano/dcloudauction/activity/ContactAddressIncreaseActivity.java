/*
 * Lets the user enter a contact's name, phone, area and detailed address, optionally pre-filled
 * from the launching intent, and submits it as a new address. initData creates the
 * AddressViewModel and copies intent extras into the edit fields. onClick checks the four fields
 * in turn, builds a UserAdsaInfoBean, shows the loading indicator and hands the bean's map to
 * AddressViewModel.addAddress with an AddAddressCallback. The view fields are assigned by
 * ContactAddressIncreaseActivity_ViewBinding, so they must be bound before initData or initView
 * touch them.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.UserAdsaInfoBean;

import app.base.BaseActivity;
import app.auction.core.callback.AddAddressCallback;
import app.auction.model2.AddressViewModel;
import app.callback.SocketResultListener;
import app.util.ClickBinder;
import app.util.ToastUtils;

import java.util.HashMap;

public class ContactAddressIncreaseActivity extends SimpleBaseActivity {

    /**
     * Created in initData and set to null in release, so addAddress can only be called between
     * those two lifecycle steps.
     */
    public AddressViewModel addressModel;

    public ImageView titlebar_btn_back;

    public TextView titlebar_title;

    public ImageView titlebar_btn_image;

    public TextView query_add_btn;

    public EditText receive_address;
    public EditText receive_area;
    public EditText receive_phone;
    public EditText receive_name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initData() {
        addressModel = new AddressViewModel();

        Intent intent = getIntent();
        // Pre-filling happens only when the "name" extra is non-empty; the other three extras are
        // then copied as they are, even if some of them are missing.
        if (!TextUtils.isEmpty(intent.getStringExtra("name"))) {
            String name = intent.getStringExtra("name");
            String phone = intent.getStringExtra("phone");
            String detailed = intent.getStringExtra("detailed");
            String address = intent.getStringExtra("address");

            // The "address" extra fills the area field and "detailed" fills the address field, the
            // same crossing that onClick uses when it builds the bean.
            receive_area.setText(address);
            receive_name.setText(name);
            receive_phone.setText(phone);
            receive_address.setText(detailed);
        }
    }

    @Override
    public void initView() {
        titlebar_title.setText(R.string.add_contact_ads);
        titlebar_btn_image.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        // Only the back arrow and the confirm button are wired; the title-bar image is hidden in
        // initView and gets no listener.
        ClickBinder.setOnClickListeners(this::onClick, new View[]{titlebar_btn_back, query_add_btn});
        super.initListener();
    }

    @Override
    public void release() {
        addressModel = null;
        super.release();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.titlebar_btn_back: {
                finish();
                break;
            }
            case R.id.query_add_btn: {
                // The checks run in the order name, phone, area, address, and the first empty one
                // shows its toast and returns. Only an exact empty string fails, so whitespace
                // passes. An early return also skips super.onClick.
                if ("".equals(receive_name.getText().toString())) {
                    ToastUtils.show(getString(R.string.contact_name_not_null));
                    return;
                }
                if ("".equals(receive_phone.getText().toString())) {
                    ToastUtils.show(getString(R.string.contact_phone_not_null));
                    return;
                }
                if ("".equals(receive_area.getText().toString())) {
                    ToastUtils.show(getString(R.string.contact_area_not_null));
                    return;
                }
                if ("".equals(receive_address.getText().toString())) {
                    ToastUtils.show(getString(R.string.contact_address_not_null));
                    return;
                }
                UserAdsaInfoBean ads = new UserAdsaInfoBean();
                // The area field goes to setAddress and the address field to setDetailed, matching
                // how initData maps the extras back onto the fields.
                ads.setAddress(receive_area.getText().toString());
                ads.setDetailed(receive_address.getText().toString());
                ads.setName(receive_name.getText().toString());
                ads.setPhone(receive_phone.getText().toString());

                SocketResultListener callback = new AddAddressCallback(this, ads);
                // The loading indicator is shown before the request and this method never hides
                // it; the callback receives the activity and the bean for that.
                showLoading();
                addressModel.addAddress((HashMap) ads.getMapParams(), callback);
                break;
            }
        }

        // Reached after the back button and after a submitted request, but never after a
        // validation failure.
        super.onClick(v);
    }
}
