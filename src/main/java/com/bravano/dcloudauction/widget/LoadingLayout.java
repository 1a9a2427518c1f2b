/*
 * Loading indicator that inflates a layout holding a progress view and spins it. startRotation
 * creates a new looping rotation animator and replaces any previous one. stopRotation cancels it.
 * The animator field is null whenever nothing is spinning.
 */
package com.bravano.dcloudauction.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.touchv.auction.R;

public class LoadingLayout extends ConstraintLayout {

    public View progressView;
    /**
     * Non-null only while a rotation runs.
     */
    public ObjectAnimator rotateAnimator;

    public LoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.layout_loading, this);
        // Found during construction, so startRotation has a target even when this view is created
        // in code.
        progressView = findViewById(R.id.ivProgress);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when this view is inflated from XML; initView already
        // sets progressView in every case.
        progressView = findViewById(R.id.ivProgress);
    }

    public void startRotation() {
        // Cancels the old animator first so two animators do not drive the same rotation at once;
        // each start begins again at 0°.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        // One full turn takes 1500 ms at a steady speed and repeats until stopped.
        rotateAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 0, 360);
        rotateAnimator.setDuration(1500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    public void stopRotation() {
        // Does nothing when no rotation is running; a cancelled view keeps its current angle.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
    }
}
