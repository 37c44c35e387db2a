/*
 * Supplies the factory methods for the post creation flow's dependency graph: methods that take
 * arguments pass them to Checks.checkParameterNotNull, then return a new concrete object behind an
 * interface or base type, such as PostCacheRepositoryImpl for PostCacheRepository.
 * provideCreatePostRepository is the largest and hands twenty-seven collaborators to
 * PostInteractorImpl, six of them EntityMappers and two EventEmitters. The class holds no state,
 * so the methods can be called in any order, and every method except provideContext builds a new
 * object on each call.
 */
package app.di.module;

import android.content.Context;
import android.content.res.Resources;

import java.util.Objects;

import alarms.AlarmRepository;
import analytics.AnalyticsService;
import app.auth2.AuthRepository;
import cachestore.PostCacheStore;
import checks.Checks;
import app.device.DeviceInfo;
import app.display.ThemeSettings;
import app.draft.DraftState;
import editstate.EditStateRepository;
import events.EventEmitter;
import app.filters3.FilterRepository;
import forms.PrivateAccountForm;
import gallery.GalleryRepository;
import inject.ModuleFactory;
import app.post.interactor.PostInteractorImpl;
import app.post.interactor.ScheduledPostRepository;
import app.mapping3.EntityMapper;
import app.mediamap.MediaEntityMapper;
import merging.MergingMapper;
import models.ModelMapper;
import notification.NotificationSender;
import observable.ObservableState;
import pickers.PickersStateRepository;
import app.post.cache.PostCacheRepository;
import app.post.cache.PostCacheRepositoryImpl;
import app.postdraft.PostDraftState;
import prefs.PreferencesAccess;
import prefs.PreferencesAccessImpl;
import prompt.PromptState;
import remoteconfig.settings.RemoteConfigRepository;
import app.alarm.AlarmScheduler;
import settings.AppSettings;
import app.prefs.PrefsStore;
import app.subscriptions.state.SubscriptionsStateAccess;
import app.subscriptions.state.SubscriptionsStateAccessImpl;
import subscriptionwatch.SubscriptionStateWatcher;
import app.mapping.impl.TypedEntityMapper;
import app.users.repository.UsersRepository;
import watch.WatchedSource;
import app.watchers.ConfiguredWatcherSmall;

public final class PostModule implements ModuleFactory {

    /**
     * Wraps the watched source in ConfiguredWatcherSmall with the fixed second argument 2 and
     * exposes it only as an EventEmitter.
     */
    public static EventEmitter provideWatcherEmitter(WatchedSource watcher) {
        Checks.checkParameterNotNull(watcher, "watcher");
        return new ConfiguredWatcherSmall(watcher, 2);
    }

    /**
     * This provider and the next two share one pattern: check the single argument, wrap it in the
     * matching Impl class and return the interface type, so consumers never depend on the
     * implementation.
     */
    public static SubscriptionsStateAccess provideObdeVoStateStore(DraftState obdeVoStateStore) {
        Checks.checkParameterNotNull(obdeVoStateStore, "obdeVoStateStore");
        return new SubscriptionsStateAccessImpl(obdeVoStateStore);
    }

    public static PreferencesAccess providePreferencesStore(PrefsStore preferencesStore) {
        Checks.checkParameterNotNull(preferencesStore, "preferencesStore");
        return new PreferencesAccessImpl(preferencesStore);
    }

    public static PostCacheRepository providePostCacheStore(PostCacheStore postCacheStore) {
        Checks.checkParameterNotNull(postCacheStore, "postCacheStore");
        return new PostCacheRepositoryImpl(postCacheStore);
    }

