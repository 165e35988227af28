/*
 * Runnable that adjusts a TextView: it centres the text when it fits on one line and turns on link
 * tapping through LinkMovementMethod.
 */
package app.ui.widget;

import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.widget.TextView;

public class LinkTextRunnable implements Runnable {

    public final TextView textView;

    public LinkTextRunnable(HeyDialog.ParamsHolder holder, TextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        // getLineCount returns 0 before the view has a layout, so centring only happens if this
        // runs after layout, for example when posted to the view.
        if (textView.getLineCount() == 1) {
            textView.setGravity(Gravity.CENTER);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
