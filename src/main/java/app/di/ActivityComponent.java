/*
 * Builds one activity's objects. injectRootActivity fills the root activity's fields from the app
 * component's singletons and from objects made for that activity. fragmentComponentBuilder gives
 * each fragment a component that reaches back to this one. factoryHolder builds the view-model
 * factory holder on first use and keeps it for this activity component.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.component.ViewModelComponentBuilderImpl;
import viewmodel.saved.SavedStateViewModels;

/**
 * One per activity instance: it injects the activity and builds the fragment components.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        SavedStateViewModels.FactoryEntryPoint {
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final Activity activity;

    public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder. fragment must be called before build, because build
        // passes whatever the field holds, null included.
        return new FragmentComponentBuilder() {
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                return new FragmentComponent(ActivityComponent.this, fragment);
            }
        };
    }

    // root
    public void injectRootActivity(io.selvimex.inpreview.root.presentation.view.activity.RootActivity activity) {
        // The support controller and the two purchase event sources come from the app component's
        // scoped providers, so the activity shares those instances with every other holder of
        // them.
        activity.router = new app.navigation2.NavigationHandler(activity, appComponent.supportController.get());
        activity.readWriteExternalStoragePermission = new app.permission.PermissionRequester(activity, new permissions.PermissionUtils());
        activity.billingRepository = new io.selvimex.android.billing.lifecycle.BillingClientLifecycle(appComponent.context(),
                appComponent.billingPurchaseEvents.get(), appComponent.billingPurchasesCompletedEvents.get());
        // One dialog controller is built per injection. dialogsManager returns that same
        // controller on every call instead of building another.
        dialog.DialogController dialogController = new dialog.DialogControllerImpl(new dialog.DialogBehaviorCache(),
                new app.dialog.factory.DialogFactory(new app.dialog.factory.ResourceDialogDataSource(activity.getResources()),
                        new app.dialog.factory.DialogBehaviorProvider()));
        activity.dialogsManager = () -> dialogController;
    }

    /**
     * The view models of this activity and its fragments: the keys are the map factory's.
     */
    @Override
    public SavedStateViewModels.ViewModelFactoryHolder factoryHolder() {
        // Built on the first call and returned unchanged afterwards. The key set comes from one
        // view-model component built here from the builder, and the builder itself is also handed
        // to the holder.
        if (factoryHolder == null) {
            ViewModelComponentBuilderImpl builder = new ViewModelComponentBuilderImpl(appComponent, activityRetainedComponent);
            factoryHolder = new SavedStateViewModels.ViewModelFactoryHolder((android.app.Application) appComponent.context(),
                    ((ViewModelMapFactory) builder.build()).viewModelMap().keySet(), builder);
        }
        return factoryHolder;
    }

    private SavedStateViewModels.ViewModelFactoryHolder factoryHolder;
}
