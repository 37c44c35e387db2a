package app.util;

/**
 * A provider that delegates to a delegate, during runtime.
 *
 * @param <T> type of delegate
 */
public final class DelegatingProvider<T> implements Provider<T> {
    /**
     * This field is mutable and unsynchronized, so assign it before the first get().
     */
    public Provider<T> delegate;



    public DelegatingProvider() {}



    public @Override
    final T    get()     {
        // The delegate is read once, so the null check and the call see the same value.
        final Provider<T> delegate = this.delegate;

        // Calling get() before a delegate is assigned fails with IllegalStateException.
        if (delegate == null) {
            throw new IllegalStateException(        );
        }
        return   delegate.get();
    }
}
