/*
 * Builds and holds the application's long-lived objects. The constructor only wires providers: a
 * DoubleCheck provider runs its lambda on the first get and returns that same instance afterwards.
 * Objects therefore come into being on first use, in the order callers ask for them, not in field
 * order. The retained and activity components reach these providers through their appComponent
 * field, and receivers and the application get theirs through the inject methods. The static
 * methods build new mappers on each call.
 */
package app.di;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.room.Room;

import alarms.AlarmRepository;
import alarms.AssetsRepositoryImpl;
import analytics.AnalyticsService;
import analytics.MultiAnalytics;
import app.account.InstagramAccountStore;
import app.alarm.AlarmScheduler;
import app.alarm.AlarmSchedulerImpl;

import app.asset.db.AssetDao;
import app.asset.migration.Migration1To2;
import app.asset.migration.Migration1To3;
import app.asset.migration.Migration1To4;
import app.asset.migration.Migration1To5;
import app.asset.migration.Migration2To3;
import app.asset.migration.Migration2To4;
import app.asset.migration.Migration2To5;
import app.asset.migration.Migration3To4;
import app.asset.migration.Migration3To5;
import app.asset.migration.Migration4To5;
import app.auth2.AuthRepository;
import app.auth2.AuthRepositoryImpl;
import app.billing.BillingCache;
import app.billing.BillingCacheImpl;
import app.boot.BootInteractor;
import app.boot.BootInteractorImpl;
import app.boot2.BootReceiverInjector;
import app.cookies.CookieStore;
import app.cookies.CookieStoreImpl;
import app.di.module.ContextHolder;
import app.instagram.repository.InstagramPrivateRepository;
import app.mapper.EntityConverter;
import app.mapper.EntityMapper;
import app.mapping.impl.TypedEntityMapper;
import app.network.InstagramApi;
import app.network.OneLightApi;
import app.network.PurchaseApi;
import app.prefs.PrefsStore;
import app.prefs.SharedPrefsStore;
import app.session.SessionStateImpl;
import app.support.AppInteractor;
import app.support.AppInteractorImpl;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import io.PreferencesSubscriptionSettings;
import io.selvimex.android.support.SupportController;
import io.selvimex.inpreview.InpreviewApplication;
import io.selvimex.inpreview.boot.presentation.recivers.BootReceiver;
import io.selvimex.inpreview.database.DataBase;
import javax.inject.Provider;
import kotlinx.coroutines.flow.StateFlowKt;
import network.NetworkModule;
import notification.NotificationSender;
import notification.ReminderNotifier;
import okhttp3.OkHttpClient;
import remoteconfig.settings.RemoteConfigRepository;
import remoteconfig.settings.RemoteConfigRepositoryImpl;
import support.SupportUpdatesController;
import user.prefs.UserInfoStore;
import zendesk.support.RequestProvider;
import api.result.DefaultOutcome;
import app.asset.AssetEvent;
import app.badges.events.BadgeEvent;
import app.badges.store.BadgeStore;
import app.badges.store.BadgeStoreImpl;
import app.cache.InMemoryAssetStore;
import app.capture.CaptureControl;
import app.capture.CaptureControlImpl;
import app.device.DeviceInfo;
import app.device.DeviceInfoImpl;
import app.display.ThemeSettings;
import app.display.ThemeSettingsImpl;
import app.feed.FeedOption;
import app.filters2.AssetsFilterPack;
import app.filters3.FilterRepository;
import app.filters3.FilterRepositoryImpl;
import app.instagram3.InstagramMediaMapper;
import app.instagram3.InstagramPrivateMediaMapper;
import app.login.LoginShownFlagImpl;
import app.purchase.LoadState;
import app.selnodex.SelnodexErrorMapper;
import app.users.repository.UsersRepository;
import app.users.repository.UsersRepositoryImpl;
import billing.BillingPurchaseEvent;
import billing.BillingPurchasesCompletedEvent;
import cache.FiltersCacheImpl;
import cache.UserCacheImpl;
import feed.state.StateHolder;
import registrar.AnalyticsRegistrar;
import restore.RestoreService;
import settings.BucketPreferences;
import settings.BucketPreferencesImpl;
import selection.SelectionStore;
import selection.SelectionStoreImpl;
import android.net.Uri;
import gallery.GalleryRepository;
import gallery.MediaStoreGalleryRepository;
import gallery2.GalleryEvent;
import kotlin.Unit;
import kotlinx.coroutines.channels.ChannelKt;
import login.LoginState;
import pickers.PickersStateRepository;
import pickers.PickersStateRepositoryImpl;
import prompt.PromptState;
import prompt.PromptStateWrapper;
import purchase.PurchaseRepository;
import purchase.PurchasesRepositoryImpl;
import watch.SharedEventSource;

