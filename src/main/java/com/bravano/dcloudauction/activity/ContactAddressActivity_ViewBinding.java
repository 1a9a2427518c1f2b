/*
 * Binds ContactAddressActivity's twelve view fields. The constructor finds each widget in the
 * inflated source view by id, and unbind() nulls the same fields and marks the binding as cleared.
 * The activity's initViews and initListeners read these fields, so the constructor must have run
 * before them. The non-view fields contactAddress and request are never touched here.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class ContactAddressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which treats null as "already cleared".
     */
    public ContactAddressActivity target;

    public ContactAddressActivity_ViewBinding(ContactAddressActivity target, View source) {
        this.target = target;

        // Throws, naming the field, if an id is missing from the layout or its view has a
        // different class than the one given.
        target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
        target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
        target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
        target.add_contact_ads = Utils.findRequiredViewAsType(source, R.id.add_contact_ads, "field 'add_contact_ads'", TextView.class);
        target.add_address_layout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'add_address_layout'", RelativeLayout.class);
        target.add_address = Utils.findRequiredViewAsType(source, R.id.add_address, "field 'add_address'", TextView.class);
        target.reset_address_layout = Utils.findRequiredViewAsType(source, R.id.reset_address_layout, "field 'reset_address_layout'", RelativeLayout.class);
        target.change_address_btn = Utils.findRequiredViewAsType(source, R.id.change_address_btn, "field 'change_address_btn'", TextView.class);
        target.set_changedate = Utils.findRequiredViewAsType(source, R.id.set_changedate, "field 'set_changedate'", TextView.class);
        target.address_change_name = Utils.findRequiredViewAsType(source, R.id.address_change_name, "field 'address_change_name'", TextView.class);
        target.address_change_phone = Utils.findRequiredViewAsType(source, R.id.address_change_phone, "field 'address_change_phone'", TextView.class);
        target.address_change_address = Utils.findRequiredViewAsType(source, R.id.address_change_address, "field 'address_change_address'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target before clearing this.target, so the fields can still be nulled. Calling
        // unbind() a second time throws IllegalStateException.
        ContactAddressActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls the same twelve fields the constructor set. A view added to the constructor must
        // also be added here.
        target.titlebar_btn_back = null;
        target.titlebar_title = null;
        target.titlebar_btn_image = null;
        target.add_contact_ads = null;
        target.add_address_layout = null;
        target.add_address = null;
        target.reset_address_layout = null;
        target.change_address_btn = null;
        target.set_changedate = null;
        target.address_change_name = null;
        target.address_change_phone = null;
        target.address_change_address = null;
    }
}
