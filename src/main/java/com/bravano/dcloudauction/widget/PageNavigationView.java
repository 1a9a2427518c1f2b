/*
 * Builds a row of equal-width tabs, each an icon over a title with a badge slot, and keeps one tab
 * selected. MaterialBuilder collects tabs and colours. build() replaces any earlier row with a new
 * TabLayout and wraps it in the BottomSheetSelector stored in controller. TabLayout owns the
 * selection state and tells its listeners about selections and reselections. A
 * PageNavigationListener is registered whenever a pager is present, whether setupWithPager runs
 * before or after build().
 */
package com.bravano.dcloudauction.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravano.dcloudauction.widget.internal.RoundMessageView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.BottomSheetSelector;
import app.dialog.DialogCallback;
import app.dialog.ItemSelector;
import app.dialog.PageNavigationListener;
import app.dialog.listener.OnItemSelectedListener;

/**
 * The bottom tab bar. Tabs are added through {@link #material()}: each has an icon, a checked
 * icon and a title; the checked tab shows its checked icon and the accent colour, the others the
 * default colour. build() lays the tabs out side by side and returns the controller
 * (BottomSheetSelector) that selects tabs and reports selections. The first tab starts selected
 * (on a rebuild, the tab selected before).
 */
public class PageNavigationView extends FrameLayout {

    /** A pager that follows the selected tab (see setupWithPager). */
    public interface Pager {
        void selectPage(int index, boolean smoothScroll);
    }

    /**
     * Set only by setupWithPager. build() reads it to decide whether to register the pager
     * listener on the new controller.
     */
    public Pager pager;
    public BottomSheetSelector controller;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static Pager getPager(PageNavigationView view) {
        return view.pager;
    }

