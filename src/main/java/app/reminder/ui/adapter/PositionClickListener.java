/*
 * Binds a fixed list position to a click callback: every click passes the stored position and the
 * clicked view to ItemClickCallback.onItemClick. The position is set once, so a row that moves
 * needs a new listener.
 */
package app.reminder.ui.adapter;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener{
    public final int position;
    public final ItemClickCallback callback;
    public PositionClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
