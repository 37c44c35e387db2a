/*
 * Adds Hilt dependency injection to a view-model fragment. get lazily creates the fragment
 * component, and onAttach wraps the context and injects the fragment once through that component.
 * Layout inflaters are cloned over a component-aware context wrapper. The default view-model
 * factory is passed through SavedStateViewModels.
 */
package sydatix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseViewModelFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.selvimex.inpreview.onboarding.presentation.view.fragment.OnboardingFragment;
import ui.base.BaseViewModel2;
import util.Supplier;
import viewmodel.saved.SavedStateViewModels;

public abstract class HiltOnboardingFragment extends BaseViewModelFragment implements Supplier {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object get() {
        // Double-checked locking on the volatile field creates the manager at most once, even when
        // threads race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ContextWrapper contextWrapper;
    public boolean hasBaseContext;

    public final void initContextWrapper() {
        // Built once from the base context; later calls reuse the same wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The application does not opt out of returning null before attach.
            hasBaseContext = false;
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the base context is null, and with hasBaseContext false, callers get null
        // instead of a wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    // Dependencies are injected only on the first attach.
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection casts the component to FragmentInjector and this to OnboardingFragment, so a
        // subclass of any other type fails with ClassCastException.
        if (!injected) {
            injected = true;
            ((FragmentInjector) get()).injectFragment((OnboardingFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component-aware wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if a later attach brings a different activity than the one already wrapped.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();

        if (!injected) {
            injected = true;
            ((FragmentInjector) get()).injectFragment((OnboardingFragment) this);
        }
    }

    @Override
    public BaseViewModel2 createViewModelFactory() {
        // Delegates to getViewModel, whose result becomes this fragment's view model.
        return getViewModel();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory through SavedStateViewModels.
        return SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
