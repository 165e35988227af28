/*
 * Builds a watch title bar with a back area on the left, holding an icon and a scrolling title,
 * and a clock on the right, and turns touches on the left part into a click on that back area. The
 * constructor inflates a layout and then its view stubs, and keeps references to the views it
 * needs. The touch handlers share the pressed flag: dispatchTouchEvent and onInterceptTouchEvent
 * set it on a down inside the hotspot, and onTouchEvent clears it when the finger leaves, lifts or
 * is cancelled. The back area shrinks while pressed and grows back afterwards.
 */
package com.heytap.wearable.support.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import app.res.ids.DimenIds;
import app.res.ids.LayoutIds;
import app.res.ids.StyleableIds;
import app.res.ids.ViewIds;

public class HeyBackTitleBar extends LinearLayout {
  public LinearLayout leftArea;
  public ImageView backIcon;
  public TextClock textClock;
  public TextView titleTextView;
  public String title;
  public boolean pressed = false;

  public HeyBackTitleBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeyBackTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The title text comes from the HeyMainTitleBar attribute set, the same one the main title bar
    // reads.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.HeyMainTitleBar, 0, 0);
    title = typedArray.getString(StyleableIds.HeyMainTitleBar_heyText);
    typedArray.recycle();

    // The layout must be inflated into this view first, because every stub lookup below searches
    // the inflated children.
    inflate(context, LayoutIds.hey_back_title_bar, this);
    setClickable(true);
    Resources resources = context.getResources();
    int horizontalDistance = resources.getDimensionPixelSize(DimenIds.hey_content_horizontal_distance);
    setPadding(horizontalDistance, 0, horizontalDistance, 0);

    ViewStub viewStub = (ViewStub) findViewById(ViewIds.leftarea_viewstub);
    // The inflated back area is kept because the title, the icon, the press animation and the
    // click are all routed through it.
    leftArea = (LinearLayout) viewStub.inflate();
    titleTextView = leftArea.findViewById(ViewIds.title_textview);
    titleTextView.setText(title);
    titleTextView.setSelected(true);
    // Selecting the view and setting a repeat limit of -1 makes a long title scroll as a marquee
    // without stopping.
    titleTextView.setMarqueeRepeatLimit(-1);

    ViewStub textViewStub = (ViewStub) findViewById(ViewIds.space_viewstub);
    textViewStub.inflate();

    ViewStub clockViewStub = (ViewStub) findViewById(ViewIds.back_icon_viewstub);
    clockViewStub.inflate();

    ViewStub rightClock = (ViewStub) findViewById(ViewIds.right_clock_viewstub);
    rightClock.inflate();

    backIcon = leftArea.findViewById(ViewIds.left_icon);
    // The clock is looked up only after every stub has been inflated, so the views the stubs
    // create exist by then.
    textClock = findViewById(ViewIds.clock_stub);

    setPivotX(getLeft());
    setPivotY(getHeight() / 2);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!this.isEnabled()) {
      return false;
    }
    // Action 0 is ACTION_DOWN; the back area shrinks to 80% over 66 ms only when the down also set
    // pressed.
    if (event.getAction() == 0) {
      if (pressed && this.isClickable()) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(66L);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(leftArea, "scaleX", 1.0f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(leftArea, "scaleY", 1.0f, 0.8f);
        ObjectAnimator alpha = ObjectAnimator.ofInt(leftArea, "Alpha", 50, 250);
        animatorSet.play(scaleX).with(scaleY).with(alpha);
        animatorSet.start();
      }
    } else if (android.view.MotionEvent.ACTION_MOVE == event.getAction()) {
      // When a drag leaves the hotspot, the press ends and the event is consumed, so a later lift
      // there cannot fire the click.
      if (!isInTouchArea(event)) {
        pressed = false;
        restoreScale();
        return true;
      }
    } else if (android.view.MotionEvent.ACTION_UP == event.getAction()
        || android.view.MotionEvent.ACTION_CANCEL == event.getAction()) {
      pressed = false;
      if (isInTouchArea(event)) {
        // A lift inside the hotspot triggers the back area's own click listener, not this bar's.
        leftArea.callOnClick();
      }
      restoreScale();
    }
    return super.onTouchEvent(event);
  }

  /**
   * Runs the reverse of the press animation, from 80% back to full size over 333 ms; a bar that is
   * not clickable skips it.
   */
  public void restoreScale() {
    if (!this.isClickable()) {
      return;
    }
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator scaleX = ObjectAnimator.ofFloat(leftArea, "scaleX", 0.8f, 1.0f);
    ObjectAnimator scaleY = ObjectAnimator.ofFloat(leftArea, "scaleY", 0.8f, 1.0f);
    ObjectAnimator alpha = ObjectAnimator.ofInt(leftArea, "Alpha", 250, 50);
    animatorSet.setDuration(333L);
    animatorSet.play(scaleX).with(scaleY).with(alpha);
    animatorSet.start();
  }

  /**
   * Compares the screen X coordinate with a pixel dimension; for example, with a 100 px hotspot, X
   * 80 counts as inside and X 120 as outside.
   */
  public final boolean isInTouchArea(MotionEvent event) {
    return !(event.getRawX() > getContext().getResources()
        .getDimensionPixelSize(DimenIds.hey_titlebar_right_hotspot));
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (event.getAction() == 0) {
      if (isInTouchArea(event)) {
        pressed = true;
      }
    }
    // While no press started inside the hotspot, every event is consumed here and reaches neither
    // the children nor onTouchEvent.
    if (!pressed) {
      return true;
    } else if (pressed) {
      if (isInTouchArea(event)) {
        return super.dispatchTouchEvent(event);
      }
      return super.dispatchTouchEvent(event);
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getAction() == 0) {
      if (isInTouchArea(event)) {
        pressed = true;
      }
    }
    // Taking events inside the hotspot away from the children makes the press animation and the
    // click run in this bar's onTouchEvent.
    if (isInTouchArea(event) && pressed) {
      return true;
    }
    return super.onInterceptTouchEvent(event);
  }

  public ImageView getBackIcon() {
    return backIcon;
  }

  public TextClock getTextClock() {
    return textClock;
  }

  public TextView getTitleTextView() {
    return titleTextView;
  }

  /**
   * Changes only the shown text; the title field keeps the value read from the attributes.
   */
  public void setTitle(String title) {
    titleTextView.setText(title);
  }
}
