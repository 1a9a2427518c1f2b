/*
 * Placeholder for an empty content area. It inflates a tips layout into itself, keeps that
 * layout's text view, and sets its text from a String or a string resource id.
 */
package com.bravano.dcloudauction.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.touchv.auction.R;

public class EmptyView extends ConstraintLayout {

    /**
     * The message label; it is set from the inflated layout during construction, so the setters
     * work from the first call.
     */
    public TextView tipsText;

    public EmptyView(Context context) {
        super(context);
        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With this view as the root, the layout's children are attached here, and inflate returns
        // this view, so lookups search its own children.
        View inflate = View.inflate(context, R.layout.tips_layout_empty_content_detail, this);
        ImageView ivTips = inflate.findViewById(R.id.iv_tips);
        tipsText = inflate.findViewById(R.id.tv_tips);
    }

    public void setText(String text) {
        tipsText.setText(text);
    }

    public void setTextId(int textId) {
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setText(int textId) {
        tipsText.setText(textId);
    }
}
