/*
 * Handles Hilt setup for a fragment. It lazily creates the fragment's component and wraps the
 * fragment's context and layout inflater so Hilt can resolve them. It injects dependencies on the
 * first attach and sends view-model creation through the Hilt factory. Both onAttach overloads
 * call initContextWrapper before get(), and the injected flag makes injection run only once across
 * them.
 */
package hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.base.ui.BaseViewModelFragment;
import io.selvimex.android.moreapps.presentation.view.fragment.MoreAppsFragment;
import ui.base.BaseViewModel2;
import viewmodel.saved.SavedStateViewModels;

/** Dagger Hilt Android Fragment base class. */
public abstract class HiltFragmentBase extends BaseViewModelFragment
    implements util.Supplier<Object> {
  @Override
  public final Object get() {
    // This is double-checked locking: componentManager is volatile, so the unlocked read sees a
    // fully built manager, and the lock lets only one thread create it.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public final Context getContext() {
    // Before attach there is no host context and no wrapper, so null is returned, as the base
    // Fragment does.
    if (super.getContext() == null && contextWrapper == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The flag is set before injecting so that the other onAttach overload does not inject a
      // second time. The cast requires this instance to be a MoreAppsFragment.
      injected = true;
      ((FragmentInjector) get()).injectFragment((MoreAppsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater gives views inflated by this fragment a context that is tied to the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = contextWrapper;
    // A wrapper built on an earlier attach must belong to this same activity, so attaching to a
    // different activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((FragmentInjector) get()).injectFragment((MoreAppsFragment) this);
    }
  }

  @Override
  public BaseViewModel2 createViewModelFactory() {
    return getViewModel();
  }

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();

  public android.content.ContextWrapper contextWrapper;

  public boolean injected = false;

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return SavedStateViewModels.fragmentViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

}
