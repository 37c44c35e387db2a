/*
 * Base fragment that wires up Hilt injection. It lazily builds one FragmentComponentManager and
 * wraps the host context and layout inflater with the fragment's component. Both onAttach
 * overloads follow the same steps: build the context wrapper, then, guarded by the injected flag,
 * cast the component from get() to FragmentInjector and call inject. View-model factories are
 * wrapped by SavedStateViewModels, and createViewModelFactory hands off to the subclass's
 * getBaseViewModel.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.selvimex.inpreview.limitedtimeoffer.presentation.view.fragment.LimitedTimeOfferFragment;

import app.base.ui.BaseViewModelFragment;
import dagger.hilt.internal.Preconditions;
import viewmodel.saved.SavedStateViewModels;
import util.Supplier;
import ui.base.BaseViewModel2;
import io.selvimex.android.core.viewmodels.BaseViewModel;

public abstract class HiltBaseFragment extends BaseViewModelFragment implements Supplier {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * volatile lets the double-checked read in get() see a fully built manager that another thread
     * created.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Double-checked locking so the component manager is created only once
    @Override
    public final Object get() {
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
            Context activity = super.getContext();
            // Built once from the host context and reused on later calls, which is why
            // onAttach(Activity) checks that the activity still matches.
            contextWrapper = FragmentComponentManager.createContextWrapper(activity, this);
            // The application does not opt out of returning null before attach.
            contextReady = false;
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so unless contextReady is true this returns null
        // instead of building a wrapper around nothing.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // AndroidX Fragment.onAttach(Context) also calls the deprecated onAttach(Activity) when
        // the host is an activity, so this flag limits injection to one run.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) get();
            LimitedTimeOfferFragment fragment = (LimitedTimeOfferFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context wrapped with the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // from the one its wrapper was built for.
        Preconditions.checkState(
            contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) get();
            LimitedTimeOfferFragment fragment = (LimitedTimeOfferFragment) this;
            injector.inject();
        }
    }

    @Override
    public BaseViewModel2 createViewModelFactory() {
        return getBaseViewModel();
    }

    public abstract BaseViewModel getBaseViewModel();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
