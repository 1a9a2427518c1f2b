package adapter;

import android.widget.ImageView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import app.image.AppInfo2;
import app.util.ImageLoader;

import f.d.a.d.d.a.A;
import f.d.a.h.f_2;
import f.e.a.a.a.g_2;

import java.util.List;

/**
 * 订单商品图片
 */

public class ItemImageAdapter extends g_2<PayedOrderListResponse.DataBean.ListBean.ItemsBean, BaseViewHolder> {

    public ItemImageAdapter(int layoutResId, List<PayedOrderListResponse.DataBean.ListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(BaseViewHolder helper, PayedOrderListResponse.DataBean.ListBean.ItemsBean item) {
        // Binds only a cover image. Text and prices are not shown.
        ImageView imageView = helper.findView(R.id.iv_banner_detail_item);

        A circleCrop = new A(25);
        f_2.b(circleCrop).b(300, 300);

        String url = AppInfo2.buildCoverUrl(item.getItem_cover(), "/t3.");
        // Each cover fills one cell of the four-column grid used for orders with several items.
        ImageLoader.loaderFor(imageView).load(url, imageView);

    }
}
