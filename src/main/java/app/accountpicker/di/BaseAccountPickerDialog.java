/*
 * Serves as the base for the account picker dialog: it obtains a Hilt fragment component and
 * injects the dialog when it attaches. get() builds the component manager lazily. onAttach wraps
 * the host context and calls the injector only on the first attach. The same kind of wrapper backs
 * getContext and the layout inflater. A subclass must be an AccountPickerDialog, because injection
 * casts this to that type.
 */
package app.accountpicker.di;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.DialogBase;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import io.selvimex.inpreview.accountpicker.presentation.view.dialog.AccountPickerDialog;
import util.Supplier;
import viewmodel.saved.SavedStateViewModels;

/**
 * Base dialog that handles injection
 */
public abstract class BaseAccountPickerDialog extends DialogBase implements Supplier {

    /**
     * volatile so that the double-checked null test in get() sees a fully built manager without
     * taking componentLock on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public ContextWrapper contextWrapper;
    public boolean hasGeneratedContext;
    public boolean injected = false;

    // Lazily creates the component manager and returns its component
    @Override
    public final Object get() {
        final BaseAccountPickerDialog dialog = this;
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(dialog);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final Context getContext() {
        // Before attach the super context is null and hasGeneratedContext is false, so null is
        // returned instead of wrapping a null context.
        if (super.getContext() == null && !hasGeneratedContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    // Wraps the fragment context once
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            final Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            // The application does not opt out of returning null before attach.
            hasGeneratedContext = false;
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads can run for one attach; the injected flag makes the second call
        // skip injection.
        if (!injected) {
            injected = true;
            ((AccountPickerDialogInjector) get()).injectDialog((AccountPickerDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapper bound to this fragment, so views inflated for the
        // dialog get that wrapped context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Once a wrapper exists, re-attaching to a different activity is rejected, since the
        // cached wrapper would still resolve to the old activity.
        Preconditions.checkArgument(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((AccountPickerDialogInjector) get()).injectDialog((AccountPickerDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
