/*
 * Binds each margin record to a row showing a name, a payment amount, a timestamp and a status
 * label picked from the record's margin status code. Each row also gets a MarginClickListener for
 * its record. The static accessors hand the adapter's context to that listener without exposing
 * the adapter's internals.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.MarginInfoListResponse;

import app.eventbus.AppConstants;
import app.util.AppContext;

import java.util.Date;
import java.util.List;

public class MarginListAdapter extends BaseQuickAdapter<MarginInfoListResponse.DataBean.ListBean, BaseViewHolder> {
    // Context accessors for the item click listener
    public static Context intentContext(MarginListAdapter adapter) {
        return adapter.getContext();
    }

    public static Context launchContext(MarginListAdapter adapter) {
        return adapter.getContext();
    }

    public MarginListAdapter(int layoutResId, List<MarginInfoListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MarginInfoListResponse.DataBean.ListBean item) {
        // The name falls back to the series name when the item name is null, empty or the literal
        // text "null". The price is the payment amount clamped at zero, so "-5" shows 0. The time
        // multiplies mtime seconds by 1000 for Date's milliseconds, and a fixed seconds value
        // stands in when mtime is null. An empty status or an unmatched code gives a fixed
        // fallback label. Code 9410 shows the paid text. Code 9420 shows the deducted text, plus
        // the clamped deduction amount only when the refund amount is positive. Code 9430 shows
        // the refunded text plus the refund amount, and 9440 shows the take-off text.
        helper.setText(R.id.shooting_name_txt, item.getItem_name() == null ? item.getSeries_name() : "".equals(item.getItem_name()) ? item.getSeries_name() : "null".equals(item.getItem_name()) ? item.getSeries_name() : item.getItem_name()).setText(R.id.shooting_price_txt, AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Double.valueOf(item.getPayment_amount()) > 0 ? Double.valueOf(item.getPayment_amount()) : 0))).setText(R.id.shooting_time_txt, AppConstants.DateFormats.format(new Date(Long.valueOf(item.getMtime() == null ? "1586257698" : item.getMtime()) * 1000))).setText(R.id.shooting_status_txt, TextUtils.isEmpty(item.getMargin_status()) ? "未定义状态" : item.getMargin_status().equals("9410") ? getContext().getString(R.string.margin_paid) : item.getMargin_status().equals("9420") ? Double.valueOf(item.getRefund_amount()) > 0 ? getContext().getString(R.string.margin_deducted) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Double.valueOf(item.getDeduction_amount()) > 0 ? Double.valueOf(item.getDeduction_amount()) : 0)) : getContext().getString(R.string.margin_deducted) : item.getMargin_status().equals("9430") ? getContext().getString(R.string.margin_refunded) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Double.valueOf(item.getRefund_amount()) > 0 ? Double.valueOf(item.getRefund_amount()) : 0)) : item.getMargin_status().equals("9440") ? getContext().getString(R.string.margin_take_off) : "未定义状态");
        // A new listener is made on every bind so that it captures this row's record; a recycled
        // view never keeps the previous record's listener.
        helper.findView(R.id.content_layout).setOnClickListener(new MarginClickListener(this, item));
    }

    /**
     * The names the click listeners use for the adapter's context.
     */
    public static Context getAdapterContext(MarginListAdapter adapter) {
        return intentContext(adapter);
    }

    /**
     * Both aliases delegate to intentContext, so every accessor returns the same adapter context.
     */
    public static Context getAdapterContextAlt(MarginListAdapter adapter) {
        return intentContext(adapter);
    }
}
