/*
 * Binds one auction item bean to a list row. It hides the payment and reminder views, relabels the
 * logistic button as delete, and attaches a row click listener and a delete listener that each
 * hold this adapter and the bean. The item status code picks the status text and colour. The
 * result code picks which timestamp, caption and price line appear. Timestamps arrive in seconds
 * and go through the shared AppConstants.DateFormats, and prices are formatted with
 * AppConstants.DECIMAL_FORMAT inside the rmb_str resource. The static context accessors let the
 * listener classes reach the adapter's context, and the row ends with the cover image and a
 * number-plus-name line.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.bean.PPIAuctionGoodDetailBean;

import app.eventbus.AppConstants;
import app.image.AppInfo;
import app.util.AppContext;
import app.util.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * BaseQuickAdapter calls convert once for each bind, passing the row's holder and that position's
 * bean.
 */
public class AuctionGoodAdapter2 extends BaseQuickAdapter<PPIAuctionGoodDetailBean, BaseViewHolder> {

    // 供点击监听器获取Context
    public static Context getAdapterContext(AuctionGoodAdapter2 adapter) {
        // Both accessors return the same getContext() value. The click listeners use them to reach
        // it from outside the adapter.
        return adapter.getContext();
    }

    public static Context getAdapterContextAlt(AuctionGoodAdapter2 adapter) {
        return adapter.getContext();
    }

