/*
 * Forwards each click to the callback with the position captured at construction; that position
 * stays fixed even if the clicked item later moves.
 */
package ui.itemclick;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int position;

    public interface Callback {
        void onItemClick(int i, View view);
    }
    public final Callback callback;

    public IndexedClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }
}
