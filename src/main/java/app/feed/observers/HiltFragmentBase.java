/*
 * Gives the feed fragment Hilt injection. On attach, it builds a component context wrapper once
 * and lazily creates a FragmentComponentManager under a lock. It then casts the generated
 * component to FeedFragmentInjector and injects the fragment, and the injected flag makes this
 * happen only once. getContext and the layout inflater hand out wrapped contexts, and the default
 * view model factory is passed through SavedStateViewModels.
 */
package app.feed.observers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.base.ui.BaseViewModelFragment;
import dagger.hilt.internal.Preconditions;
import util.Supplier;
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment;
import viewmodel.saved.SavedStateViewModels;
import ui.base.BaseViewModel2;

public abstract class HiltFragmentBase extends BaseViewModelFragment implements Supplier {
    /**
     * Marked volatile so that the double-checked creation in get publishes a fully built manager
     * to threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContextWrapper;
    public final Object componentLock;
    public boolean contextChecked;
    public boolean injected;

    public HiltFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The outer null check avoids the lock once the manager exists, and the inner check stops two
     * threads that both saw null from creating two managers.
     */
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

    /**
     * The wrapper is built once per instance. contextChecked stays false, so a detached fragment
     * reports no context.
     */
    public final void ensureContextWrapper() {
        if (this.componentContextWrapper == null) {
            Context context = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.contextChecked = false;
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, this returns null rather than building a wrapper around a null context.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The flag is set before the injection call, so a later call to either onAttach overload
        // skips injection.
        if (!this.injected) {
            this.injected = true;
            ((FeedFragmentInjector) get()).injectFeedFragment((FeedFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContextWrapper;
        // Fails when the fragment was attached earlier to a different activity, as a retained
        // fragment would be. A first attach, with the wrapper still null, always passes.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FeedFragmentInjector) get()).injectFeedFragment((FeedFragment) this);
        }
    }

    @Override
    public BaseViewModel2 createViewModelFactory() {
        return getViewModel();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
