/*
 * Click handler for a dialog's negative button. It runs the caller's negativeListener if one is
 * set, then dismisses the dialog when cancelable is true. Params are read through the holder at
 * click time, so later changes to them still apply.
 */
package app.ui.widget;

import android.view.View;

public class DialogNegativeListener implements View.OnClickListener {

    public final HeyDialog.ParamsHolder holder;
    public final HeyDialog dialog;

    public DialogNegativeListener(HeyDialog.ParamsHolder holder, HeyDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (holder.params.negativeListener != null) {
            holder.params.negativeListener.onClick(v);
        }
        // With cancelable false, the dialog stays open after the callback.
        if (holder.params.cancelable) {
            dialog.dismiss();
        }
    }
}
