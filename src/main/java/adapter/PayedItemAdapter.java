/*
 * Binds the single-item row that PayedOrderAdapter2 uses when a paid order holds exactly one item.
 * The row shows the line number with the item name, the paid total and a cover image.
 */
package adapter;

import android.widget.ImageView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import app.eventbus.AppConstants;
import app.image.AppInfo;
import app.util.AppContext;
import app.util.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.util.List;

/**
 * 已支付--， 单件item
 */

public class PayedItemAdapter extends BaseQuickAdapter<PayedOrderListResponse.DataBean.ListBean.ItemsBean, BaseViewHolder> {
    public PayedItemAdapter(int layoutResId, List<PayedOrderListResponse.DataBean.ListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayedOrderListResponse.DataBean.ListBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.item_auctiongood_pic);

        // The number and name are joined by one space; for example, number 12 and name Vase give
        // "12 Vase".
        helper.setText(R.id.item_auctiongood_detail, item.getNumber() + " " + item.getItem_name());

        //已支付总计
        BigDecimal bigDecimal = new BigDecimal(Double.valueOf(item.getBalance_amount()));
        // The total comes from the item's balance_amount, which PayedOrderAdapter2 copies from the
        // order before building this adapter. The value passes through a double into BigDecimal,
        // is formatted by AppConstants.DECIMAL_FORMAT, goes into the rmb_str resource and gets the
        // 合计 prefix.
        helper.setText(R.id.auction_price, "合计:"+
                AppContext.getFormattedString(R.string.rmb_str,
                    AppConstants.DECIMAL_FORMAT.format(bigDecimal)));

        RoundedCorners circleCrop = new RoundedCorners(25);
        RequestOptions.bitmapTransform(circleCrop).override(300, 300);

        // The cover URL is built and loaded the same way as in ItemImageAdapter.
        String url = AppInfo.buildCoverUrl(item.getItem_cover(), "/t3.");
        ImageLoader.loaderFor(imageView).load(url, imageView);
    }
}
