/*
 * Base for the rate-us dialog that wraps its context and layout inflater around a lazily created
 * fragment component manager. On first attach it asks that component, as a RateUsCallback, to
 * handle a rate-us request. get(), both onAttach overloads and the view-model factory share the
 * same manager, wrapper and injected flag.
 */
package rateus.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.selvimex.inpreview.rateus.presentation.view.dialog.RateUsDialog;

import base.AppDialogBase;

import viewmodel.saved.SavedStateViewModels;

import dagger.hilt.internal.Preconditions;

import util.Supplier;

public abstract class RateUsDialogBase extends AppDialogBase implements Supplier  {
  public ContextWrapper contextWrapper;
  public boolean isContextInjected;

  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  @Override
  public final Object get() {
    // This uses double-checked locking: the volatile field makes a manager published by another
    // thread visible to the first check, and the lock ensures only one manager is created.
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
    // Returns null before attach unless isContextInjected is set; otherwise it builds the wrapper
    // from the base context the first time.
    if (super.getContext() == null && !isContextInjected) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The application does not opt out of returning null before attach.
      isContextInjected = false;
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The flag makes onRateUsRequested run once per instance even if both onAttach overloads fire.
    // The component must implement RateUsCallback and this must be a RateUsDialog, or a
    // ClassCastException is thrown.
    if (!injected) {
      injected = true;
      RateUsCallback callback = (RateUsCallback) get();
      RateUsDialog dialog = (RateUsDialog) this;
      callback.onRateUsRequested();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing wrapper must come from the same activity, otherwise the check fails.
    Preconditions.checkArgument(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      RateUsCallback callback = (RateUsCallback) get();
      RateUsDialog dialog = (RateUsDialog) this;
      callback.onRateUsRequested();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return SavedStateViewModels.fragmentViewModelFactory(
      this, super.getDefaultViewModelProviderFactory());
  }
}
