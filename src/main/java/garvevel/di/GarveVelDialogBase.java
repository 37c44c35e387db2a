/*
 * Base for a dialog whose dependencies come from a per-fragment component manager, which is
 * created lazily by get(). Both onAttach overloads set up the context wrapper and inject the
 * dialog once through that component. getContext and the layout inflater hand out wrappers tied to
 * this fragment, and the view-model factory wraps the default one.
 */
package garvevel.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.selvimex.inpreview.garvevel.presentation.view.dialog.GarveVelDialog;

import viewmodel.saved.SavedStateViewModels;

import dagger.hilt.internal.Preconditions;

import util.Supplier;

import base.DialogBase;

public abstract class GarveVelDialogBase extends DialogBase implements Supplier {

    public ContextWrapper contextWrapper;
    public boolean isContextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override 
    public final Object get() {
        // This uses double-checked locking: the volatile field lets the unsynchronized first check
        // see a manager published by another thread, and the lock ensures only one manager is
        // created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless isContextInjected is
        // set; otherwise the wrapper is built on demand.
        if (super.getContext() == null && !this.isContextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isContextInjected = false;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The flag keeps injection to a single run even if both onAttach overloads fire. The casts
        // throw ClassCastException if the component is not a GarveVelInjector or this is not a
        // GarveVelDialog.
        if (!this.injected) {
            this.injected = true;
            ((GarveVelInjector) get()).inject((GarveVelDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must belong to this same activity, otherwise the check fails, so a
        // reattached fragment cannot keep a wrapper from an earlier activity.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((GarveVelInjector) get()).inject((GarveVelDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
