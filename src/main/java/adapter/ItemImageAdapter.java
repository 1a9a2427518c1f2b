/*
 * Fills the four-column image grid that PayedOrderAdapter2 uses for paid orders with more than one
 * item. Each cell shows only that item's cover image, with no name or price.
 */
package adapter;

import android.widget.ImageView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import app.image.AppInfo;
import app.util.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 订单商品图片
 */

public class ItemImageAdapter extends BaseQuickAdapter<PayedOrderListResponse.DataBean.ListBean.ItemsBean, BaseViewHolder> {

    public ItemImageAdapter(int layoutResId, List<PayedOrderListResponse.DataBean.ListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayedOrderListResponse.DataBean.ListBean.ItemsBean item) {
        ImageView imageView = helper.findView(R.id.iv_banner_detail_item);

        RoundedCorners circleCrop = new RoundedCorners(25);
        RequestOptions.bitmapTransform(circleCrop).override(300, 300);

        // AppInfo.buildCoverUrl combines the item's cover path with the "/t3." marker, and the
        // loader chosen for this ImageView fetches the result into it.
        String url = AppInfo.buildCoverUrl(item.getItem_cover(), "/t3.");
        ImageLoader.loaderFor(imageView).load(url, imageView);

    }
}
