package clicklisteners;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public final ClickHandler handler;

    public ViewClickForwarder(ClickHandler clickHandler) {
        this.handler = clickHandler;
    }

    @Override
    public final void onClick(View view) {
        // Always reports id 1, so every click reaches the handler as the same callback.
        handler.handleClick(1, view);
    }

    public interface ClickHandler {
        void handleClick(int viewId, View bindingView);
    }
}
