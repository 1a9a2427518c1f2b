/*
 * Turns bid data into lists of BidRecord for display, marking the current user's bids and
 * formatting bid times with AppConstants.DATE_FORMAT. buildBidPriceList merges one incoming socket
 * bid into an existing list. parseBidPriceList rebuilds the whole list from a response whose data
 * holds one JSON string per bid. Both post EventBus events as side effects: an ExitEvent, or a
 * CountdownDelayEvent built from the first record.
 */
package app.auction.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.bravano.dcloudauction.bean.OfferListBean;
import com.bravano.dcloudauction.bean.SocketDataBean;
import com.bravano.dcloudauction.response.BaseResponse;

import app.util.InvoiceStorage;
import app.util.Logger;
import app.eventbus.AppConstants;
import app.event.ExitEvent;
import app.event.CountdownDelayEvent;
import app.auction.detail.model.BidRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BidPriceMapper {

    static {
        String[] defaultImages = new String[]{
            "https://cdn.pixabay.com/photo/2017/10/30/12/56/spices-2902439_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/05/17/06/45/butterfly-5180306_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/05/24/21/53/woman-5216414_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/05/25/10/13/orange-5218002_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/03/14/17/19/flower-4931280_960_720.jpg",
            "https://image.shutterstock.com/image-illustration/3d-wallpaper-design-little-flowers-260nw-1177630450.jpg",
            "https://pixabay.com/go/?t=image-details-shutterstock&id=1483615997",
            "https://pixabay.com/zh/illustrations/bird-frame-floral-flower-4449891/"
        };

        String[] defaultBidImages = new String[]{
                "http://images.cdn.example/home-office-336378_960_720.webp",
                "http://images.cdn.example/hot-air-ballons-1373167_960_720.webp",
                "http://images.cdn.example/japanese-cherry-trees-324175_960_720.webp",
                "http://images.cdn.example/magnolia-4961965_960_720.webp",
                "http://images.cdn.example/man-4957154_960_720.webp",
                "http://images.cdn.example/new-york-city-336475_960_720.webp",
                "http://images.cdn.example/old-1130731_960_720.webp",
                "http://images.cdn.example/sunset-3875817_960_720.webp",
                "http://images.cdn.example/toilet-paper-4958068_960_720.webp",
                "http://images.cdn.example/virus-4931041_960_720.webp",
                "http://images.cdn.example/virus-4937553_960_720.webp",
                "http://images.cdn.example/world-1264062_960_720.webp",
                "http://images.cdn.example/write-593333_960_720.webp"
        };
    }

    /**
     * Merges iBean into oBeans and returns a new list, newest first. Example: with oBeans [5, 4]
     * and an incoming sort of 6, the result is [6, 5, 4]. With a sort of 5 or lower, it is a copy
     * [5, 4]. With oBeans empty, the new bid is added to oBeans itself, so the caller's list
     * changes and the result is [new].
     */
    public static List<BidRecord> buildBidPriceList(SocketDataBean iBean, List<BidRecord> oBeans){

        SimpleDateFormat formatter = AppConstants.DATE_FORMAT;

        boolean isMine = false;
        String userId = InvoiceStorage.getUserId();
        String user_identifier = iBean.getUser_identifier();
        // The bid is the user's own when its user identifier equals the stored user id. Otherwise,
        // an ExitEvent is posted if the current top record was the user's.
        if (user_identifier.equals(userId))
            isMine = true;
        else if (oBeans != null){
            if (oBeans.size() != 0) {
                if (oBeans.get(0).isMyPrice()) {
                        EventBus.getDefault().post(new ExitEvent());
                }
            }
        }

        // Bid time arrives in seconds and is multiplied by 1000 because Date takes milliseconds;
        // for example, bid_time 60 gives 60000 ms.
        BidRecord newPrice = new BidRecord(iBean.getBid_sort(),
                iBean.getLongPrice(),
                isMine,
                formatter.format(new Date(Long.valueOf(iBean.getBid_time())*1000)),iBean.getBid_type());

        List <BidRecord> newDataResource = new ArrayList<>();// 准备新的数据源
        int size = oBeans.size();
        double sort = newPrice.getBidSort();// 出价轮次
        if (size == 0){
            oBeans.add(newPrice);
        }else if (size != 0){
            // Only a bid with a higher round than the current first record is prepended, so a
            // repeated or older socket message does not duplicate an entry.
            if (sort > oBeans.get(0).getBidSort())
                ((List) newDataResource).add(newPrice);
        }
        ((List) newDataResource).addAll(oBeans);
        Log.d("itemprice", String.valueOf(newDataResource.size()));
        return newDataResource;
    }


    /**
     * Rebuilds the list from rsp.getData(), which must be a List of JSON strings, each parsed by
     * Gson into an OfferListBean. A null data list gives an empty result, and the output keeps the
     * response order.
     */
    public static List<BidRecord> parseBidPriceList(BaseResponse rsp, String userId) {
        SimpleDateFormat formatter = AppConstants.DATE_FORMAT;
        List<String> temp = (List<String>) rsp.getData();// 获取出具的list
        Gson gson = new Gson();
        List<BidRecord> newDataResource = new ArrayList<>();// 准备新的数据源
        if (temp == null){
            return newDataResource;
        }
        int size = temp.size();
        for (int i = 0; i < size; i++) {
            String dtemp = temp.get(i);
            OfferListBean offerListBean = gson.fromJson(dtemp, OfferListBean.class);// 获取第i项的数据 也就是其中拍品的信息
            // Only the first entry's delay count and end time drive the countdown, and only when
            // its end time is not empty.
            if (i == 0){
                int delayNumber = offerListBean.getDelay_number();
                String endTime = offerListBean.getEnd_time();
                if (!TextUtils.isEmpty(endTime)){
                    EventBus.getDefault().post(new CountdownDelayEvent(delayNumber, endTime));// 发送获取到的延时和截止时间 用于更新倒计时时间。
                }
            }
            boolean isMine = false;


            // userId must not be null, since equals is called on it.
            if (userId.equals(offerListBean.getUser_identifier())) {
                isMine = true;
            }
            // 构建展示的数据源
            BidRecord itemBidPrice = new BidRecord(
                    offerListBean.getBid_sort(),// 轮次
                    Double.valueOf(offerListBean.getPrice()),// 出价金额
                    isMine,// 是否是自己
                    formatter.format(new Date(Long.valueOf(offerListBean.getBid_time())*1000)),// 出价时间
                    Integer.valueOf(offerListBean.getBid_type()));// 出价类型
            ((List) newDataResource).add(itemBidPrice);
        }
        // Logs the first record's time only when the list is not empty, avoiding an index error.
        if (newDataResource.size()!=0){
            Logger.log("轮询----------------------------"+((BidRecord) newDataResource.get(0)).getPriceTime());
        }
        return newDataResource;
    }

}
