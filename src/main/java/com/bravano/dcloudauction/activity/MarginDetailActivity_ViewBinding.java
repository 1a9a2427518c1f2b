/*
 * Connects the margin-detail layout to the view fields of MarginDetailActivity through
 * ButterKnife's Unbinder contract. The constructor searches the given source view for each id with
 * Utils.findRequiredViewAsType or Utils.findRequiredView, which throw when a view is absent or of
 * the wrong class, and writes the typed results into the activity's public fields. unbind() later
 * nulls those same fields and drops the target reference, so the calls must come in order:
 * construct once, then unbind once. A second unbind() throws IllegalStateException because target
 * is already null by then.
 */
package com.bravano.dcloudauction.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.touchv.auction.R;

/**
 * Implements Unbinder so the owner can release every bound view through a single unbind() call.
 */
public class MarginDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; it is non-null from construction until the
     * first unbind(), and its null value afterwards marks the bindings as cleared.
     */
    public MarginDetailActivity target;

    /**
     * source is the root view searched for each id; the lookups run top to bottom, so the first
     * missing or mistyped id stops binding with an exception and leaves the later fields unset.
     */
    public MarginDetailActivity_ViewBinding(MarginDetailActivity target, View source) {
        this.target = target;
        // The quoted text passed with each id only describes the field in the exception message
        // when that lookup fails.
        target.titlebar_btn_back = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_back, "field 'titlebar_btn_back'", ImageView.class);
        target.titlebar_title = Utils.findRequiredViewAsType(source, R.id.titlebar_title, "field 'titlebar_title'", TextView.class);
        target.titlebar_btn_image = Utils.findRequiredViewAsType(source, R.id.titlebar_btn_image, "field 'titlebar_btn_image'", ImageView.class);
        target.auction_margin_img = Utils.findRequiredViewAsType(source, R.id.auction_margin_img, "field 'auction_margin_img'", ImageView.class);
        target.item_auctiongood_describe = Utils.findRequiredViewAsType(source, R.id.item_auctiongood_describe, "field 'item_auctiongood_describe'", TextView.class);
        target.item_auctiongood_price = Utils.findRequiredViewAsType(source, R.id.item_auctiongood_price, "field 'item_auctiongood_price'", TextView.class);
        // Views without a field on the activity are still looked up, so a missing id fails early.
        Utils.findRequiredViewAsType(source, R.id.about_amount_money_layout, "field 'about_amount_money_layout'", RelativeLayout.class);
        Utils.findRequiredViewAsType(source, R.id.order_total_count, "field 'order_total_count'", TextView.class);
        target.order_states = Utils.findRequiredViewAsType(source, R.id.order_states, "field 'order_states'", TextView.class);
        target.order_buyer_msg_input = Utils.findRequiredViewAsType(source, R.id.order_buyer_msg_input, "field 'order_buyer_msg_input'", TextView.class);
        target.pay_way_txt = Utils.findRequiredViewAsType(source, R.id.pay_way_txt, "field 'pay_way_txt'", TextView.class);
        target.about_amount_money = Utils.findRequiredViewAsType(source, R.id.about_amount_money, "field 'about_amount_money'", TextView.class);
        // findRequiredView checks only that the id exists, with no class check, since nothing is
        // stored for this view.
        Utils.findRequiredView(source, R.id.about_amount_money_line, "field 'about_amount_money_line'");
        target.about_amount_money_detail = Utils.findRequiredViewAsType(source, R.id.about_amount_money_detail, "field 'about_amount_money_detail'", TextView.class);
        target.order_total_payment_num = Utils.findRequiredViewAsType(source, R.id.order_total_payment_num, "field 'order_total_payment_num'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.order_num_refund, "field 'order_num_refund'", TextView.class);
        Utils.findRequiredView(source, R.id.order_num_refund_line, "field 'order_num_refund_line'");
        Utils.findRequiredViewAsType(source, R.id.order_num_refund_txt, "field 'order_num_refund_txt'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.order_refund_time, "field 'order_refund_time'", TextView.class);
        Utils.findRequiredView(source, R.id.order_refund_time_line, "field 'order_refund_time_line'");
        target.order_refund_time_txt = Utils.findRequiredViewAsType(source, R.id.order_refund_time_txt, "field 'order_refund_time_txt'", TextView.class);
        target.bottom_more_info_1 = Utils.findRequiredViewAsType(source, R.id.bottom_more_info_1, "field 'bottom_more_info_1'", LinearLayout.class);
        target.bottom_more_info_2 = Utils.findRequiredViewAsType(source, R.id.bottom_more_info_2, "field 'bottom_more_info_2'", LinearLayout.class);
        target.bottom_more_info_3 = Utils.findRequiredViewAsType(source, R.id.bottom_more_info_3, "field 'bottom_more_info_3'", LinearLayout.class);
        target.already_dedicted_amount_money_num = Utils.findRequiredViewAsType(source, R.id.already_dedicted_amount_money_num, "field 'already_dedicted_amount_money_num'", TextView.class);
        target.already_dedicted_amount_money_time = Utils.findRequiredViewAsType(source, R.id.already_dedicted_amount_money_time, "field 'already_dedicted_amount_money_time'", TextView.class);
        target.wait_refunded_amount_money_num = Utils.findRequiredViewAsType(source, R.id.wait_refunded_amount_money_num, "field 'wait_refunded_amount_money_num'", TextView.class);
        target.already_refunded_amount_money_num = Utils.findRequiredViewAsType(source, R.id.already_refunded_amount_money_num, "field 'already_refunded_amount_money_num'", TextView.class);
        target.already_refunded_amount_money_time = Utils.findRequiredViewAsType(source, R.id.already_refunded_amount_money_time, "field 'already_refunded_amount_money_time'", TextView.class);
        target.margin_pay_transaction_order = Utils.findRequiredViewAsType(source, R.id.margin_pay_transaction_order, "field 'margin_pay_transaction_order'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before clearing it, so the null check and the field resets
        // below all refer to the same activity.
        MarginDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means a repeated call stops at the exception
        // above.
        this.target = null;
        // Only fields that the constructor assigned are reset; views that were only checked for
        // presence hold no reference to clear.
        target.titlebar_btn_back = null;
        target.titlebar_title = null;
        target.titlebar_btn_image = null;
        target.auction_margin_img = null;
        target.item_auctiongood_describe = null;
        target.item_auctiongood_price = null;
        target.order_states = null;
        target.order_buyer_msg_input = null;
        target.pay_way_txt = null;
        target.about_amount_money = null;
        target.about_amount_money_detail = null;
        target.order_total_payment_num = null;
        target.order_refund_time_txt = null;
        target.bottom_more_info_1 = null;
        target.bottom_more_info_2 = null;
        target.bottom_more_info_3 = null;
        target.already_dedicted_amount_money_num = null;
        target.already_dedicted_amount_money_time = null;
        target.wait_refunded_amount_money_num = null;
        target.already_refunded_amount_money_num = null;
        target.already_refunded_amount_money_time = null;
        target.margin_pay_transaction_order = null;
    }
}
