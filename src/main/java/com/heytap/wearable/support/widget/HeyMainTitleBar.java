/*
 * Builds a title bar with a scrolling title and a clock. The constructor reads the title text from
 * attributes, inflates the layout with the text centered vertically, and inflates the spacer and
 * clock stubs. The title view is kept so setTitle can change its text later.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.res.ids.DimenIds;
import app.res.ids.LayoutIds;
import app.res.ids.StyleableIds;
import app.res.ids.ViewIds;

public class HeyMainTitleBar extends LinearLayout {
  public String title;
  public TextView titleView;

  public HeyMainTitleBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.HeyMainTitleBar, 0, 0);
    title = typedArray.getString(StyleableIds.HeyMainTitleBar_heyText);
    typedArray.recycle();
    setGravity(Gravity.CENTER_VERTICAL);
    inflate(context, LayoutIds.hey_default_title_bar, this);

    int startPadding = context.getResources().getDimensionPixelSize(DimenIds.hey_content_horizontal_distance);
    int topPadding = 0;
    int endPadding = 0;
    int bottomPadding = 0;

    // This padding is overwritten at the second setPadding below, which also adds vertical
    // padding.
    setPadding(startPadding, topPadding, endPadding, bottomPadding);
    titleView = findViewById(ViewIds.textView);
    titleView.setText(title);
    titleView.setSelected(true);
    // Selecting the view and setting a repeat limit of -1 makes a long title scroll as a marquee
    // without stopping.
    titleView.setMarqueeRepeatLimit(-1);

    Resources resources = context.getResources();
    int horizontalDistance = resources.getDimensionPixelSize(DimenIds.hey_content_horizontal_distance);
    int verticalPadding = resources.getDimensionPixelSize(DimenIds.hey_single_item_padding_vertical);

    setPadding(horizontalDistance, verticalPadding, horizontalDistance, verticalPadding);
    ViewStub textViewStub = (ViewStub) findViewById(ViewIds.space_viewstub);
    textViewStub.inflate();

    // The clock is inflated from the stub that has this id.
    ViewStub clockViewStub = (ViewStub) findViewById(ViewIds.clock_stub);
    clockViewStub.inflate();
  }

  public TextView getTitleTextView() {
    return titleView;
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
