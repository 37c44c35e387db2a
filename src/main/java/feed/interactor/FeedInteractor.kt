package feed.interactor

import android.net.Uri
import app.asset.AssetEvent
import app.badges.events.BadgeEvent
import app.feed4.FeedItem
import app.share.SaveShareNavData
import kotlinx.coroutines.flow.Flow
import app.feed.FeedOption
import login.LoginState
import result.BillingResult2

/**
 * The feed screen's data: the user's planned photos from the device gallery beside the posts
 * already on Instagram, kept in the feed cache and stored in the asset store.
 */
interface FeedInteractor {
    /** Scans the device gallery and, when the cache is empty, fills it from the asset store. */
    suspend fun loadGallery()

    /** Reads the user's Instagram posts into the feed; without [refresh] cached posts are kept. */
    suspend fun loadInstagram(refresh: Boolean): BillingResult2<Unit>

    /** Stores the cached feed for the current user; [galleryOnly] leaves Instagram posts out. */
    suspend fun syncDbWithCache(galleryOnly: Boolean)

    /** Shows the gallery photo [id] in the feed's focused place and returns the feed. */
    suspend fun assetsForId(id: Long): List<FeedItem>

    /** The visible feed in its order; [galleryOnly] leaves Instagram posts out. */
    suspend fun feedItems(galleryOnly: Boolean): List<FeedItem>

    suspend fun hiddenCount(): Int

    /** The photo in the feed's focused place, and [asset] put into the feed at its own position (the others move one place on). */
    suspend fun currentAsset(): app.asset.Asset?

    suspend fun insertAsset(asset: app.asset.Asset)

    fun isSubscribed(): Boolean

    fun subscriptionFlow(): Flow<Boolean>

    /** Moves the item at feed index [fromIndex] to [toIndex] and stores the new order. */
    suspend fun moveItem(fromIndex: Int, toIndex: Int)

    /** Hides the item at feed [position] and stores it as hidden. */
    suspend fun hideAsset(position: Int)

    /** Removes the item at feed [position] from the feed and its store. */
    suspend fun removeAsset(position: Int)

    /** Whether the feed holds a single item. */
    suspend fun isSingleAsset(): Boolean

    /** What the save/share dialog needs of the feed [item]. */
    fun toShareData(item: FeedItem): SaveShareNavData

    /** Reads the feed cache again from the asset store, keeping the cached items it does not hold. */
    suspend fun reloadFromStore()

    /** The asset store's changes made by the other screens (post, caption, save/share, hidden photos). */
    val assetEvents: Flow<AssetEvent>

    val isSignedIn: Boolean

    /** Each change of a feed badge's settings switch. */
    fun settingsFlow(): Flow<BadgeEvent>

    /** Each change of the device's images, as its uri. */
    val galleryContent: Flow<Uri>

    /** Whether the storage permission is granted, as the start reports it. */
    fun permissionFlow(): Flow<Boolean>

    /** Saves the feed's [items] as one collage image to the device's photos; [scope] runs the image loads. */
    suspend fun applyToolbarItems(items: List<Any?>, scope: kotlinx.coroutines.CoroutineScope)

    /** The collage's save state: SAVING, then SAVED or ERROR. */
    val collageSaveState: Flow<app.collage.SaveStatus>

    /** The login state: a sign-in, a log-out, or the last account logged out to the anonymous feed. */
    val loginState: Flow<LoginState>

    /** Each change of the active account (another account signed in, or one logged out while others remain). */
    fun usersActiveFlow(): Flow<Unit>

    /** Each change of the accounts' info. */
    fun usersInfoFlow(): Flow<Unit>

    /** Reads the stored accounts' names again from the photo service. */
    suspend fun updateUsersInfo()

    /** The support requests' unread replies, as the support controller counts them; [currentSize] is the last count. */
    fun supportCountFlow(): Flow<Int>

    fun currentSize(): Int

    /** Whether the feed is the subscribed one (its menu without the premium row). */
    fun feedType(): Boolean

    /** The developer menu's feed options (show the feed's numbers). */
    val garneMex: Flow<FeedOption>

    /** Each language change made in the developer menu; [currentLanguage] and [languageCode] are the new one. */
    val garneMexLanguage: Flow<Unit>

    val currentLanguage: String

    val languageCode: String

    /** Sets the language of the texts the feed builds (its menu rows). */
    fun applyLanguage(code: String)

    /** The posts leave the feed cache (the account they were fetched for is no longer signed in or active). */
    suspend fun clearFeed()

    /** The feed cache becomes the active account's stored feed: another account's photos leave it. */
    suspend fun loadAccountFeed()

    /** The menu sheet's rows: the premium row while not [isPremium], the support row with [supportCount] unread replies. */
    fun toolbarItems(isPremium: Boolean, supportCount: Int): List<app.category.CategoryItem>

    /** Sets the reminders of the scheduled photos again. */
    suspend fun setupAlarms()
}