    /**
     * PostInteractorImpl receives its arguments by position, and six of them share the
     * EntityMapper type while two share the EventEmitter type, so swapping any two of those still
     * compiles but wires the wrong collaborator.
     */
    public static ScheduledPostRepository provideCreatePostRepository(
            AlarmRepository postRepository,
            PostDraftState postStateRepository,
            DeviceInfo deviceInfo,
            EditStateRepository editStateRepository,
            AppSettings appSettings,
            ThemeSettings themeSettings,
            UsersRepository usersRepository,
            AuthRepository authRepository,
            AlarmScheduler alarmRepository,
            NotificationSender notificationsRepository,
            RemoteConfigRepository remoteConfigRepository,
            AnalyticsService analyticsService,
            PromptState promptState,
            GalleryRepository galleryRepository,
            FilterRepository filtersRepository,
            PickersStateRepository pickersStateRepository,
            PostCacheRepository postCacheRepository,
            EntityMapper toPelraTecFromAsset,
            EntityMapper toScheduleDateTimeFromTimestamp,
            EntityMapper toSmallPickerItem,
            EntityMapper toCarouselAssetFromGalleryAsset,
            EntityMapper toPostCarouselItemFromAsset,
            EntityMapper toCarouselAssetFromAsset,
            SubscriptionStateWatcher subscriptionStateWatcher,
            WatchedSource pickersStateWatcher,
            EventEmitter assetEventEmitter,
            EventEmitter postPickersStateEmitter) {

        // Ten parameters pass through without a check: postRepository, deviceInfo,
        // editStateRepository, appSettings, themeSettings, usersRepository, authRepository,
        // remoteConfigRepository, analyticsService and promptState.
        Checks.checkParameterNotNull(postStateRepository, "postStateRepository");
        Checks.checkParameterNotNull(alarmRepository, "alarmRepository");
        Checks.checkParameterNotNull(notificationsRepository, "notificationsRepository");
        Checks.checkParameterNotNull(galleryRepository, "galleryRepository");
        Checks.checkParameterNotNull(filtersRepository, "filtersRepository");
        Checks.checkParameterNotNull(pickersStateRepository, "pickersStateRepository");
        Checks.checkParameterNotNull(postCacheRepository, "postCacheRepository");
        Checks.checkParameterNotNull(toPelraTecFromAsset, "toPelraTecFromAsset");
        Checks.checkParameterNotNull(toScheduleDateTimeFromTimestamp, "toScheduleDateTimeFromTimestamp");
        Checks.checkParameterNotNull(toSmallPickerItem, "toSmallPickerItem");
        Checks.checkParameterNotNull(toCarouselAssetFromGalleryAsset, "toCarouselAssetFromGalleryAsset");
        Checks.checkParameterNotNull(toPostCarouselItemFromAsset, "toPostCarouselItemFromAsset");
        Checks.checkParameterNotNull(toCarouselAssetFromAsset, "toCarouselAssetFromAsset");
        Checks.checkParameterNotNull(subscriptionStateWatcher, "subscriptionStateWatcher");
        Checks.checkParameterNotNull(pickersStateWatcher, "pickersStateWatcher");
        Checks.checkParameterNotNull(assetEventEmitter, "assetEventEmitter");
        Checks.checkParameterNotNull(postPickersStateEmitter, "postPickersStateEmitter");

        // The constructor order differs from the parameter list: analyticsService comes before
        // notificationsRepository and remoteConfigRepository here, while the method takes it after
        // them, so keep both orders in mind when either signature changes.
        return new PostInteractorImpl(
                postRepository,
                postStateRepository,
                deviceInfo,
                editStateRepository,
                appSettings,
                themeSettings,
                usersRepository,
                authRepository,
                alarmRepository,
                analyticsService,
                notificationsRepository,
                remoteConfigRepository,
                promptState,
                galleryRepository,
                filtersRepository,
                pickersStateRepository,
                postCacheRepository,
                toPelraTecFromAsset,
                toScheduleDateTimeFromTimestamp,
                toSmallPickerItem,
                toCarouselAssetFromGalleryAsset,
                toPostCarouselItemFromAsset,
                toCarouselAssetFromAsset,
                subscriptionStateWatcher,
                pickersStateWatcher,
                assetEventEmitter,
                postPickersStateEmitter
        );
    }

    /**
     * This is the only mapper provider that needs an Android object, and the Resources argument is
     * checked before MediaEntityMapper is built.
     */
    public static EntityMapper provideResourceMapper(Resources resources) {
        Checks.checkParameterNotNull(resources, "resources");
        return new MediaEntityMapper(resources);
    }

    /**
     * Depends on another EntityMapper, which it wraps in MergingMapper with the fixed argument 4,
     * so the schedule mapper has to be available before this provider can run.
     */
    public static EntityMapper provideScheduleMapper(EntityMapper toScheduleDateTimeFromTimestamp) {
        Checks.checkParameterNotNull(toScheduleDateTimeFromTimestamp, "toScheduleDateTimeFromTimestamp");
        return new MergingMapper(toScheduleDateTimeFromTimestamp, 4);
    }

    /**
     * This provider and the next differ only in the int passed to TypedEntityMapper, 0 here and 5
     * there, and both results have the type EntityMapper.
     */
    public static EntityMapper provideZeroOffsetMapper() {
        return new TypedEntityMapper(0);
    }

    public static EntityMapper provideFiveOffsetMapper() {
        return new TypedEntityMapper(5);
    }

    /**
     * ModelMapper is built with 0 and is also returned as an EntityMapper.
     */
    public static EntityMapper provideZeroIndexMapper() {
        return new ModelMapper(0);
    }

    /**
     * This provider and the next take no arguments and return a new instance on every call, with
     * no caching here.
     */
    public static PrivateAccountForm provideSimpleMapper() {
        return new PrivateAccountForm();
    }

    public static ObservableState provideSimpleStore() {
        return new ObservableState();
    }

    /**
     * Unwraps the context held by ContextHolder: a null holder throws NullPointerException on the
     * field read, and a null context throws it at requireNonNull with the message below.
     */
    public static Context provideContext(ContextHolder holder) {
        Context context = holder.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
