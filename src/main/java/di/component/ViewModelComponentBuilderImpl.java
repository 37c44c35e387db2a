/*
 * Collects a saved-state handle, then turns it, together with the two components passed in, into a
 * ViewModelMapFactory. The calls go savedStateHandle first, then build.
 */
package di.component;

import androidx.lifecycle.SavedStateHandle;

import app.di.ActivityRetainedComponent;
import app.di.AppComponent;
import app.di.ViewModelMapFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component of one saved-state handle: the map factory over the application
 * and the retained activity's components.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each call makes a new factory; if savedStateHandle was never called, the field is still
        // null and is passed on as it is.
        return new ViewModelMapFactory(appComponent, activityRetainedComponent, savedStateHandle);
    }
}
