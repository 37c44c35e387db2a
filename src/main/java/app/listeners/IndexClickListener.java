package app.listeners;

import android.view.View;

/**
 * Click listener which forwards [onClick] event to callback interface with the corresponding
 * clicked view and the index of that clicked item.
 *
 * @param callback The callback interface
 * @param index The index of the item
 */
public final class IndexClickListener implements View.OnClickListener {

    /**
     * Interface to forward click events through callback to class implementing callback methods.
     */
    public interface IndexClickCallback {
        void onItemClick(int index, View view);
    }

    public final IndexClickCallback callback;
    public final int index;

    /**
     * The index is captured once here, so every click reports this value even if the item's
     * position changes later.
     */
    public IndexClickListener(IndexClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        callback.onItemClick(index, view);
    }
}
