/*
 * Centered dialog with an optional title, message and up to two buttons. build() inflates the
 * layout once, hides every part and sizes the container; the setters fill text and raise the has*
 * flags, and show() passes the flags to updateButtons, which reveals only the flagged parts. The
 * setters and setCancelable use views and the dialog made in build(), so build() must come first.
 * Button clicks run the caller's listener and then dismiss through AlertPositiveListener or
 * AlertNegativeListener.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.touchv.auction.R;

import com.blankj.utilcode.util.ObjectUtils;

/**
 * 带标题和按钮的基本对话框
 */
@SuppressLint("InflateParams")
public class AlertDialog {
    public Context context;
    public Dialog dialog;

    public TextView titleView;

    public Display display;

    /**
     * Raised only by the setters and read only by updateButtons; nothing here resets them, and
     * updateButtons only ever makes views visible.
     */
    public boolean hasTitle = false;
    public boolean hasMessage = false;
    public boolean hasPositive = false;
    public boolean hasNegative = false;

    public TextView messageView;
    public Button positiveButton, negativeButton;
    public LinearLayout container;
    public ImageView dividerLine;

    public static Dialog getDialog(AlertDialog alertDialog) {
        return alertDialog.dialog;

    }

    public AlertDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void build() {
        // 获取Dialog布局
        if (!ObjectUtils.isEmpty(dialog)) return;

        View view = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);
        container = (LinearLayout) view.findViewById(R.id.container);

        // 获取自定义Dialog布局中的控件
        titleView = (TextView) view.findViewById(R.id.txt_title);
        // Every part starts hidden; updateButtons decides what becomes visible at show().
        titleView.setVisibility(View.GONE);
        messageView = (TextView) view.findViewById(R.id.txt_msg);
        messageView.setVisibility(View.GONE);
        negativeButton = (Button) view.findViewById(R.id.btn_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton = (Button) view.findViewById(R.id.btn_pos);
        positiveButton.setVisibility(View.GONE);
        dividerLine = (ImageView) view.findViewById(R.id.img_line);
        dividerLine.setVisibility(View.GONE);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);

        // 调整dialog背景大小
        container.setLayoutParams(new FrameLayout.LayoutParams((int) (display.getWidth() * 0.85),
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    public AlertDialog setTitle(String title) {
        hasTitle = true;
        // Only the empty string is swapped for placeholder text; any other value, null included,
        // goes straight to setText. The button setters below follow the same rule.
        if ("".equals(title)) {
            titleView.setText("标题");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    public AlertDialog setMessage(String msg) {
        hasMessage = true;
        if ("".equals(msg)) {
            messageView.setText("内容");
        } else {
            messageView.setText(msg);
        }
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        hasPositive = true;
        if ("".equals(text)) {
            positiveButton.setText("确定");
        } else {
            positiveButton.setText(text);
        }

        // The listener is wrapped so a click calls it and then dismisses; it must be non-null,
        // since the wrapper calls it without a check.
        positiveButton.setOnClickListener(new AlertPositiveListener(this, listener));
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        hasNegative = true;
        if ("".equals(text)) {
            negativeButton.setText("取消");
        } else {
            negativeButton.setText(text);
        }

        negativeButton.setOnClickListener(new AlertNegativeListener(this, listener));
        return this;
    }

    /**
     * No button set shows a single default confirm button that only dismisses; both set show
     * negative left, positive right and the divider; exactly one set shows it alone with the
     * single background. Neither title nor message set shows a default title.
     */
    public final void updateButtons() {
        //未设置标题和内容时显示默认标题
        if (!hasTitle && !hasMessage) {
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }
        // 显示标题
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }

        // 显示内容
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
        }

        // 未设置按钮时显示默认确定按钮
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
            // Runs only when neither button setter was called, so it replaces no listener the
            // caller gave.
            positiveButton.setOnClickListener(new AlertDismissListener(this));
        }

        //左取消，右确定
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
            dividerLine.setVisibility(View.VISIBLE);
        }
        //自定义
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
        //自定义
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
        }
    }

    /**
     * updateButtons runs even when already showing, so flags raised after the first show() still
     * reveal their views; the dialog is shown only if not already visible.
     */
    public void show() {
        updateButtons();
        if (dialog.isShowing()) return;
        dialog.show();

    }
}
