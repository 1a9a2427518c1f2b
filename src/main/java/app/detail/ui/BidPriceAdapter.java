/*
 * Binds each bid record to a row of the price list. The price string is formatted as currency, and
 * the user's own bids get a suffix. The first row is styled apart from the rest. The bid type
 * prefix decides which price views show. The same price string fills both the plain price view and
 * the proxy detail view, and the time text comes straight from the record.
 */
package app.detail.ui;

import android.widget.TextView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.eventbus.AppConstants;
import app.auction.detail.model.BidRecord;
import app.util.AppContext;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;

public class BidPriceAdapter extends BaseQuickAdapter<BidRecord, BaseViewHolder>
{
    public BidPriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BidRecord itemBidPrice) {
        // The price string goes through a BigDecimal so DECIMAL_FORMAT formats the exact decimal
        // value; a null or non-numeric price makes the BigDecimal constructor throw before
        // anything is bound.
        String priceStr = AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(itemBidPrice.getPrice())));
        if (itemBidPrice.isMyPrice()) {
            // The my_price suffix is added after formatting, so it appears in both the price text
            // and the detail text set at the end.
            priceStr = priceStr + AppContext.getString2(R.string.my_price);
        }
        String timeStr = itemBidPrice.getPriceTime();
        TextView tvPrice = baseViewHolder.getView(R.id.tv_bid_price_price);
        TextView tvPriceDetail = baseViewHolder.getView(R.id.tv_bid_price_detail);
        // Both branches set both views because a recycled holder keeps the text appearance from
        // its previous binding; only adapter position 0 gets the selected style.
        if (baseViewHolder.getAdapterPosition() == 0) {
            tvPriceDetail.setTextAppearance(R.style.tv_room_detail_range_selected);
            tvPrice.setTextAppearance(R.style.tv_room_detail_range_selected);
        } else {
            tvPriceDetail.setTextAppearance(R.style.tv_room_detail_range_normal);
            tvPrice.setTextAppearance(R.style.tv_room_detail_range_normal);
        }
        // The bid type code prefix decides whether the plain price or the proxy bid layout shows
        if (itemBidPrice.getBidType().startsWith("331")) {
            baseViewHolder.setGone(R.id.proxy_bid_type_layout, true);
            baseViewHolder.setVisible(R.id.tv_bid_price_price, true);
        } else if (itemBidPrice.getBidType().startsWith("332") || itemBidPrice.getBidType().startsWith("333")) {
            baseViewHolder.setGone(R.id.tv_bid_price_price, true);
            baseViewHolder.setVisible(R.id.proxy_bid_type_layout, true);
            baseViewHolder.setGone(R.id.proxy_info_detail, true);
        } else if (itemBidPrice.getBidType().startsWith("334")
                || itemBidPrice.getBidType().startsWith("335")
                || itemBidPrice.getBidType().startsWith("336")) {
            baseViewHolder.setGone(R.id.tv_bid_price_price, true);
            baseViewHolder.setVisible(R.id.proxy_bid_type_layout, true);
            baseViewHolder.setVisible(R.id.proxy_info_detail, true);
        } else if (itemBidPrice.getBidType().startsWith("337")) {
            baseViewHolder.setGone(R.id.tv_bid_price_price, true);
            baseViewHolder.setVisible(R.id.proxy_bid_type_layout, true);
            baseViewHolder.setVisible(R.id.proxy_info_detail, true);
            baseViewHolder.setGone(R.id.proxy_info, true);
        }
        // The texts are set whichever branch ran. A bid type matching no prefix changes no
        // visibility, so the row keeps what its last binding left.
        baseViewHolder.setText(R.id.tv_bid_price_price, priceStr)
                .setText(R.id.tv_bid_price_detail, priceStr)
                .setText(R.id.tv_bid_price_time, timeStr);
    }
}
