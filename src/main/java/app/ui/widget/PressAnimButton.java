/*
 * Button that shrinks to 90% scale and 70% alpha over 66 ms on press, and grows back to full over
 * 333 ms on release or cancel. Normal touch and click handling is left to the superclass.
 */
package app.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import app.res.ids.StyleIds;

public class PressAnimButton extends Button {

    public PressAnimButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressAnimButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // The defStyleAttr argument is replaced by StyleIds.HeyButtonStyle, so both constructors
        // give the same styling.
        super(context, attrs, StyleIds.HeyButtonStyle);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Buttons that are not clickable get no animation but still pass the event to the
        // superclass.
        if (isClickable()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AnimatorSet downSet = new AnimatorSet();
                downSet.setDuration(66);
                // The start values are fixed, so a release before the press animation ends makes
                // the button jump to 0.9 and then grow back.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.9f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.9f);
                ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.7f);
                downSet.play(scaleX).with(scaleY).with(alpha);
                downSet.start();
            } else if (MotionEvent.ACTION_CANCEL == event.getAction() || MotionEvent.ACTION_UP == event.getAction()) {
                AnimatorSet upSet = new AnimatorSet();
                upSet.setDuration(333);
                ObjectAnimator upScaleX = ObjectAnimator.ofFloat(this, "scaleX", 0.9f, 1f);
                ObjectAnimator upScaleY = ObjectAnimator.ofFloat(this, "scaleY", 0.9f, 1f);
                ObjectAnimator upAlpha = ObjectAnimator.ofFloat(this, "alpha", 0.7f, 1f);
                upSet.play(upScaleX).with(upScaleY).with(upAlpha);
                upSet.start();
            }
        }
        // The result comes from super, so this override never consumes or blocks a touch on its
        // own.
        return super.onTouchEvent(event);
    }
}
