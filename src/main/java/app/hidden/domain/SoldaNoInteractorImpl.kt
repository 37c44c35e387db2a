/*
 * Unhides items through the alarm repository for the current user, then emits an asset event, so
 * listeners hear of the change only after the repository call returns. It also publishes the
 * user's assets as DalteTiaItem lists, sorted by position, filtered by login state and converted
 * by the entity mapper.
 */
package app.hidden.domain

import alarms.AlarmRepository
import app.asset.Asset
import app.asset.AssetEvent
import app.asset.AssetEventType
import app.asset.Source
import app.auth2.AuthRepository
import app.display.ThemeSettings
import app.filters3.FilterRepository
import app.daltetia.DalteTiaItem
import app.login.LoginState
import app.mapping3.EntityMapper
import app.badges.store.BadgeStore
import feed.state.ObservableState
import flow.EventEmitter
import gallery.GalleryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SoldaNoInteractorImpl(private val localDataSource: AlarmRepository,
                                 private val userIdProvider: AuthRepository,
                                 private val preferences: BadgeStore,
                                 private val sessionStore: ThemeSettings,
                                 private val galleryRepository: GalleryRepository,
                                 private val flagsProvider: FilterRepository,
                                 private val photoMapper: EntityMapper<Asset, DalteTiaItem>,
                                 private val eventEmitter: EventEmitter<AssetEvent>,
                                 private val loginState: ObservableState<LoginState>) : SoldaNoInteractor {

    override suspend fun unhideAllPhotos() {
        // Takes only the user id, unlike unhidePhoto, and is paired with the broad UNHIDE_ALL
        // event rather than UNHIDE.
        localDataSource.deleteAlarm(userIdProvider.getUserId())
        eventEmitter.emit(AssetEvent(AssetEventType.UNHIDE_ALL))
    }

    override suspend fun unhidePhoto(id: Long) {
        localDataSource.cancelAlarm(userIdProvider.getUserId(), id)
        eventEmitter.emit(AssetEvent(AssetEventType.UNHIDE))
    }

    /**
     * The user id is read once, when the flow is built, so a later account change does not
     * redirect this stream.
     */
    override fun observeSoldaNo(): Flow<List<DalteTiaItem>> = localDataSource.observeAsset(userIdProvider.getUserId()).map {
        // Brings the mapper's convertAllWith5 into scope; the store and repository values passed
        // to it are read anew on every emission.
        return@map with(photoMapper) {
            it.sortedWith(PhotoDateComparator()).filter {
                // This reads as (not LOGOUT_TO_ANONYMOUS and not LOGGED_OUT) or GALLERY source.
                // After either logout only GALLERY assets remain, so a gallery asset and a
                // non-gallery asset leave just the gallery one.
                loginState.value() != LoginState.LOGOUT_TO_ANONYMOUS && loginState.value() != LoginState.LOGGED_OUT || it.source == Source.GALLERY
            }.let { photos -> convertAllWith5(photos, preferences.isLocked(), preferences.isDismissed(), sessionStore.isDynamicColor(), galleryRepository.getAssetIds(), flagsProvider.getFiltersByKey()) }
        }
    }

    private class PhotoDateComparator : Comparator<Asset> {

        override fun compare(first: Asset, second: Asset): Int {
            return compareValues(first.position, second.position)
        }
    }
}
