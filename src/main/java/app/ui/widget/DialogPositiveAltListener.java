/*
 * Click handler that runs the caller's positiveListener if one is set, then dismisses the dialog
 * when cancelable is true. Params are read through the holder at click time, so changes made after
 * construction still apply.
 */
package app.ui.widget;

import android.view.View;

public class DialogPositiveAltListener implements View.OnClickListener {

    public final HeyDialog.ParamsHolder holder;
    public final HeyDialog dialog;

    public DialogPositiveAltListener(HeyDialog.ParamsHolder holder, HeyDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (holder.params.positiveListener != null) {
            holder.params.positiveListener.onClick(v);
        }
        if (holder.params.cancelable) {
            dialog.dismiss();
        }
    }
}
