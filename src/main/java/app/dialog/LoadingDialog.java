/*
 * Loading spinner dialog kept as one cached instance: create() builds it once, and dismiss()
 * clears the cache so the next create() builds a fresh one. startTimer() waits 500 ms on the main
 * thread and then shows it through CountdownSubscriber, unless setFinished(true) was called or the
 * dialog was dismissed meanwhile, so a request that ends quickly never shows the spinner. onCreate
 * starts an endless rotation of the progress view.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.touchv.auction.R;

import java.util.concurrent.TimeUnit;

public class LoadingDialog extends Dialog {

    public boolean hasFinished;

    // cached dialog instance
    @SuppressLint("StaticFieldLeak")
    public volatile static LoadingDialog instance = null;

    public ObjectAnimator animator;

    public static boolean isFinished(LoadingDialog loadingDialog) {
        return loadingDialog.hasFinished;
    }

    @Override
    public void dismiss() {
        // Clearing the cache before dismissing lets create() build a new dialog later and makes a
        // still-pending timer skip showing.
        instance = null;
        super.dismiss();
    }

    public void setFinished(boolean finished) {
        hasFinished = finished;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static LoadingDialog getInstance() {
        return instance;
    }

    public static LoadingDialog create(Context context) {
        if (instance == null) {
            synchronized (LoadingDialog.class) {
                if (instance == null) {
                    instance = new LoadingDialog(context, R.style.LoadingDialog);
                    // The context is used only on first creation; later create() calls with
                    // another context return the existing dialog.
                    instance.setContentView(R.layout.layout_loading_dialog);
                    //点击外部是否可以关闭dialog
                    instance.setCanceledOnTouchOutside(false);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View loadingView = findViewById(R.id.ivProgress);
        // Built once per dialog object: one full turn every 1500 ms at constant speed, restarting
        // forever.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(loadingView, "rotation", 0f, 360f);
            animator.setDuration(1500);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.start();
        }
    }

    // 延迟500毫秒后再显示dialog
    public void startTimer() {
        rx.Observable.timer(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CountdownSubscriber(this));
    }

    @Override
    public void show() {
        super.show();
    }
}
