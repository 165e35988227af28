/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters,
 * which no registry serves: only setText, which leaves an equal text alone.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // A null text over an empty one still reaches setText; the library skips that case.
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
