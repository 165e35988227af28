/*
 * Draws a rounded bar, the trace, over the row of dots in dispatchDraw, using rectangle A. a(int)
 * works out a page's dot rectangle into target. A message on C runs settle, which animates A from
 * its current edges to target and keeps n and o in step. b cancels a slide in progress, and
 * a(boolean, View, int) tints one dot.
 */
package com.heytap.wearable.support.widget.pageindicator;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heytap.wearable.waterreminder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Page dots in a row with a highlight, the trace, drawn over the dot of the current page. Its
 * owner adds the dots to x and y and moves the trace while the pages scroll; message 17 on C
 * slides the trace onto the selected page once scrolling has stopped.
 */
public class HeyPageIndicator extends FrameLayout {
    /** Dot size, margin on each side of a dot, dot colour. */
    public int a, b, c_5;
    /** Number of dots, page where scrolling last came to rest, selected page. */
    public int j, k_2, l;
    /** Space one dot takes (a + 2b), width of all dots. */
    public int m, D;
    /** h: dots take clicks; i: dots are rings; r: the last selection went toward the end. */
    public boolean h, i, r;
    /** s: the trace has settled on one dot; t: it may stretch while dragged; v: a drag is on; w: a dot was clicked. */
    public boolean s, t, v, w;
    /** Left and right of the trace as last placed. */
    public float n, o;
    /**
     * The row that holds the dots, added as the only child at construction; the owner adds the
     * dots to it.
     */
    public final LinearLayout x;
    public final List<View> y = new ArrayList<>();
    /**
     * The trace's current left and right edges; dispatchDraw ignores its top and bottom.
     */
    public final RectF A = new RectF();
    /**
     * Every message on C runs settle, whatever its what, and is reported as handled.
     */
    public final Handler C = new Handler(Looper.getMainLooper(), message -> settle());
    public OnDotClickListener E;

    /**
     * The dot rectangle from a(int), which settle slides the trace onto.
     */
    private final RectF target = new RectF();
    private final Paint tracePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The running slide, kept so that b can cancel it.
     */
    private ValueAnimator slide;

    public interface OnDotClickListener {
        void a(int position);
    }

    public HeyPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = getResources().getDimensionPixelSize(R.dimen.hey_page_indicator_dot_size);
        b = getResources().getDimensionPixelSize(R.dimen.hey_page_indicator_dot_margin);
        // For example, a 6 px dot with 3 px margins gives m = 12.
        m = a + 2 * b;
        c_5 = context.getColor(R.color.hey_page_indicator_dot);
        tracePaint.setColor(context.getColor(R.color.hey_text));
        x = new LinearLayout(context);
        // The row wraps its content, so it is as wide as its dots.
        addView(x, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setWillNotDraw(false);
    }

    /**
     * True in right-to-left layouts, where page 0 is the rightmost dot.
     */
    public boolean a() {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    }

    /** Makes the dot of the page where the trace comes to rest. */
    public void a(int page) {
        // With a = 6 and b = 3, page 2 in LTR gives 2 * 12 + 3 = 27. RTL mirrors this within D, so
        // with D = 48, page 0 gives 48 - 0 - 3 - 6 = 39.
        float left = a() ? D - page * m - b - a : page * m + b;
        // The rectangle is a wide and a tall from y 0; only its left and right are used.
        target.set(left, 0, left + a, a);
    }

    /** Stops the trace where it is. */
    public void b() {
        // Before the first settle there is no slide to cancel.
        if (slide != null) {
            slide.cancel();
        }
    }

    public void a(boolean stroke, View dot, int color) {
        dot.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * Marks the trace as settled, stops any slide in progress, then animates from A's edges to
     * target with the animator's default duration and interpolator.
     */
    private boolean settle() {
        s = true;
        b();
        // The start edges are copied now because A is rewritten on every frame.
        float fromLeft = A.left;
        float fromRight = A.right;
        slide = ValueAnimator.ofFloat(0f, 1f);
        slide.addUpdateListener(animator -> {
            float fraction = animator.getAnimatedFraction();
            // Each edge moves in line with the fraction, so going from 10 to 30 at fraction 0.5
            // gives 20.
            A.left = n = fromLeft + (target.left - fromLeft) * fraction;
            A.right = o = fromRight + (target.right - fromRight) * fraction;
            invalidate();
        });
        slide.start();
        // Returning true tells the Handler that the message was handled.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dots are drawn first so that the trace lies on top of them.
        super.dispatchDraw(canvas);
        // The trace is centred vertically: in a 20 px tall view with a 6 px dot, top is 7. Its
        // ends are rounded with half the dot size.
        float top = (getHeight() - a) / 2f;
        canvas.drawRoundRect(A.left, top, A.right, top + a, a / 2f, a / 2f, tracePaint);
    }
}
