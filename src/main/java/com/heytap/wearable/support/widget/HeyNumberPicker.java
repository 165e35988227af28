/*
 * Lets a platform NumberPicker take texts and treat each value as an index into them, and reads
 * back the text shown. The constructor reads android:entries itself and passes it through the
 * overridden setDisplayedValues, which resets the range to fit the texts.
 */
package com.heytap.wearable.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A number picker. Given texts, from setDisplayedValues or android:entries in the layout, it
 * picks among them by index.
 */
public class HeyNumberPicker extends NumberPicker {
    public HeyNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only entries is requested, so it sits at index 0 of the TypedArray.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = typedArray.getTextArray(0);
        typedArray.recycle();
        if (entries != null) {
            String[] values = new String[entries.length];
            // Each CharSequence is turned into a String because NumberPicker takes a String[].
            for (int i = 0; i < entries.length; i++) {
                values[i] = entries[i].toString();
            }
            setDisplayedValues(values);
        }
    }

    /** Shows the texts and makes the values their indexes, 0 to length - 1. */
    @Override
    public void setDisplayedValues(String[] displayedValues) {
        // The texts are cleared before the range changes, so the picker never holds texts and a
        // range that disagree, such as 5 old texts with a new max of 2.
        super.setDisplayedValues(null);
        setMinValue(0);
        // For example 3 texts give a max of 2. An empty array gives -1, which NumberPicker
        // rejects.
        setMaxValue(displayedValues.length - 1);
        super.setDisplayedValues(displayedValues);
    }

    /** The text shown for the current value. */
    public String getContentByCurrValue() {
        String[] values = getDisplayedValues();
        // With texts, value minus min is the index, so min 0 and value 2 give the third text;
        // without texts, the number itself is returned.
        return values == null ? String.valueOf(getValue()) : values[getValue() - getMinValue()];
    }
}
