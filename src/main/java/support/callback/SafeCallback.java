/*
 * Wraps a Callback so that results can be dropped. Once cancelled is set, or when the delegate is
 * null, a success is only logged as a warning and an error is only logged, never forwarded.
 */
package support.callback;

import logging.Logger;

public final class SafeCallback<T> extends Callback<T> {
    public final Callback<T> delegate;
    public boolean cancelled;

    public SafeCallback(Callback<T> callback) {
        this.delegate = callback;
        this.cancelled = false;
    }

    @Override
    public final void onSuccess(T result) {
        if (cancelled || delegate == null) {
            Logger.warning("SafeZendeskCallback", "Operation was a success but callback is null or was cancelled");
            return;
        }
        delegate.onSuccess(result);
    }

    @Override
    public final void onError(ApiError error) {
        if (cancelled || delegate == null) {
            Logger.error("SafeZendeskCallback", error);
            return;
        }
        delegate.onError(error);
    }
}
