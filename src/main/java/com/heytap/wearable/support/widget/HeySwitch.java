/*
 * Draws the switch itself in onDraw from the view's size and checked state, while CompoundButton
 * handles the toggling and the state. setCircleScaleX changes only the knob's width and redraws.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.heytap.wearable.waterreminder.R;

/**
 * An on/off switch: a track, coloured by the state, with a round knob at its left when off and at
 * its right when on. A click toggles it before the click listener runs.
 */
public class HeySwitch extends CompoundButton {
    /**
     * Reused on every draw; its colour is changed first for the track, then for the knob.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float circleScaleX = 1f;

    public HeySwitch(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /** Widens or narrows the knob; 1 keeps it round. */
    public void setCircleScaleX(float circleScaleX) {
        this.circleScaleX = circleScaleX;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // A corner radius of half the height makes both ends of the track fully round.
        float radius = height / 2;
        paint.setColor(getContext().getColor(isChecked() ? R.color.hey_accent : R.color.hey_off));
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        // The knob is 80% of the half-height, which leaves a rim of 0.2 radius. A 40 px tall track
        // gives radius 20 and knob 16.
        float knob = radius * 0.8f;
        // The knob's centre sits one radius in from an end: for width 80 and radius 20, it is at
        // 20 when off and 60 when on.
        float centerX = isChecked() ? width - radius : radius;
        paint.setColor(Color.WHITE);
        // Only the horizontal extent scales, so scale 1.5 with knob 16 draws an oval 48 wide and
        // 32 tall.
        canvas.drawOval(centerX - knob * circleScaleX, radius - knob, centerX + knob * circleScaleX, radius + knob, paint);
    }
}
