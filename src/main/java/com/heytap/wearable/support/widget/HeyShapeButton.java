/*
 * Gives layouts a named button type whose behaviour all comes from PressAnimButton; it adds
 * nothing of its own.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.widget.PressAnimButton;

/**
 * A button that shrinks and fades while pressed; its shape comes from the layout's style.
 */
public class HeyShapeButton extends PressAnimButton {
    public HeyShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
