/*
 * Carries out the feed screen's operations by combining the feed cache with the gallery, the
 * account store, the photo service and the settings stores. Reads build feed items from the
 * cache's visible assets in position order. Edits such as moving, hiding and removing change the
 * cache first, then write the whole cached list back to the store for the signed-in user. Writes
 * that replace the cache from another source take cacheLock, so concurrent reads and rewrites of
 * the list do not interleave. Most other members expose a watched source or forward to one
 * repository.
 */
package feed.interactor

import alarms.AlarmRepository
import android.content.res.Resources
import app.boot.BootInteractor
import app.display.ThemeSettings
import app.feed.FeedOption
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import login.LoginState
import android.net.Uri
import api.result.Outcome
import app.asset.Asset
import app.asset.AssetEvent
import app.badges.events.BadgeEvent
import app.badges.store.BadgeStore
import app.filters3.FilterRepository
import app.asset.Source
import app.auth2.AuthRepository
import app.feed4.FeedItem
import app.gallery.GalleryAsset
import app.instagram3.InstagramAsset
import app.mapping3.EntityMapper
import app.share.SaveShareNavData
import app.users.repository.UsersRepository
import feed.cache.repository.FeedCacheRepository
import feed.state.ObservableState
import gallery.GalleryRepository
import result.BillingResult2
import selection.SelectionStore
import watch.WatchedSource

