/*
 * Swaps one view into the slot a content view holds in its parent, keeping the same child index
 * and layout params, so the content can be replaced by another view and later put back. init
 * captures the parent, index and layout params once, at construction. switchView then removes
 * whatever occupies that index and inserts the new view there, and restore swaps the original
 * content back.
 */
package app.statuslayout;

import android.view.View;
import android.view.ViewGroup;

public class ContentSwitcher {

    public View content;
    public View current;
    public ViewGroup parent;
    public ViewGroup.LayoutParams layoutParams;
    /**
     * Slot of content among the parent's children; every swap removes and re-adds at this
     * position.
     */
    public int index;

    public ContentSwitcher(View contentLayout) {
        this.content = contentLayout;
        init();
    }

    public final void init() {
        layoutParams = content.getLayoutParams();
        if (content.getParent() != null) {
            this.parent = (ViewGroup) content.getParent();
        } else {
            // With no direct parent, the root's android.R.id.content container is used; content is
            // then not among its children, so index stays 0.
            this.parent = (ViewGroup) content.getRootView().findViewById(android.R.id.content);
        }
        if (parent != null) {
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                if (content == parent.getChildAt(i)) {
                    index = i;
                    break;
                }
            }
        } else if (content instanceof ViewGroup) {
            this.parent = (ViewGroup) content;
            index = 0;
        } else {
            throw new IllegalArgumentException("Parameter error：StatusLayoutManager#Build#with()，The argument cannot be a root layout of a non-ViewGroup.");
        }
        current = content;
    }

    /**
     * Null or already-current views are ignored. The view is detached from any old parent first,
     * since addView rejects a view that still has one.
     */
    public void switchView(View view) {
        if (view == null) {
            return;
        }
        if (current != view) {
            current = view;
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeView(view);
            }
            // Removes the content or a previous status view, whichever is current.
            parent.removeViewAt(index);
            parent.addView(view, index, layoutParams);
        }
    }

    public void restore() {
        switchView(content);
    }
}
