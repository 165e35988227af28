/*
 * Draws a drawable inside a square area, with its scale, rotation and alpha driven by float
 * properties that ObjectAnimators set by name. initAnimators builds a set in which scale rises
 * from 0.5 to 1 and alpha from 0 to 1 over 550 ms, while rotation loops a full turn every 800 ms.
 * Each property setter stores its value and invalidates, so onDraw repaints with the current
 * values. The drawable and the square can be replaced from outside.
 */
package com.heytap.wearable.support.widget;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.Keep;

import app.res.ids.AnimatorIds;
import app.res.ids.DimenIds;

public class HeyLoaddingView extends View {
  public float loadingScale;
  public float loadingAlpha;
  public float loadingRotation;
  public RectF outerCircleRect;
  public AnimatorSet animatorSet;
  public Drawable drawable;

  @Keep
  public float getLoadingAlpha() {
    return loadingAlpha;
  }

  @Keep
  public void setLoadingAlpha(float loadingAlpha) {
    this.loadingAlpha = loadingAlpha;
    invalidate();
  }

  @Keep
  public float getLoadingRotation() {
    return loadingRotation;
  }

  @Keep
  public void setLoadingRotation(float loadingRotation) {
    this.loadingRotation = loadingRotation;
    invalidate();
  }

  public HeyLoaddingView(Context context) {
    super(context);
    initAnimators(context);
  }

  public HeyLoaddingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAnimators(context);
  }

  public HeyLoaddingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAnimators(context);
  }

  public HeyLoaddingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initAnimators(context);
  }

  public final void initAnimators(Context context) {
    PathInterpolator interpolator = new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f);
    animatorSet = new AnimatorSet();
    ObjectAnimator circleScale = ObjectAnimator.ofFloat(this, "circleScale", 1.0f, 0.0f);
    circleScale.setInterpolator(interpolator);
    circleScale.setDuration(433L);
    ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "loadingScale", 0.5f, 1.0f);
    animatorX.setInterpolator(interpolator);
    animatorX.setDuration(550L);
    ObjectAnimator loadingAlpha = ObjectAnimator.ofFloat(this, "loadingAlpha", 0.0f, 1.0f);
    loadingAlpha.setInterpolator(interpolator);
    loadingAlpha.setDuration(550L);
    ObjectAnimator rotation = ObjectAnimator.ofFloat(this, "loadingRotation", 0.0f, 360.0f);
    Interpolator interpolator1 = new LinearInterpolator();
    // The rotation repeats without end, so the set as a whole never finishes once started.
    rotation.setRepeatCount(ObjectAnimator.INFINITE);
    rotation.setDuration(800L);
    rotation.setInterpolator(interpolator1);

    // All four animators start together, each with its own duration.
    animatorSet.play(circleScale).with(loadingAlpha).with(animatorX).with(rotation);

    int interactiveAnimatorId = AnimatorIds.hey_press_state_list;
    StateListAnimator animator = AnimatorInflater.loadStateListAnimator(context, interactiveAnimatorId);
    // The press feedback comes from a state list animator resource, separate from the loading
    // animation.
    setStateListAnimator(animator);
    float statusViewSize = context.getResources().getDimension(DimenIds.hey_title_loadding_view_size);
    // The drawing area is a square at the view's origin whose side is the size from resources.
    outerCircleRect = new RectF(0, 0, statusViewSize, statusViewSize);
  }

  @Override
  public void onDraw(Canvas canvas) {
    canvas.save();
    // The filter switches on anti-aliasing and bitmap filtering so the scaled and rotated drawable
    // is smoothed.
    canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    // Scaling and rotation both use the square's center as the pivot, so the drawable turns in
    // place; save and restore keep these changes from reaching later drawing.
    canvas.scale(loadingScale, loadingScale, outerCircleRect.centerX(), outerCircleRect.centerY());
    canvas.rotate(loadingRotation, outerCircleRect.centerX(), outerCircleRect.centerY());
    if (drawable != null) {
      drawable.setBounds((int) outerCircleRect.left, (int) outerCircleRect.top, (int) outerCircleRect.right,
          (int) outerCircleRect.bottom);
      // Alpha is converted from the 0 to 1 range to 0 to 255; for example, 0.5 gives 127 after
      // truncation.
      drawable.setAlpha((int) (loadingAlpha * 255));
      drawable.draw(canvas);
    }
    canvas.restore();
  }

  @Keep
  public float getLoadingScale() {
    return loadingScale;
  }

  @Keep
  public void setLoadingScale(float loadingScale) {
    this.loadingScale = loadingScale;
    invalidate();
  }

  public void setDrawable(Drawable drawable) {
    // No redraw is requested; the new drawable appears on the next invalidate, such as the next
    // animation step.
    this.drawable = drawable;
  }

  public void setOuterCircleRectF(RectF rectF) {
    outerCircleRect = rectF;
  }
}