/**
 * The application's singleton component, written by hand in the form Dagger generates it: one
 * scoped provider per singleton, the static provide methods that the view-model component calls,
 * and the entry points that Hilt's component managers look up.
 */
public final class AppComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        BootReceiverInjector, dagger.hilt.internal.GeneratedComponent,
        app.receiver.AlarmReceiverInjector {
    /**
     * Source of context(); every provider that needs the application context reads it from here.
     */
    public final ContextHolder applicationContextModule;
    public final Provider<DataBase> dataBase;
    public final Provider<SharedPreferences> sharedPreferences;
    public final Provider<PrefsStore> prefsStore;
    public final Provider<UserInfoStore> userInfoStore;
    public final Provider<InstagramAccountStore> instagramAccountStore;
    public final Provider<CookieStore> cookieStore;
    public final Provider<BillingCache> billingCache;
    public final Provider<Gson> gson;
    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<OneLightApi> oneLightApi;
    public final Provider<PurchaseApi> purchaseApi;
    public final Provider<InstagramApi> instagramApi;
    public final Provider<InstagramPrivateRepository> instagramPrivateRepository;
    public final Provider<AuthRepository> authRepository;
    public final Provider<RemoteConfigRepository> remoteConfigRepository;
    public final Provider<AnalyticsService> analyticsService;
    public final Provider<AlarmRepository> alarmRepository;
    public final Provider<AlarmScheduler> alarmScheduler;
    public final Provider<NotificationSender> notificationSender;
    public final Provider<SupportController> supportController;
    /** The device's support requests (the support SDK's provider) and the count of their unread replies. */
    public final Provider<RequestProvider> supportRequests = DoubleCheck.provider(RequestProvider::new);
    /**
     * Starts at 0. supportController's update checker is built with this same flow instance.
     */
    public final Provider<kotlinx.coroutines.flow.MutableStateFlow<Integer>> supportUpdates = DoubleCheck.provider(() -> StateFlowKt.MutableStateFlow(0));
    public final Provider<AppInteractor> appInteractor;
    // The app-wide states and event streams: each is the watcher and the emitter of its values.
    public final Provider<Resources> resources;
    public final Provider<StateHolder<LoginState>> loginState;
    public final Provider<StateHolder<Boolean>> subscriptionState;
    public final Provider<StateHolder<Boolean>> trialState;
    public final Provider<StateHolder<LoadState>> paywallsState;
    public final Provider<StateHolder<Boolean>> readStoragePermissionGranted;
    public final Provider<SharedEventSource<Unit>> usersInfoEvents;
    public final Provider<SharedEventSource<Unit>> usersActiveEvents;
    public final Provider<SharedEventSource<AssetEvent>> assetEvents;
    public final Provider<SharedEventSource<GalleryEvent>> feedPickersEvents;
    public final Provider<SharedEventSource<GalleryEvent>> postPickersEvents;
    public final Provider<SharedEventSource<FeedOption>> feedOptionEvents;
    public final Provider<SharedEventSource<Unit>> languageChangedEvents;
    public final Provider<SharedEventSource<BadgeEvent>> badgeEvents;
    public final Provider<SharedEventSource<BillingPurchaseEvent>> billingPurchaseEvents;
    public final Provider<SharedEventSource<BillingPurchasesCompletedEvent>> billingPurchasesCompletedEvents;
    public final Provider<PurchaseRepository> purchasesRepository;
    public final Provider<UsersRepository> usersRepository;
    public final Provider<PromptState> promptState;
    public final Provider<CaptureControl> captureControl;
    public final Provider<DeviceInfo> deviceInfo;
    public final Provider<ThemeSettings> themeSettings;
    public final Provider<BadgeStore> badgeStore;
    public final Provider<GalleryRepository> galleryRepository;
    public final Provider<PickersStateRepository> pickersStateRepository;
    public final Provider<FilterRepository> filtersRepository;
    public final Provider<BucketPreferences> bucketPreferences;
    public final Provider<SelectionStore> selectionStore;
    public final Provider<settings.AppSettings> appSettings;
    public final Provider<app.settings.MenuSettings> menuSettings;
    public final Provider<edit.EditStateRepository> editStateRepository;
    public final Provider<SharedEventSource<Uri>> galleryContent;
    public final Provider<AnalyticsRegistrar> galleryContentObserver;
    public final Provider<RestoreService> restoreService;

    public AppComponent(ContextHolder applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // The Room database file is inpreview_database. The migration set holds a direct step
        // between every pair of versions 1 to 5, ten in all, so each of those versions has a
        // single-step path to any later one.
        this.dataBase = DoubleCheck.provider(() -> Room.databaseBuilder(context(), DataBase.class, "inpreview_database")
                .addMigrations(Migration1To2.Companion.getMIGRATION_1_2(), Migration1To3.Companion.getMIGRATION_1_3(),
                        Migration1To4.Companion.getMIGRATION_1_4(), Migration1To5.Companion.getMIGRATION_1_5(),
                        Migration2To3.Companion.getMIGRATION_2_3(), Migration2To4.Companion.getMIGRATION_2_4(),
                        Migration2To5.Companion.getMIGRATION_2_5(), Migration3To4.Companion.getMIGRATION_3_4(),
                        Migration3To5.Companion.getMIGRATION_3_5(),
                        Migration4To5.Companion.getMIGRATION_4_5())
                .build());
        // One default preferences instance, used by prefsStore, themeSettings, badgeStore and
        // bucketPreferences.
        this.sharedPreferences = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(context()));
        // Many stores below wrap this one prefsStore rather than the raw preferences.
        this.prefsStore = DoubleCheck.provider(() -> new SharedPrefsStore(context(), sharedPreferences.get()));
        this.userInfoStore = DoubleCheck.provider(() -> new UserInfoStore(prefsStore.get()));
        this.instagramAccountStore = DoubleCheck.provider(() -> new InstagramAccountStore(prefsStore.get()));
        // cookieStore and promptState each wrap their own SessionStateImpl over the same
        // prefsStore.
        this.cookieStore = DoubleCheck.provider(() -> new CookieStoreImpl(new SessionStateImpl(prefsStore.get())));
        this.billingCache = DoubleCheck.provider(() -> new BillingCacheImpl(prefsStore.get()));
        // One Gson and one OkHttpClient, passed to each API client and repository built below.
        this.gson = DoubleCheck.provider(Gson::new);
        this.okHttpClient = DoubleCheck.provider(OkHttpClient::new);
        this.oneLightApi = DoubleCheck.provider(() -> NetworkModule.provideOneLightApi(context().getResources(), okHttpClient.get(), gson.get(), cookieStore.get()));
        // The clients that refresh tokens take the auth repository, which is built from them.
        DelegateFactory<AuthRepository> authRepositoryDelegate = new DelegateFactory<>();
        // authRepository is the delegate itself. purchaseApi and instagramApi receive it as a
        // provider, while AuthRepositoryImpl needs instagramApi.get(), and the delegate breaks
        // that cycle. It has no target until setDelegate runs, so a get() on it before then fails.
        this.authRepository = authRepositoryDelegate;
        this.purchaseApi = DoubleCheck.provider(() -> NetworkModule.providePurchaseApi(context().getResources(), okHttpClient.get(), gson.get(),
                cookieStore.get(), authRepositoryDelegate));
        this.instagramApi = DoubleCheck.provider(() -> NetworkModule.provideInstagramApi(context().getResources(), okHttpClient.get(), gson.get(), authRepositoryDelegate));
        // Unlike the two clients above, the private repository gets no auth repository.
        this.instagramPrivateRepository = DoubleCheck.provider(() -> NetworkModule.provideInstagramPrivateRepository(context().getResources(), okHttpClient.get(), gson.get()));
        // Wrapped in DoubleCheck, so the delegate and everything holding it resolve to a single
        // AuthRepositoryImpl.
        DelegateFactory.setDelegate(authRepositoryDelegate, DoubleCheck.provider(() -> new AuthRepositoryImpl(context(), oneLightApi.get(),
                instagramApi.get(), userInfoStore.get(), instagramAccountStore.get())));
        this.remoteConfigRepository = DoubleCheck.provider(() -> new RemoteConfigRepositoryImpl(context(), FirebaseRemoteConfig.getInstance(),
                new PreferencesSubscriptionSettings(prefsStore.get())));
        this.analyticsService = DoubleCheck.provider(() -> new MultiAnalytics(context(), FirebaseAnalytics.getInstance(context())));
        // Through DoubleCheck, the mapper chain of provideAlarmRepository is built once for the
        // whole app.
        this.alarmRepository = DoubleCheck.provider(() -> provideAlarmRepository(this));
        this.alarmScheduler = DoubleCheck.provider(() -> new AlarmSchedulerImpl(context(), (AlarmManager) context().getSystemService(Context.ALARM_SERVICE)));
        this.notificationSender = DoubleCheck.provider(() -> new ReminderNotifier(context(), NotificationManagerCompat.from(context())));
        // The update checker is set inside the provider lambda, so no caller ever gets the
        // controller without it.
        this.supportController = DoubleCheck.provider(() -> {
            SupportController controller = new SupportController();
            controller.setUpdateChecker(new SupportUpdatesController(supportRequests.get(), supportUpdates.get()));
            return controller;
        });
        // This lambda reads purchasesRepository, which is assigned further down. That works
        // because the field is read only on the first get, after the constructor has finished. The
        // database goes in as its provider, so building the interactor does not open it.
        this.appInteractor = DoubleCheck.provider(() -> new AppInteractorImpl(context(), dataBase, userInfoStore.get(), analyticsService.get(),
                remoteConfigRepository.get(), AppComponent.this.purchasesRepository.get()));
        // Not scoped: every get() asks the context for its Resources again.
        this.resources = () -> context().getResources();
        // The initial states are logged out, no subscription, no trial, paywalls EMPTY and storage
        // permission not granted.
        this.loginState = DoubleCheck.provider(() -> new StateHolder<>(LoginState.LOGGED_OUT));
        this.subscriptionState = DoubleCheck.provider(() -> new StateHolder<>(false));
        this.trialState = DoubleCheck.provider(() -> new StateHolder<>(false));
        this.paywallsState = DoubleCheck.provider(() -> new StateHolder<>(LoadState.EMPTY));
        this.readStoragePermissionGranted = DoubleCheck.provider(() -> new StateHolder<>(false));
        this.usersInfoEvents = DoubleCheck.provider(SharedEventSource::new);
        this.usersActiveEvents = DoubleCheck.provider(SharedEventSource::new);
        this.assetEvents = DoubleCheck.provider(SharedEventSource::new);
        // feedPickersEvents and postPickersEvents carry the same event type but are separate
        // instances, so an emit on one never reaches watchers of the other.
        this.feedPickersEvents = DoubleCheck.provider(SharedEventSource::new);
        this.postPickersEvents = DoubleCheck.provider(SharedEventSource::new);
        this.feedOptionEvents = DoubleCheck.provider(SharedEventSource::new);
        this.languageChangedEvents = DoubleCheck.provider(SharedEventSource::new);
        this.badgeEvents = DoubleCheck.provider(SharedEventSource::new);
        this.billingPurchaseEvents = DoubleCheck.provider(SharedEventSource::new);
        this.billingPurchasesCompletedEvents = DoubleCheck.provider(SharedEventSource::new);
        // The paywalls, subscription and trial states passed here are the same singletons other
        // holders read. Both channels are unlimited, so a send never waits for buffer room.
        this.purchasesRepository = DoubleCheck.provider(() -> new PurchasesRepositoryImpl(context(), purchaseApi.get(), billingCache.get(),
                paywallsState.get(), subscriptionState.get(), trialState.get(), new app.mapping2.ProductInfoMapper(
                (app.mapping3.EntityMapper) new app.mapping.ModelMapper(1), new app.mapping2.PeriodDurationMapper(),
                (app.mapping3.EntityMapper) new app.mapping2.ModelMapper(new app.mapping2.PeriodDurationMapper(), 0),
                (app.mapping3.EntityMapper) new app.mapping2.ModelMapper(new app.mapping.ModelMapper(1), 1)), (app.mapping3.EntityMapper) new app.mapping2.EntityMapper(0),
                new SelnodexErrorMapper(), new DefaultOutcome<>(), ChannelKt.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null),
                ChannelKt.Channel(kotlinx.coroutines.channels.Channel.UNLIMITED, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null)));
        // The user cache gets prefsStore and the shared Gson, and the two DefaultOutcome arguments
        // are separate objects.
        this.usersRepository = DoubleCheck.provider(() -> new UsersRepositoryImpl(context().getResources(), gson.get(), instagramApi.get(),
                new InstagramMediaMapper(), new InstagramPrivateMediaMapper(), instagramAccountStore.get(), new UserCacheImpl(prefsStore.get(), gson.get()),
                new DefaultOutcome<>(), instagramPrivateRepository.get(), new DefaultOutcome<>()));
        this.promptState = DoubleCheck.provider(() -> new PromptStateWrapper(new SessionStateImpl(prefsStore.get())));
        this.captureControl = DoubleCheck.provider(() -> new CaptureControlImpl(new LoginShownFlagImpl(prefsStore.get())));
        this.deviceInfo = DoubleCheck.provider(() -> new DeviceInfoImpl(context(), userInfoStore.get()));
        this.themeSettings = DoubleCheck.provider(() -> new ThemeSettingsImpl(sharedPreferences.get()));
        this.badgeStore = DoubleCheck.provider(() -> new BadgeStoreImpl(sharedPreferences.get()));
        // The in-memory asset store is created here and is held only by this repository.
        this.galleryRepository = DoubleCheck.provider(() -> new MediaStoreGalleryRepository(context(), (app.mapping3.EntityMapper) new app.mapping.ModelMapper(0), new InMemoryAssetStore()));
        this.pickersStateRepository = DoubleCheck.provider(PickersStateRepositoryImpl::new);
        // Eleven asset filter packs, each built from a pack name and passed in this order.
        this.filtersRepository = DoubleCheck.provider(() -> new FilterRepositoryImpl(context().getResources(), context(), new FiltersCacheImpl(),
                new AssetsFilterPack(context(), "base"), new AssetsFilterPack(context(), "standard"), new AssetsFilterPack(context(), "retro"),
                new AssetsFilterPack(context(), "portraits"), new AssetsFilterPack(context(), "fashion"), new AssetsFilterPack(context(), "travel"),
                new AssetsFilterPack(context(), "food"), new AssetsFilterPack(context(), "urban"), new AssetsFilterPack(context(), "night"),
                new AssetsFilterPack(context(), "water"), new AssetsFilterPack(context(), "bw")));
        this.bucketPreferences = DoubleCheck.provider(() -> new BucketPreferencesImpl(sharedPreferences.get()));
        // selectionStore is built on the bucketPreferences singleton, so both work over the same
        // preferences.
        this.selectionStore = DoubleCheck.provider(() -> new SelectionStoreImpl(bucketPreferences.get()));
        this.editStateRepository = DoubleCheck.provider(edit.EditStateRepositoryImpl::new);
        this.menuSettings = DoubleCheck.provider(() -> new app.settings.MenuSettingsImpl(context().getResources()));
        // appSettings reads the subscription state, remote config and prompt state singletons.
        this.appSettings = DoubleCheck.provider(() -> new settings.AppSettingsImpl(subscriptionState.get(), remoteConfigRepository.get(), promptState.get()));
        this.galleryContent = DoubleCheck.provider(SharedEventSource::new);
        // The observer gets the galleryContent source, the same instance every other holder of
        // that provider watches.
        this.galleryContentObserver = DoubleCheck.provider(() -> new AnalyticsRegistrar(context(), galleryContent.get()));
        this.restoreService = DoubleCheck.provider(() -> new RestoreService(context(), purchaseApi.get()));
    }

    public Context context() {
        // Every provider's application context comes from the module passed to the constructor.
        return applicationContextModule.context;
    }

    public static AssetDao provideAssetDao(AppComponent component) {
        // Getting the DAO opens the single database through its scoped provider on first use.
        return component.dataBase.get().getDao();
    }

    /**
     * The asset store of the reminders: the program's kind-selected mappers between DBAsset and
     * Asset, their carousel entries and adjustments, over the database's DAO.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AlarmRepository provideAlarmRepository(AppComponent component) {
        // The KIND_ASSET_ADJ_TO_ENTITY mapper feeds the kind-0 converter and mapper, and the
        // KIND_ASSET_ADJ_TO_DB mapper feeds the kind-1 pair, so each pair shares one adjustments
        // mapper. Each call builds a fresh chain.
        TypedEntityMapper adjustmentsToAsset = new TypedEntityMapper(TypedEntityMapper.KIND_ASSET_ADJ_TO_ENTITY);
        TypedEntityMapper adjustmentsToEntity = new TypedEntityMapper(TypedEntityMapper.KIND_ASSET_ADJ_TO_DB);
        EntityConverter carouselToAsset = new EntityConverter(adjustmentsToAsset, 0);
        EntityConverter carouselToEntity = new EntityConverter(adjustmentsToEntity, 1);
        // The repository receives, in this order: the kind-1 mapper, the kind-1 converter, the
        // kind-0 mapper and the DAO.
        return new AssetsRepositoryImpl((app.mapping3.EntityMapper) new EntityMapper(adjustmentsToEntity, carouselToEntity, 1),
                (app.mapping3.EntityMapper) carouselToEntity,
                (app.mapping3.EntityMapper) new EntityMapper(adjustmentsToAsset, carouselToAsset, 0),
                provideAssetDao(component));
    }

    /**
     * The paywalls' product period (product id to period), trial period and product id mappers.
     */
    public static app.mapping3.EntityMapper durationMapper() {
        // These three mappers are new instances on every call.
        return new app.mapping2.EntityMapper(1);
    }

    public static app.mapping3.EntityMapper trialMapper() {
        return (app.mapping3.EntityMapper) new app.mapping.ModelMapper(2);
    }

    public static app.mapping3.EntityMapper productIdMapper() {
        return new TypedEntityMapper(TypedEntityMapper.KIND_SUB_PRODUCT);
    }

    public BootInteractor bootInteractor() {
        // A new interactor on each call, built over the shared singletons.
        return new BootInteractorImpl(alarmRepository.get(), authRepository.get(), alarmScheduler.get());
    }

    @Override
    public void injectBootReceiver(BootReceiver receiver) {
        // Each boot receiver that is injected gets its own interactor.
        receiver.bootHandler = bootInteractor();
    }

    public void injectInpreviewApplication(InpreviewApplication application) {
        // The application gets the singleton interactor, so all its holders share one instance.
        application.interactor = appInteractor.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each build gives a new retained component over this one app component.
        return () -> new ActivityRetainedComponent(this);
    }

    // post
    public app.belrevan.BelreVanInteractor belreVanInteractor() {
        // A new interactor on each call, as in bootInteractor; the notification source is made
        // fresh with the application context.
        return new app.belrevan.BelreVanInteractorImpl(notificationSender.get(), alarmRepository.get(), authRepository.get(),
                new app.notification.ReminderNotificationSource(context()), filtersRepository.get());
    }

    @Override
    public void injectAlarmReceiver(io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver receiver) {
        // Each alarm receiver that is injected gets its own interactor.
        receiver.belreVanInteractor = belreVanInteractor();
    }

    // collage
    /** The feed's collage save state: the collage repository emits it, the feed interactor watches it. */
    public final Provider<SharedEventSource<app.collage.SaveStatus>> collageSaveState = DoubleCheck.provider(SharedEventSource::new);
}
