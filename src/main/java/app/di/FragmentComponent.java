/*
 * Fills the injectable fields of fragments and dialogs for one fragment instance, which the screen
 * bases reach by casting this object to their injector interface. Each inject method writes
 * straight into the screen's fields or setters and builds fresh adapters, snap helpers, touch
 * helpers and decorations on every call, so no two screens share them. The longer-lived objects,
 * the app resources and the support controller, come from the AppComponent held by the parent
 * ActivityComponent, and the view model factories also come from that parent. Injection has to run
 * before the screen reads any of these fields.
 */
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
        app.feed.observers.FeedFragmentInjector,
        app.accountpicker.di.AccountPickerDialogInjector,
        app.hilt.FragmentInjector,
        app.dialog3.FragmentInjector,
        rateus.ui.RateUsCallback,
        ui.hilt.FragmentInjector, app.hilt.base.DialogInjector, // post
        hilt.fragment.FragmentInjector { // settings
    /**
     * The parent component: its appComponent supplies the shared providers, and it answers
     * factoryHolder.
     */
    public final ActivityComponent activityComponent;
    public final Fragment fragment;

    public FragmentComponent(ActivityComponent activityComponent, Fragment fragment) {
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public SavedStateViewModels.ViewModelFactoryHolder factoryHolder() {
        // Delegates to the parent, so every fragment of one activity uses that activity's factory
        // holder.
        return activityComponent.factoryHolder();
    }

    @Override
    public void injectFragment(io.selvimex.inpreview.onboarding.presentation.view.fragment.OnboardingFragment fragment) {
        // Each onboarding screen gets its own snap helper and adapter, built new on every call.
        fragment.snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        fragment.adapter = new app.onboarding.ui.OnboardingAdapter();
    }

    // feed
    @Override
    public void inject(io.selvimex.inpreview.garvevel.presentation.view.dialog.GarveVelDialog dialog) {
        dialog.adapter = new app.garvevel.GarveVelAdapter();
    }

    @Override
    public void injectFeedFragment(io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment f) {
        // The two get() calls on this component's providers are the only values this method takes
        // from the application level; everything else here is built new.
        AppComponent app = activityComponent.appComponent;
        f.appResources = app.resources.get();
        f.supportController = app.supportController.get();
        // Built with the fragment itself and a new PermissionUtils, so each feed fragment gets its
        // own helper.
        f.readWriteExternalStoragePermission = new storage.FragmentStoragePermission(f, new permissions.PermissionUtils());
        f.extendedPickerAdapter = new app.picker.NumberPickerAdapter();
        f.smallPickerAdapter = new picker.PickerAdapter();
        f.smallPickerSnapHelper = new androidx.recyclerview.widget.LinearSnapHelper();
        f.feedAdapter = new feed.FeedAdapter();
        // The feed's touch helper wraps its own DragCallback, and the post screen builds a
        // separate pair.
        f.feedItemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new app.drag.DragCallback());
        f.feedItemAnimator = new androidx.recyclerview.widget.DefaultItemAnimator();
        f.filtersAdapter = new app.filters.ui.FilterAdapter();
        f.filtersPacksAdapter = new app.filters.ui.PackAdapter();
        f.navigationToolbarAdapter = new app.navigation.NavigationToolbarAdapter();
        // Both decorations read f.appResources, so the assignment at the top of this method has to
        // come first; moved below them, they would receive an unset field.
        f.filtersItemDecoration = new app.decor.FilterListSpacingDecoration(f.appResources);
        f.filtersPacksItemDecoration = new app.decor.FilterPackSpacingDecoration(f.appResources);
    }

    // login
    public void inject(fragments.BaseFragment fragment) {
        // settings: the hidden photos screen's grid adapter
        if (fragment instanceof io.selvimex.inpreview.hidden.presentation.view.fragment.SoldaNoFragment) {
            ((io.selvimex.inpreview.hidden.presentation.view.fragment.SoldaNoFragment) fragment).soldaNoAdapter = new app.gallery3.GalleryAdapter();
        }
        // the paywall's plan and info lists
        if (fragment instanceof io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment) {
            // The two instanceof checks are independent, and a BaseFragment that matches neither
            // screen type is left unchanged.
            io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment screen =
                    (io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment) fragment;
            screen.subscriptionsMainInfoAdapter = new zp.SubscriptionsMainInfoAdapter();
            screen.subscriptionsMainInfoSnapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
            screen.subscriptionsMainAdapter = new zp.SubscriptionsMainAdapter();
        }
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

    // post
    public void inject(postview.BaseFragment fragment) {
        // The cast is unchecked: any postview.BaseFragment passed here must be a PostFragment, or
        // a ClassCastException is thrown before any setter runs.
        io.selvimex.inpreview.post.presentation.view.fragment.PostFragment screen =
                (io.selvimex.inpreview.post.presentation.view.fragment.PostFragment) fragment;
        app.carousel.CarouselAdapter carouselAdapter = new app.carousel.CarouselAdapter();
        screen.setPostCarouselAdapter(carouselAdapter);
        screen.setPostCarouselItemTouchHelper(new androidx.recyclerview.widget.ItemTouchHelper(new app.drag.DragCallback()));
        screen.setSmallPickerAdapter(new picker.PickerAdapter());
        screen.setSmallPickerSnapHelper(new androidx.recyclerview.widget.LinearSnapHelper());
        // These are the same shared resources the feed fragment gets, read from the application
        // component through the parent.
        screen.setAppResources(activityComponent.appComponent.resources.get());
    }
}
