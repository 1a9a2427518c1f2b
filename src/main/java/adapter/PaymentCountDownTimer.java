/*
 * Counts down the payment time left for one pending order row. PaymentOrderAdapter2.convert starts
 * it with one-second ticks. Each tick writes the remaining time to the row's pay_time_limit text
 * and to the order bean. When time runs out, it clears the row's texts and posts a LoginEvent.
 */
package adapter;

import android.os.CountDownTimer;

import cn.touchv.auction.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravano.dcloudauction.response.PaymentOrderResponse;

import app.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 待付款时间倒计时
 */
public class PaymentCountDownTimer extends CountDownTimer {
    public final PaymentOrderAdapter2 adapter;
    public final BaseViewHolder holder;
    public final PaymentOrderResponse.DataBean.ListBean bean;

    public PaymentCountDownTimer(PaymentOrderAdapter2 adapter, long millisInFuture, long countDownInterval,
                                 BaseViewHolder helper, PaymentOrderResponse.DataBean.ListBean item) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = helper;
        this.bean = item;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each step subtracts the larger units before dividing. For example, 90061000 ms gives 1
        // day, 1 hour, 1 minute and 1 second, shown as "1天：01:01:01". Under one day, only
        // "hh:mm:ss" is shown.
        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
        long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long min = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);
        long s = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - min * 60 * 1000) / 1000;

        String hh = adapter.formatTwoDigits(hour);
        String mm = adapter.formatTwoDigits(min);
        String ss = adapter.formatTwoDigits(s);

        String str = day == 0 ? (hh + ":" + mm + ":" + ss) : (day + "天：" + hh + ":" + mm + ":" + ss);
        holder.setText(R.id.pay_time_limit, str);
        // The bean keeps the raw remaining milliseconds as a string.
        bean.setPay_time_limit(String.valueOf(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        // Clears both texts before EventBus.getDefault().post receives a LoginEvent.
        holder.setText(R.id.item_payment_tips, "");
        holder.setText(R.id.pay_time_limit, "");

        EventBus.getDefault().post(new LoginEvent());
    }
}
