package click;

import android.view.View;

/**
 * A binding's click listener: it hands each click to the binding with the id of the view's action.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
