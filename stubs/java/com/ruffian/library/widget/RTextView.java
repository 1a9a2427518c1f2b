// Stand-in for RWidgetHelper's com.ruffian.library.widget.RTextView (the library is served only from
// JitPack/jcenter, not Maven Central). A plain TextView that hands out a helper for its normal-state
// background colour, the one member the app calls.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RTextViewHelper;

public class RTextView extends TextView {

    private final RTextViewHelper helper;

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper reads nothing from attrs, unlike the library, so XML corner, border and state
        // styling has no effect.
        helper = new RTextViewHelper(this);
    }

    public RTextViewHelper getHelper() {
        return helper;
    }
}
