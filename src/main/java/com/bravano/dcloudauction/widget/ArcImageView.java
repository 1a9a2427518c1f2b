/*
 * Draws an image whose bottom edge is a downward curve. The arc height and an optional fill color
 * come from styled attributes. Each size change rebuilds a closed path that runs along the top
 * edge, down both sides to height − arcHeight, and across a quadratic curve that dips toward the
 * bottom. onDraw fills that path with the color, then clips to it before the image draws, so the
 * image takes the same shape.
 */
package com.bravano.dcloudauction.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bravano.dcloudauction.R;

public class ArcImageView extends AppCompatImageView {
    public int arcHeight;
    public int bgColor;

    public Path arcPath;
    public Paint paint;

    public int width;
    public int height;

    public ArcImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public ArcImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ArcImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcImageView);

        // Attribute index 0 is the arc height in pixels and index 1 the fill color; both default
        // to 0, which gives a flat bottom and no fill.
        arcHeight = typedArray.getDimensionPixelSize(0, 0);
        bgColor = typedArray.getColor(1, 0);

        typedArray.recycle();

        arcPath = new Path();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        height = h;
        // The path depends on width and height, so it is rebuilt on every size change.
        buildArcPath();
    }

    public final void buildArcPath() {
        arcPath.reset();
        arcPath.moveTo(0, 0);
        arcPath.lineTo(0, height - arcHeight);

        // curved bottom edge bulging down to the view's bottom
        arcPath.quadTo(width / 2f, height, width, height - arcHeight);

        arcPath.lineTo(width, 0);
        arcPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A color of 0 (transparent) skips the fill; the clip still applies.
        if (bgColor != 0) canvas.drawPath(arcPath, paint);
        // Clipping before super.onDraw limits the image to the arc shape.
        canvas.clipPath(arcPath);
        super.onDraw(canvas);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        paint.setColor(bgColor);
        // postInvalidate lets this setter be called from a non-UI thread.
        postInvalidate();
    }
}
