package app.util;

/**
 * This interface contains a method which is called to return a value
 *
 * @param <T> The type of the value to be returned
 */
public interface Provider<T> {

    /**
     * Returns the value desired
     */
    T get();
}
