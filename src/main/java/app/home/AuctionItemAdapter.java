/*
 * Binds auction item rows on top of a timer-aware child-room adapter. convert loads the cover
 * image with a size postfix chosen by layout and sets the name. bindPriceInfo then fills the price
 * line, and bindBidStatus sets the lead or behind badge. When isTimerEnabled, which comes from
 * isDetail, is true, prices follow the room's timing status from TimeUtil and items are read as
 * AuctionItem; otherwise only the estimate range is shown.
 */
package app.home;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.util.AppContext;
import app.util.ImageLoader;
import app.util.TimeUtil;
import app.eventbus.AppConstants;
import app.auction.detail.model.AuctionItem;
import app.home.model.HomeItem2;
import app.home.model.HomeRoom2;
import f.m.a.n.home.adapter.ChildRoomTimerAdapter;

import java.util.List;

public class AuctionItemAdapter extends ChildRoomTimerAdapter {

    /**
     * True only when the adapter is built with the big list-item layout; it chooses the image
     * postfix and the value getLayoutId returns.
     */
    public final boolean isBigLayout;

    public AuctionItemAdapter(int layoutId, HomeRoom2 parent, boolean hasTimer, boolean isDetail) {
        super(layoutId, AuctionItemAdapter.class.getSimpleName(), parent, hasTimer);
        isBigLayout = layoutId == R.layout.layout_list_item_big;
        // isTimerEnabled takes the isDetail flag; hasTimer goes only to the superclass
        // constructor.
        isTimerEnabled = isDetail;
    }

    @Override
    public void convert(final BaseViewHolder holder, final HomeItem2 item, List<?> mPayload) {

        // The superclass binds first, so anything set below on the same views takes precedence.
        super.convert(holder, item, mPayload);

        ImageView readImg = holder.getView(R.id.iv_list_item);//获取ImageView

        // The big layout loads the "/t2." variant of the cover URL, and the normal layout loads
        // "/t3.".
        String postfix = isBigLayout ? "/t2." : "/t3.";

        ImageLoader.loaderFor(readImg).load(item.getCoverUrl(postfix),readImg);

        // The price line starts hidden; bindPriceInfo shows it again only in the detail case when
        // the room is present and the status is 1, 2, 3 or 4.
        holder.setGone(R.id.tv_list_item_price,true);

        holder.setText(R.id.tv_list_item, item.getDisplayName());

        bindPriceInfo(holder, item);


        // The flag view is made INVISIBLE, which keeps its space, in the detail case and VISIBLE
        // otherwise; rows without that view are skipped.
        if (hasTimerViews) {
            int imageViewId = getFlagViewId();
             View view = holder.findView(imageViewId);
             if (view!=null){
                 if (isTimerEnabled) {//详情页下隐藏标签
                     view.setVisibility(View.INVISIBLE);
                 } else {
                     view.setVisibility(View.VISIBLE);
                 }
             }

        }

    }

    @Override
    public void convert(BaseViewHolder holder, HomeItem2 item) {
        // The two-argument form forwards to the payload form and passes the adapter's data list as
        // the payload.
        convert(holder, item, getData());
    }


