package app.di;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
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
import app.session2.SessionHolder;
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

/**
 * The application's singleton component, written by hand in the form Dagger generates it: one
 * scoped provider per singleton, the static provide methods that the view-model component calls,
 * and the entry points that Hilt's component managers look up.
 */
public final class AppComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        BootReceiverInjector,
        dagger.hilt.internal.GeneratedComponent {
    public final ContextHolder applicationContextModule;
    public final Provider<DataBase> dataBase;
    public final Provider<SharedPreferences> sharedPreferences;
    public final Provider<PrefsStore> prefsStore;
    public final Provider<UserInfoStore> userInfoStore;
    public final Provider<InstagramAccountStore> instagramAccountStore;
    public final Provider<CookieStore> cookieStore;
    public final Provider<BillingCache> billingCache;
    public final Provider<SessionHolder> sessionHolder;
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
    public final Provider<AppInteractor> appInteractor;

    public AppComponent(ContextHolder applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        this.dataBase = DoubleCheck.provider(() -> Room.databaseBuilder(context(), DataBase.class, "inpreview_database")
                .addMigrations(Migration1To2.Companion.getMIGRATION_1_2(), Migration1To3.Companion.getMIGRATION_1_3(),
                        Migration1To4.Companion.getMIGRATION_1_4(), Migration1To5.Companion.getMIGRATION_1_5(),
                        Migration2To3.Companion.getMIGRATION_2_3(), Migration2To4.Companion.getMIGRATION_2_4(),
                        Migration2To5.Companion.getMIGRATION_2_5(), Migration3To4.Companion.getMIGRATION_3_4(),
                        Migration3To5.Companion.getMIGRATION_3_5(),
                        Migration4To5.Companion.getMIGRATION_4_5())
                .build());
        this.sharedPreferences = DoubleCheck.provider(() -> PreferenceManager.getDefaultSharedPreferences(context()));
        this.prefsStore = DoubleCheck.provider(() -> new SharedPrefsStore(context(), sharedPreferences.get()));
        this.userInfoStore = DoubleCheck.provider(() -> new UserInfoStore(prefsStore.get()));
        this.instagramAccountStore = DoubleCheck.provider(() -> new InstagramAccountStore(prefsStore.get()));
        this.cookieStore = DoubleCheck.provider(() -> new CookieStoreImpl(new SessionStateImpl(prefsStore.get())));
        this.billingCache = DoubleCheck.provider(() -> new BillingCacheImpl(prefsStore.get()));
        this.sessionHolder = DoubleCheck.provider(SessionHolder::new);
        this.gson = DoubleCheck.provider(Gson::new);
        this.okHttpClient = DoubleCheck.provider(OkHttpClient::new);
        this.oneLightApi = DoubleCheck.provider(() -> NetworkModule.provideOneLightApi(context().getResources(), okHttpClient.get(), gson.get(), cookieStore.get()));
        // The clients that refresh tokens take the auth repository, which is built from them.
        DelegateFactory<AuthRepository> authRepositoryDelegate = new DelegateFactory<>();
        this.authRepository = authRepositoryDelegate;
        this.purchaseApi = DoubleCheck.provider(() -> NetworkModule.providePurchaseApi(context().getResources(), okHttpClient.get(), gson.get(),
                cookieStore.get(), authRepositoryDelegate));
        this.instagramApi = DoubleCheck.provider(() -> NetworkModule.provideInstagramApi(context().getResources(), okHttpClient.get(), gson.get(), authRepositoryDelegate));
        this.instagramPrivateRepository = DoubleCheck.provider(() -> NetworkModule.provideInstagramPrivateRepository(context().getResources(), okHttpClient.get(), gson.get()));
        DelegateFactory.setDelegate(authRepositoryDelegate, DoubleCheck.provider(() -> new AuthRepositoryImpl(context(), oneLightApi.get(),
                instagramApi.get(), userInfoStore.get(), instagramAccountStore.get())));
        this.remoteConfigRepository = DoubleCheck.provider(() -> new RemoteConfigRepositoryImpl(context(), FirebaseRemoteConfig.getInstance(),
                new PreferencesSubscriptionSettings(prefsStore.get())));
        this.analyticsService = DoubleCheck.provider(() -> new MultiAnalytics(context(), FirebaseAnalytics.getInstance(context())));
        this.alarmRepository = DoubleCheck.provider(() -> provideAlarmRepository(this));
        this.alarmScheduler = DoubleCheck.provider(() -> new AlarmSchedulerImpl(context(), (AlarmManager) context().getSystemService(Context.ALARM_SERVICE)));
        this.notificationSender = DoubleCheck.provider(() -> new ReminderNotifier(context(), NotificationManagerCompat.from(context())));
        this.supportController = DoubleCheck.provider(() -> {
            SupportController controller = new SupportController();
            controller.setUpdateChecker(new SupportUpdatesController(new RequestProvider(), StateFlowKt.MutableStateFlow(0)));
            return controller;
        });
        this.appInteractor = DoubleCheck.provider(() -> new AppInteractorImpl(context(), dataBase, userInfoStore.get(), analyticsService.get(),
                remoteConfigRepository.get()));
    }

    public Context context() {
        return applicationContextModule.context;
    }

    public static AssetDao provideAssetDao(AppComponent component) {
        return component.dataBase.get().getDao();
    }

    /**
     * The asset store of the reminders: the program's kind-selected mappers between DBAsset and
     * Asset, their carousel entries and adjustments, over the database's DAO.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AlarmRepository provideAlarmRepository(AppComponent component) {
        TypedEntityMapper adjustmentsToAsset = new TypedEntityMapper(TypedEntityMapper.KIND_ASSET_ADJ_TO_ENTITY);
        TypedEntityMapper adjustmentsToEntity = new TypedEntityMapper(TypedEntityMapper.KIND_ASSET_ADJ_TO_DB);
        EntityConverter carouselToAsset = new EntityConverter(adjustmentsToAsset, 0);
        EntityConverter carouselToEntity = new EntityConverter(adjustmentsToEntity, 1);
        return new AssetsRepositoryImpl((app.mapping3.EntityMapper) new EntityMapper(adjustmentsToEntity, carouselToEntity, 1),
                (app.mapping3.EntityMapper) carouselToEntity,
                (app.mapping3.EntityMapper) new EntityMapper(adjustmentsToAsset, carouselToAsset, 0),
                provideAssetDao(component));
    }

    public BootInteractor bootInteractor() {
        return new BootInteractorImpl(alarmRepository.get(), authRepository.get(), alarmScheduler.get());
    }

    @Override
    public void injectBootReceiver(BootReceiver receiver) {
        receiver.bootHandler = bootInteractor();
    }

    public void injectInpreviewApplication(InpreviewApplication application) {
        application.interactor = appInteractor.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return () -> new ActivityRetainedComponent(this);
    }

    // root
    public final Provider<watch.SharedEventSource<billing.BillingPurchaseEvent>> billingPurchaseEvents =
            DoubleCheck.provider(watch.SharedEventSource::new);
    public final Provider<watch.SharedEventSource<billing.BillingPurchasesCompletedEvent>> billingPurchasesCompletedEvents =
            DoubleCheck.provider(watch.SharedEventSource::new);
}
