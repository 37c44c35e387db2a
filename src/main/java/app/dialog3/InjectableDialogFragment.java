/*
 * Base dialog fragment that connects a dialog to Hilt injection. It lazily creates one
 * FragmentComponentManager, using double-checked locking. It wraps the host context once, so
 * getContext and the layout inflater both hand out the wrapped context. It injects exactly once on
 * the first attach. The component returned by get() is cast to FragmentInjector, so the generated
 * component must implement that interface.
 */
package app.dialog3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.selvimex.inpreview.help.presentation.view.dialog.HelpDialog;

import dagger.hilt.internal.Preconditions;

import base.DialogBase;

import util.Supplier;

import viewmodel.saved.SavedStateViewModels;

public abstract class InjectableDialogFragment extends DialogBase implements Supplier {

  /**
   * volatile is needed so that the unlocked read in get() sees a fully published manager from
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards against a second injection, because both onAttach overloads may run for one attach.
   */
  public boolean injected = false;

  @Override
  public final Object get() {
    // Double-checked locking: the first check skips the lock once the manager exists, and the
    // second check stops two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no host context yet and hiltEnabled is false. Otherwise the
    // wrapper is created if needed and returned in place of the raw context.
    if (super.getContext() == null && !hiltEnabled) {
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  public final void initializeContextWrapper() {
    // The wrapper is built once per instance. Later calls keep the first one even if the host
    // context has changed since.
    if (contextWrapper == null) {
      Context ownerContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(ownerContext, this);
      // The application does not opt out of returning null before attach.
      hiltEnabled = false;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) get();
      HelpDialog dialog = (HelpDialog) this;
      injector.inject();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into the wrapped context so views inflated by this dialog see the Hilt
    // context as well.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper wrapper = contextWrapper;
    // Rejects a re-attach to a different activity than the one the existing wrapper was built
    // from. A first attach passes because the wrapper is still null.
    Preconditions.checkState(
        wrapper == null
            || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    if (!injected) {
      injected = true;
      FragmentInjector injector = (FragmentInjector) get();
      HelpDialog dialog = (HelpDialog) this;
      injector.inject();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory in place of replacing it, so the saved-state view model support
    // from the superclass stays in use.
    return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public android.content.ContextWrapper contextWrapper;

  public boolean hiltEnabled;
}
