/*
 * Hilt base fragment that builds its component lazily and injects itself once on attach. get
 * creates the FragmentComponentManager under a lock and returns its generated component. Both
 * onAttach overloads first wrap the host context, then cast that component to FragmentInjector and
 * call inject, guarded by injected. getContext and onGetLayoutInflater hand out contexts wrapped
 * by the component manager. The default view model factory is passed through SavedStateViewModels.
 */
package ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ui.BaseViewModelFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.selvimex.inpreview.caption.presentation.view.fragment.CaptionFragment;

import dagger.hilt.internal.Preconditions;

import ui.base.BaseViewModel2;

import util.Supplier;

import viewmodel.saved.SavedStateViewModels;

public abstract class BaseHiltFragment extends BaseViewModelFragment implements Supplier {
    /**
     * Declared volatile so that the unlocked null check in get sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public android.content.ContextWrapper componentContext;
    /**
     * initComponentContext sets this to false, and while it is false getContext returns null
     * whenever the fragment has no host context.
     */
    public boolean disableGetContextFix;
    public boolean injected = false;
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
    public final void initComponentContext() {
        // The wrapper is built only once, and later attaches reuse it.
        if ((this.componentContext == null)) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The application does not opt out of returning null before attach.
            disableGetContextFix = false;
        }
    }
    
    @Override
    public final Context getContext() {
        // Returns null whenever the host context is gone, even if a wrapper was built earlier, so
        // the wrapper is not handed out after detach.
        if ((super.getContext() == null && !disableGetContextFix)) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initComponentContext();
        // injected is set before inject runs, so a repeated attach on the same instance does not
        // inject twice.
        if (!injected) {
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector) get();
            // Fails fast if this fragment is not a CaptionFragment.
            final CaptionFragment fragment = (CaptionFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A later attach must come from the same activity as the existing wrapper; otherwise
        // checkState throws with this message.
        Preconditions.checkState((componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            this.injected = true;
            final FragmentInjector injector = (FragmentInjector) get();
            // Fails fast if this fragment is not a CaptionFragment.
            final CaptionFragment fragment = (CaptionFragment) this;
            injector.inject();
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a context wrapped by the component manager, so views it inflates see that
        // wrapper rather than the plain host context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    /**
     * Returns the base view model.
     *
     * @return the base view model
     */
    @Override
    public BaseViewModel2 createViewModelFactory() {
        return getViewModel();
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SavedStateViewModels.fragmentViewModelFactory( this, super.getDefaultViewModelProviderFactory() );
    }
}
