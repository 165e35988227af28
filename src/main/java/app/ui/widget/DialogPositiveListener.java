/*
 * Click handler for the positive button. It runs positiveListener if one is set, then dismisses
 * the dialog when cancelable is true. Params are read through the holder on each click, not copied
 * when the handler is built.
 */
package app.ui.widget;

import android.view.View;

public class DialogPositiveListener implements View.OnClickListener {

    public final HeyDialog.ParamsHolder holder;
    public final HeyDialog dialog;

    public DialogPositiveListener(HeyDialog.ParamsHolder holder, HeyDialog dialog) {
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
