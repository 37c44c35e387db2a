/*
 * Receives an asynchronous result, either onSuccess with the value or onError with an ApiError.
 */
package support.callback;

public abstract class Callback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ApiError error);
}
