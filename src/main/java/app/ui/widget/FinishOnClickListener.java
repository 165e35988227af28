/*
 * Click handler that finishes the activity given at construction, whichever view was clicked.
 */
package app.ui.widget;

import android.app.Activity;
import android.view.View;

import com.heytap.wearable.support.widget.HeyBackTitleBar;

public class FinishOnClickListener implements View.OnClickListener {

    public final Activity activity;

    public FinishOnClickListener(HeyBackTitleBar titleBar, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
