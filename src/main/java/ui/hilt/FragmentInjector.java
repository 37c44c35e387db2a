/*
 * Injection entry point that BaseHiltFragment casts its component to.
 */
package ui.hilt;

public interface FragmentInjector {
    void inject();
}
