/*
 * Declares a single method, get, that yields a T.
 */
package util;

public interface Supplier<T> {
    T get();
}
