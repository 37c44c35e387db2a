/*
 * Implements a() by ignoring both throwables, so the suppressed one is never recorded.
 */
package app.util;

/**
 * A no-op suppressor
 */
public final class NoOpSuppressor extends com.google.gson.internal.r {

    public NoOpSuppressor() {}

    @Override
    public final void a(final Throwable tr, final Throwable suppressing) {}
}
