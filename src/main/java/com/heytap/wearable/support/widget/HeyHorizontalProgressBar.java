/*
 * Draws a horizontal progress bar as either one rounded bar or a row of up to ten rounded
 * segments. The constructor reads colors, limits, progress and type from attributes, prepares two
 * fill paints, and calls setHeight to fix the bar thickness and clamp segment values. onMeasure
 * sizes the view from the measure specs, the type's default width and the bar thickness, and
 * onDraw uses the measured size to place the shapes. The setters guard the value ranges, and only
 * setProgress requests a redraw.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.res.ids.DimenIds;
import app.res.ids.StyleableIds;

public class HeyHorizontalProgressBar extends View {
  private static final String TAG = "HorizontalProgressBar";
  private static final int DEFAULT_WIDTH = 168;
  private static final int PROGRESS_BAR_TYPE_NORMAL = 0;
  private static final int PROGRESS_BAR_TYPE_SEGMENT = 1;
  private static final int DEFAULT_SEGMENT_PROGRESS_MAX = 10;
  private static final int SEGMENT_DISTANCE = 10;

  public int max;
  public int progress;
  public int min;
  public int backgroundColor;
  public int progressColor;
  public Paint backgroundPaint;
  public Paint progressPaint;
  public RectF progressRect;
  public int viewWidth;
  public int viewHeight;
  public Context context;
  public int barHeight;
  public int barType;

  public HeyHorizontalProgressBar(Context context) {
    this(context, null);
  }

  public HeyHorizontalProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HeyHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Without attributes, the fields keep Java defaults: max and progress 0, both colors 0 and the
    // normal type.
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.HeyHorizontalProgressBar, defStyleAttr, 0);
      backgroundColor = ta.getColor(StyleableIds.HeyHorizontalProgressBar_backgroundBarColor,
          Color.parseColor("#FFFFFFFF"));
      progressColor = ta.getColor(StyleableIds.HeyHorizontalProgressBar_progressBarColor, Color.parseColor("#FF00EAAB"));
      max = ta.getInt(StyleableIds.HeyHorizontalProgressBar_maxProgress, 10);
      progress = ta.getInt(StyleableIds.HeyHorizontalProgressBar_curProgress, 0);
      barType = ta.getInt(StyleableIds.HeyHorizontalProgressBar_progressBarType, 0);
      Log.v(TAG, "new HeyHorizontalProgressBar , mBarType : " + barType);
      ta.recycle();
    }
    this.context = context;
    backgroundPaint = new Paint();
    backgroundPaint.setStyle(Paint.Style.FILL);
    backgroundPaint.setStrokeWidth(barHeight);
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setColor(backgroundColor);

    progressPaint = new Paint();
    progressPaint.setStyle(Paint.Style.FILL);
    progressPaint.setStrokeWidth(barHeight);
    progressPaint.setAntiAlias(true);
    progressPaint.setColor(progressColor);

    progressRect = new RectF();
    // Runs last, so barHeight and the segment clamp depend on the type and values read above.
    setHeight(context);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float progressWidth;
    Log.v(TAG, "onDraw , type :　" + barType);
    switch (barType) {
      case PROGRESS_BAR_TYPE_NORMAL:
        // The filled end is the progress fraction of the width inside the padding, shifted by the
        // start padding; for example, width 200, padding 10 on each side and progress 3 of 10 give
        // 0.3 × 180 + 10 = 64.
        progressWidth = (float) progress / (float) max;
        progressWidth *= viewWidth - getPaddingStart() - getPaddingEnd();
        progressWidth += getPaddingStart();

        progressRect.left = getPaddingStart();
        progressRect.top = (viewHeight - barHeight) / 2f + getPaddingTop();
        progressRect.right = viewWidth - getPaddingEnd();
        progressRect.bottom = progressRect.top + barHeight;
        // The full track is drawn first, so the progress rectangle drawn next covers its left
        // part.
        canvas.drawRoundRect(progressRect, 10, 10, backgroundPaint);

        progressRect.right = progressWidth;
        canvas.drawRoundRect(progressRect, 10, 10, progressPaint);
        break;
      case PROGRESS_BAR_TYPE_SEGMENT:
        // Width left after the 10 px gaps, split evenly; for example, width 200 with no padding
        // and max 10 gives (200 − 90) / 10 = 11 px per segment.
        float segmentWidth = (viewWidth - getPaddingStart() - getPaddingEnd() - SEGMENT_DISTANCE * (max - 1)) / (float)
            max;
        Log.v(TAG, "drawSegment , segmentWidth :　" + segmentWidth + " , mMaxProgress : " + max);
        progressRect.left = getPaddingStart();
        progressRect.top = (viewHeight - barHeight) / 2f + getPaddingTop();
        progressRect.right = 0;
        progressRect.bottom = progressRect.top + barHeight;
        for (int i = 0; i < max; i++) {
          if (i > 0) {
            // Each later segment starts one gap after the right edge of the one before it.
            progressRect.left = progressRect.right + SEGMENT_DISTANCE;
          }
          progressRect.right = progressRect.left + segmentWidth;
          // The first progress segments are drawn in the progress color and the rest in the
          // background color; for example, progress 4 fills segments 0 to 3.
          canvas.drawRoundRect(progressRect, 10, 10, i < progress ? progressPaint : backgroundPaint);
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    measureWidth(widthMeasureSpec);
    measureHeight(heightMeasureSpec);
    // Replaces the size chosen by super with the values worked out by the two helpers.
    setMeasuredDimension(viewWidth, viewHeight);
  }

  private void measureWidth(int widthMeasureSpec) {
    int specWidth;
    int mode = MeasureSpec.getMode(widthMeasureSpec);
    specWidth = MeasureSpec.getSize(widthMeasureSpec);
    switch (mode) {
      case MeasureSpec.EXACTLY:
      // EXACTLY and UNSPECIFIED both take the spec size directly, so an UNSPECIFIED spec of 0
      // gives a width of 0.
      case MeasureSpec.UNSPECIFIED:
        viewWidth = specWidth;
        break;
      case MeasureSpec.AT_MOST:
        int defWidth = getWidthByType();
        // Under AT_MOST, the type's default width is used, limited to the space offered.
        viewWidth = Math.min(defWidth, specWidth);
        break;
      default:
        viewWidth = DEFAULT_WIDTH;
    }
  }

  private int getWidthByType() {
    int defWidth;
    switch (barType) {
      case PROGRESS_BAR_TYPE_NORMAL:
      case PROGRESS_BAR_TYPE_SEGMENT:
        defWidth = (int) context.getResources().getDimension(
            DimenIds.color_horizontal_segment_progress_bar_width_def);
        break;
      default:
        defWidth = DEFAULT_WIDTH;
        break;
    }
    return defWidth;
  }

  private void measureHeight(int heightMeasureSpec) {
    int specHeight;
    int mode = MeasureSpec.getMode(heightMeasureSpec);
    specHeight = MeasureSpec.getSize(heightMeasureSpec);
    switch (mode) {
      case MeasureSpec.EXACTLY:
      case MeasureSpec.UNSPECIFIED:
        viewHeight = specHeight;
        break;
      case MeasureSpec.AT_MOST:
        // Under AT_MOST, the height is the bar thickness, limited to the space offered.
        viewHeight = Math.min(barHeight, specHeight);
        break;
      default:
        viewHeight = barHeight;
    }
  }

  /**
   * For the segment type, max is capped at 10 and progress at max. Both known types then take the
   * same thickness from resources, and an unknown type returns with barHeight unchanged.
   */
  private void setHeight(Context context) {
    switch (barType) {
      case PROGRESS_BAR_TYPE_NORMAL:
        break;
      case PROGRESS_BAR_TYPE_SEGMENT:
        if (max > DEFAULT_SEGMENT_PROGRESS_MAX) {
          max = DEFAULT_SEGMENT_PROGRESS_MAX;
        }
        if (progress > max) {
          progress = max;
        }
        break;
      default:
        return;
    }
    barHeight = (int) context.getResources().getDimension(DimenIds.color_horizontal_normal_progress_bar_height_def);
  }

  public int getMax() {
    return max;
  }

  public int getMin() {
    return min;
  }

  public int getProgress() {
    return progress;
  }

  public void setBarType(int barType) {
    // Only 0 (normal) and 1 (segment) are accepted; other values are ignored.
    boolean illegal = barType != PROGRESS_BAR_TYPE_NORMAL && barType != PROGRESS_BAR_TYPE_SEGMENT;
    if (illegal) {
      return;
    }
    if (this.barType != barType) {
      this.barType = barType;
      setHeight(context);
    }
  }

  public void setMax(int max) {
    if (max < 0) {
      return;
    }
    // In segment mode, a larger max is stored as 10 instead of being rejected.
    if (barType == PROGRESS_BAR_TYPE_SEGMENT && max > DEFAULT_SEGMENT_PROGRESS_MAX) {
      this.max = DEFAULT_SEGMENT_PROGRESS_MAX;
      return;
    }
    this.max = max;
  }

  public void setMin(int min) {
    if (min < 0) {
      return;
    }
    if (barType == PROGRESS_BAR_TYPE_SEGMENT) {
      if (min < 0) {
        this.min = 0;
        return;
      }
    }
    this.min = min;
  }

  public void setProgress(int progress) {
    if (progress < 0) {
      return;
    }
    // A negative value, a value above max, a value below min or the current value is ignored. For
    // example, with min 2 and max 10, 1 is dropped, while 5 is stored and redrawn.
    if (progress <= max && progress != this.progress) {
      if (progress < min) {
        return;
      }
      this.progress = progress;
      invalidate();
    }
  }

  public void setProgressBackgroundColor(int color) {
    backgroundColor = color;
    // The paint is updated but no redraw is requested, so the new color shows on the next draw.
    backgroundPaint.setColor(backgroundColor);
  }

  public void setProgressColor(int color) {
    progressColor = color;
    progressPaint.setColor(progressColor);
  }
}
