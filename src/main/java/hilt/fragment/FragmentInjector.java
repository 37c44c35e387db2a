package hilt.fragment;

import io.selvimex.android.moreapps.presentation.view.fragment.MoreAppsFragment;

/** Injects the dependencies of {@link MoreAppsFragment}. */
public interface FragmentInjector {

  /**
   * HiltFragmentBase.onAttach calls this at most once per fragment instance.
   */
  void injectFragment(MoreAppsFragment moreAppsFragment);
}
