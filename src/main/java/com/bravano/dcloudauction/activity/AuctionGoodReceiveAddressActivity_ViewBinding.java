/*
 * Connects the receive-address screen's view fields to its layout. The constructor finds each view
 * by id in source with Butterknife's findRequiredViewAsType and stores it on the activity, and
 * unbind clears the same set. Layout and fields must agree: a missing id or a view of another
 * class makes the lookup throw, with the quoted description naming the field. Only views are bound
 * here; receiveAddress, mentionAddress, mentionPhone and presenter3 are not touched by this class.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.touchv.auction.R;

import butterknife.internal.Utils;

public class AuctionGoodReceiveAddressActivity_ViewBinding implements Unbinder {
    public AuctionGoodReceiveAddressActivity target;

    public AuctionGoodReceiveAddressActivity_ViewBinding(AuctionGoodReceiveAddressActivity target, View source) {
        this.target = target;

        // self_get, other_mention, add_address_layout and reset_address_layout are looked up as
        // RelativeLayout, so the layout must declare each of them as that class or a subclass.
        target.self_get = Utils.findRequiredViewAsType(source, R.id.self_get,"field 'self_get'", RelativeLayout.class);
        target.other_mention = Utils.findRequiredViewAsType(source, R.id.other_mention, "field 'other_mention'", RelativeLayout.class);
        target.add_address_layout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'add_address_layout'",RelativeLayout.class);
        // add_address_btn and change_address_btn are both TextViews; the activity's onClick tells
        // them apart by id, not by type.
        target.add_address_btn = Utils.findRequiredViewAsType(source, R.id.add_address_btn, "field 'add_address_btn'", TextView.class);
        target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'",ImageView.class);
        target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
        target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'",  ImageView.class);
        target.reset_address_layout= Utils.findRequiredViewAsType(source, R.id.reset_address_layout, "field 'reset_address_layout'",RelativeLayout.class);
        target.change_address_btn = Utils.findRequiredViewAsType(source, R.id.change_address_btn, "field 'change_address_btn'", TextView.class);
        // The two self-mention texts are bound even though the activity code shown never writes to
        // them.
        target.self_mention_address = Utils.findRequiredViewAsType(source, R.id.self_mention_address, "field 'self_mention_address'", TextView.class);
        target.self_mention_phone = Utils.findRequiredViewAsType(source, R.id.self_mention_phone, "field 'self_mention_phone'", TextView.class);
        target.set_changedate = Utils.findRequiredViewAsType(source, R.id.set_changedate, "field 'set_changedate'", TextView.class);
        target.address_change_name = Utils.findRequiredViewAsType(source, R.id.address_change_name, "field 'address_change_name'", TextView.class);
        target.address_change_phone = Utils.findRequiredViewAsType(source, R.id.address_change_phone, "field 'address_change_phone'", TextView.class);
        target.address_change_address   = Utils.findRequiredViewAsType(source, R.id.address_change_address, "field 'address_change_address'", TextView.class);



    }

    /**
     * target is cleared before the fields, so a second unbind throws instead of running again.
     * Every field the constructor sets is nulled here, so a field added to one list must also be
     * added to the other.
     */
    @Override
    public void unbind() {
        AuctionGoodReceiveAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.self_get = null;
        target.other_mention= null ;
        target.add_address_layout= null ;
        target.add_address_btn= null ;
        target.titlebar_btn_back= null ;
        target.titlebar_title= null ;
        target.titlebar_btn_image= null ;
        target.reset_address_layout= null ;
        target.change_address_btn= null ;
        target.self_mention_address = null;
        target.self_mention_phone   = null;
        target.set_changedate= null ;
        target.address_change_name= null ;
        target.address_change_phone= null ;
        target.address_change_address= null ;
    }
}