class FeedInteractorImpl(
    private val subscriptionStateWatcher: ObservableState<Boolean>,
    private val toFeedItemFromAsset: EntityMapper<Asset, FeedItem>,
    private val toAssetFromGalleryAsset: EntityMapper<GalleryAsset, Asset>,
    private val toAssetFromInstagramAsset: EntityMapper<InstagramAsset, Asset>,
    private val toSaveShareNavDataFromFeedItem: EntityMapper<FeedItem, SaveShareNavData>,
    private val galleryRepository: GalleryRepository,
    private val pickersStateRepository: SelectionStore,
    private val assetRepository: AlarmRepository,
    private val feedCacheRepository: FeedCacheRepository,
    private val instagramRepository: UsersRepository,
    private val authRepository: AuthRepository,
    private val outcome: Outcome<Unit>,
    galleryContentSource: WatchedSource<Uri>,
    private val storagePermissionState: ObservableState<Boolean>,
    assetEventSource: WatchedSource<AssetEvent>,
    private val badgeStore: BadgeStore,
    private val filtersRepository: FilterRepository,
    private val badgeEventSource: WatchedSource<BadgeEvent>,
    private val toCollageItemFromFeedItem: EntityMapper<FeedItem, app.collage.CollageItem>,
    private val collageRepository: app.collage2.CollageRepository,
    collageSaveStateSource: WatchedSource<app.collage.SaveStatus>,
    private val loginStateWatcher: ObservableState<LoginState>,
    usersActiveSource: WatchedSource<Unit>,
    usersInfoSource: WatchedSource<Unit>,
    private val supportUpdates: StateFlow<Int>,
    feedOptionSource: WatchedSource<FeedOption>,
    languageChangedSource: WatchedSource<Unit>,
    private val themeSettings: ThemeSettings,
    private val resources: Resources,
    private val bootInteractor: BootInteractor,
    private val menuProvider: app.menu.MenuProvider,
) : FeedInteractor {

    override val loginState get() = loginStateWatcher.flow()

    /** The small picker's photo and the store's feed are each read and written back into the cache as one step, so neither undoes the other. */
    private val cacheLock = Mutex()

    private val usersActive = usersActiveSource.watch()

    override fun usersActiveFlow() = usersActive

    private val usersInfo = usersInfoSource.watch()

    override fun usersInfoFlow() = usersInfo

    override suspend fun updateUsersInfo() = instagramRepository.updateUserNames()

    override fun supportCountFlow(): Flow<Int> = supportUpdates

    // The support count's latest value, read from the state flow without suspending.
    override fun currentSize() = supportUpdates.value

    // Gives the same answer as isSubscribed, taken from the subscription state's current value.
    override fun feedType() = isSubscribed()

    override val garneMex = feedOptionSource.watch()

    override val garneMexLanguage = languageChangedSource.watch()

    override val currentLanguage: String get() = Locale.getDefault().displayLanguage

    override val languageCode: String get() = Locale.getDefault().language

    // Forwards the code to the theme settings together with the app resources, so texts built
    // later use it.
    override fun applyLanguage(code: String) = themeSettings.applyLocale(resources, code)

    // The cache's removal of one source's items.
    override suspend fun clearFeed() = feedCacheRepository.insertItem(Source.INSTAGRAM)

    // Replaces the whole cache with the signed-in user's stored items while holding the lock;
    // unlike reloadFromStore, it keeps nothing of the current cache.
    override suspend fun loadAccountFeed() = cacheLock.withLock { feedCacheRepository.saveItems(assetRepository.getAlarmsForAccount(authRepository.getUserId())) }

    // The menu's collage row is always shown.
    override fun toolbarItems(isPremium: Boolean, supportCount: Int) = menuProvider.buildMenuItems(isPremium, supportCount, true)

    override suspend fun setupAlarms() = bootInteractor.setupAssetsScheduleAlarms()

    override val galleryContent = galleryContentSource.watch()

    override val assetEvents = assetEventSource.watch()

    override fun settingsFlow() = badgeEventSource.watch()

    override val isSignedIn get() = authRepository.isAuthenticated()

    override fun permissionFlow() = storagePermissionState.flow()

    override suspend fun loadGallery() {
        // Scans first, so gallery data is fresh before the cache may be filled; a non-empty cache
        // is left as it is.
        galleryRepository.scanMedia()
        // An empty feed is filled from the store, keeping a photo that the small picker put in while the store was read.
        if (feedCacheRepository.getItems().isEmpty()) reloadFromStore()
    }

    override suspend fun loadInstagram(refresh: Boolean): BillingResult2<Unit> {
        // Without refresh, one cached post is enough to skip the network call and report success.
        if (!refresh && feedCacheRepository.getItems().any { it.source == Source.INSTAGRAM }) {
            return outcome.success(Unit)
        }
        // The current subscription state is passed along with the user id to the fetch.
        val result = instagramRepository.fetchUserMedia(authRepository.getUserId(), subscriptionStateWatcher.value())
        // A result without a value becomes a failure carrying its error, and the cache is left
        // untouched.
        val media = result.value ?: return outcome.failure(result.error)
        // The posts follow the planned photos, newest first as the service lists them; in an empty feed the newest is numbered 1, after the small picker's place 0.
        cacheLock.withLock {
            feedCacheRepository.insertItem(Source.INSTAGRAM)
            // Emptiness is checked after the insertItem call and before the merge, so it describes
            // the cache without the fetched posts.
            val empty = feedCacheRepository.getItems().isEmpty()
            feedCacheRepository.mergeAssets(toAssetFromInstagramAsset.convertAll(media).toMutableList())
            if (empty) feedCacheRepository.resetInstagramAssets()
        }
        return outcome.success(Unit)
    }

    override suspend fun syncDbWithCache(galleryOnly: Boolean) {
        // With galleryOnly true, only gallery-sourced assets are written, hidden ones included;
        // with false, every cached asset is written.
        val items = feedCacheRepository.getItems().filter { !galleryOnly || it.source == Source.GALLERY }
        assetRepository.saveAlarms(items, authRepository.getUserId())
    }

    override suspend fun assetsForId(id: Long): List<FeedItem> {
        // getAsset may return null for this pair of ids; the cache is then left unchanged, but the
        // feed is still returned.
        galleryRepository.getAsset(pickersStateRepository.focusedAssetId(), id)?.let {
            cacheLock.withLock { feedCacheRepository.updateAsset(toAssetFromGalleryAsset.convertOne(it)) }
        }
        return feedItems(false)
    }

    override suspend fun feedItems(galleryOnly: Boolean): List<FeedItem> {
        val galleryIds = galleryRepository.getAssetIds()
        val apiKind = instagramRepository.getUserType(authRepository.getUserId())
        // Sorting by position makes the list order match the feed order, whatever order the cache
        // returns.
        val assets = feedCacheRepository.visibleAssets(galleryOnly).sortedBy { it.position }
        // The badges follow the settings' switches, the numbers the developer menu's feed option; a filter's LUT image is looked up by its id.
        val filters = filtersRepository.getFiltersByKey()
        // The whole feed goes along as the list an item is dragged within.
        return assets.map { toFeedItemFromAsset.convertWith8(it, badgeStore.isLocked(), apiKind, badgeStore.isDismissed(), themeSettings.isDarkMode(), galleryIds, filters, null, assets) }
    }

    // Counts hidden items over the full cached list, from both sources.
    override suspend fun hiddenCount(): Int = feedCacheRepository.getItems().count { it.hidden }

    override suspend fun currentAsset() = feedCacheRepository.getCurrentItem()

    override suspend fun insertAsset(asset: Asset) = feedCacheRepository.addAsset(asset)

    override fun isSubscribed(): Boolean = subscriptionStateWatcher.value()

    override fun subscriptionFlow() = subscriptionStateWatcher.flow()

    override suspend fun moveItem(fromIndex: Int, toIndex: Int) {
        feedCacheRepository.updateAssetPosition(fromIndex, toIndex, false)
        // Every edit stores the whole cache, posts included, so the stored order and hidden flags
        // follow the change at once.
        syncDbWithCache(false)
    }

    override suspend fun hideAsset(position: Int) {
        feedCacheRepository.hideAsset(position)
        syncDbWithCache(false)
    }

    override suspend fun removeAsset(position: Int) {
        feedCacheRepository.removeAsset(position)
        syncDbWithCache(false)
    }

    override suspend fun reloadFromStore() {
        // The store is read outside the lock; only combining it with the cache and saving are
        // locked.
        val stored = assetRepository.getAlarmsForAccount(authRepository.getUserId())
        val ids = stored.map { it.uuid }.toSet()
        // Stored items come first, then cached items whose uuid the store lacks. For example,
        // stored [a, b] with cached [b, c] gives [a, b, c], with the stored b replacing the cached
        // one.
        cacheLock.withLock { feedCacheRepository.saveItems(stored + feedCacheRepository.getItems().filter { it.uuid !in ids }) }
    }

    // Counts visible items from both sources, so one planned photo plus one post is not a single
    // asset.
    override suspend fun isSingleAsset(): Boolean = feedCacheRepository.visibleAssets(false).size == 1

    override fun toShareData(item: FeedItem): SaveShareNavData = toSaveShareNavDataFromFeedItem.convertOne(item)

    // The collage has the feed grid's three columns.
    override suspend fun applyToolbarItems(items: List<Any?>, scope: kotlinx.coroutines.CoroutineScope) =
        collageRepository.makeCollage(toCollageItemFromFeedItem.convertAll(items.filterIsInstance<FeedItem>()), 3, scope)

    override val collageSaveState = collageSaveStateSource.watch()
}
