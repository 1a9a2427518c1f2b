package app.dialog;

/**
 * 底部布局控制接口
 */

public interface DialogCallback {
}
