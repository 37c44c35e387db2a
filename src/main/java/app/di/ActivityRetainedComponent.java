/*
 * Sits between the app component and the activity components. Each activity component it builds
 * gets this component's AppComponent and this retained component itself. Its lifecycle object is
 * created together with it and returned on every request.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;

/**
 * Lives as long as an activity's view models: it builds the activity components.
 */
public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public final AppComponent appComponent;
    /**
     * One lifecycle per retained component, made when the component is made.
     */
    private final ActivityRetainedLifecycle lifecycle = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder. activity must be set before build, which otherwise
        // passes a null activity to the new component.
        return new ActivityComponentBuilder() {
            private android.app.Activity activity;

            @Override
            public ActivityComponentBuilder activity(android.app.Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponent(appComponent, ActivityRetainedComponent.this, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