    public final void bindPriceInfo(BaseViewHolder holder, HomeItem2 item) {
        // Detail case: the badge and its icon start hidden, and the price line depends on the
        // status TimeUtil derives from the room's pre-start and start times and the item's end
        // time.
        if (isTimerEnabled) {
            //处理实时底部价格
            HomeRoom2 room = getRoom(holder);
            holder.setGone(R.id.bid_01,true);
            holder.setGone(R.id.imageView,true);
            if (room != null) {
                int status = TimeUtil.getTimeStatus(room.getPreStartTimeMillis(), room.getStartTimeMillis(), item.getEndTimeMillis());
                // The cast requires every item in a detail adapter to be an AuctionItem; a plain
                // HomeItem2 throws ClassCastException.
                AuctionItem auctionItem = (AuctionItem) item;
                double opPrice = auctionItem.getOpPrice();

                String start;//初始化 起拍价
                // An opening price of zero or less is shown as "-".
                if (opPrice > 0) {
                    start = AppConstants.DECIMAL_FORMAT.format(opPrice);
                } else {
                    start = "-";
                }
                if (status == 4) {//已结束
                    //设置价格显示内容
                    holder.setVisible(R.id.tv_list_item_price,true);

                    holder.setGone(R.id.bid_01,true);
                    holder.setGone(R.id.imageView,true);

                    double charge = auctionItem.getHammerPrice();
                    String hammer;
                    // e.g. a hammer price of 1200.0 is formatted with DECIMAL_FORMAT and wrapped
                    // in rmb_str; exactly 0 and negative values use the text resources and no
                    // number.
                    if (charge>0){//大于0
                        hammer = AppContext.getFormattedString(R.string.rmb_str, AppConstants.DECIMAL_FORMAT.format(charge));
                    } else if (charge == 0) {//结算中
                        hammer = AppContext.getString2(R.string.settle_accounts);
                    } else {//流拍
                        hammer = AppContext.getFormattedString(R.string.rmb_str, AppContext.getString2(R.string.nobody_pay));
                    }
                    holder.setText(R.id.tv_list_item_price, AppContext.getFormattedString(R.string.hammer_price, hammer));

                } else if (status == 1) {//正在进行中

                    bindBidStatus(holder,auctionItem.getItemStatus());
                    holder.setVisible(R.id.tv_list_item_price,true);

                    String current_price,open_price;
                    double current_price_double = auctionItem.getCurrentPrice();
                    // A current price of zero or less becomes the string "0", and the check below
                    // then falls back to the opening price; e.g. 0.0 shows the start price and
                    // 850.0 shows the current price.
                    if (current_price_double>0){
                        current_price = AppConstants.DECIMAL_FORMAT.format(current_price_double);//小数格式化
                    } else {
                        current_price = "0";
                    }
                    open_price = start;

                    if (!"0".equals(current_price)){
                        holder.setText(R.id.tv_list_item_price, AppContext.getFormattedString(R.string.cur_price, AppContext.getFormattedString(R.string.rmb_str, current_price)));
                    }else {
                        holder.setText(R.id.tv_list_item_price, AppContext.getFormattedString(R.string.start_price, AppContext.getFormattedString(R.string.rmb_str, open_price)));
                    }

                } else if (status == 2||status == 3) {//预展和等待 有起拍价
                    //设置价格显示内容
                    holder.setVisible(R.id.tv_list_item_price,true);

                    holder.setText(R.id.tv_list_item_price, AppContext.getFormattedString(R.string.start_price, AppContext.getFormattedString(R.string.rmb_str, start)));
                }
            }
            // The estimate range is set on every detail row, even when no room was found.
            holder.setText(R.id.tv_list_item_est_price,AppContext.getFormattedString(R.string.item_est_price,HomeItem2.formatPriceRange(item.getPriceLow(), item.getPriceHigh())));

       } else {
            //固态底部价格处理
            holder.setText(R.id.tv_list_item_est_price, AppContext.getFormattedString(R.string.item_est_price, HomeItem2.formatPriceRange(item.getPriceLow(), item.getPriceHigh())));
        }
    }


    public final void bindBidStatus(BaseViewHolder holder,String status){
        // Both views are hidden first so that a reused row does not keep a badge from its previous
        // item.
        holder.setGone(R.id.bid_01,true);
        holder.setGone(R.id.imageView,true);

        if (isTimerEnabled){
            Log.e("priceremind", "ItemListImgAdapter___当前状态!!" + status);
            // Only the exact strings "true" and "false" show the badge, each with its own text,
            // colour and icon; "none", null and any other value keep it hidden and only log.
            if ("true".equals(status)){
                holder.setVisible(R.id.bid_01,true);
                holder.setVisible(R.id.imageView,true);
                holder.setText(R.id.bid_01, getContext().getString(R.string.offer_first));
                //setTextColor
                holder.setTextColor(R.id.bid_01,getContext().getColor(R.color.colorPrimary_new));
                //图标
                holder.setImageResource(R.id.imageView,R.drawable.balance_lead);

            } else if ("false".equals(status)){
                holder.setVisible(R.id.bid_01,true);
                holder.setVisible(R.id.imageView,true);
                holder.setText(R.id.bid_01, getContext().getString(R.string.offer_backwardness));
                //setTextColor
                holder.setTextColor(R.id.bid_01,getContext().getColor(R.color.colorPrimaryDark_new));
                //图标
                holder.setImageResource(R.id.imageView,R.drawable.icon_cql);

            } else if ("none".equals(status)) {
                holder.setGone(R.id.bid_01,true);
                holder.setGone(R.id.imageView,true);
                Log.e("priceremind", "ItemListImgAdapter___当前未出价格!!" + status);
            } else {
                holder.setGone(R.id.bid_01,true);
                holder.setGone(R.id.imageView,true);
                Log.e("priceremind", "ItemListImgAdapter__b的值是:" + status);
            }

        }

    }


    /**
     * Returns the layout chosen at construction, big or normal.
     */
    public int getLayoutId() {
        return isBigLayout ? R.layout.layout_list_item_big : R.layout.layout_list_item;//如果是大图布局
    }

    @Override
    public int getTimerViewId() {
        return 0;
    }

    @Override
    public int getEndTimeViewId() {
        // The end-time and flag view ids returned here are the views the timer superclass works
        // with for this row layout.
        return R.id.tv_list_item_end;
    }

    @Override
    public int getFlagViewId() {
        return R.id.iv_list_item_flag;
    }



}
