/*
 * Static factory methods that each build and return one app service. Most first pass their
 * arguments to Checks.checkNotNull and then construct a concrete implementation. Three of them
 * wrap a WatchedSource into a StateEmitter, each with its own wrapper class and int argument. Two
 * wrap an EntityMapper in MediaEntityMapper and differ only in that int. The methods keep no
 * state, so each call builds a new object, and any sharing depends on how the caller scopes the
 * result.
 */
package app.di2;

import android.content.res.Resources;

import alarms.AlarmRepository;
import analytics.AnalyticsService;
import api.result.Outcome;
import app.auth2.AuthRepository;
import app.capture.CaptureControl;
import app.draft.DraftState;
import app.draft.DraftStateImpl;
import app.inject.ScopedProvider;
import app.mapping3.EntityMapper;
import app.mediamap.MediaEntityMapper;
import app.postdraft.PostDraftState;
import app.postdraft.PostDraftStateImpl;
import app.users.repository.UsersRepository;
import app.watcher.WatcherAdapter;
import app.watchers.ConfiguredWatcher;
import app.watchers.ConfiguredWatcherSmall;
import checks.Checks;
import feed.state.ObservableState;
import flow.StateEmitter;
import nologin.NoLoginInteractor;
import nologin.NoLoginInteractorImpl;
import postcache.PostCacheStore;
import postcache.PostCacheStoreImpl;
import poststate.PostStateStore;
import prompt.PromptState;
import purchase.PurchaseRepository;
import rateus.RateUsInteractor;
import rateus.RateUsInteractorImpl;
import remoteconfig.settings.RemoteConfigRepository;
import watched.WatchedSource;

public final class AppProvidersModule implements ScopedProvider {

    /**
     * Wraps the watched source in ConfiguredWatcher, constructed with the fixed argument 3. A null
     * watcher fails the check before anything is built.
     */
    public static StateEmitter provideLoginStateEmitter(WatchedSource watcher) {
        Checks.checkNotNull(watcher, "watcher");
        return new ConfiguredWatcher(watcher, 3);
    }

    /**
     * Same pattern as the login emitter, but it uses ConfiguredWatcherSmall with the argument 1.
     */
    public static StateEmitter provideUsersInfoEmitter(WatchedSource watcher) {
        Checks.checkNotNull(watcher, "watcher");
        return new ConfiguredWatcherSmall(watcher, 1);
    }

    /**
     * Forwards all thirteen dependencies to NoLoginInteractorImpl in the order they are declared.
     * Only the last six before outcome are null-checked. Capture, config, user, auth,
     * notifications, analytics and outcome reach the constructor unchecked.
     */
    public static NoLoginInteractor providePurchasesStore(CaptureControl capture, RemoteConfigRepository config,
            UsersRepository user, AuthRepository auth, AlarmRepository notifications, AnalyticsService analytics,
            PurchaseRepository purchasesRepository, StateEmitter loginStateEmitter,
            ObservableState loginStateWatcher, StateEmitter usersActiveEmitter, StateEmitter usersInfoEmitter,
            ObservableState subscriptionStateWatcher, Outcome outcome) {
        Checks.checkNotNull(purchasesRepository, "purchasesRepository");
        Checks.checkNotNull(loginStateEmitter, "loginStateEmitter");
        Checks.checkNotNull(loginStateWatcher, "loginStateWatcher");
        Checks.checkNotNull(usersActiveEmitter, "usersActiveEmitter");
        Checks.checkNotNull(usersInfoEmitter, "usersInfoEmitter");
        Checks.checkNotNull(subscriptionStateWatcher, "subscriptionStateWatcher");
        return new NoLoginInteractorImpl(capture, config, user, auth, notifications, analytics, purchasesRepository,
                loginStateEmitter, loginStateWatcher, usersActiveEmitter, usersInfoEmitter, subscriptionStateWatcher,
                outcome);
    }

    /**
     * Uses WatcherAdapter with the argument 1. It returns the same StateEmitter type as the two
     * other watcher factories, so callers tell them apart only by which provider they use.
     */
    public static StateEmitter provideUsersActiveEmitter(WatchedSource watcher) {
        Checks.checkNotNull(watcher, "watcher");
        return new WatcherAdapter(watcher, 1);
    }

    /**
     * Both arguments are checked before PostDraftStateImpl is built.
     */
    public static PostDraftState providePostDraftStore(Resources resources, PostStateStore postStateStore) {
        Checks.checkNotNull(resources, "resources");
        Checks.checkNotNull(postStateStore, "postStateStore");
        return new PostDraftStateImpl(resources, postStateStore);
    }

    /**
     * This mapper and the adjustments mapper below build the same MediaEntityMapper class. Only
     * the second argument, 0 here and 1 there, tells them apart, so swapping the two values swaps
     * their behaviour.
     */
    public static EntityMapper provideMediaTypeMapper(EntityMapper toAssetMediaTypeFromGalleryAssetType) {
        Checks.checkNotNull(toAssetMediaTypeFromGalleryAssetType, "toAssetMediaTypeFromGalleryAssetType");
        return new MediaEntityMapper(toAssetMediaTypeFromGalleryAssetType, 0);
    }

    public static EntityMapper provideAssetAdjustmentsMapper(EntityMapper toPelraTecAdjustmentsFromAssetAdjustments) {
        Checks.checkNotNull(toPelraTecAdjustmentsFromAssetAdjustments, "toPelraTecAdjustmentsFromAssetAdjustments");
        return new MediaEntityMapper(toPelraTecAdjustmentsFromAssetAdjustments, 1);
    }

    /**
     * Takes no dependencies. Every call returns a fresh DraftStateImpl.
     */
    public static DraftState provideDraftState() {
        return new DraftStateImpl();
    }

    public static PostCacheStore providePostCacheStore() {
        return new PostCacheStoreImpl();
    }

    /**
     * Builds a RateUsInteractorImpl from promptState, which is passed on without a null check.
     */
    public static RateUsInteractor provideStoreMapper(PromptState promptState) {
        return new RateUsInteractorImpl(promptState);
    }
}
