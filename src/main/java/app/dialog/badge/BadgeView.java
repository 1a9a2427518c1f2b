/*
 * Draws a rounded number badge inside its own bounds, which bindTarget makes match the target's by
 * stacking both in a new FrameLayout. The setters store a value and invalidate; onDraw does the
 * work: it sizes the pill from the text bounds, places it by gravity and offset, draws either the
 * given drawable, tinted, or a round rectangle in the colour, and centres the text.
 */
package app.dialog.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A number badge drawn over the corner of another view. bindTarget puts the target and the badge
 * into one FrameLayout in the target's place, so the badge follows the target. A number of 0 or
 * less hides the badge; numbers above 99 are shown as "99+".
 */
public class BadgeView extends View {

    public View target;
    public int badgeNumber;
    public int badgeGravity = Gravity.END | Gravity.TOP;
    public Drawable badgeBackground;
    public int badgeBackgroundColor = 0xFFE84E40;
    public float gravityOffsetX;
    public float gravityOffsetY;

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect textBounds = new Rect();
    public final RectF badgeRect = new RectF();

    public BadgeView(Context context) {
        super(context);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
    }

    public BadgeView bindTarget(View target) {
        this.target = target;
        // With no parent the target is only recorded and the badge is added to no layout, so it
        // does not show until placed elsewhere.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            // Index and layout params are read before removal so the container can go back into
            // exactly the target's slot with the target's size rules.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            // Lets the badge draw past its own bounds when an offset pushes it outward, instead of
            // being cut off.
            container.setClipChildren(false);
            // The target gets fresh FrameLayout params with only its width and height; the rest of
            // its old params, such as margins, now apply to the container.
            container.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
            container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        return this;
    }

    public BadgeView setBadgeGravity(int gravity) {
        badgeGravity = gravity;
        invalidate();
        return this;
    }

    public BadgeView setBadgeBackground(Drawable drawable) {
        badgeBackground = drawable;
        invalidate();
        return this;
    }

    public BadgeView setBadgeBackgroundColor(int color) {
        badgeBackgroundColor = color;
        invalidate();
        return this;
    }

    /**
     * Moves the badge away from the chosen corner; the offsets are in dp when isDpValue is true and
     * in pixels otherwise.
     */
    public BadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        gravityOffsetX = isDpValue ? dp(offsetX) : offsetX;
        gravityOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    public BadgeView setBadgeNumber(int number) {
        badgeNumber = number;
        setVisibility(number > 0 ? VISIBLE : GONE);
        invalidate();
        return this;
    }

    public String getBadgeText() {
        // Example: 5 gives "5", 99 gives "99", 100 gives "99+".
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber <= 0) {
            return;
        }
        String text = getBadgeText();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Height is the text height plus 6 dp, at least 16 dp; width is the text width plus 8 dp,
        // never below the height, so one digit gives a circle and "99+" a pill.
        float height = Math.max(textBounds.height() + dp(6), dp(16));
        float width = Math.max(textBounds.width() + dp(8), height);

        float left;
        // START and END are resolved to LEFT or RIGHT for the layout direction before masking;
        // anything not left or centre, including no horizontal gravity, lands at the right edge.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = gravityOffsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f + gravityOffsetX;
        } else {
            // On the right the offset moves the badge inward; e.g. a 100 px view, 20 px badge and
            // 4 px offset give left 76.
            left = getWidth() - width - gravityOffsetX;
        }
        float top;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - gravityOffsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f + gravityOffsetY;
        } else {
            top = gravityOffsetY;
        }
        badgeRect.set(left, top, left + width, top + height);

        if (badgeBackground != null) {
            badgeBackground.setBounds((int) badgeRect.left, (int) badgeRect.top, (int) badgeRect.right, (int) badgeRect.bottom);
            badgeBackground.setTint(badgeBackgroundColor);
            badgeBackground.draw(canvas);
        } else {
            backgroundPaint.setColor(badgeBackgroundColor);
            canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        }
        // Ascent is negative, so subtracting the mean of descent and ascent lowers the baseline
        // until the glyphs sit centred vertically.
        float baseline = badgeRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }

    public float dp(float value) {
        // Scales by display density; e.g. 10 dp is 30 px at density 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
