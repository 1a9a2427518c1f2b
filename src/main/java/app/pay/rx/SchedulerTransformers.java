/*
 * Supplies a reusable RxJava transformer that subscribes upstream work on the IO scheduler and
 * delivers its items on Android's main thread.
 */
package app.pay.rx;

import io.reactivex.ObservableTransformer;

/**
 * <p><b>调度策略</b></p>
 */
public final class SchedulerTransformers {

    public static <T> ObservableTransformer<T, T> ioToMain() {
        // 指定上游与下游的调度器
        return upstream -> upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
