/*
 * A title bar with a text title and a return button, built by inflating its layout into itself.
 * The constructor reads an optional title attribute into title. Once inflation finishes,
 * ButterKnife binding fills tvTitle through SimpleToolbar_ViewBinding and the stored title is
 * shown. OnReturnClick forwards to the ReturnCallback set through setCallback and does nothing
 * while none is set.
 */
package com.bravano.dcloudauction.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import cn.touchv.auction.R;

public class SimpleToolbar extends ConstraintLayout {

    public TextView tvTitle;

    public String title;

    public void OnReturnClick() {
        if (callback != null) {
            callback.onReturn();
        }
    }

    /**
     * Null or empty titles are ignored, which leaves the current text in place; the resource
     * overload below has no such check.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setTitle(int titleRs){
        tvTitle.setText(titleRs);
    }

    public void hideTitle() {
        tvTitle.setVisibility(GONE);
    }

    public ReturnCallback callback;

    public void setCallback(ReturnCallback callback) {
        this.callback = callback;
    }

    public SimpleToolbar(Context context) {
        this(context, null, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.layout_toolbar_simple, this);

        // Index 0 is the first attribute of the SimpleToolbar styleable. getString returns null
        // when the attribute is absent, and onFinishInflate then skips it.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.bravano.dcloudauction.R.styleable.SimpleToolbar);

        title = ta.getString(0);

        ta.recycle();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // tvTitle is assigned only by this binding, so the title read in the constructor can be
        // applied only after this call.
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public interface ReturnCallback {
        void onReturn();
    }

    /**
     * Adapter for callbacks that only need a back hook: onReturn delegates to onBackClick, which
     * does nothing unless overridden.
     */
    public static class EmptyCallback implements ReturnCallback {
        @Override
        public void onReturn() {
            onBackClick();
        }

        /** The hook the back listeners override. */
        public void onBackClick() {
        }
    }
}
