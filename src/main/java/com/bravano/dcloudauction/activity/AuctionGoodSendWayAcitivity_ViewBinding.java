/*
 * Binds AuctionGoodSendWayAcitivity's fifteen view fields. The constructor finds each widget in
 * the inflated source view by its id and writes it into the activity's public field. unbind()
 * nulls those same fields and marks the binding as cleared. The constructor must run before the
 * activity's initViews and initListeners touch these fields. The non-view fields (request,
 * receiveAddress, mentionAddress, mentionPhone) are never touched here.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class AuctionGoodSendWayAcitivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() uses null as its "already cleared"
     * marker.
     */
    public AuctionGoodSendWayAcitivity target;

    public AuctionGoodSendWayAcitivity_ViewBinding(AuctionGoodSendWayAcitivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing from source or
        // the view has a different class. A layout change that drops or retypes any of these ids
        // therefore fails here, not later in the activity.
        target.self_get = Utils.findRequiredViewAsType(source, R.id.self_get, "field 'self_get'", RelativeLayout.class);
        target.other_mention = Utils.findRequiredViewAsType(source, R.id.other_mention, "field 'other_mention'", RelativeLayout.class);
        target.add_address_layout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'add_address_layout'", RelativeLayout.class);
        target.add_address_btn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'add_address_btn'", TextView.class);
        target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
        target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
        target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
        target.reset_address_layout = Utils.findRequiredViewAsType(source, R.id.reset_address_layout, "field 'reset_address_layout'", RelativeLayout.class);
        target.change_address_btn = Utils.findRequiredViewAsType(source, R.id.change_address_btn, "field 'change_address_btn'", TextView.class);
        target.self_mention_address = Utils.findRequiredViewAsType(source, R.id.self_mention_address, "field 'self_mention_address'", TextView.class);
        target.self_mention_phone = Utils.findRequiredViewAsType(source, R.id.self_mention_phone, "field 'self_mention_phone'", TextView.class);
        target.set_changedate = Utils.findRequiredViewAsType(source, R.id.set_changedate, "field 'set_changedate'", TextView.class);
        target.address_change_name = Utils.findRequiredViewAsType(source, R.id.address_change_name, "field 'address_change_name'", TextView.class);
        target.address_change_phone = Utils.findRequiredViewAsType(source, R.id.address_change_phone, "field 'address_change_phone'", TextView.class);
        target.address_change_address = Utils.findRequiredViewAsType(source, R.id.address_change_address, "field 'address_change_address'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing this.target, so the fields can still be
        // nulled after the binding is marked cleared. A second call throws IllegalStateException.
        AuctionGoodSendWayAcitivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The constructor and this list must name the same fields. A view added to one and not the
        // other is either never bound or never released.
        target.self_get = null;
        target.other_mention = null;
        target.add_address_layout = null;
        target.add_address_btn = null;
        target.titlebar_btn_back = null;
        target.titlebar_title = null;
        target.titlebar_btn_image = null;
        target.reset_address_layout = null;
        target.change_address_btn = null;
        target.self_mention_address = null;
        target.self_mention_phone = null;
        target.set_changedate = null;
        target.address_change_name = null;
        target.address_change_phone = null;
        target.address_change_address = null;
    }
}
