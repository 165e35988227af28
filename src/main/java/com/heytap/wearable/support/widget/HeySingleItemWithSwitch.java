/*
 * Gives layouts a named switch row, with SwitchItemLayout doing the inflation. It exposes the
 * switch and sets the title through the superclass's contentView.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.widget.SwitchItemLayout;

/**
 * A list row with a title on the left and a switch on the right.
 */
public class HeySingleItemWithSwitch extends SwitchItemLayout {
    /** The switch, inflated by SwitchItemLayout. */
    public HeySwitch heySwitch;

    public HeySingleItemWithSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeySwitch getHeySwitch() {
        return heySwitch;
    }

    public void setTitle(String title) {
        contentView.setText(title);
    }
}