    /**
     * layoutId is the row layout inflated for each item, and datas becomes the backing list;
     * convert looks up every view by id inside that layout.
     */
    public AuctionGoodAdapter2(int layoutId, List<PPIAuctionGoodDetailBean> datas){
        super(layoutId, datas);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, PPIAuctionGoodDetailBean bean) {
        String myPrice;
        // The current price is a long, so myPrice holds its decimal digits, for example 2500
        // becomes "2500".
        long cur_price = bean.getCurrentPrice();
        myPrice = String.valueOf(cur_price);

        // Both action views are hidden on every bind and nothing below shows them again, so a
        // recycled row cannot carry them over from an earlier item.
        baseViewHolder.setGone(R.id.immediate_payment_txt, true);
        baseViewHolder.setGone(R.id.add_reminder_txt, true);
        baseViewHolder.setText(R.id.logistic_btn, getContext().getString(R.string.delete));

        TextView immediate_payment_btn = baseViewHolder.getView(R.id.immediate_payment_txt);
        RelativeLayout relativeLayout = baseViewHolder.getView(R.id.content_layout);
        // New listeners are built on each bind and capture this bean, so a click acts on the item
        // the row shows at that moment.
        relativeLayout.setOnClickListener(new ItemIdClickListener(this, bean));
        TextView deleteTxt = baseViewHolder.findView(R.id.logistic_btn);
        deleteTxt.setOnClickListener(new ConfirmDeleteDialogListener(this, bean));


        // 状态
        switch (bean.getItem_status()) {
            // 是保证金
            case "1001":
                baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.margin_unpay));
                baseViewHolder.setTextColor(R.id.item_status, getContext().getColor(R.color.colorPrimary));
                break;
            case "1002":
                baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.wait_auction));
                baseViewHolder.setTextColor(R.id.item_status, getContext().getColor(R.color.colorPrimary));
                break;
            case "1003":
                baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.offer_first));
                baseViewHolder.setTextColor(R.id.item_status, getContext().getColor(R.color.colorPrimary_new));
                break;
            case "1004":
                baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.offer_backwardness));
                baseViewHolder.setTextColor(R.id.item_status, getContext().getColor(R.color.colorPrimaryDark_new));
                break;
            case "1005":
                baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.wait_offer));
                baseViewHolder.setTextColor(R.id.item_status, getContext().getColor(R.color.colorPrimary));
                break;
            case "1006":
                // 1006的状态
                if (bean.getConcludeStatus().equals("2830")) {
                    baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.pay_out_of_date));
                    baseViewHolder.setGone(R.id.immediate_payment_txt, true);
                } else {
                    baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.already_auctioned));
                    baseViewHolder.setTextColor(R.id.item_status, getContext().getColor(R.color.finsh_text_color));
                }
                break;
            case "1007":
                baseViewHolder.setText(R.id.item_status, getContext().getString(R.string.already_finish));
                baseViewHolder.setTextColor(R.id.item_status, getContext().getColor(R.color.finsh_text_color));
                break;
            default:
                break;
        }
        // The starting price is normalised so the Double.valueOf calls below can parse it: null,
        // "" and the literal "null" all become "0". For example, "" becomes "0", 0.0 is not above
        // 0, and the price line shows "-". A non-numeric value would still make Double.valueOf
        // throw NumberFormatException.
        String min_price2;
        if (bean.getStarting_price() == null) {
            min_price2 = "0";
        } else if ("".equals(bean.getStarting_price())) {
            min_price2 = "0";
        } else if ("null".equals(bean.getStarting_price())) {
            min_price2 = "0";
        } else {
            min_price2 = bean.getStarting_price();
        }


        SimpleDateFormat dateFormat = AppConstants.DateFormats;

        // Result 2320 shows the start time with the starting price, 2330 the end time with the
        // current or starting price, and 2340 the end time with the closing price. There is no
        // default, so any other code sets none of these three views, and a null result throws
        // NullPointerException.
        switch (bean.getResult()) {

            // 未开始
            case "2320":
                baseViewHolder.setText(R.id.start_finish_txt, getContext().getString(R.string.auction));
                // Times are seconds since the epoch and Date wants milliseconds, so 90 becomes
                // 90000. A non-numeric start time makes Long.valueOf throw NumberFormatException.
                baseViewHolder.setText(R.id.item_time, dateFormat.format(new Date(Long.valueOf(bean.getStart_time()) * 1000)));
                if (Double.valueOf(min_price2) > 0) {
                    // Math.round turns the parsed price into a whole long before formatting, so
                    // "1999.5" becomes 2000.
                    baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Math.round(Double.valueOf(min_price2)))));
                } else {
                    baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, "-"));
                }
                break;
            // 未结束
            case "2330":
                String muy_price;
                if (myPrice == null) {
                    muy_price = "0";
                } else if ("".equals(myPrice)) {
                    muy_price = "0";
                } else if ("null".equals(myPrice)) {
                    muy_price = "0";
                } else {
                    muy_price = myPrice;
                }
                baseViewHolder.setText(R.id.item_time, dateFormat.format(new Date(Long.valueOf(bean.getEnd_time()) * 1000)));
                baseViewHolder.setText(R.id.start_finish_txt, getContext().getString(R.string.finish));
                // A positive current price wins. Otherwise the row falls back to the starting
                // price exactly as in 2320: current 0 with start "800" shows the start price 800,
                // and both at 0 show "-".
                if (Double.valueOf(muy_price) > 0) {
                    baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.cur_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Math.round(Double.valueOf(muy_price)))));
                }
                else {
                    if (Double.valueOf(min_price2) > 0) {
                        baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Math.round(Double.valueOf(min_price2)))));
                    } else {
                        baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, "-"));
                    }
                }
                break;
            // 已结束
            case "2340":
                long hammer_price = bean.getClosingPrice();
                baseViewHolder.setText(R.id.item_time, dateFormat.format(new Date(Long.valueOf(bean.getEnd_time()) * 1000)));
                baseViewHolder.setText(R.id.start_finish_txt, getContext().getString(R.string.finish));
                // The closing price has three cases. Above 0 it is formatted as money, exactly 0
                // shows the settle_accounts text, and below 0 puts the nobody_pay text inside
                // rmb_str.
                if (Double.valueOf(hammer_price)>0){
                    baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.hammer_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(hammer_price)));
                } else if (Double.valueOf(hammer_price) == 0){
                    baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.hammer_price_detail) + AppContext.getString2(R.string.settle_accounts));
                } else {
                    baseViewHolder.setText(R.id.item_auctiongood_price, getContext().getString(R.string.hammer_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppContext.getString2(R.string.nobody_pay)));
                }
                break;
        }

        ImageView imageView = (ImageView) baseViewHolder.findView(R.id.item_auctiongood_pic);
        RoundedCorners transformation2 = new RoundedCorners(25);
        RequestOptions.bitmapTransform(transformation2).override(300,300);
        // The cover URL is built from the item cover and the "/t3." argument, then loaded into the
        // row's image view through the loader ImageLoader picks for that view.
        String small_cover = AppInfo.buildCoverUrl(bean.getItem_cover(), "/t3.");
        ImageLoader.loaderFor(imageView).load(small_cover, imageView);

        // The item number and name are joined by a single space into one line.
        baseViewHolder.setText(R.id.item_auctiongood_detail, bean.getNumber() + " " + bean.getItem_name());

    }

    /**
     * The names the click listeners use for the adapter's context.
     */
    public static Context getActivityContext(AuctionGoodAdapter2 adapter) {
        return getAdapterContext(adapter);
    }

    /**
     * This static overload takes the adapter as an argument and is separate from the inherited
     * no-argument getContext() that convert calls.
     */
    public static Context getContext(AuctionGoodAdapter2 adapter) {
        return getAdapterContext(adapter);
    }
}
