/*
 * Binds the lots due for payment to rows showing lot number and name, hammer price and cover
 * image. Tapping a row opens a price detail dialog through PaymentPriceClickListener.
 * calculateTotal works out the rounded amount owed for a lot from its hammer price, commission
 * rate, premium and margin.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.touchv.auction.R;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.eventbus.AppConstants;
import app.image.AppInfo;
import app.util.AppContext;
import app.util.ImageLoader;

import java.util.List;

public class PaymentOrderAdapter extends BaseQuickAdapter<PaymentOrderResponse.DataBean.ListBean, BaseViewHolder> {
    // Context accessor for the item click listener
    public static Context dialogContext(PaymentOrderAdapter adapter) {
        return adapter.getContext();
    }

    public PaymentOrderAdapter(int layoutResId, List<PaymentOrderResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentOrderResponse.DataBean.ListBean item) {
        RelativeLayout content_layout = (RelativeLayout) helper.findView(R.id.content_layout);
        helper.setText(R.id.order_confirmation_detail, item.getNumber() + " " + item.getItem_name());

        calculateTotal(item, 0d);

        helper.setText(R.id.order_confirmation_tips, getContext().getString(R.string.hammer_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(item.getClosingLongPrice())));

        RoundedCorners transform = new RoundedCorners(25);
        RequestOptions options = RequestOptions.bitmapTransform(transform);
        options.override(300, 300);
        ImageView order_confirmation_pic = helper.getView(R.id.order_confirmation_pic);
        String t3 = AppInfo.buildCoverUrl(item.getItem_cover(), "/t3.");
        ImageLoader.loaderFor(order_confirmation_pic).load(t3, order_confirmation_pic);

        content_layout.setOnClickListener(new PaymentPriceClickListener(this, item));
    }

    /**
     * Total equals postage plus hammer price plus commission plus premium minus margin, rounded
     * with Math.round. A null premium, margin or commission rate counts as zero. For example,
     * hammer price 1000, rate 10, premium 20, margin 200 and postage 0 give 1000 + 100 + 20 - 200
     * = 920.
     */
    public long calculateTotal(PaymentOrderResponse.DataBean.ListBean item, double postage) {
        double margin_amount = item.getItem_margin_amount() == null ? 0 : Double.valueOf(item.getItem_margin_amount());
        double premiumDouble = item.getPremium() == null ? 0 : Double.valueOf(item.getPremium());
        double item_amount = item.getClosingLongPrice() == 0 ? 0 : item.getClosingLongPrice();
        // The commission rate is a percentage, so it is divided by 100 before scaling the hammer
        // price; a rate of 10 on 1000 gives 100.
        double buyFee = item.getCommission_rate() != null ? item_amount * (Double.valueOf(item.getCommission_rate()) / 100) : 0;
        double total = postage + item_amount + buyFee + premiumDouble - margin_amount;
        long totalLong = Math.round(total);
        return totalLong;
    }
}
