/*
 * Form screen where the user enters a recipient's name, phone, area and street address and sends
 * them as a new address. initPresenter pre-fills the four fields from intent extras, which the
 * receive-address screen supplies. The submit click checks each field and hands a bean to
 * AddressViewModel.addAddress with an AddressIncreaseCallback; the back button just finishes. The
 * view fields are set by AuctionAddressIncreaseActivity_ViewBinding.
 */
package com.bravano.dcloudauction.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bravano.dcloudauction.bean.UserReceiveAddressInfoBean;

import app.auction.model2.AddressViewModel;
import app.base.BaseActivity;
import app.callback.SocketResultListener;
import app.listener.AddressIncreaseCallback;
import app.util.ClickBinder;
import app.util.ToastUtils;

import java.util.HashMap;

public class AuctionAddressIncreaseActivity extends SimpleBaseActivity {
    public TextView query_add_btn;
    public EditText receive_address;
    public EditText receive_area;
    public EditText receive_phone;
    public EditText receive_name;
    public ImageView titlebar_btn_back, titlebar_btn_image;
    public TextView titlebar_title;
    public AddressViewModel presenter2;



    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initListeners() {
        titlebar_title.setText(R.string.add_receive);
        titlebar_btn_image.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Fields are checked in the order name, phone, area, address, and the first empty one
            // shows its toast. "".equals only catches truly empty text, so a value of spaces
            // passes. These early returns also skip super.onClick.
            case R.id.query_add_btn:
                if ("".equals(receive_name.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.receive_name_not_null));
                    return;
                }
                if ("".equals(receive_phone.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.receive_phone_not_null));
                    return;
                }
                if ("".equals(receive_area.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.receive_area_not_null));
                    return;
                }
                if ("".equals(receive_address.getText().toString())) {
                    ToastUtils.showToast(getString(R.string.receive_address_not_null));
                    return;
                }
                UserReceiveAddressInfoBean bean = new UserReceiveAddressInfoBean();
                // The area field goes into recipient_address and the street field into
                // recipient_detailed, the same pairing initPresenter uses in reverse when it
                // pre-fills.
                bean.setRecipient_address(receive_area.getText().toString());
                bean.setRecipient_detailed(receive_address.getText().toString());
                bean.setRecipient_name(receive_name.getText().toString());
                bean.setRecipient_phone(receive_phone.getText().toString());
                SocketResultListener iOnNetWorkCallBack = new AddressIncreaseCallback(this,bean);
                onClose();
                // The bean's parameter map is cast to a raw HashMap for the view model; the
                // callback also gets the bean itself.
                presenter2.addAddress((HashMap) bean.getMapParams(), iOnNetWorkCallBack);



                break;
            case R.id.titlebar_btn_back:
                finish();
                break;
        }
        super.onClick(v);

    }

    @Override
    public void initViews() {

        // Only the back and submit views are routed to onClick; the title image is just hidden in
        // initListeners.
        ClickBinder.bind(this::onClick, new View[]{titlebar_btn_back, query_add_btn});
        super.initViews();
    }

    @Override
    public void initPresenter() {
        presenter2 = new AddressViewModel();
        Intent extra = getIntent();
        // Pre-fill happens only when the "name" extra is non-empty, so an intent without extras
        // leaves the form blank for a new address.
        if (!TextUtils.isEmpty(extra.getStringExtra("name"))) {
            String name = extra.getStringExtra("name");
            String phone = extra.getStringExtra("phone");
            String detailed = extra.getStringExtra("detailed");
            String address = extra.getStringExtra("address");
            receive_area.setText(address);
            receive_name.setText(name);
            receive_phone.setText(phone);
            receive_address.setText(detailed);
        }
    }
}
