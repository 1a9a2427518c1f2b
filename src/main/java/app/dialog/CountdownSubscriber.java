/*
 * Timer callback for LoadingDialog.startTimer: shows the dialog only if its request has not
 * finished and dismiss has not cleared the cached instance.
 */
package app.dialog;

public class CountdownSubscriber implements rx.functions.Action1<Long> {

    public final LoadingDialog outer;

    public CountdownSubscriber(LoadingDialog dialog) {
        outer = dialog;
    }

    @Override
    public void call(Long aLong) {
        //请求结束直接不显示dialog
        if (LoadingDialog.isFinished(outer)) return;
        //dialog已关闭时不再显示
        if (LoadingDialog.instance == null) return;
        outer.show();
    }
}
