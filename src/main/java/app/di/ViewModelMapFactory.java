/*
 * Builds every screen view model of the app from numbered providers and hands them to a view-model
 * factory keyed by class name. The constructor stores one SwitchingProvider per id in a field and
 * wraps each dependency id in DoubleCheck, so one factory instance builds each store, use case and
 * mapper at most once and every view model it makes shares them. viewModelMap() exposes the 25
 * view-model providers, and each get() on one of them runs SwitchingProvider.get(). That method
 * switches on the id and calls a constructor whose arguments come from this factory's fields or
 * from the app component. Every case reads fields that the constructor assigns, so no get() may
 * run before construction has returned.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import androidx.lifecycle.SavedStateHandle;
import viewmodel.saved.HiltViewModelFactory;
import io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel;
import io.selvimex.android.support.SupportController;
import io.selvimex.inpreview.accountpicker.presentation.viewmodel.AccountPickerViewModel;
import io.selvimex.inpreview.apierror.presentation.viewmodel.ApiErrorViewModel;
import io.selvimex.inpreview.authtype.presentation.viewmodel.AuthTypeViewModel;
import io.selvimex.inpreview.garvevel.presentation.viewmodel.GarveVelViewModel;
import io.selvimex.inpreview.caption.presentation.viewmodel.CaptionViewModel;
import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel;
import io.selvimex.inpreview.developermenuinfo.presentation.viewmodel.GarneMexInfoViewModel;
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel;
import io.selvimex.inpreview.help.presentation.viewmodel.HelpViewModel;
import io.selvimex.inpreview.hidden.presentation.viewmodel.SoldaNoViewModel;
import io.selvimex.inpreview.instagramerror.presentation.viewmodel.InstagramErrorViewModel;
import io.selvimex.inpreview.instagramlogin.presentation.viewmodel.InstagramLoginViewModel;
import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel;
import io.selvimex.inpreview.nologin.presentation.viewmodel.NoLoginViewModel;
import io.selvimex.inpreview.onboarding.presentation.viewmodel.OnboardingViewModel;
import io.selvimex.inpreview.obdevo.presentation.viewmodel.ObdeVoViewModel;
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel;
import io.selvimex.inpreview.privateaccount.presentation.viewmodel.PrivateAccountViewModel;
import io.selvimex.inpreview.rateus.presentation.viewmodel.RateUsViewModel;
import io.selvimex.inpreview.readwritepersmission.presentation.viewmodel.ReadWritePermissionViewModel;
import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel;
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel;
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel;
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel;
import javax.inject.Provider;

import java.util.Map;
import java.util.Objects;

/**
 * Acts as the component for one view-model scope and holds one provider field for each id from 0
 * to 119, except 40 and 41. Two view models made from one instance receive the same cached
 * dependency objects, while a second instance of this class builds its own set. The static
 * accessors further down return the same fields and give SwitchingProvider a second path to them.
 */