    /** Makes the pager follow the selected tab. Call after build(). */
    public void setupWithPager(Pager pager) {
        this.pager = pager;
        // Before build() there is no controller yet. In that case build() registers the listener
        // itself, because pager is already set by then.
        if (controller != null) {
            controller.setOnItemClickListener(new PageNavigationListener(this));
        }
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    public class MaterialBuilder {
        final List<TabItem> items = new ArrayList<>();
        /**
         * ARGB colours used unless the setters replace them: defaultColor for unchecked titles and
         * checkedColor for the checked title.
         */
        int defaultColor = 0x56000000;
        int checkedColor = 0xFF009688;
        boolean animation;

        public MaterialBuilder addItem(int drawableRes, int checkedDrawableRes, String title) {
            items.add(new TabItem(drawableRes, checkedDrawableRes, title));
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public MaterialBuilder setCheckedColor(int color) {
            checkedColor = color;
            return this;
        }

        /** The selected tab's icon grows slightly. */
        public MaterialBuilder enableAnimation() {
            animation = true;
            return this;
        }

        public BottomSheetSelector build() {
            // A rebuilt bar (new app info) keeps the tab that was selected, when it still exists.
            int keep = controller != null ? controller.getSelected() : 0;
            // TabLayout copies items, so later addItem calls on this builder affect only the next
            // build().
            TabLayout layout = new TabLayout(getContext(), items, defaultColor, checkedColor, animation);
            removeAllViews();
            addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller = new BottomSheetSelector(layout, layout);
            if (pager != null) {
                controller.setOnItemClickListener(new PageNavigationListener(PageNavigationView.this));
            }
            if (!items.isEmpty()) {
                // Selects without notifying, so no listener, the pager's included, gets a callback
                // for the initial tab. An empty builder leaves selected at -1.
                layout.select(keep >= 0 && keep < items.size() ? keep : 0, false);
            }
            return controller;
        }
    }

    static final class TabItem {
        final int drawableRes;
        final int checkedDrawableRes;
        final String title;

        TabItem(int drawableRes, int checkedDrawableRes, String title) {
            this.drawableRes = drawableRes;
            this.checkedDrawableRes = checkedDrawableRes;
            this.title = title;
        }
    }

    /** The row of tabs; it is both the item controller and the layout controller. */
    static final class TabLayout extends LinearLayout implements ItemSelector, DialogCallback {
        /**
         * These are parallel lists: entry i of tabs, icons, titles and badges all belong to
         * items.get(i), so they must be added together and in the same order.
         */
        final List<TabItem> items;
        final List<View> tabs = new ArrayList<>();
        final List<ImageView> icons = new ArrayList<>();
        final List<TextView> titles = new ArrayList<>();
        final List<RoundMessageView> badges = new ArrayList<>();
        final List<OnItemSelectedListener> listeners = new ArrayList<>();
        final int defaultColor;
        final int checkedColor;
        final boolean animation;
        /**
         * -1 means nothing is selected yet, and it is also what getSelected reports for an empty
         * row.
         */
        int selected = -1;

        TabLayout(Context context, List<TabItem> items, int defaultColor, int checkedColor, boolean animation) {
            super(context);
            this.items = new ArrayList<>(items);
            this.defaultColor = defaultColor;
            this.checkedColor = checkedColor;
            this.animation = animation;
            setOrientation(HORIZONTAL);
            setBackgroundColor(Color.WHITE);
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < items.size(); i++) {
                TabItem item = items.get(i);
                LinearLayout tab = new LinearLayout(context);
                tab.setOrientation(VERTICAL);
                tab.setGravity(Gravity.CENTER);
                tab.setClickable(true);

                FrameLayout iconBox = new FrameLayout(context);
                ImageView icon = new ImageView(context);
                icon.setImageResource(item.drawableRes);
                // 24dp rounded to the nearest pixel. At density 1.33, 31.92 + 0.5 truncates to 32,
                // where plain truncation would give 31.
                int size = (int) (24 * density + 0.5f);
                iconBox.addView(icon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
                RoundMessageView badge = new RoundMessageView(context);
                FrameLayout.LayoutParams blp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
                iconBox.addView(badge, blp);
                // The icon box is 40dp wide but only as tall as the icon, so the badge pinned to
                // its top-end corner sits to the end side of the icon. This width is truncated,
                // not rounded.
                tab.addView(iconBox, new LayoutParams((int) (40 * density), size));

                TextView title = new TextView(context);
                title.setText(item.title);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                title.setTextColor(defaultColor);
                title.setGravity(Gravity.CENTER);
                tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                final int index = i;
                tab.setOnClickListener(v -> select(index, true));
                // Width 0 with weight 1 gives every tab an equal share of the row's width.
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
                tabs.add(tab);
                icons.add(icon);
                titles.add(title);
                badges.add(badge);
            }
        }

        void select(int index, boolean notify) {
            if (index < 0 || index >= tabs.size()) {
                return;
            }
            int old = selected;
            // Reselecting the current tab redraws nothing. When notifying, it only calls
            // onItemReselected.
            if (old == index) {
                if (notify) {
                    // Iterates over a copy, so a listener that registers another listener during
                    // the callback does not disturb the loop.
                    for (OnItemSelectedListener l : new ArrayList<>(listeners)) {
                        l.onItemReselected(index);
                    }
                }
                return;
            }
            selected = index;
            // Every tab is redrawn, not just the old and the new one, so the drawables and colours
            // always match selected.
            for (int i = 0; i < tabs.size(); i++) {
                boolean checked = i == index;
                TabItem item = items.get(i);
                Drawable d = ContextCompat.getDrawable(getContext(), checked ? item.checkedDrawableRes : item.drawableRes);
                icons.get(i).setImageDrawable(d);
                titles.get(i).setTextColor(checked ? checkedColor : defaultColor);
                tabs.get(i).setSelected(checked);
                float scale = animation && checked ? 1.1f : 1f;
                icons.get(i).setScaleX(scale);
                icons.get(i).setScaleY(scale);
            }
            if (notify) {
                for (OnItemSelectedListener l : new ArrayList<>(listeners)) {
                    // old is the previous index, or -1 if nothing was selected before.
                    l.onItemSelected(index, old);
                }
            }
        }

        @Override
        public void setSelect(int itemIndex) {
            // Always notifies, so selecting from code triggers the same callbacks as a click.
            select(itemIndex, true);
        }

        @Override
        public void setOnItemClickListener(OnItemSelectedListener listener) {
            // Null is ignored. Listeners are only added, never removed, and each one receives
            // every later selection.
            if (listener != null) {
                listeners.add(listener);
            }
        }

        @Override
        public int getSelected() {
            return selected;
        }
    }
}
