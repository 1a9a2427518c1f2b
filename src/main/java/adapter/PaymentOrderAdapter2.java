/*
 * Binds each pending-payment order row inside a session: a radio icon from the bean's checked
 * flag, the line number and name, a computed price that is also written back to the bean, the
 * cover image and a payment countdown. The timer is stored as a tag on the row view so that a
 * rebind can cancel it before starting a new one. Taps on the radio icon and on the row both end
 * in setItemChecked.
 */
package adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.eventbus.AppConstants;
import app.event.OrderItemHolder;
import app.image.AppInfo;
import app.util.AppContext;
import app.util.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * 新版待支付订单
 */

public class PaymentOrderAdapter2 extends BaseQuickAdapter<PaymentOrderResponse.DataBean.ListBean, BaseViewHolder> {

    /**
     * Keyed by row position and filled when the adapter is built.
     */
    public HashMap<Integer, Boolean> checkedMap = new HashMap<>();

    public PaymentOrderAdapter2(int layoutResId, List<PaymentOrderResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
        initCheckedMap(data);
    }

    /**
     * For n orders, maps keys 0 to n-1 to false; an empty list leaves the map empty.
     */
    public void initCheckedMap(List<PaymentOrderResponse.DataBean.ListBean> data) {
        for (int i = 0; i < data.size(); i++) {
            checkedMap.put(i, false);

        }
    }

    @Override
    public void convert(BaseViewHolder helper, PaymentOrderResponse.DataBean.ListBean item) {

        if (item.getIs_room() == 1) {}


        ImageView radioBtn = helper.getView(R.id.item_oppayment_radiobtn);
        RelativeLayout relativeLayout = helper.getView(R.id.order_payment_item_layout);

        if (!item.isChecked()) {
            radioBtn.setImageResource(R.drawable.item_radio_unselected);
        } else {
            radioBtn.setImageResource(R.drawable.item_radio_selected);
        }

        helper.setText(R.id.item_auctiongood_detail, item.getNumber() + " " + item.getItem_name());

        // Freight is 0 here. A negative result, for example when the margin exceeds the rest, is
        // shown and stored as 0.
        long total = calculatePrice(item, 0);
        if (total < 0) {
            total = 0;
        }
        helper.setText(R.id.item_auctiongood_price, AppContext.getFormattedString(R.string.rmb_str,
                AppConstants.DECIMAL_FORMAT.format(total)));
        // Storing the clamped value keeps the bean's total equal to the price on screen.
        item.setTotal(String.valueOf(total));

        RoundedCorners circleCrop = new RoundedCorners(25);
        RequestOptions.bitmapTransform(circleCrop).override(300, 300);

        ImageView imageView = helper.getView(R.id.item_auctiongood_pic);

        String url = AppInfo.buildCoverUrl(item.getItem_cover(), "/t3.");
        ImageLoader.loaderFor(imageView).load(url, imageView);

        radioBtn.setOnClickListener(new ItemCheckClickListener(this, item));

        // The remaining seconds are count_down_time minus time. For example, 1700 and 1000 give
        // 700, which starts a 700000 ms timer with 1000 ms ticks.
        String countDownTime = String.valueOf(Long.valueOf(item.getCount_down_time())
                - Long.valueOf(item.getTime()));
        // A recycled holder may still carry the timer of the order it showed before. Cancelling
        // that timer and clearing the tag keeps two timers from writing into the same row.
        Object previousTimer = helper.itemView.getTag(R.id.item_payment_tips);
        if (previousTimer instanceof PaymentCountDownTimer) {
            ((PaymentCountDownTimer) previousTimer).cancel();
            helper.itemView.setTag(R.id.item_payment_tips, null);
        }
        // Zero or negative remaining time starts no timer and blanks the tip text.
        if (countDownTime != null && !"null".equals(countDownTime) && Long.valueOf(countDownTime) > 0) {
            PaymentCountDownTimer paymentCountDownTimer =
                    new PaymentCountDownTimer(this, Long.valueOf(countDownTime) * 1000, 1000, helper, item);
            helper.itemView.setTag(R.id.item_payment_tips, paymentCountDownTimer);
            paymentCountDownTimer.start();
        } else {
            helper.setText(R.id.item_payment_tips, "");
        }


        relativeLayout.setOnClickListener(new ItemLayoutClickListener(this, radioBtn, item));
    }

    /**
     * Pads single digits with a leading zero: 5 gives "05", and 12 stays "12".
     */
    public String formatTwoDigits(long time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }


    /**
     * The price is hammer price plus commission plus premium plus freight minus margin, rounded to
     * a long. The commission rate is a percentage string divided by 100, and null strings count as
     * 0. For example, hammer 1000, rate "10", premium "50", margin "200" and freight 0 give 1000 +
     * 100 + 50 - 200 = 950.
     */
    public long calculatePrice(PaymentOrderResponse.DataBean.ListBean listBean, double freight) {
        //保证金
        double margin = listBean.getItem_margin_amount() == null ? 0 :
                Double.valueOf(listBean.getItem_margin_amount());
        //溢价
        double premium = listBean.getPremium() == null ? 0 :
                Double.valueOf(listBean.getPremium());
        //落槌价格
        double vick = listBean.getClosingLongPrice() == 0 ? 0 : listBean.getClosingLongPrice();
        //佣金比率
        double com_rate = listBean.getCommission_rate() != null
                ? Double.valueOf(listBean.getCommission_rate()) / 100
                : 0.00;

        return Math.round(freight + vick + com_rate * vick + premium - margin);
    }

    /**
     * Sets only the item's flag and hands an OrderItemHolder to EventBus.getDefault().post. The row
     * is not redrawn here.
     */
    public void setItemChecked(PaymentOrderResponse.DataBean.ListBean item, boolean checked) {
        item.setChecked(checked);
        EventBus.getDefault().post(new OrderItemHolder(item));
    }
}