public final class ViewModelMapFactory implements dagger.hilt.android.components.ViewModelComponent,
        HiltViewModelFactory.ViewModelMapProvider, dagger.hilt.internal.GeneratedComponent {
    /**
     * Assigned once by the constructor. Its only reader is case 49, which throws unless it is
     * non-null.
     */
    public final SavedStateHandle savedStateHandle;
    /**
     * Fields are grouped by screen: a store, often a use case and the helpers they need, and
     * finally the screen's SwitchingProvider field. The Provider fields here are the DoubleCheck
     * wrappers, so the object behind each one is built on its first get() and kept afterwards.
     */
    public Provider<app.accountpicker.form.AccountPickerForm> accountPickerStore;
    public Provider<accountpicker.AccountPickerInteractor> accountPickerUseCase;
    /**
     * Fields typed as raw SwitchingProvider are the view-model entries put into
     * viewModelMap(). All other fields are their dependencies.
     */
    public SwitchingProvider accountPickerViewModelProvider;
    public Provider<errorform.ApiErrorForm> apiErrorStore;
    public SwitchingProvider apiErrorViewModelProvider;
    public Provider<app.instagram2.InstagramFeedViewModel> authTypeStore;
    public Provider<auth.AuthTypeInteractor> authTypeUseCase;
    public SwitchingProvider authTypeViewModelProvider;
    public Provider<app.viewmodel.ObservableViewModel> garveVelStore;
    /**
     * Read only by case 10, so it is built the first time the bucket use case is built.
     */
    public Provider<app.mapping3.EntityMapper<app.gallery.GalleryBucket, garvevel.GarveVelItem>> garveVelItemMapper;
    public Provider<ads.BucketSource> garveVelUseCase;
    public SwitchingProvider garveVelViewModelProvider;
    public Provider<app.theme.ThemeViewModel> captionStore;
    /**
     * Case 15 wraps this timestamp holder (id 16), and captionUseCase (id 14) receives that
     * counter, so one caption use case per factory owns one counter and one holder.
     */
    public Provider<app.timestamp.TimestampHolder> captionStateStore;
    public Provider<app.counter.Counter> captionStateRepository;
    public Provider<app.caption.CaptionInteractor> captionUseCase;
    public SwitchingProvider captionViewModelProvider;
    public Provider<ui.binding.ResourceTextViewModel> garneMexInfoStore;
    public Provider<app.paywall.PaywallTextSource> garneMexInfoUseCase;
    public SwitchingProvider garneMexInfoViewModelProvider;
    public Provider<app.prividor.viewstate.PriviDorViewState> garneMexStore;
    public Provider<app.devmenu2.GarneMexInteractor> garneMexUseCase;
    public SwitchingProvider garneMexViewModelProvider;
    public Provider<viewstate.FeedListState> feedStore;
    public Provider<app.picker3.PickerViewModel> priviDorStore;
    public Provider<ui.viewstate.ViewStateHolder> feedSupportStore;
    /**
     * feedItemMapper (28) reads this adjustments mapper and also feedCarouselItemMapper (30),
     * which reads it again. Because the field is cached, both hold the same instance.
     */
    public Provider<app.mapping3.EntityMapper<app.asset.AssetAdjustments, app.feed4.FeedItemAdjustments>> feedItemAdjustmentsMapper;
    public Provider<app.mapping3.EntityMapper<app.asset.CarouselAsset, app.feed4.FeedCarouselItem>> feedCarouselItemMapper;
    public Provider<app.mapping3.EntityMapper<app.asset.Asset, app.feed4.FeedItem>> feedItemMapper;
    public Provider<app.mapping3.EntityMapper<app.gallery.AssetType, app.asset.MediaType>> assetMediaTypeMapper;
    /**
     * Read by feedUseCase (27) and by pickersUseCase (45), so both receive one gallery asset
     * mapper per factory.
     */
    public Provider<app.mapping3.EntityMapper<app.gallery.GalleryAsset, app.asset.Asset>> assetFromGalleryMapper;
    public Provider<app.mapping3.EntityMapper<app.instagram3.InstagramAssetType, app.asset.MediaType>> instagramMediaTypeMapper;
    public Provider<app.mapping3.EntityMapper<app.instagram3.InstagramAsset, app.asset.Asset>> assetFromInstagramMapper;
    public Provider<app.mapping3.EntityMapper<app.feed4.FeedCarouselItem, app.share.SaveShareCarouselNavData>> carouselNavDataMapper;
    public Provider<app.mapping3.EntityMapper<app.feed4.FeedItem, app.share.SaveShareNavData>> feedNavDataMapper;
    public Provider<app.mapping3.EntityMapper<app.feed4.FeedItem, app.collage.CollageItem>> collageItemMapper;
    /**
     * The repository (38) wraps this store (39) and is read by cases 27, 42 and 45. As a result,
     * the feed, filters and pickers use cases of one factory work on one shared cache.
     */
    public Provider<feed.cache.FeedCacheStore> feedCacheStore;
    public Provider<feed.cache.repository.FeedCacheRepository> feedCacheRepository;
    public Provider<feed.interactor.FeedInteractor> feedUseCase;
    public Provider<app.mapping3.EntityMapper<app.filters2.FiltersPack, app.filters.FiltersPackItem>> filterPackItemMapper;
    public Provider<app.mapping3.EntityMapper<app.filters2.Filter, app.filter.FilterItem>> filterItemMapper;
    public Provider<app.feed.filters.FeedFiltersInteractor> filtersUseCase;
    /**
     * Case 45 reads this field directly and case 84 reads it through getSmallPickerItemMapper. The
     * feed pickers use case and the post use case therefore hold the same mapper.
     */
    public Provider<app.mapping3.EntityMapper<app.gallery.GalleryAsset, image.ImageSource>> smallPickerItemMapper;
    public Provider<app.mapping3.EntityMapper<app.gallery.GalleryAsset, picker.ImageItem>> extendedPickerItemMapper;
    public Provider<feed.picker.FeedPickersInteractor> pickersUseCase;
    public SwitchingProvider feedViewModelProvider;
    public Provider<help.HelpUrl> helpStore;
    public SwitchingProvider helpViewModelProvider;
    public Provider<hiddenform.HiddenPhotosForm> soldaNoStore;
    /**
     * The item mapper (53) is built over this adjustments mapper (54) and then passed into
     * soldaNoUseCase (52).
     */
    public Provider<app.mapping3.EntityMapper<app.asset.AssetAdjustments, app.daltetia.DalteTiaItemAdjustments>> dalteTiaItemAdjustmentsMapper;
    public Provider<app.mapping3.EntityMapper<app.asset.Asset, app.daltetia.DalteTiaItem>> dalteTiaItemMapper;
    public Provider<app.hidden.domain.SoldaNoInteractor> soldaNoUseCase;
    public SwitchingProvider soldaNoViewModelProvider;
    public Provider<app.binding2.AppDataBinderMapper> instagramErrorStore;
    public SwitchingProvider instagramErrorViewModelProvider;
    public Provider<app.auth.InstagramAuthViewModel> instagramLoginStore;
    public Provider<app.login.instagram.InstagramLoginInteractor> instagramLoginUseCase;
    public SwitchingProvider instagramLoginViewModelProvider;
    public Provider<app.onboarding.state.OnboardingStateViewModel> limitedTimeOfferStore;
    /**
     * Case 63 builds the subscription info from the app resources and this preferences object
     * (64), and case 62 passes that info into the offer use case.
     */
    public Provider<prefs.Preferences> limitedTimeOfferStateStore;
    public Provider<app.pricing2.SubscriptionInfo> limitedTimeOfferStateRepository;
    public Provider<alvano.AlvaNoInteractor> limitedTimeOfferUseCase;
    public SwitchingProvider limitedTimeOfferViewModelProvider;
    public Provider<app.paywall2.PaywallStateHolder> moreAppsStore;
    /**
     * Built from the app component's context in case 68 and then wrapped by the behavior resolver
     * (67) that the more-apps view model receives.
     */
    public Provider<app.moreapps.AppProvider> moreAppsRepository;
    public Provider<behavior.BehaviorResolver> moreAppsUseCase;
    public SwitchingProvider moreAppsViewModelProvider;
    public Provider<app.state4.ObservableState> noLoginStore;
    public Provider<nologin.NoLoginInteractor> noLoginUseCase;
    public SwitchingProvider noLoginViewModelProvider;
    public Provider<app.onboarding.viewmodel.PageState> onboardingStore;
    public Provider<onboarding.OnboardingTracker> onboardingUseCase;
    public SwitchingProvider onboardingViewModelProvider;
    public Provider<app.obdevo.model.ViewState> obdeVoStore;
    /**
     * The state access (78) wraps this draft state (79), and the ObdeVo use case (77) receives
     * that access, so all three exist once per factory.
     */
    public Provider<app.draft.DraftState> obdeVoStateStore;
    public Provider<app.subscriptions.state.SubscriptionsStateAccess> obdeVoStateRepository;
    /**
     * Case 81 builds this from resources, and case 90 builds postIdTextProvider the same way. They
     * are separate fields with separate DoubleCheck wrappers, so each factory holds two distinct
     * instances.
     */
    public Provider<app.mapping3.EntityMapper<Long, String>> purchaseTextProvider;
    public Provider<app.mapping3.EntityMapper<app.purchase.PurchaseProduct, subscription.ObdeVoSubscription>> purchaseProductMapper;
    public Provider<obdevo.interactor.ObdeVoInteractor> obdeVoUseCase;
    public SwitchingProvider obdeVoViewModelProvider;
    public Provider<postform.PostForm> postStore;
    /**
     * Post state and cache come in pairs: the draft state (85) wraps this state store (86), and
     * the cache repository (87) wraps postCacheStore (88). Only the post use case (84) reads the
     * outer object of each pair.
     */
    public Provider<poststate.PostStateStore> postStateStore;
    public Provider<app.postdraft.PostDraftState> postStateRepository;
    public Provider<postcache.PostCacheStore> postCacheStore;
    public Provider<app.post.cache.PostCacheRepository> postCacheRepository;
    public Provider<app.mapping3.EntityMapper<Long, String>> postIdTextProvider;
    /**
     * The post mappers reuse feed objects where fields overlap. pelraTecMapper (89) is built over
     * postIdTextProvider, and carouselAssetMapper (91) over assetMediaTypeMapper (32), the same
     * instance the gallery mapper (31) holds.
     */
    public Provider<app.mapping3.EntityMapper<app.asset.Asset, app.post.PelraTec>> pelraTecMapper;
    public Provider<app.mapping3.EntityMapper<app.gallery.GalleryAsset, app.asset.CarouselAsset>> carouselAssetMapper;
    public Provider<app.mapping3.EntityMapper<app.asset.AssetAdjustments, app.post.PelraTecAdjustments>> pelraTecAdjustmentsMapper;
    public Provider<app.mapping3.EntityMapper<app.asset.CarouselAsset, post.carousel.PostCarouselItem>> postCarouselItemMapper;
    public Provider<app.mapping3.EntityMapper<app.asset.Asset, app.asset.CarouselAsset>> carouselAssetFromAssetMapper;
    public Provider<app.post.interactor.ScheduledPostRepository> postUseCase;
    public SwitchingProvider postViewModelProvider;
    public Provider<accountform.PrivateAccountForm> privateAccountStore;
    public SwitchingProvider privateAccountViewModelProvider;
    public Provider<app.observable.ObservableState> rateUsStore;
    public Provider<rateus.RateUsInteractor> rateUsUseCase;
    public SwitchingProvider rateUsViewModelProvider;
    public Provider<app.ui.MainBinding> readWritePermissionStore;
    public SwitchingProvider readWritePermissionViewModelProvider;
    public Provider<observable.ObservableState> rootStore;
    public Provider<root.RootInteractor> rootUseCase;
    public SwitchingProvider rootViewModelProvider;
    public Provider<imagesave.ImageSaveViewModel> saveShareStore;
    public Provider<app.media.EditableMediaSource> saveShareStateStore;
    public Provider<app.editor2.EditableMedia> saveShareStateRepository;
    public Provider<app.mapping3.EntityMapper<app.share.SaveShareCarouselNavData, app.edit.SaveShareCarousel>> saveShareCarouselMapper;
    public Provider<app.saveshare.SaveShareInteractor> saveShareUseCase;
    public SwitchingProvider saveShareViewModelProvider;
    public Provider<app.state2.ObservableState> settingsStore;
    public Provider<app.badges.BadgeSettings> settingsUseCase;
    public SwitchingProvider settingsViewModelProvider;
    public Provider<state.HeaderState> subscriptionsMainStore;
    /**
     * Case 118 builds these preferences from the component's subscription state. Case 117 does not
     * construct anything and returns the app component's appSettings object itself.
     */
    public Provider<prefs.SubscriptionsPreferences> subscriptionsMainStateStore;
    public Provider<settings.AppSettings> subscriptionsMainStateRepository;
    public Provider<app.mapping3.EntityMapper<app.purchase.PurchaseProduct, app.subscriptions.SubscriptionsMainItem>> toSubscriptionsMainItemMapper;
    public Provider<subscriptions.SubscriptionsMainInteractor> subscriptionsMainUseCase;
    public SwitchingProvider subscriptionsMainViewModelProvider;

    /**
     * Only creates providers and runs no case, so the order of assignments does not have to follow
     * the order of dependencies. Each SwitchingProvider reads the fields only when its get() runs.
     * Every provider receives this, so the factory is reachable before the constructor ends, and
     * calling any of them from inside it would meet fields that are still null.
     */
    public ViewModelMapFactory(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Dependency fields are scoped providers (DoubleCheck) over their id. The view-model fields are plain
        // SwitchingProvider instances, so each view-model get() runs its case again and returns a
        // new view model.
        this.accountPickerStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 1));
        this.accountPickerUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 2));
        this.accountPickerViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
        this.apiErrorStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 4));
        this.apiErrorViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
        this.authTypeStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 6));
        this.authTypeUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 7));
        this.authTypeViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
        this.garveVelStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 9));
        this.garveVelItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 11));
        this.garveVelUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 10));
        this.garveVelViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
        this.captionStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 13));
        this.captionStateStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 16));
        this.captionStateRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 15));
        this.captionUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 14));
        this.captionViewModelProvider = new SwitchingProvider<>(appComponent, this, 12);
        this.garneMexInfoStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 18));
        this.garneMexInfoUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 19));
        this.garneMexInfoViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
        this.garneMexStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 21));
        this.garneMexUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 22));
        this.garneMexViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
        this.feedStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 24));
        this.priviDorStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 25));
        this.feedSupportStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 26));
        this.feedItemAdjustmentsMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 29));
        this.feedCarouselItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 30));
        this.feedItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 28));
        this.assetMediaTypeMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 32));
        this.assetFromGalleryMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 31));
        this.instagramMediaTypeMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 34));
        this.assetFromInstagramMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 33));
        this.carouselNavDataMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 36));
        this.feedNavDataMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 35));
        this.collageItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 37));
        this.feedCacheStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 39));
        this.feedCacheRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 38));
        // Id 27 is numbered below the mappers it reads (28 to 39) but is assigned after them. Ids
        // only choose a case in the switch and do not set any construction order.
        this.feedUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 27));
        this.filterPackItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 43));
        this.filterItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 44));
        // Id 42 follows 39 with no 40 or 41 in between. A provider created with either of those
        // ids would reach the default branch of the switch and throw AssertionError.
        this.filtersUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 42));
        this.smallPickerItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 46));
        this.extendedPickerItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 47));
        this.pickersUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 45));
        this.feedViewModelProvider = new SwitchingProvider<>(appComponent, this, 23);
        this.helpStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 49));
        this.helpViewModelProvider = new SwitchingProvider<>(appComponent, this, 48);
        this.soldaNoStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 51));
        this.dalteTiaItemAdjustmentsMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 54));
        this.dalteTiaItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 53));
        this.soldaNoUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 52));
        this.soldaNoViewModelProvider = new SwitchingProvider<>(appComponent, this, 50);
        this.instagramErrorStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 56));
        this.instagramErrorViewModelProvider = new SwitchingProvider<>(appComponent, this, 55);
        this.instagramLoginStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 58));
        this.instagramLoginUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 59));
        this.instagramLoginViewModelProvider = new SwitchingProvider<>(appComponent, this, 57);
        this.limitedTimeOfferStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 61));
        this.limitedTimeOfferStateStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 64));
        this.limitedTimeOfferStateRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 63));
        this.limitedTimeOfferUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 62));
        this.limitedTimeOfferViewModelProvider = new SwitchingProvider<>(appComponent, this, 60);
        this.moreAppsStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 66));
        this.moreAppsRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 68));
        this.moreAppsUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 67));
        this.moreAppsViewModelProvider = new SwitchingProvider<>(appComponent, this, 65);
        this.noLoginStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 70));
        this.noLoginUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 71));
        this.noLoginViewModelProvider = new SwitchingProvider<>(appComponent, this, 69);
        this.onboardingStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 73));
        this.onboardingUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 74));
        this.onboardingViewModelProvider = new SwitchingProvider<>(appComponent, this, 72);
        this.obdeVoStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 76));
        this.obdeVoStateStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 79));
        this.obdeVoStateRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 78));
        this.purchaseTextProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 81));
        this.purchaseProductMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 80));
        this.obdeVoUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 77));
        this.obdeVoViewModelProvider = new SwitchingProvider<>(appComponent, this, 75);
        this.postStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 83));
        this.postStateStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 86));
        this.postStateRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 85));
        this.postCacheStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 88));
        this.postCacheRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 87));
        // Built by case 90 in the same way as purchaseTextProvider, but it is a field of its own,
        // so the post and purchase text mappers are two different objects.
        this.postIdTextProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 90));
        this.pelraTecMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 89));
        this.carouselAssetMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 91));
        this.pelraTecAdjustmentsMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 93));
        this.postCarouselItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 92));
        this.carouselAssetFromAssetMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 94));
        this.postUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 84));
        this.postViewModelProvider = new SwitchingProvider<>(appComponent, this, 82);
        this.privateAccountStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 96));
        this.privateAccountViewModelProvider = new SwitchingProvider<>(appComponent, this, 95);
        this.rateUsStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 98));
        this.rateUsUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 99));
        this.rateUsViewModelProvider = new SwitchingProvider<>(appComponent, this, 97);
        this.readWritePermissionStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 101));
        this.readWritePermissionViewModelProvider = new SwitchingProvider<>(appComponent, this, 100);
        this.rootStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 103));
        this.rootUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 104));
        this.rootViewModelProvider = new SwitchingProvider<>(appComponent, this, 102);
        this.saveShareStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 106));
        this.saveShareStateStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 109));
        this.saveShareStateRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 108));
        this.saveShareCarouselMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 110));
        this.saveShareUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 107));
        this.saveShareViewModelProvider = new SwitchingProvider<>(appComponent, this, 105);
        this.settingsStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 112));
        this.settingsUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 113));
        this.settingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 111);
        this.subscriptionsMainStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 115));
        this.subscriptionsMainStateStore = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 118));
        // Case 117 returns the app component's appSettings. This DoubleCheck keeps whatever the
        // first call returned, even if the component's provider would return another object later.
        this.subscriptionsMainStateRepository = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 117));
        this.toSubscriptionsMainItemMapper = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 119));
        this.subscriptionsMainUseCase = DoubleCheck.provider(new SwitchingProvider<>(appComponent, this, 116));
        this.subscriptionsMainViewModelProvider = new SwitchingProvider<>(appComponent, this, 114);
    }

    /**
     * Each call builds a new map from the same 25 provider fields. No view model is created here.
     * One is made only when a caller calls get() on an entry, and a new one on each such call.
     */
    @Override
    public final Map<String, Provider<ViewModel>> viewModelMap() {
        // The argument is the builder's size hint and equals the number of put calls below. Adding
        // a view model takes a field, a constructor line, a case in the switch and a put here.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(25);
        // Keys are fully qualified class names written as strings, so each must match its view
        // model's class exactly. A lookup under a name with no key returns no provider.
        builder.put("io.selvimex.inpreview.accountpicker.presentation.viewmodel.AccountPickerViewModel", this.accountPickerViewModelProvider);
        builder.put("io.selvimex.inpreview.apierror.presentation.viewmodel.ApiErrorViewModel", this.apiErrorViewModelProvider);
        builder.put("io.selvimex.inpreview.authtype.presentation.viewmodel.AuthTypeViewModel", this.authTypeViewModelProvider);
        builder.put("io.selvimex.inpreview.garvevel.presentation.viewmodel.GarveVelViewModel", this.garveVelViewModelProvider);
        builder.put("io.selvimex.inpreview.caption.presentation.viewmodel.CaptionViewModel", this.captionViewModelProvider);
        builder.put("io.selvimex.inpreview.developermenuinfo.presentation.viewmodel.GarneMexInfoViewModel", this.garneMexInfoViewModelProvider);
        builder.put("io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel", this.garneMexViewModelProvider);
        builder.put("io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel", this.feedViewModelProvider);
        builder.put("io.selvimex.inpreview.help.presentation.viewmodel.HelpViewModel", this.helpViewModelProvider);
        builder.put("io.selvimex.inpreview.hidden.presentation.viewmodel.SoldaNoViewModel", this.soldaNoViewModelProvider);
        builder.put("io.selvimex.inpreview.instagramerror.presentation.viewmodel.InstagramErrorViewModel", this.instagramErrorViewModelProvider);
        builder.put("io.selvimex.inpreview.instagramlogin.presentation.viewmodel.InstagramLoginViewModel", this.instagramLoginViewModelProvider);
        builder.put("io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel", this.limitedTimeOfferViewModelProvider);
        // This key uses a different package prefix from the others and matches the import of
        // MoreAppsViewModel, not the pattern of the surrounding keys.
        builder.put("io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel", this.moreAppsViewModelProvider);
        builder.put("io.selvimex.inpreview.nologin.presentation.viewmodel.NoLoginViewModel", this.noLoginViewModelProvider);
        builder.put("io.selvimex.inpreview.onboarding.presentation.viewmodel.OnboardingViewModel", this.onboardingViewModelProvider);
        builder.put("io.selvimex.inpreview.obdevo.presentation.viewmodel.ObdeVoViewModel", this.obdeVoViewModelProvider);
        builder.put("io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel", this.postViewModelProvider);
        builder.put("io.selvimex.inpreview.privateaccount.presentation.viewmodel.PrivateAccountViewModel", this.privateAccountViewModelProvider);
        builder.put("io.selvimex.inpreview.rateus.presentation.viewmodel.RateUsViewModel", this.rateUsViewModelProvider);
        builder.put("io.selvimex.inpreview.readwritepersmission.presentation.viewmodel.ReadWritePermissionViewModel", this.readWritePermissionViewModelProvider);
        builder.put("io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel", this.rootViewModelProvider);
        builder.put("io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel", this.saveShareViewModelProvider);
        builder.put("io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel", this.settingsViewModelProvider);
        builder.put("io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel", this.subscriptionsMainViewModelProvider);
        // Returns what MapBuilder produced from these entries. The values are the
        // SwitchingProvider fields themselves, so callers always receive providers and never
        // instances.
        return builder.build();
    }

    /**
     * Each static accessor returns the cached field as a raw Provider. Cases 77 to 97 go through
     * these accessors and cast the result back, so a cast that does not fit the object the field
     * builds throws ClassCastException at that call.
     */
    public static Provider getObdeVoStateRepository(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.obdeVoStateRepository;
    }

    /**
     * Read by case 78, so the state access built there wraps the single draft state (79) of this
     * factory.
     */
    public static Provider getObdeVoStateStore(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.obdeVoStateStore;
    }

    /**
     * Case 82 reads priviDorStore through this accessor. PostViewModel and FeedViewModel
     * therefore take their picker store from the same field, id 25.
     */
    public static Provider getPriviDorStore(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.priviDorStore;
    }

    /**
     * Read by case 84. The repository's first get() runs case 87, which builds the cache store
     * (88) through getPostCacheStore.
     */
    public static Provider getPostCacheRepository(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postCacheRepository;
    }

    public static Provider getPostCacheStore(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postCacheStore;
    }

    /**
     * Read by case 82 only, so the post view model's form (83) is built on the first post view
     * model request.
     */
    public static Provider getPostStore(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postStore;
    }

    /**
     * Read by case 82. Its first get() runs case 84, which builds most of the post dependencies in
     * a single pass.
     */
    public static Provider getPostUseCase(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postUseCase;
    }

    /**
     * Read by case 84. The first get() runs case 85, which builds the state store (86) through
     * getPostStateStore.
     */
    public static Provider getPostStateRepository(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postStateRepository;
    }

    public static Provider getPostStateStore(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postStateStore;
    }

    /**
     * Read by case 95 only. Each PrivateAccountViewModel from one factory receives the same form
     * (96).
     */
    public static Provider getPrivateAccountStore(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.privateAccountStore;
    }

    /**
     * Cases 98 and 99 build the rate-us store and use case. Case 97 reads both through these two
     * accessors.
     */
    public static Provider getRateUsStore(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.rateUsStore;
    }

    public static Provider getRateUsUseCase(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.rateUsUseCase;
    }

    /**
     * Case 31 reads this field directly and case 91 reads it through here. The feed's gallery
     * mapper and the post's carousel asset mapper therefore share one media type mapper.
     */
    public static Provider getAssetMediaTypeMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.assetMediaTypeMapper;
    }

    public static Provider getCarouselAssetFromAssetMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.carouselAssetFromAssetMapper;
    }

    public static Provider getCarouselAssetMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.carouselAssetMapper;
    }

    /**
     * Read by case 77. Its first get() runs case 80, which pulls the purchase text mapper (81)
     * through getPurchaseTextProvider.
     */
    public static Provider getPurchaseProductMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.purchaseProductMapper;
    }

    public static Provider getPurchaseTextProvider(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.purchaseTextProvider;
    }

    public static Provider getPelraTecAdjustmentsMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.pelraTecAdjustmentsMapper;
    }

    /**
     * Read by case 84. The mapper built by case 89 holds the same cached postIdTextProvider
     * instance that case 84 also receives directly.
     */
    public static Provider getPelraTecMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.pelraTecMapper;
    }

    public static Provider getPostCarouselItemMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postCarouselItemMapper;
    }

    /**
     * Read by both case 84 and case 89, and both receive one instance, because the DoubleCheck
     * wrapper returns whatever its first get() built.
     */
    public static Provider getPostIdTextProvider(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.postIdTextProvider;
    }

    /**
     * The same cached object that case 45 reads through the field itself. Whichever screen asks
     * first triggers case 46.
     */
    public static Provider getSmallPickerItemMapper(ViewModelMapFactory viewModelMapFactory) {
        return viewModelMapFactory.smallPickerItemMapper;
    }

    /**
     * Stands for one id. get() runs the matching case and returns a freshly constructed object
     * without keeping it, so caching comes only from the DoubleCheck wrappers that the factory
     * constructor puts around dependency ids. component supplies app-wide dependencies and module
     * supplies this factory's fields.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final ViewModelMapFactory module;
        /**
         * Fixed at construction. Valid values are 0 to 119 except 40 and 41, and any other value
         * makes get() throw AssertionError.
         */
        public final int id;

        /**
         * Stores the three references without any check, so an id with no case only fails when
         * get() is first called.
         */
        public SwitchingProvider(AppComponent appComponent, ViewModelMapFactory viewModelMapFactory, int id) {
            this.component = appComponent;
            this.module = viewModelMapFactory;
            this.id = id;
        }

        /**
         * The (T) casts are unchecked, so the compiler cannot match a case's result to the field
         * that holds its provider. A mismatch surfaces later as ClassCastException where the value
         * is used. Arguments are evaluated left to right, which fixes the order in which a first
         * call builds nested dependencies.
         */
        @Override
        public final T get() {
            // Ids 0..99 and 100..199 are resolved in two separate switches.
            switch (this.id / 100) {
                // Every inner case either returns or throws. A new inner case that did neither
                // would fall through into the code of the cases after it.
                case 0:
                    switch (this.id) {
                        // Two calls on provider 0 give two AccountPickerViewModel objects. Both
                        // hold the one form and the one interactor cached in fields 1 and 2 of
                        // this factory.
                        case 0:
                            return (T) new AccountPickerViewModel(this.module.accountPickerStore.get(), this.module.accountPickerUseCase.get());
                        case 1:
                            return (T) new app.accountpicker.form.AccountPickerForm();
                        case 2:
                            // Every argument comes from the app component and none from this
                            // factory, so the interactor depends only on app-wide state.
                            return (T) new accountpicker.AccountPickerInteractorImpl(this.component.subscriptionState.get(), this.component.usersActiveEvents.get(), this.component.loginState.get(),
                                    this.component.authRepository.get(), this.component.remoteConfigRepository.get(), this.component.promptState.get(), this.component.usersRepository.get(),
                                    this.component.alarmRepository.get(), this.component.alarmScheduler.get());
                        case 3:
                            return (T) new ApiErrorViewModel(this.module.apiErrorStore.get());
                        case 4:
                            return (T) new errorform.ApiErrorForm();
                        case 5:
                            return (T) new AuthTypeViewModel(this.module.authTypeStore.get(), this.module.authTypeUseCase.get());
                        case 6: {
                            // checkNotNull throws NullPointerException with the message resources
                            // when the component's provider returns null. The failure then appears
                            // here rather than inside the constructor. Cases 18, 24, 25, 45, 63,
                            // 106 and 119 use the same check.
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new app.instagram2.InstagramFeedViewModel(resources);
                        }
                        case 7:
                            return (T) new auth.AuthTypeInteractorImpl(this.component.subscriptionState.get(), this.component.captureControl.get(),
                                    this.component.remoteConfigRepository.get(), this.component.analyticsService.get());
                        case 8:
                            return (T) new GarveVelViewModel(this.module.garveVelStore.get(), this.module.garveVelUseCase.get());
                        case 9:
                            return (T) new app.viewmodel.ObservableViewModel();
                        case 10:
                            // Reads garveVelItemMapper through the module, so the first run of
                            // this case also builds that mapper (11). All other arguments come
                            // from the app component.
                            return (T) new ads.BucketSourceImpl(this.component.feedPickersEvents.get(), this.component.feedPickersEvents.get(), this.component.postPickersEvents.get(),
                                    this.component.postPickersEvents.get(), this.module.garveVelItemMapper.get(), this.component.galleryRepository.get(), this.component.bucketPreferences.get());
                        case 11:
                            // Cases 11, 36, 44, 93 and 110 each build this class with a different
                            // int argument. Each one feeds a separate cached field, so no two of
                            // them share an instance.
                            return (T) new app.mapping.ModelMapper(3);
                        case 12:
                            return (T) new CaptionViewModel(this.module.captionStore.get(), this.module.captionUseCase.get());
                        case 13:
                            return (T) new app.theme.ThemeViewModel();
                        case 14:
                            // On the first run, captionStateRepository runs case 15, which in turn
                            // asks for captionStateStore and runs case 16.
                            return (T) new app.caption.CaptionInteractorImpl(this.component.alarmRepository.get(), this.module.captionStateRepository.get(), this.component.authRepository.get(),
                                    this.component.assetEvents.get());
                        case 15:
                            return (T) new app.counter.CounterImpl(this.module.captionStateStore.get());
                        case 16:
                            return (T) new app.timestamp.TimestampHolderImpl();
                        case 17:
                            return (T) new GarneMexInfoViewModel(this.module.garneMexInfoStore.get(), this.module.garneMexInfoUseCase.get());
                        case 18: {
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new ui.binding.ResourceTextViewModel(resources);
                        }
                        case 19:
                            return (T) new app.paywall.SelnodexPaywallTextSource(this.component.purchasesRepository.get(), this.component.remoteConfigRepository.get());
                        case 20:
                            return (T) new GarneMexViewModel(this.module.garneMexStore.get(), this.module.garneMexUseCase.get());
                        case 21:
                            return (T) new app.prividor.viewstate.PriviDorViewState();
                        case 22:
                            return (T) new app.devmenu2.GarneMexInteractorImpl(this.component.feedOptionEvents.get(), this.component.languageChangedEvents.get(), this.component.themeSettings.get(),
                                    this.component.deviceInfo.get(), this.component.purchasesRepository.get(), this.component.promptState.get(), this.component.remoteConfigRepository.get());
                        case 23:
                            // On the first call the arguments resolve in order: 24, 25, 26, then
                            // 27, which pulls 28 (with 29 and 30), 31 (32), 33 (34), 35 (36), 38
                            // (39) and 37, then 42 (with 43 and 44) and 45 (with 46 and 47). On a
                            // second call all of these are cached, so only the FeedViewModel
                            // itself is new.
                            return (T) new FeedViewModel(this.module.feedStore.get(), this.module.priviDorStore.get(), this.module.feedSupportStore.get(), this.module.feedUseCase.get(), this.module.filtersUseCase.get(), this.module.pickersUseCase.get());
                        case 24: {
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new viewstate.FeedListState(resources);
                        }
                        case 25: {
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new app.picker3.PickerViewModel(resources);
                        }
                        case 26:
                            return (T) new ui.viewstate.ViewStateHolder();
                        case 27:
                            // Apart from the cached fields, this case creates a new
                            // DefaultOutcome, a CollageRepositoryImpl and a ResourceMenuProvider
                            // each time it runs. Because feedUseCase wraps it in DoubleCheck, that
                            // happens once per factory.
                            return (T) new feed.interactor.FeedInteractorImpl(this.component.subscriptionState.get(), this.module.feedItemMapper.get(), this.module.assetFromGalleryMapper.get(),
                                    this.module.assetFromInstagramMapper.get(), this.module.feedNavDataMapper.get(), this.component.galleryRepository.get(), this.component.selectionStore.get(), this.component.alarmRepository.get(),
                                    this.module.feedCacheRepository.get(), this.component.usersRepository.get(), this.component.authRepository.get(), new api.result.DefaultOutcome<>(), this.component.galleryContent.get(),
                                    this.component.readStoragePermissionGranted.get(), this.component.assetEvents.get(),
                                    this.component.badgeStore.get(), this.component.filtersRepository.get(), this.component.badgeEvents.get(),
                                    this.module.collageItemMapper.get(), new app.collage2.CollageRepositoryImpl(this.component.context(), this.component.collageSaveState.get(), this.component.filtersRepository.get(), this.component.galleryRepository.get()), this.component.collageSaveState.get(),
                                    this.component.loginState.get(), this.component.usersActiveEvents.get(), this.component.usersInfoEvents.get(), this.component.supportUpdates.get(),
                                    this.component.feedOptionEvents.get(), this.component.languageChangedEvents.get(), this.component.themeSettings.get(), this.component.resources.get(),
                                    this.component.bootInteractor(), new app.menu.ResourceMenuProvider(this.component.resources.get(), this.component.menuSettings.get()));
                        case 28:
                            // The casts to the raw EntityMapper type drop the generic types. Field
                            // 29 is fetched first, then 30, which fetches 29 again and gets the
                            // cached instance, so both mappers in this object share one
                            // adjustments mapper.
                            return (T) new app.mapper.EntityMapper((app.mapping3.EntityMapper) this.module.feedItemAdjustmentsMapper.get(), (app.mapping3.EntityMapper) this.module.feedCarouselItemMapper.get(), 2);
                        case 29:
                            return (T) new mappers.simple.SimpleMapper(3);
                        case 30:
                            return (T) new mappers.delegating.DelegatingMapper(this.module.feedItemAdjustmentsMapper.get(), 3);
                        case 31:
                            // Wraps the cached media type mapper 32, the same instance that case
                            // 91 reaches through getAssetMediaTypeMapper.
                            return (T) new mappers.delegating.DelegatingMapper(this.module.assetMediaTypeMapper.get(), 2);
                        case 32:
                            return (T) new app.entity.MediaEntityMapper();
                        case 33:
                            return (T) new app.mapping2.ModelMapper(this.module.instagramMediaTypeMapper.get(), 2);
                        case 34:
                            return (T) new app.entity.ExtendedMediaEntityMapper();
                        case 35:
                            return (T) new app.mapping2.ModelMapper(this.module.carouselNavDataMapper.get(), 3);
                        case 36:
                            return (T) new app.mapping.ModelMapper(4);
                        case 37:
                            return (T) new app.mapping2.EntityMapper(3);
                        case 38:
                            // Wraps the cache store (39). Because both are cached, every reader of
                            // feedCacheRepository in one factory sees a single store.
                            return (T) new app.editor.FeedCacheRepositoryImpl(this.module.feedCacheStore.get());
                        case 39:
                            return (T) new feed.cache.FeedCacheStoreImpl();
                        case 42:
                            // If case 27 ran first, feedCacheRepository returns the instance it
                            // already built. Otherwise this call is the one that builds 38 and 39.
                            return (T) new app.feed.filters.FeedFiltersInteractorImpl(this.component.subscriptionState.get(), this.module.filterPackItemMapper.get(), this.module.filterItemMapper.get(),
                                    this.module.feedCacheRepository.get(), this.component.filtersRepository.get());
                        case 43:
                            return (T) new app.mapping.impl.TypedEntityMapper(app.mapping.impl.TypedEntityMapper.KIND_FILTERPACK_TO_FILTERPACKITEM);
                        case 44:
                            return (T) new app.mapping.ModelMapper(5);
                        case 45: {
                            // The resources check runs before any mapper is fetched, so a null
                            // fails before 46 and 47 are built. The ResourceMenuProvider made here
                            // is a separate object from the one case 27 creates.
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new feed.picker.FeedPickersInteractorImpl(this.component.feedPickersEvents.get(), this.module.smallPickerItemMapper.get(), this.module.extendedPickerItemMapper.get(),
                            this.module.assetFromGalleryMapper.get(), this.component.galleryRepository.get(), this.component.selectionStore.get(), this.module.feedCacheRepository.get(),
                            new app.menu.ResourceMenuProvider(resources, this.component.menuSettings.get()));
                        }
                        case 46:
                            return (T) new app.mapping2.EntityMapper(5);
                        case 47:
                            return (T) new app.mapping2.EntityMapper(2);
                        case 48:
                            return (T) new HelpViewModel(this.module.helpStore.get());
                        case 49: {
                            // Throws NullPointerException when the factory was constructed with a
                            // null SavedStateHandle, before any HelpUrl is created.
                            Objects.requireNonNull(this.module.savedStateHandle);
                            return (T) new help.HelpUrl();
                        }
                        case 50:
                            return (T) new SoldaNoViewModel(this.module.soldaNoStore.get(), this.module.soldaNoUseCase.get());
                        case 51:
                            return (T) new hiddenform.HiddenPhotosForm();
                        case 52:
                            // dalteTiaItemMapper runs case 53 on first use, and case 53 in turn
                            // asks for dalteTiaItemAdjustmentsMapper and runs case 54.
                            return (T) new app.hidden.domain.SoldaNoInteractorImpl(this.component.alarmRepository.get(), this.component.authRepository.get(), this.component.badgeStore.get(),
                                    this.component.themeSettings.get(), this.component.galleryRepository.get(), this.component.filtersRepository.get(), this.module.dalteTiaItemMapper.get(),
                                    this.component.assetEvents.get(), this.component.loginState.get());
                        case 53:
                            return (T) new app.mapper.EntityConverter(this.module.dalteTiaItemAdjustmentsMapper.get(), 4);
                        case 54:
                            return (T) new app.mapping2.EntityMapper(4);
                        case 55:
                            return (T) new InstagramErrorViewModel(this.module.instagramErrorStore.get());
                        case 56:
                            return (T) new app.binding2.AppDataBinderMapper();
                        case 57:
                            return (T) new InstagramLoginViewModel(this.module.instagramLoginStore.get(), this.module.instagramLoginUseCase.get());
                        case 58:
                            return (T) new app.auth.InstagramAuthViewModel();
                        case 59:
                            return (T) new app.login.instagram.InstagramLoginInteractorImpl(this.component.loginState.get(), this.component.usersInfoEvents.get(), this.component.usersActiveEvents.get(),
                                    this.component.subscriptionState.get(), this.component.authRepository.get(), this.component.usersRepository.get(), this.component.captureControl.get(),
                                    this.component.remoteConfigRepository.get(), this.component.alarmRepository.get(), this.component.analyticsService.get());
                        case 60:
                            return (T) new LimitedTimeOfferViewModel(this.module.limitedTimeOfferStore.get(), this.module.limitedTimeOfferUseCase.get());
                        case 61:
                            return (T) new app.onboarding.state.OnboardingStateViewModel();
                        case 62:
                            // paywallsState.get() is cast to feed.state.ObservableState, so a
                            // value of another type throws ClassCastException when this use case
                            // is first built. limitedTimeOfferStateRepository pulls 63, and 63
                            // checks resources and then pulls 64.
                            return (T) new alvano.AlvaNoInteractorImpl(this.component.purchasesRepository.get(), this.module.limitedTimeOfferStateRepository.get(), this.component.promptState.get(),
                                    this.component.remoteConfigRepository.get(), this.component.analyticsService.get(), (feed.state.ObservableState) this.component.paywallsState.get(),
                                    this.component.subscriptionState.get(), AppComponent.durationMapper(), AppComponent.trialMapper(), AppComponent.productIdMapper());
                        case 63: {
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new app.pricing2.ResourceSubscriptionInfo(resources, this.module.limitedTimeOfferStateStore.get());
                        }
                        case 64:
                            return (T) new prefs.PreferencesImpl();
                        case 65:
                            return (T) new MoreAppsViewModel(this.module.moreAppsStore.get(), this.module.moreAppsUseCase.get());
                        case 66:
                            return (T) new app.paywall2.PaywallStateHolder();
                        case 67:
                            return (T) new behavior.BehaviorResolverImpl(this.module.moreAppsRepository.get());
                        case 68: {
                            // Takes the context from the app component's context() method instead
                            // of from a provider field.
                            Context context = this.component.context();
                            return (T) new app.moreapps.MoreAppsProvider(context);
                        }
                        case 69:
                            return (T) new NoLoginViewModel(this.module.noLoginStore.get(), this.module.noLoginUseCase.get());
                        case 70:
                            return (T) new app.state4.ObservableState();
                        case 71:
                            // Creates its own DefaultOutcome. Because noLoginUseCase is cached,
                            // that happens once per factory.
                            return (T) new nologin.NoLoginInteractorImpl(this.component.captureControl.get(), this.component.remoteConfigRepository.get(), this.component.usersRepository.get(),
                                    this.component.authRepository.get(), this.component.alarmRepository.get(), this.component.analyticsService.get(), this.component.purchasesRepository.get(),
                                    this.component.loginState.get(), this.component.loginState.get(), this.component.usersActiveEvents.get(), this.component.usersInfoEvents.get(),
                                    this.component.subscriptionState.get(), new api.result.DefaultOutcome<>());
                        case 72:
                            return (T) new OnboardingViewModel(this.module.onboardingStore.get(), this.module.onboardingUseCase.get());
                        case 73:
                            return (T) new app.onboarding.viewmodel.PageState();
                        case 74:
                            return (T) new onboarding.OnboardingTrackerImpl(this.component.appSettings.get(), this.component.remoteConfigRepository.get(), this.component.analyticsService.get());
                        case 75:
                            return (T) new ObdeVoViewModel(this.module.obdeVoStore.get(), this.module.obdeVoUseCase.get());
                        case 76:
                            return (T) new app.obdevo.model.ViewState();
                        case 77:
                            // Goes through the static accessors. getObdeVoStateRepository pulls 78
                            // and with it 79, and getPurchaseProductMapper pulls 80, which pulls
                            // 81 through getPurchaseTextProvider.
                            return (T) new obdevo.interactor.ObdeVoInteractorImpl(this.component.purchasesRepository.get(), this.component.analyticsService.get(),
                                    (app.subscriptions.state.SubscriptionsStateAccess) ViewModelMapFactory.getObdeVoStateRepository(this.module).get(), this.component.promptState.get(),
                                    (app.mapping3.EntityMapper) ViewModelMapFactory.getPurchaseProductMapper(this.module).get(), AppComponent.durationMapper(), AppComponent.trialMapper(), AppComponent.productIdMapper());
                        case 78:
                            return (T) new app.subscriptions.state.SubscriptionsStateAccessImpl((app.draft.DraftState) ViewModelMapFactory.getObdeVoStateStore(this.module).get());
                        case 79:
                            return (T) new app.draft.DraftStateImpl();
                        case 80:
                            return (T) new app.pricing.PeriodPriceMapper((Resources) this.component.resources.get(), (app.mapping3.EntityMapper) ViewModelMapFactory.getPurchaseTextProvider(this.module).get());
                        case 81:
                            return (T) new app.mediamap.MediaEntityMapper((Resources) this.component.resources.get());
                        case 82:
                            // Casts each accessor's raw result back to the parameter type. On a
                            // first call this resolves 83, then 25 unless a feed view model
                            // already built it, then 84.
                            return (T) new PostViewModel((postform.PostForm) ViewModelMapFactory.getPostStore(this.module).get(), (app.picker3.PickerViewModel) ViewModelMapFactory.getPriviDorStore(this.module).get(), (app.post.interactor.ScheduledPostRepository) ViewModelMapFactory.getPostUseCase(this.module).get());
                        case 83:
                            return (T) new postform.PostForm();
                        case 84:
                            // The first run resolves 85 (with 86), 87 (with 88), 89 (with 90), 90
                            // itself, 46, 91 (with 32), 92 (with 93) and 94, each once. Ids
                            // already built for the feed, such as 32 and 46, are reused rather
                            // than built again.
                            return (T) new app.post.interactor.PostInteractorImpl(this.component.alarmRepository.get(), (app.postdraft.PostDraftState) ViewModelMapFactory.getPostStateRepository(this.module).get(),
                                    this.component.deviceInfo.get(), this.component.editStateRepository.get(), this.component.appSettings.get(), this.component.themeSettings.get(),
                                    this.component.usersRepository.get(), this.component.authRepository.get(), this.component.alarmScheduler.get(), this.component.analyticsService.get(),
                                    this.component.notificationSender.get(), this.component.remoteConfigRepository.get(), this.component.promptState.get(), this.component.galleryRepository.get(),
                                    this.component.filtersRepository.get(), this.component.pickersStateRepository.get(), (app.post.cache.PostCacheRepository) ViewModelMapFactory.getPostCacheRepository(this.module).get(),
                                    (app.mapping3.EntityMapper) ViewModelMapFactory.getPelraTecMapper(this.module).get(), (app.mapping3.EntityMapper) ViewModelMapFactory.getPostIdTextProvider(this.module).get(),
                                    (app.mapping3.EntityMapper) ViewModelMapFactory.getSmallPickerItemMapper(this.module).get(), (app.mapping3.EntityMapper) ViewModelMapFactory.getCarouselAssetMapper(this.module).get(),
                                    (app.mapping3.EntityMapper) ViewModelMapFactory.getPostCarouselItemMapper(this.module).get(), (app.mapping3.EntityMapper) ViewModelMapFactory.getCarouselAssetFromAssetMapper(this.module).get(),
                                    this.component.subscriptionState.get(), this.component.postPickersEvents.get(), this.component.assetEvents.get(), this.component.postPickersEvents.get());
                        case 85:
                            return (T) new app.postdraft.PostDraftStateImpl((Resources) this.component.resources.get(), (poststate.PostStateStore) ViewModelMapFactory.getPostStateStore(this.module).get());
                        case 86:
                            return (T) new poststate.PostStateStoreImpl();
                        case 87:
                            return (T) new app.post.cache.PostCacheRepositoryImpl((postcache.PostCacheStore) ViewModelMapFactory.getPostCacheStore(this.module).get());
                        case 88:
                            return (T) new postcache.PostCacheStoreImpl();
                        case 89:
                            return (T) new app.mapping2.ModelMapper((app.mapping3.EntityMapper) ViewModelMapFactory.getPostIdTextProvider(this.module).get(), 4);
                        case 90:
                            return (T) new app.mediamap.MediaEntityMapper((Resources) this.component.resources.get());
                        case 91:
                            // Fields 91 and 92 both hold this class, built with different
                            // arguments, so they are two separate instances. Here the media type
                            // mapper comes with GALLERY, and case 92 passes the adjustments mapper
                            // with CAROUSEL.
                            return (T) new app.mediamap.MediaEntityMapper((app.mapping3.EntityMapper) ViewModelMapFactory.getAssetMediaTypeMapper(this.module).get(), app.mediamap.MediaEntityMapper.GALLERY);
                        case 92:
                            return (T) new app.mediamap.MediaEntityMapper((app.mapping3.EntityMapper) ViewModelMapFactory.getPelraTecAdjustmentsMapper(this.module).get(), app.mediamap.MediaEntityMapper.CAROUSEL);
                        case 93:
                            return (T) new app.mapping.ModelMapper(6);
                        case 94:
                            return (T) new app.mapping.impl.TypedEntityMapper(5);
                        case 95:
                            return (T) new PrivateAccountViewModel((accountform.PrivateAccountForm) ViewModelMapFactory.getPrivateAccountStore(this.module).get());
                        case 96:
                            return (T) new accountform.PrivateAccountForm();
                        case 97:
                            return (T) new RateUsViewModel((app.observable.ObservableState) ViewModelMapFactory.getRateUsStore(this.module).get(), (rateus.RateUsInteractor) ViewModelMapFactory.getRateUsUseCase(this.module).get());
                        case 98:
                            return (T) new app.observable.ObservableState();
                        case 99:
                            return (T) new rateus.RateUsInteractorImpl(this.component.promptState.get());
                        // Ids 40 and 41 land here, and so do negative ids down to -99, because
                        // Java integer division truncates toward zero and gives, for example, -5 /
                        // 100 = 0. AssertionError carries the id as its message.
                        default:
                            throw new AssertionError(this.id);
                    }
                // Covers ids 100 to 199, of which only 100 to 119 have cases.
                case 1:
                    switch (this.id) {
                        case 100:
                            return (T) new ReadWritePermissionViewModel(this.module.readWritePermissionStore.get());
                        case 101:
                            return (T) new app.ui.MainBinding();
                        case 102:
                            return (T) new RootViewModel(this.module.rootStore.get(), this.module.rootUseCase.get());
                        case 103:
                            return (T) new observable.ObservableState();
                        case 104:
                            // DiagnosticsHelper.INSTANCE is passed as a static instance rather
                            // than through a provider, so it is the same object in every factory.
                            return (T) new root.RootInteractorImpl(this.component.loginState.get(), this.component.billingPurchaseEvents.get(), this.component.billingPurchasesCompletedEvents.get(),
                                    this.component.loginState.get(), this.component.usersInfoEvents.get(), this.component.usersActiveEvents.get(), this.component.readStoragePermissionGranted.get(),
                                    this.component.captureControl.get(), this.component.authRepository.get(), this.component.usersRepository.get(), this.component.galleryContentObserver.get(),
                                    this.component.remoteConfigRepository.get(), this.component.promptState.get(), this.component.purchasesRepository.get(), this.component.restoreService.get(),
                                    this.component.analyticsService.get(), this.component.deviceInfo.get(), app.events2.DiagnosticsHelper.INSTANCE);
                        case 105:
                            return (T) new SaveShareViewModel(this.module.saveShareStore.get(), this.module.saveShareUseCase.get());
                        case 106: {
                            // Only resources is checked for null. The context from context() is
                            // passed as it is returned.
                            Context context = this.component.context();
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new imagesave.ImageSaveViewModel(context, resources);
                        }
                        case 107:
                            // Creates a new ReviewManager each time this case runs, which is once
                            // per factory. On the first run saveShareStateRepository pulls 108 and
                            // 109, and saveShareCarouselMapper pulls 110.
                            return (T) new app.saveshare.SaveShareInteractorImpl(this.module.saveShareStateRepository.get(), this.component.filtersRepository.get(), this.component.galleryRepository.get(),
                                    this.component.deviceInfo.get(), this.component.analyticsService.get(), new review.ReviewManager(this.component.promptState.get(), this.component.remoteConfigRepository.get()),
                                    this.component.assetEvents.get(), this.module.saveShareCarouselMapper.get());
                        case 108:
                            return (T) new app.editor2.EditableMediaWrapper(this.module.saveShareStateStore.get());
                        case 109:
                            return (T) new app.media.EditableMediaSource();
                        case 110:
                            return (T) new app.mapping.ModelMapper(7);
                        case 111:
                            return (T) new SettingsViewModel(this.module.settingsStore.get(), this.module.settingsUseCase.get());
                        case 112:
                            return (T) new app.state2.ObservableState();
                        case 113:
                            return (T) new app.badges.BadgeSettingsImpl(this.component.badgeEvents.get(), this.component.badgeStore.get(), this.component.authRepository.get(),
                                    this.component.usersRepository.get(), this.component.deviceInfo.get(), this.component.purchasesRepository.get());
                        case 114:
                            return (T) new SubscriptionsMainViewModel(this.module.subscriptionsMainStore.get(), this.module.subscriptionsMainUseCase.get());
                        case 115:
                            return (T) new state.HeaderState();
                        case 116:
                            // On the first run the module fields resolve in order 118, 117, then
                            // 119. The last of these checks resources before building its mapper.
                            return (T) new subscriptions.SubscriptionsMainInteractorImpl(this.component.purchasesRepository.get(), this.module.subscriptionsMainStateStore.get(),
                                    this.module.subscriptionsMainStateRepository.get(), this.component.promptState.get(), this.component.analyticsService.get(), this.component.paywallsState.get(),
                                    this.component.subscriptionState.get(), this.component.trialState.get(), this.module.toSubscriptionsMainItemMapper.get(), AppComponent.durationMapper(),
                                    AppComponent.trialMapper(), AppComponent.productIdMapper());
                        case 117:
                            // Builds nothing. It hands back the app component's own appSettings
                            // object, which then serves as this factory's state repository.
                            return (T) this.component.appSettings.get();
                        case 118:
                            return (T) new prefs.SubscriptionsPreferencesImpl(this.component.subscriptionState.get());
                        case 119: {
                            Resources resources = this.component.resources.get();
                            Preconditions.checkNotNull(resources, "resources");
                            return (T) new app.mapping2.ModelMapper(resources);
                        }
                        // Ids 120 to 199 reach here because 120 / 100 = 1 but no inner case
                        // matches them.
                        default:
                            throw new AssertionError(this.id);
                    }
                // Ids from 200 up, such as 250 with 250 / 100 = 2, and ids of -100 or below, such
                // as -150 with -150 / 100 = -1, end here.
                default:
                    throw new AssertionError(this.id);
            }
        }
    }
}
