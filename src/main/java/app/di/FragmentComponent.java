package app.di;

import androidx.fragment.app.Fragment;

import di.component.ViewModelComponentBuilderImpl;
import viewmodel.saved.SavedStateViewModels;

/**
 * One per fragment instance: it implements the injector interfaces that the Hilt-style screen
 * bases cast it to.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent, SavedStateViewModels.FactoryEntryPoint,
        sydatix.FragmentInjector,
        garvevel.di.GarveVelInjector,
        app.accountpicker.di.AccountPickerDialogInjector,
        app.hilt.FragmentInjector,
        app.dialog3.FragmentInjector,
        rateus.ui.RateUsCallback,
        ui.hilt.FragmentInjector, // post
        hilt.fragment.FragmentInjector { // settings
    public final ActivityComponent activityComponent;
    public final Fragment fragment;

    public FragmentComponent(ActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public SavedStateViewModels.ViewModelFactoryHolder factoryHolder() {
        return activityComponent.factoryHolder();
    }

    @Override
    public void injectFragment(io.selvimex.inpreview.onboarding.presentation.view.fragment.OnboardingFragment fragment) {
        fragment.snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        fragment.adapter = new app.onboarding.ui.OnboardingAdapter();
    }

    // feed
    @Override
    public void inject(io.selvimex.inpreview.garvevel.presentation.view.dialog.GarveVelDialog dialog) {
        dialog.adapter = new app.garvevel.GarveVelAdapter();
    }

    // login
    public void inject(fragments.BaseFragment fragment) {
    }

    @Override
    public void injectDialog(io.selvimex.inpreview.accountpicker.presentation.view.dialog.AccountPickerDialog dialog) {
        dialog.adapter = new app.accountpicker2.AccountPickerAdapter();
    }

    // settings
    public void inject(basedialog.DialogBase dialog) {
        ((io.selvimex.inpreview.readwritepersmission.presentation.view.dialog.ReadWritePermissionDialog) dialog).readWriteExternalStoragePermission =
                new storage.FragmentStoragePermission(dialog, new permissions.PermissionUtils());
    }

    public void inject(bq.BaseFragment fragment) {
        io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment screen =
                (io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment) fragment;
        screen.subscriptionsMainInfoAdapter = new zp.SubscriptionsMainInfoAdapter();
        screen.subscriptionsMainInfoSnapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        screen.subscriptionsMainAdapter = new zp.SubscriptionsMainAdapter();
    }

    @Override
    public void injectFragment(io.selvimex.android.moreapps.presentation.view.fragment.MoreAppsFragment fragment) {
        fragment.moreAppsAdapter = new app.moreapps3.MoreAppsAdapter();
    }

    // LimitedTimeOfferFragment, HelpDialog and RateUsDialog have no injected fields.
    @Override
    public void inject() {
    }

    @Override
    public void onRateUsRequested() {
    }
}
