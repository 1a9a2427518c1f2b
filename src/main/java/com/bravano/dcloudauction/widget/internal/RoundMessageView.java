/*
 * Badge drawn over an icon. It shows either a count in a round label or a plain dot.
 * setMessageNumber stores the count and shows the label for positive counts; setHasMessage stores
 * the flag and controls the dot. Both read each other's stored state, so the last call decides
 * visibility and the label wins when both apply. setTint gives both views the same tinted round
 * background.
 */
package com.bravano.dcloudauction.widget.internal;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import cn.touchv.auction.R;

import app.auction.core.dialog.drawable.TintUtils;

import java.util.Locale;

public class RoundMessageView extends FrameLayout {
    @SuppressWarnings("FieldCanBeLocal")
    public final View ovalView;
    public final TextView messageView;
    /**
     * The last count given; values of 0 or below mean no label is shown.
     */
    public int messageNumber;
    /**
     * Whether the dot should show when there is no count.
     */
    public boolean hasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.round_message_view, this, true);
        ovalView = findViewById(R.id.oval);
        messageView = findViewById(R.id.msg);
        messageView.setTypeface(Typeface.DEFAULT_BOLD);
        // Default label style: 10 dip and bold; setMessageNumber resizes it for each count.
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
    }

    public void setMessageNumber(int number) {
        messageNumber = number;
        if (messageNumber > 0) {
            ovalView.setVisibility(INVISIBLE);
            messageView.setVisibility(VISIBLE);
            // Single digits use a larger size: 5 shows at 12 dip, 42 at 10 dip.
            if (messageNumber < 10)
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            else
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            // Counts above 99 are capped: 150 shows "99+". Locale.ENGLISH keeps Western digits on
            // any device locale.
            if (messageNumber <= 99)
                messageView.setText(String.format(Locale.ENGLISH, "%d", messageNumber));
            else
                messageView.setText(String.format(Locale.ENGLISH, "%d+", 99));
        } else {
            messageView.setVisibility(INVISIBLE);
            // With no count, the dot shows only if hasMessage is set; otherwise its visibility is
            // left as it was.
            if (hasMessage) {
                ovalView.setVisibility(VISIBLE);
            }
        }
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        if (this.hasMessage) {
            // A positive count hides the dot, so the dot and label never show together.
            ovalView.setVisibility(messageNumber > 0 ? INVISIBLE : VISIBLE);
        } else {
            ovalView.setVisibility(INVISIBLE);
        }
    }

    public void setTint(@ColorInt int color) {
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.round);
        // The same tinted drawable is set on both views, so the dot and label share one color.
        d = TintUtils.tint(d, color);
        ViewCompat.setBackground(ovalView, d);
        ViewCompat.setBackground(messageView, d);
    }

    public void setMessageNumberColor(@ColorInt int color) {
        messageView.setTextColor(color);
    }

    public int getMessageNumber() {
        return messageNumber;
    }
}
