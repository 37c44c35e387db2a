/*
 * Declares one inject() call, reached by casting the fragment's component.
 */
package app.dialog3;

public interface FragmentInjector {
  void inject();
}
