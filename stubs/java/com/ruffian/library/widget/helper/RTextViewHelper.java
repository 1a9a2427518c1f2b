// Stand-in for RWidgetHelper's com.ruffian.library.widget.helper.RTextViewHelper (see RTextView).
// Only the normal-state background colour is kept; it is painted straight onto the view.
package com.ruffian.library.widget.helper;

import android.widget.TextView;

public class RTextViewHelper {

    private final TextView view;

    public RTextViewHelper(TextView view) {
        this.view = view;
    }

    public RTextViewHelper setBackgroundColorNormal(int color) {
        // This replaces the whole background, unlike the library's rounded shape drawable.
        view.setBackgroundColor(color);
        return this;
    }
}
