/*
 * Adapts an HTTP ResponseCallback to a Callback. A successful response's body passes through the
 * Extractor to onSuccess. A thrown failure or an unsuccessful response is wrapped in a
 * ResponseHolder and sent to onError. With a null callback, both paths do nothing.
 */
package support.callback;

import http.HttpCall;
import http.HttpResponse;
import http.ResponseCallback;

import app.room.invalidation.ResponseHolder;

public final class MappedCallback<E, F> implements ResponseCallback<E> {
    public final Callback<F> callback;
    public final Extractor<E, F> extractor;
    public static final IdentityExtractor IDENTITY_EXTRACTOR = new IdentityExtractor();

    public MappedCallback(Callback<F> callback){
        // The shared extractor is raw-typed, so the body is handed on unchanged and F is in
        // practice E.
        this(callback, IDENTITY_EXTRACTOR);
    }

    public MappedCallback(Callback<F> callback, Extractor<E, F> extractor) {
        this.callback = callback;
        this.extractor = extractor;
    }

    @Override
    public final void onFailure(HttpCall<E> call, Throwable t) {
        if (callback != null) {
            callback.onError(new ResponseHolder(t));
        }
    }

    @Override
    public final void onResponse(HttpCall<E> call, HttpResponse<E> response) {
        if (callback != null) {
            if (response.isSuccessful()) {
                callback.onSuccess(extractor.extract(response.body));
            } else {
                callback.onError(new ResponseHolder(response));
            }
        }
    }

    public interface Extractor<E, F> {
        F extract(E body);
    }

    public static final class IdentityExtractor<E> implements Extractor<E, E> {
        @Override
        public final E extract(E body) {
            return body;
        }
    }
}
