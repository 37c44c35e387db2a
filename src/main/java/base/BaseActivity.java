package base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ActivityComponent;
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity;

/**
 * The Hilt-style base of RootActivity: its activity component comes from the activity's retained
 * component, and the activity is injected before its onCreate runs.
 */
public abstract class BaseActivity extends app.activity.BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    // Made on first use: the retained component needs the activity attached to its application.
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).injectRootActivity((RootActivity) this);
        }
        super.onCreate(savedInstanceState);
    }

    // The activity's view models come from the view-model component, as its fragments' do.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ((ActivityComponent) generatedComponent()).factoryHolder()
                .createFactory(this, getIntent().getExtras(), super.getDefaultViewModelProviderFactory());
    }
}
