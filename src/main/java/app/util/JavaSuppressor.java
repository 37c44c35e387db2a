package app.util;

/**
 * A simple wrapper for java-method: addSuppressed
 */
public final class JavaSuppressor extends com.google.gson.internal.r {

    public JavaSuppressor() { }

    @Override
    public final void a(final Throwable tr, final Throwable suppressing) {
        // addSuppressed stores the throwable on tr and throws on self-suppression or a null
        // argument.
        tr.addSuppressed(suppressing);
    }
}
