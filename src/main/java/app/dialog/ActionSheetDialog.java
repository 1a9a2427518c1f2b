/*
 * Builds a bottom-anchored list of tappable text rows with a cancel row beneath them. The
 * constructor reads the default display, build() inflates the layout and creates the Dialog,
 * addItem() queues SheetItem entries, and show() turns the queued entries into TextViews. build()
 * must run before the setters or show(), because they use the dialog and views it assigns. Row
 * clicks go through ActionSheetItemClickListener and the cancel row through
 * ActionSheetCancelListener; both dismiss the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.touchv.auction.R;

import app.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹框
 */
@SuppressLint("InflateParams")
public class ActionSheetDialog {
    public Context context;
    public Dialog dialog;

    /**
     * 取消按钮
     */
    public TextView cancelView;
    /**
     * dialog其它按钮
     */
    public LinearLayout contentLayout;
    /**
     * 条目滚动区域
     */
    public ScrollView scrollView;
    /**
     * 屏幕对象
     */
    public Display display;
    /**
     * Selects the background scheme in addItemViews: when true no row gets the top drawable, and a
     * lone row gets the bottom one.
     */
    public boolean isBottomStyle = false;

    /**
     * Created on the first appendItem call; while null, addItemViews adds nothing. Entries stay
     * across shows, so rows are rebuilt from them each time.
     */
    public List<SheetItem> items;

    /**
     * When set, every later addItem shares this one style object; when null each item gets its own
     * SheetItemStyle with the no-argument defaults.
     */
    public SheetItemStyle defaultStyle;
    /**
     * Used by applyTitleStyle for the cancel row's size and typeface; its color is not used there,
     * the cancel color comes from a resource.
     */
    public SheetItemStyle titleStyle;

    /**
     * Static accessor the click listeners use to dismiss; it returns null until build() has run.
     */
    public static Dialog getDialog(ActionSheetDialog actionSheetDialog) {
        return actionSheetDialog.dialog;
    }

    public ActionSheetDialog(Context context) {
        this.context = context;

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        this.display = windowManager.getDefaultDisplay();

        titleStyle = new SheetItemStyle();
        titleStyle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public ActionSheetDialog build() {
        LayoutInflater inflater = LayoutInflater.from(context);
        //actionsheet 的视图（dialog内容部分）
        View view = inflater.inflate(R.layout.view_actionsheet, null);
        // Full display width as minimum; with the left and bottom gravity and zero x/y offset set
        // below, the sheet spans the screen's bottom edge.
        view.setMinimumWidth(display.getWidth());

        scrollView = (ScrollView) view.findViewById(R.id.sLayout_content);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        TextView titleView = (TextView) view.findViewById(R.id.txt_title);
        cancelView = (TextView) view.findViewById(R.id.txt_cancel);
        cancelView.setOnClickListener(new ActionSheetCancelListener(this));

        //定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public ActionSheetDialog setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        return this;
    }

    public ActionSheetDialog addItem(String strItem, OnSheetItemClickListener listener) {
        appendItem(new SheetItem(strItem, defaultStyle == null ? new SheetItemStyle() : defaultStyle, listener));
        return this;
    }

    /**
     * Appends one TextView per item, in list order, to contentLayout without clearing it first;
     * show() removes earlier rows before calling this.
     */
    public final void addItemViews() {
        //判断是否已添加Items
        if (items == null || items.size() <= 0) return;
        int size = items.size();

        // 添加条目过多的时候控制高度
        if (size >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // The loop counts from 1, so the value handed to item listeners is 1-based: the first row
        // reports which == 1.
        for (int i = 1; i <= size; i++) {
            final int index = i;
            SheetItem sheetItem = items.get(i - 1);
            String strItem = sheetItem.name;
            OnSheetItemClickListener listener = sheetItem.listener;

            TextView textView = new TextView(context);
            textView.setText(strItem);

            textView.setTextSize(sheetItem.style.textSize);

            textView.setGravity(Gravity.CENTER);
            // One row gets the single drawable, or bottom with isBottomStyle. Otherwise
            // isBottomStyle gives middle to all but the last, which gets bottom; without it the
            // first gets top, the last bottom, the rest middle. Example, three rows: top, middle,
            // bottom.
            if (size == 1) {
                if (isBottomStyle) {
                    textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                } else {
                    textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
                }
            } else {// have more
                if (isBottomStyle) {
                    if (i >= 1 && i < size) {
                        textView.setBackgroundResource(R.drawable
                                .actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable
                                .actionsheet_bottom_selector);
                    }
                } else {
                    if (i == 1) {
                        textView.setBackgroundResource(R.drawable
                                .actionsheet_top_selector);
                    } else if (i < size) {
                        textView.setBackgroundResource(R.drawable
                                .actionsheet_middle_selector);
                    } else {
                        textView.setBackgroundResource(R.drawable
                                .actionsheet_bottom_selector);
                    }
                }
            }
            textView.setTextColor(sheetItem.style.textColor);
            float scale = context.getResources().getDisplayMetrics().density;
            // 55 dp converted to pixels and rounded: density 2.0 gives 110.5, truncated to 110;
            // density 1.5 gives 83.
            int height = (int) (55 * scale + 0.5f);
            LinearLayout.LayoutParams itemParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, height);
            textView.setLayoutParams(itemParams);
            // 点击事件
            textView.setOnClickListener(new ActionSheetItemClickListener(this, listener, index));

            contentLayout.addView(textView);
        }
    }

    public final void appendItem(SheetItem item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
    }

    public final void applyTitleStyle() {
        cancelView.setTextSize(titleStyle.textSize);
        cancelView.setTextColor(AppContext.getColor2(R.color.dialog_cancel_txt_color));
        cancelView.setTypeface(titleStyle.typeface);
    }

    /**
     * Order matters: old rows are removed before addItemViews, so calling show() again rebuilds
     * the rows instead of doubling them.
     */
    public void show() {
        applyTitleStyle();
        contentLayout.removeAllViews();
        addItemViews();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onItemClick(int which);
    }

    /**
     * Constructors chain down to the int-color one; string colors pass through Color.parseColor,
     * which throws IllegalArgumentException for text it cannot parse.
     */
    public static class SheetItemStyle {
        public int textColor;
        public int textSize;
        public Typeface typeface;

        public SheetItemStyle() {
            this("#3B9DFF");
        }

        public SheetItemStyle(String strTextColor) {
            this(strTextColor, 16);
        }

        public SheetItemStyle(String strTextColor, int textSize) {
            this(strTextColor, textSize, Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        public SheetItemStyle(String strTextColor, int textSize, Typeface typeface) {
            this(Color.parseColor(strTextColor), textSize, typeface);
        }

        public SheetItemStyle(int textColor, int textSize, Typeface typeface) {
            this.textColor = textColor;
            this.textSize = textSize;
            this.typeface = typeface;
        }

        public void setTypeface(Typeface typeface) {
            this.typeface = typeface;
        }
    }

    public static class SheetItem {
        public String name;
        public OnSheetItemClickListener listener;
        public SheetItemStyle style;

        public SheetItem(String name, SheetItemStyle style, OnSheetItemClickListener listener) {
            this.name = name;
            this.style = style;
            this.listener = listener;
        }
    }
}
