/*
 * Adapts View.OnClickListener to a position-based callback. The position is fixed when the
 * listener is created, so a rebound item needs a new listener.
 */
package app.listeners2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemClickCallback callback;
    public final int               position;

    public ItemClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed through unchanged next to the stored position.
        callback.onItemClick(position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
