/*
 * Forwards a view click to a Listener, always passing id 1 along with the clicked view.
 */
package clicklisteners;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public final Listener handler;

    public ViewClickForwarder(Listener clickHandler) {
        this.handler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        // The id is fixed, so every view sharing this forwarder reports the same id.
        handler._internalCallbackOnClick(1, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int viewId, View bindingView);
    }
}
