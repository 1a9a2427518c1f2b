/*
 * Binds each auction lot bean to one list row. convert first runs updateItemStatus, which rewrites
 * item_status from the result code and the bid amounts. item_status then picks the status text,
 * its color, and which of the two row buttons are shown. result picks the time label and the price
 * line. Each shown button, the row body and the delete button get a new listener that holds this
 * adapter and the same bean, so a listener that changes the bean and calls notifyDataSetChanged
 * has convert redraw the row from the changed fields.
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
import app.util.InvoiceStorage;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 拍品列表适配器
 */
public class AuctionGoodAdapter extends BaseQuickAdapter<PPIAuctionGoodDetailBean, BaseViewHolder> {

    public AuctionGoodAdapter(int layoutResId, List<PPIAuctionGoodDetailBean> data) {
        super(layoutResId, data);
    }

    /**
     * 根据 result 和出价金额更新 item_status
     */
    public static PPIAuctionGoodDetailBean updateItemStatus (PPIAuctionGoodDetailBean item){
        // Status is rewritten only when InvoiceStorage.getToken() equals "1"; otherwise the bean
        // keeps the item_status it arrived with and is returned untouched.
        if ("1".equals(InvoiceStorage.getToken())) {
            String result = item.getResult();
            // A null result throws here. Each hash case is confirmed by equals against its
            // literal, so only the exact codes "2320", "2330" and "2340" change anything, and any
            // other code leaves item_status as it was.
            switch (result.hashCode()) {
                case 1540159: {
                    if (result.equals("2320")) {
                        //状态为待拍(item_status = 1002)
                        item.setItem_status("1002");
                    }
                    break;
                }
                case 1540190: {
                    // Example: my price 300 against current 500 gives 1004, while my price 600
                    // against current 500 passes none of the three tests and keeps the previous
                    // status.
                    if (result.equals("2330")) {
                        //如果自己的出价(my_price)为0，状态为待出价(this.item_status = 1005)
                        //如果出价和最高价(price)一样，状态为当前第一(this.item_status = 1003)
                        //如果出价(my_price)小于最高价(price)，则item_status为当前落后(this.item_status = 1004)
                        if (item.getMyPrice() == 0) {
                            item.setItem_status("1005");
                        } else if (item.getMyPrice() == item.getCurrentPrice()) {
                            item.setItem_status("1003");
                        } else if (item.getMyPrice() < item.getCurrentPrice()) {
                            item.setItem_status("1004");
                        }
                    }
                    break;
                }
                case 1540221: {
                    // Example: my price 800 with closing 800 gives 1006. Both at 0 fails the
                    // closing > 0 guard, and since 0 is not below 0 the previous status is kept.
                    if (result.equals("2340")) {
                        //我的出价(my_price)和成交价(price)一样,为已拍
                        if (item.getMyPrice() == item.getClosingPrice() && item.getClosingPrice() > 0) {
                            item.setItem_status("1006");
                        } else if (item.getMyPrice() < item.getClosingPrice()) {
                            //如果成交价（price）大于用户出价（my_price)，状态为1007
                            item.setItem_status("1007");
                        }

                    }
                    break;
                }
            }
        }
        // Returns the same bean it was given, changed in place, so the list entry itself now
        // carries the new status.
        return item;
    }
    @Override
    public void convert(BaseViewHolder helper, PPIAuctionGoodDetailBean item) {
        //根据 result 和出价金额 将数据转为本地 item 的 item_status 状态
        PPIAuctionGoodDetailBean ppiAuctionGoodDetailBean = updateItemStatus(item);

        long newCurrentPri1 = ppiAuctionGoodDetailBean.getCurrentPrice();
        String newCurrentPriStr1 = String.valueOf(newCurrentPri1);
        TextView paidNowBtn = helper.getView(R.id.immediate_payment_txt);
        TextView oppointBtn = helper.getView(R.id.add_reminder_txt);
        RelativeLayout rl = helper.getView(R.id.content_layout);
        // Rows are recycled, so both buttons are hidden first and each case below shows only what
        // it needs; 1002, 1003 and 1007 therefore leave the payment button hidden.
        helper.setGone(R.id.immediate_payment_txt,true);
        helper.setGone(R.id.add_reminder_txt,true);
        rl.setOnClickListener(new RefreshClickListener(this,ppiAuctionGoodDetailBean));

        // A null item_status throws here. A value outside 1001 to 1007 leaves both buttons hidden,
        // and the status text and color stay as the recycled view had them.
        switch (ppiAuctionGoodDetailBean.getItem_status()){
            // updateItemStatus never assigns 1001, so this case runs only for a bean that arrives
            // with that status.
            case "1001":
                helper.setTextColor(R.id.item_status,getContext().getColor(R.color.colorPrimary));
                paidNowBtn.setOnClickListener(new LogClickListener(this,ppiAuctionGoodDetailBean));
                helper.setText(R.id.item_status,getContext().getString(R.string.margin_unpay));
                // Only is_remind 1 counts as reminded; any other value, such as the 2 that a
                // cancel callback sets, offers to add a reminder.
                if(ppiAuctionGoodDetailBean.getIs_remind() == 1){
                    helper.setText(R.id.add_reminder_txt,getContext().getString(R.string.cancel_reminder));
                    helper.setVisible(R.id.add_reminder_txt,true);
                    oppointBtn.setOnClickListener(new PaidCancelReminderListener(this,ppiAuctionGoodDetailBean));
                }else{
                    helper.setText(R.id.add_reminder_txt,getContext().getString(R.string.add_reminder));
                    helper.setVisible(R.id.add_reminder_txt,true);
                    oppointBtn.setOnClickListener(new PaidAddReminderListener(this,ppiAuctionGoodDetailBean));
                }
                helper.setText(R.id.immediate_payment_txt,getContext().getString(R.string.immediate_payment_atnow));
                helper.setVisible(R.id.immediate_payment_txt,true);
                break;
            case "1002":
                helper.setTextColor(R.id.item_status,getContext().getColor(R.color.colorPrimary));
                helper.setText(R.id.item_status, getContext().getString(R.string.wait_auction));
                // Same reminder toggle as the 1001 case, but the Wait listeners are bound here,
                // and their callbacks set is_remind to 1 on add or 2 on cancel.
                if(ppiAuctionGoodDetailBean.getIs_remind() == 1){
                    helper.setText(R.id.add_reminder_txt,getContext().getString(R.string.cancel_reminder));
                    helper.setVisible(R.id.add_reminder_txt,true);
                    oppointBtn.setOnClickListener(new WaitCancelReminderListener(this,ppiAuctionGoodDetailBean));
                }else{
                    helper.setText(R.id.add_reminder_txt,getContext().getString(R.string.add_reminder));
                    helper.setVisible(R.id.add_reminder_txt,true);
                    oppointBtn.setOnClickListener(new WaitAddReminderListener(this,ppiAuctionGoodDetailBean));
                }
                break;
            case "1003":
                helper.setTextColor(R.id.item_status,getContext().getColor(R.color.colorPrimary_new));
                helper.setText(R.id.item_status, getContext().getString(R.string.offer_first));
                helper.setText(R.id.add_reminder_txt,getContext().getString(R.string.proxy_price));
                helper.setVisible(R.id.add_reminder_txt,true);
                // 1003 and 1004 bind different listener classes, but both post DialogData with
                // code 2.
                oppointBtn.setOnClickListener(new OfferClickListener(this,ppiAuctionGoodDetailBean));
                break;
            case "1004":
                helper.setTextColor(R.id.item_status,getContext().getColor(R.color.colorPrimaryDark_new));
                helper.setText(R.id.item_status, getContext().getString(R.string.offer_backwardness));
                helper.setText(R.id.add_reminder_txt,getContext().getString(R.string.proxy_price));
                helper.setVisible(R.id.add_reminder_txt,true);
                oppointBtn.setOnClickListener(new ProxyPriceOfferClickListener(this,ppiAuctionGoodDetailBean));
                helper.setText(R.id.immediate_payment_txt,getContext().getString(R.string.pay_imme));
                helper.setVisible(R.id.immediate_payment_txt,true);
                paidNowBtn.setOnClickListener(new PayNowClickListener(this,ppiAuctionGoodDetailBean));
                break;
            case "1005":
                helper.setTextColor(R.id.item_status,getContext().getColor(R.color.colorPrimary));
                helper.setText(R.id.item_status, getContext().getString(R.string.wait_offer));
                helper.setText(R.id.add_reminder_txt,getContext().getString(R.string.proxy_price));
                helper.setVisible(R.id.add_reminder_txt,true);
                oppointBtn.setOnClickListener(new TypeTwoClickListener(this,ppiAuctionGoodDetailBean));
                helper.setVisible(R.id.immediate_payment_txt,true);
                helper.setText(R.id.immediate_payment_txt,getContext().getString(R.string.pay_imme));
                paidNowBtn.setOnClickListener(new TypeOneClickListener(this,ppiAuctionGoodDetailBean));
                break;
            case "1006":
                // getConcludeStatus must be non-null here. The break inside this branch skips the
                // finish color set after the else, so the out-of-date text keeps whatever color
                // the view already had.
                if(ppiAuctionGoodDetailBean.getConcludeStatus().equals("2830")){
                    helper.setText(R.id.item_status, getContext().getString(R.string.pay_out_of_date));
                    helper.setGone(R.id.immediate_payment_txt,true);
                    break;
                }else{
                    helper.setText(R.id.item_status, getContext().getString(R.string.already_auctioned));
                    // An order number that is null, or the literal text "null", is treated as
                    // absent, so the button offers payment; any other value opens the order detail
                    // instead.
                    if(ppiAuctionGoodDetailBean.getOrder_no() == null || "null".equals(ppiAuctionGoodDetailBean.getOrder_no())){
                        helper.setVisible(R.id.immediate_payment_txt,true);
                        helper.setText(R.id.immediate_payment_txt,getContext().getString(R.string.immediate_payment));
                        paidNowBtn.setOnClickListener(new OpenAuctionOrderClickListener(this,ppiAuctionGoodDetailBean));
                    }else{
                        helper.setText(R.id.immediate_payment_txt,getContext().getString(R.string.order_view));
                        helper.setVisible(R.id.immediate_payment_txt,true);
                        paidNowBtn.setOnClickListener(new OpenOrderDetailClickListener(this,ppiAuctionGoodDetailBean));
                    }
                }

                helper.setTextColor(R.id.item_status,getContext().getColor(R.color.finsh_text_color));
                break;
            case "1007":
                helper.setText(R.id.item_status, getContext().getString(R.string.already_finish));
                helper.setTextColor(R.id.item_status,getContext().getColor(R.color.finsh_text_color));
                break;
        }

        //删除按钮
        helper.setText(R.id.logistic_btn, getContext().getString(R.string.delete));
        TextView delBtn = helper.findView(R.id.logistic_btn);
        delBtn.setOnClickListener(new ShowDialogClickListener(this,ppiAuctionGoodDetailBean));

        //格式化日期
        SimpleDateFormat myFmt = AppConstants.DateFormats;

        long closingPri = 0;
        long currentPri = 0;
        String currentPriStr = "0";
        String startingPriStr = null;
        String closingPriStr = "0";

        startingPriStr = ppiAuctionGoodDetailBean.getStarting_price();
        // Null, empty and the text "null" all become "0", so the Double.valueOf calls below do not
        // fail on them; any other non-numeric text still throws NumberFormatException.
        startingPriStr = startingPriStr == null ? "0" : ("".equals(ppiAuctionGoodDetailBean.getStarting_price()) ? "0" :("null".equals(ppiAuctionGoodDetailBean.getStarting_price()) ? "0" : ppiAuctionGoodDetailBean.getStarting_price()));

        // A null result throws here. Codes other than the three listed leave the time and price
        // views as the recycled row had them.
        switch (ppiAuctionGoodDetailBean.getResult()) {
            case "2320":
                // 显示开拍时间和起拍价
                helper.setText(R.id.start_finish_txt, getContext().getString(R.string.auction));
                // start_time is a count of seconds held as a string, and multiplying by 1000 gives
                // the milliseconds Date needs; for example "60" becomes 60000.
                helper.setText(R.id.item_time, myFmt.format(new Date(Long.valueOf(ppiAuctionGoodDetailBean.getStart_time()) * 1000)));
                // Example: "1999.6" is rounded to 2000 before DECIMAL_FORMAT is applied, while "0"
                // or a negative price shows a dash in place of an amount.
                startingPriStr = Double.valueOf(startingPriStr) > 0 ?
                        getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Math.round(Double.valueOf(startingPriStr))))
                        : getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, "-");
                helper.setText(R.id.item_auctiongood_price, startingPriStr);
                break;

            case "2330":
                // 显示结束时间和当前价
                currentPriStr = newCurrentPriStr1 == null ? "0" : ("".equals(newCurrentPriStr1) ? "0" : ("null".equals(newCurrentPriStr1) ? "0" : newCurrentPriStr1));
                currentPri = Long.parseLong(currentPriStr);
                helper.setText(R.id.item_time, myFmt.format(new Date(Long.valueOf(ppiAuctionGoodDetailBean.getEnd_time()) * 1000)));
                helper.setText(R.id.start_finish_txt, getContext().getString(R.string.finish));
                // Falls back from the current price to the starting price, then to a dash. Current
                // 0 with starting "500" shows the starting-price label with 500.
                currentPriStr = Double.valueOf(currentPri) > 0 ? getContext().getString(R.string.cur_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Math.round(Double.valueOf(currentPriStr))))
                        : (Double.valueOf(startingPriStr) > 0 ? getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(Math.round(Double.valueOf(startingPriStr))))
                        : getContext().getString(R.string.start_price_detail) + AppContext.getFormattedString(R.string.rmb_str, "-"));
                helper.setText(R.id.item_auctiongood_price, currentPriStr);
                break;
            case "2340":
                // 显示结束时间和成交价
                closingPriStr = ppiAuctionGoodDetailBean.getClosingPrice() + "";
                closingPri = Long.parseLong(closingPriStr);
                helper.setText(R.id.item_time, myFmt.format(new Date(Long.valueOf(ppiAuctionGoodDetailBean.getEnd_time()) * 1000)));
                helper.setText(R.id.start_finish_txt, getContext().getString(R.string.finish));
                // The sign of the closing price chooses the text. A positive price prints the
                // amount, 0 prints the settle_accounts text, and a negative price such as -1
                // prints the nobody_pay text inside the currency format.
                closingPriStr = Double.valueOf(closingPri) > 0 ? getContext().getString(R.string.hammer_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(closingPri))
                        : (Double.valueOf(closingPri) == 0 ? getContext().getString(R.string.hammer_price_detail) + AppContext.getString(R.string.settle_accounts)
                        : getContext().getString(R.string.hammer_price_detail) + AppContext.getFormattedString(R.string.rmb_str, AppContext.getString(R.string.nobody_pay)));
                helper.setText(R.id.item_auctiongood_price, closingPriStr);
                break;

            default:
                break;
        }

        ImageView ivCover = helper.findView(R.id.item_auctiongood_pic);
        RoundedCorners mTransformation = new RoundedCorners(25);
        RequestOptions.bitmapTransform(mTransformation).override(300, 300);
        // The cover URL comes from AppInfo.buildCoverUrl, given the item cover and the fixed
        // "/t3." argument, and ImageLoader loads it into the cover view.
        String imageUrlT = AppInfo.buildCoverUrl(ppiAuctionGoodDetailBean.getItem_cover(), "/t3.");
        ImageLoader.loaderFor(ivCover).load(imageUrlT, ivCover);
        // Number and name are joined with one space; a null in either one prints as "null".
        helper.setText(R.id.item_auctiongood_detail, ppiAuctionGoodDetailBean.getNumber() + " " + ppiAuctionGoodDetailBean.getItem_name());
    }

    /**
     * The names the click listeners use for the adapter's context.
     */
    public static Context getHostContext(AuctionGoodAdapter adapter) {
        return adapter.getContext();
    }

    /**
     * Like the other five static getters here, this returns adapter.getContext() unchanged; they
     * differ only in name.
     */
    public static Context getViewContext(AuctionGoodAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getOwnerContext(AuctionGoodAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getItemContext(AuctionGoodAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getAdapterContext(AuctionGoodAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getListContext(AuctionGoodAdapter adapter) {
        return adapter.getContext();
    }
}
