/*
 * Passes every click on to the callback along with the position set in the constructor, which is
 * not updated if the list item is later moved.
 */
package ui.listclick;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int position;

    public interface Callback {
        void onItemClick(int i, View view);
    }
    public final Callback callback;

    public ItemClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        callback.onItemClick(this.position, view);
    }
}
