/*
 * A single no-argument hook; HiltDialogFragment casts its component to this type and calls it once
 * on attach.
 */
package app.hilt.base;

public interface DialogInjector {
    void inject();
}
