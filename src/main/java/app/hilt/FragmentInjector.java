/*
 * Type that the fragment's component is cast to before inject() is called.
 */
package app.hilt;

public interface FragmentInjector {
    void inject();
}
