package adapter;

import android.widget.ImageView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PayedOrderListResponse;

import app.eventbus.AppConstants;
import app.image.AppInfo2;
import app.util.AppContext;
import app.util.ImageLoader;

import f.d.a.d.d.a.A;
import f.d.a.h.f_2;
import f.e.a.a.a.g_2;

import java.math.BigDecimal;
import java.util.List;

/**
 * 已支付--， 单件item
 */

public class PayedItemAdapter extends g_2<PayedOrderListResponse.DataBean.ListBean.ItemsBean, BaseViewHolder> {
    public PayedItemAdapter(int layoutResId, List<PayedOrderListResponse.DataBean.ListBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void a(BaseViewHolder helper, PayedOrderListResponse.DataBean.ListBean.ItemsBean item) {
        ImageView imageView = helper.getView(R.id.item_auctiongood_pic);

        // The number and name are joined with a single space.
        helper.setText(R.id.item_auctiongood_detail, item.getNumber() + " " + item.getItem_name());

        //已支付总计
        BigDecimal bigDecimal = new BigDecimal(Double.valueOf(item.getBalance_amount()));
        // balance_amount must be a non-null numeric string. In the single-item case
        // PayedOrderAdapter2 copies the order total onto the item before binding.
        helper.setText(R.id.auction_price, "合计:"+
                AppContext.getFormattedString(R.string.rmb_str,
                    AppConstants.DECIMAL_FORMAT.format(bigDecimal)));

        A circleCrop = new A(25);
        f_2.b(circleCrop).b(300, 300);

        String url = AppInfo2.buildCoverUrl(item.getItem_cover(), "/t3.");
        // Loads the cover through the "/t3." variant of its URL.
        ImageLoader.loaderFor(imageView).load(url, imageView);
    }
}
