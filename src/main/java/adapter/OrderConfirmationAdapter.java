/*
 * Binds the lots of one order to rows showing lot number and name, hammer price and cover image.
 * For delivery way 2510 it also shows a status that either says the goods are being packed or
 * links to logistics. Tapping the row opens a price detail dialog through
 * PriceDetailClickListener, and tapping the logistics status opens LogisticsClickListener. The
 * static accessors give those listeners the adapter's context.
 */
package adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.OrderDetailInfoResponse;

import app.eventbus.AppConstants;
import app.image.AppInfo;
import app.util.AppContext;
import app.util.ImageLoader;
import app.util.OrderDialogs;

import java.math.BigDecimal;
import java.util.List;

public class OrderConfirmationAdapter extends BaseQuickAdapter<OrderDetailInfoResponse.DataBean.ListBean, BaseViewHolder> {
    // Context accessors for the item click listeners
    public static Context intentContext(OrderConfirmationAdapter adapter) {
        return adapter.getContext();
    }

    public static Context launchContext(OrderConfirmationAdapter adapter) {
        return adapter.getContext();
    }

    public static Context dialogContext(OrderConfirmationAdapter adapter) {
        return adapter.getContext();
    }

    public OrderConfirmationAdapter(int layoutResId, List<OrderDetailInfoResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, OrderDetailInfoResponse.DataBean.ListBean item) {
        RelativeLayout content_layout = (RelativeLayout) helper.findView(R.id.content_layout);
        helper.setText(R.id.order_confirmation_detail, item.getNumber() + " " + item.getItem_name());
        OrderDialogs.calcOrderTotal(item, 0d);
        // The hammer price passes through BigDecimal before the shared decimal format is applied,
        // and the result is inserted into the currency string resource.
        helper.setText(R.id.order_confirmation_tips, AppContext.getString2(R.string.hammer_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(new BigDecimal(item.getClosingLongPrice()))));
        TextView item_status = helper.getView(R.id.item_status);
        // The view's original text colors are stored in a tag the first time this view is bound. A
        // recycled view that was grayed for packing can then get its colors back when it later
        // shows the logistics link.
        if (item_status.getTag(R.id.item_status) == null) {
            item_status.setTag(R.id.item_status, item_status.getTextColors());
        }
        helper.setVisible(R.id.item_status, true);
        String delivery_way = item.getDelivery_way();
        // Only delivery way 2510 changes the status. An empty logistics number shows the packing
        // text in gray with clicks removed; otherwise the logistics link appears in the saved
        // original colors.
        if ("2510".equals(delivery_way)) {
            if (TextUtils.isEmpty(item.getLogistics_number())) {
                helper.setText(R.id.item_status, getContext().getString(R.string.goods_is_packing));
                helper.setTextColor(R.id.item_status, Color.parseColor("#B7B7B7"));
                item_status.setOnClickListener(null);
                item_status.setClickable(false);
            } else {
                helper.setText(R.id.item_status, getContext().getString(R.string.view_logistics));
                item_status.setTextColor((ColorStateList) item_status.getTag(R.id.item_status));
                item_status.setOnClickListener(new LogisticsClickListener(this, item));
            }
        }
        RoundedCorners transform = new RoundedCorners(25);
        RequestOptions options = RequestOptions.bitmapTransform(transform);
        options.override(300, 300);
        ImageView order_confirmation_pic = helper.getView(R.id.order_confirmation_pic);
        String t3 = AppInfo.buildCoverUrl(item.getItem_cover(), "/t3.");
        ImageLoader.loaderFor(order_confirmation_pic).load(t3, order_confirmation_pic);
        // The whole row opens the price detail dialog for this lot.
        content_layout.setOnClickListener(new PriceDetailClickListener(this, item));
    }

}
