package app.hilt.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.lifecycle.f0_2;

import checks.Checks;

import contexts.ContextUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f;

import dialog.DialogBase;

import io.selvimex.inpreview.saveshare.presentation.view.dialog.SaveShareDialog;

import util.Supplier;

import viewmodel.saved.SavedStateViewModels;

/**
 * Base for SaveShareDialog. Both onAttach overloads cast this to that class, so any other subclass
 * throws ClassCastException on attach.
 */
public abstract class HiltDialogFragment extends DialogBase implements Supplier {

    public volatile f componentManager ;
    public final Object componentLock = new Object();
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public boolean hasHiltContext;

    @Override
    public final Object get() {
        // Double-checked creation. The field is volatile, so a thread that sees it non-null also
        // sees the finished object, and the lock limits creation to one instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new f(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Nullable
    @Override
    public final Context getContext() {
        // With no base context and no Hilt context seen, callers get null instead of a wrapper
        // around null.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            // Recorded once, from the context in place when the wrapper is first built.
            this.hasHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        // The flag limits injection to one run, whichever onAttach overload gets here first.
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
        // Every call builds a new wrapper, so inflated views get a context tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True when no wrapper exists yet, or when f.c of the wrapper is this same activity.
        // Reattaching to a different activity fails the check below.
        boolean isParentNull = (this.contextWrapper == null ? true : f.c(this.contextWrapper) == activity) ;
        Checks.checkArgument(isParentNull,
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
    public final f0_2.b_2 getDefaultViewModelProviderFactory() {
        return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
