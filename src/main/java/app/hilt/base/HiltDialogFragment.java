/*
 * Base dialog fragment that builds its dependency-injection component lazily, wraps its context
 * and layout inflater around the fragment, and injects once on attach. get() creates the component
 * manager on first use. Both onAttach overloads make sure the context wrapper exists, then,
 * guarded by the injected flag, cast the component to DialogInjector and call inject(), so a
 * second attach does not inject again. The ViewModel factory is built from the superclass default.
 */
package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import base.DialogBase;

import io.selvimex.inpreview.saveshare.presentation.view.dialog.SaveShareDialog;

import util.Supplier;

import viewmodel.saved.SavedStateViewModels;

public abstract class HiltDialogFragment extends DialogBase implements Supplier {

    /**
     * Volatile so that the double-checked creation in get() publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager componentManager ;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper contextWrapper;
    /**
     * Set before inject() runs, so onAttach(Context) followed by onAttach(Activity) injects only
     * once.
     */
    public boolean injected = false;
    public boolean hasHiltContext;

    @Override
    public final Object get() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and hasHiltContext is false;
        // otherwise the wrapper is created if needed and returned in place of the raw context.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The application does not opt out of returning null before attach.
            this.hasHiltContext = false;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) get();
            SaveShareDialog dialog = (SaveShareDialog) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context means views inflated for this dialog get the
        // fragment-bound wrapper rather than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when no wrapper exists yet, or when the wrapper's activity is this same activity.
        // Reattaching to a different activity fails the check below.
        boolean isParentNull = (this.contextWrapper == null ? true : FragmentComponentManager.findActivity(this.contextWrapper) == activity) ;
        Preconditions.checkArgument(isParentNull,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) get();
            SaveShareDialog dialog = (SaveShareDialog) this;
            injector.inject();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
