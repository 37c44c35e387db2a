/*
 * Manages one post being edited and scheduled. postStateRepository holds the post's key
 * (updatedAt), the draft copy of the post, the caption and the chosen reminder time.
 * postCacheRepository holds the carousel assets being edited and a current position. The stored
 * post is read and written through postRepository under the session user id plus that key. Changes
 * are announced through assetEventEmitter, and reminder alarms are set or cancelled for
 * AlarmReceiver. loadAsset has to set the key before the other post methods run, and
 * observeUploadProgress seeds the draft and the empty cache from the stored post.
 */
package app.post.interactor

import android.graphics.Bitmap
import android.net.Uri
import alarms.AlarmRepository
import analytics.AnalyticsService
import app.alarm.AlarmScheduler
import app.asset.Asset
import app.asset.AssetEvent
import app.asset.AssetEventType
import app.asset.CarouselAsset
import app.auth2.AuthRepository
import app.coroutines.truncateToMinute
import app.device.DeviceInfo
import app.display.ThemeSettings
import app.gallery.GalleryAsset
import app.mapping3.EntityMapper
import app.post.PelraTec
import app.post.cache.PostCacheRepository
import app.postdraft.PostDraftState
import app.filters3.FilterRepository
import settings.AppSettings
import app.users.repository.UsersRepository
import edit.EditStateRepository
import gallery.GalleryRepository
import gallery2.GalleryEvent
import feed.state.ObservableState
import flow.EventEmitter
import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import notification.NotificationSender
import image.ImageSource
import pickers.PickersStateRepository
import post.carousel.PostCarouselItem
import prompt.PromptState
import remoteconfig.settings.RemoteConfigRepository
import watch.WatchedSource

/**
 * Keeps no fields of its own beyond the injected collaborators, so every result is read from or
 * written to them on each call.
 */
class PostInteractorImpl(
    private val postRepository: AlarmRepository,
    private val postStateRepository: PostDraftState,
    private val settingsRepository: DeviceInfo,
    private val editStateRepository: EditStateRepository,
    private val appSettings: AppSettings,
    private val accountRepository: ThemeSettings,
    private val textFormatter: UsersRepository,
    private val userSessionRepository: AuthRepository,
    private val alarmRepository: AlarmScheduler,
    private val analyticsTracker: AnalyticsService,
    private val notificationsRepository: NotificationSender,
    private val shareWindowRepository: RemoteConfigRepository,
    private val shareTimestampRepository: PromptState,
    private val galleryRepository: GalleryRepository,
    private val filtersRepository: FilterRepository,
    private val pickersStateRepository: PickersStateRepository,
    private val postCacheRepository: PostCacheRepository,
    private val toPelraTecFromAsset: EntityMapper<Asset, PelraTec>,
    private val toScheduleDateTimeFromTimestamp: EntityMapper<Long, String>,
    private val toSmallPickerItem: EntityMapper<GalleryAsset, ImageSource>,
    private val toCarouselAssetFromGalleryAsset: EntityMapper<GalleryAsset, CarouselAsset>,
    private val toPostCarouselItemFromCarouselAsset: EntityMapper<CarouselAsset, PostCarouselItem>,
    private val toCarouselAssetFromAsset: EntityMapper<Asset, CarouselAsset>,
    private val subscriptionStateWatcher: ObservableState<Boolean>,
    private val postPickersStateWatcher: WatchedSource<GalleryEvent>,
    private val assetEventEmitter: EventEmitter<AssetEvent>,
    private val postPickersStateEmitter: EventEmitter<GalleryEvent>,
) : ScheduledPostRepository {

    override suspend fun clearDrafts() {
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        // Writing 0L leaves the stored post without a reminder, because startSync and
        // observeUploadProgress treat 0L as no schedule.
        postRepository.updateAlarmTime(userId, timestamp, 0L)
        assetEventEmitter.emit(AssetEvent(AssetEventType.SCHEDULE_TIMESTAMP_CHANGED))
    }

    override fun cancelPendingUploads() {
        // Only logs the cancel action; no cached asset, stored post or alarm is touched.
        analyticsTracker.logAmplitudeEvent(
            "screen_edit_action",
            mapOf("action" to "cancel")
        )
    }

    override fun isScheduled(): Boolean {
        // The result comes only from appSettings.isPremium().
        return appSettings.isPremium()
    }

    override fun isUploadRunning(): Boolean {
        return notificationsRepository.areNotificationsEnabled()
    }

    override suspend fun savePostDraft(asset: CarouselAsset) {
        postCacheRepository.apply {
            // The added asset's position becomes currentPosition, so getPendingCount and the
            // carousel mappings treat it as the current item.
            addAsset(asset)
            currentPosition = asset.position
        }
    }

    override suspend fun deletePostById(id: Int) {
        // currentPosition is left as it was, even if it pointed at the removed asset.
        postCacheRepository.removeAsset(id)
    }

    override suspend fun hasPendingPosts(): Boolean {
        // The cached assets are sorted by position so that the lowest one stands for the primary
        // asset and the rest stand for the carousel.
        val siblings = postCacheRepository.getAssets().sortedBy { it.position }
        val schedule = postStateRepository.schedule
        // Returns true when the draft's url differs from the first cached url, or when its
        // position-sorted carousel differs from the remaining cached assets. For example, urls a,
        // b, c at positions 0, 1, 2 against a draft with url a and carousel [b, c] give false.
        // With no draft and an empty cache, the second test compares null with an empty list and
        // gives true.
        return schedule?.url != siblings.firstOrNull()?.url
                || schedule?.carouselAssets
            ?.sortedBy { it.position } != siblings.drop(1)
    }

    override suspend fun loadPendingPost(): CarouselAsset? {
        // Returns the asset with the highest position, or null when the cache is empty.
        return postCacheRepository.getAssets().maxByOrNull { it.position }
    }

    override suspend fun updateSyncFlags(success: Boolean, caption: Boolean, schedule: Boolean) {
        val status = if (success) "ok" else "fail"
        val adjustments = postStateRepository.schedule?.adjustments
        val changed = adjustments?.let {
            // has_filter is derived from the draft: it is true if any of the eight adjustment
            // fields is set, and false when there is no draft or it has no adjustments.
            it.lutId != null || it.clarity != null || it.contrast != null ||
                    it.exposure != null || it.saturation != null || it.shadows != null ||
                    it.temperature != null || it.vibrance != null
        } ?: false
        analyticsTracker.logAmplitudeEvent(
            "screen_share_action",
            mapOf(
                "has_reminder" to schedule,
                "has_caption" to caption,
                "has_filter" to changed,
                "result" to status,
                "action" to "instagram"
            )
        )
        if (!success) {
            // On failure only the analytics event is logged and no POSTED event is sent.
            return
        }
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        // The POSTED event is built from the stored post, not the draft, so edits that startSync
        // has not saved are not reflected.
        val alarm = postRepository.findAlarm(userId, timestamp)
        val carousel = alarm?.carouselAssets?.isNotEmpty() ?: false
        // A missing post gives position -1, clear true (empty caption), pin false (0L schedule)
        // and carousel false.
        val position = alarm?.position ?: -1
        val clear = (alarm?.caption ?: "").isEmpty()
        val sync = alarm?.timestampSchedule ?: 0L
        // pin is true only for a nonzero schedule later than
        // truncateToMinute(System.currentTimeMillis()).
        val pin = sync != 0L && sync > truncateToMinute(System.currentTimeMillis())
        // a missing post or missing adjustments count as filtered
        val account = !(alarm?.adjustments?.let {
            it.lutId == null && it.clarity == null && it.contrast == null &&
                    it.exposure == null && it.saturation == null && it.shadows == null &&
                    it.temperature == null && it.vibrance == null
        } ?: false)
        assetEventEmitter.emit(
            AssetEvent(
                AssetEventType.POSTED,
                position, clear, pin, account, carousel
            )
        )
    }

    override suspend fun startSync() {
        // Without a draft nothing is stored, emitted or scheduled.
        val post = postStateRepository.schedule ?: return
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        // The insert has to come before resumeQueue, because resumeQueue reads the alarm data back
        // from postRepository and does nothing if none is found.
        postRepository.insertAlarm(
            userId, timestamp, post.id,
            post.timestampCreated, post.timestampAdded,
            post.url, post.bucketId, post.bucketName,
            post.mediaType, post.timestampSchedule, post.caption,
            post.carouselAssets
        )
        assetEventEmitter.emit(AssetEvent(AssetEventType.SCHEDULE_TIMESTAMP_CHANGED))
        // A future schedule sets an alarm; a past or 0L schedule cancels any alarm already set
        // under the same key.
        if (post.timestampSchedule != 0L &&
            post.timestampSchedule > truncateToMinute(System.currentTimeMillis())
        ) resumeQueue()
        else alarmRepository.cancel(postStateRepository.updatedAt, AlarmReceiver::class.java)
    }

    override suspend fun retryPost(index: Int) {
        val sorted = postCacheRepository.getAssets().sortedBy { it.position }
        // index counts into the position-sorted cache, and the position found there is stored.
        // With positions [0, 3, 5], index 1 gives 3, while index 7 or -1 falls back to the highest
        // position, 5.
        postCacheRepository.currentPosition = sorted.getOrNull(index)?.position ?: lastSmallCarouselPosition()
    }

    override suspend fun refreshSchedule() {
        val siblings = postCacheRepository.getAssets().sortedBy { it.position }
        // An empty cache leaves the stored post untouched, and it also guarantees that subList(1,
        // size) below has at least one element.
        val asset = siblings.firstOrNull() ?: return
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        // The lowest-position asset becomes the stored primary asset, and every other cached asset
        // becomes its carousel.
        postRepository.updateAlarm(
            userId, timestamp,
            asset.id, asset.timestampCreated,
            asset.timestampAdded, asset.url,
            asset.bucketId, asset.bucketName,
            asset.mediaType, siblings.subList(1, siblings.size)
        )
        assetEventEmitter.emit(AssetEvent(AssetEventType.CHANGED))
    }

    override fun setRetryCount(count: Int) {
        // The value is stored as-is as a position, not as an index into the sorted list.
        postCacheRepository.currentPosition = count
    }

    override suspend fun attachMediaUris(
        carouselItems: List<PostCarouselItem>
    ): ArrayList<Uri> = carouselItems.mapTo(ArrayList()) {
        saveToPhotos(
            uri = it.uri,
            isVideo = it.videoBadgeVisible,
            lutBitmap = it.adjustments.lutBitmap,
            lutIntensity = it.adjustments.lutIntensity,
            clarity = it.adjustments.clarity,
            contrast = it.adjustments.contrast,
            exposure = it.adjustments.exposure,
            saturation = it.adjustments.saturation,
            shadows = it.adjustments.shadows,
            temperature = it.adjustments.temperature,
            vibrance = it.adjustments.vibrance,
        )
    }

    override suspend fun clearMediaCache() {
        // Only emits the event; nothing is stored.
        assetEventEmitter.emit(AssetEvent(AssetEventType.SCHEDULE_TIMESTAMP_CHANGED))
    }

    override suspend fun resumeQueue() {
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        // The schedule time is not checked here, so callers decide whether the stored time is in
        // the future.
        val asset = postRepository.findAlarm(userId, timestamp) ?: return
        alarmRepository.schedule(
            asset.timestampSchedule, asset.uuid,
            asset.userId, AlarmReceiver::class.java
        )
    }

    override suspend fun hasConnection(): Boolean {
        val siblings = postCacheRepository.getAssets()
        // True when the cache holds zero or one asset.
        return siblings.size < 2
    }

    override fun observeUploadState() = postPickersStateWatcher.asFlow()

    override suspend fun scheduleAt(value: Long) {
        // The picked time is kept for the post and stored on it under the post's key (updatedAt).
        postStateRepository.scheduledTime = value
        // Unlike startSync, this sets no alarm; it only stores the time and announces the change.
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        postRepository.updateAlarmTime(userId, timestamp, value)
        assetEventEmitter.emit(AssetEvent(AssetEventType.SCHEDULE_TIMESTAMP_CHANGED))
    }

    override suspend fun loadCarouselItems(
        excludeOverlay: Boolean
    ): List<PostCarouselItem> {
        // The last argument tells the mapper whether the carousel has more than one asset.
        val sorted = postCacheRepository.getAssets().sortedBy { it.position }
        return toPostCarouselItemFromCarouselAsset.convertAllWith5(
            sorted, postCacheRepository.currentPosition,
            excludeOverlay, filtersRepository.getFiltersByKey(),
            accountRepository.isDarkMode(),
            sorted.size > 1
        )
    }

    override fun pauseQueue() {
        // Only the alarm is cancelled; the time stored on the post is kept.
        alarmRepository.cancel(postStateRepository.updatedAt, AlarmReceiver::class.java)
    }

    override fun startQueue() =
        editStateRepository.startQueue()

    override suspend fun finishUpload() {
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        // Persists the scheduledTime last set by scheduleAt, setLastSyncTime or
        // observeUploadProgress.
        postRepository.updateAlarmTime(
            userId, timestamp,
            postStateRepository.scheduledTime
        )
        assetEventEmitter.emit(AssetEvent(AssetEventType.SCHEDULE_TIMESTAMP_CHANGED))
    }

    override fun resetQueue() {
        // The map's values are ArrayLists, so the "type" list can be added to below; getValue
        // never throws because the key is always present.
        val parameters = arrayListOf("save").run {
            mapOf("action" to this, "type" to arrayListOf<String>())
        }
        // With both caption and schedule changed, type becomes ["caption", "reminder"].
        if (hasDraft()) parameters.getValue("type").add("caption")
        if (isSyncing()) parameters.getValue("type").add("reminder")
        analyticsTracker.logAmplitudeEvent("screen_edit_action", parameters)
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun observeUploadProgress(): Flow<PelraTec> {
        // The user id and key are read once, when the flow is built, so a later loadAsset does not
        // redirect a flow that already exists.
        val userId = userSessionRepository.getUserId()
        val timestamp = postStateRepository.updatedAt
        val flow = postRepository.watchAlarms(userId, timestamp)
        return object : Flow<PelraTec> {
            override suspend fun collect(collector: FlowCollector<PelraTec>) {
                flow.collect(object : FlowCollector<Asset?> {
                    override suspend fun emit(value: Asset?) {
                        // isNew is true only for the emission that seeded the draft, and it is
                        // passed to the mapper or to the default as init.
                        var isNew = false
                        postStateRepository.run {
                            // keep a copy of the loaded post when no draft is set yet
                            if (schedule == null) {
                                isNew = true
                                // Each carousel asset is copied through copy(), so the draft does
                                // not share those element objects with the emitted post.
                                schedule =
                                    value?.copy(
                                        carouselAssets = value.carouselAssets.map { it.copy() })
                                
                            }
                        }
                        // fill an empty cache with the post's primary asset and its carousel
                        val siblings = postCacheRepository.getAssets()
                        // The cache is filled only while it is empty, so later emissions leave
                        // assets already being edited as they are.
                        if (siblings.isEmpty() && value != null) {
                            val data: MutableList<CarouselAsset> = mutableListOf()
                            // The primary asset is converted and added first, followed by the
                            // post's own carousel assets.
                            data.add(toCarouselAssetFromAsset.convertOne(value))
                            data.addAll(value.carouselAssets)
                            postCacheRepository.saveAssets(data)
                        }
                        postStateRepository.run {
                            // The caption is overwritten on every emission, and becomes an empty
                            // string when the post is missing.
                            caption = value?.caption ?: ""
                            val scheduled = value != null && value.timestampSchedule != 0L &&
                                    value.timestampSchedule >
                                    truncateToMinute(System.currentTimeMillis())
                            // Only a future schedule becomes the reminder time shown; the post's
                            // key (updatedAt) stays, as every alarm lookup in this class reads it.
                            if (scheduled) scheduledTime = value?.timestampSchedule ?: 0L
                            // Sharing is turned off when there is no future schedule, while
                            // scheduledTime keeps whatever value it had.
                            setSharingEnabled(scheduled)
                        }
                        collector.emit(
                            value?.let {
                                // The display name re-reads the user id on each emission instead
                                // of using the one captured above.
                                toPelraTecFromAsset.convertWith6(
                                    it,
                                    textFormatter.getDisplayName(
                                        userSessionRepository.getUserId(), isPreviewUser = false
                                    ),
                                    postStateRepository.scheduledTime,
                                    postStateRepository.captionPlaceholder,
                                    galleryRepository.getAssetIds(),
                                    filtersRepository.getFiltersByKey(),
                                    isNew
                                )
                            } ?: PelraTec(
                                scheduleTimestamp = postStateRepository.scheduledTime,
                                scheduleEnabled = false,
                                scheduleDateTime = toScheduleDateTimeFromTimestamp.convertOne(
                                    postStateRepository.scheduledTime
                                ),
                                scheduleMinDateTimeTimestamp = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(9L),
                                caption = "",
                                captionEmpty = true,
                                captionHint = postStateRepository.captionPlaceholder,
                                init = isNew
                            )
                        )
                    }
                })
            }
        }
    }

    override fun observeErrors(): Flow<Boolean> =
        subscriptionStateWatcher.flow()

    override fun setLastSyncTime(value: Long) {
        // Only the in-memory time is set; finishUpload is the method that writes it to the stored
        // post.
        postStateRepository.scheduledTime = value
    }

    override fun isPaused(): Boolean =
        subscriptionStateWatcher.value()

    override fun getNextRunTime(): Long {
        // The album id is checked against the gallery on each call, and getPendingPosts,
        // getStatusMessage and loadPostsSince all use the result.
        val albumId = pickersStateRepository.getSelectedAlbumId()
        // a selected bucket that is gone is released and reported as -1
        if (!galleryRepository.getAlbumIds().contains(albumId)) {
            galleryRepository.release()
            // Callers that go on to query the gallery then receive -1 as the album id.
            return -1L
        }
        return albumId
    }

    override fun isUploading() =
        editStateRepository.isUploading()

    override fun cancelSchedule() =
        editStateRepository.stopQueue()

    override fun trackScreenShown() {
        analyticsTracker.logAmplitudeEvent("screen_edit_shown")
    }

    override fun getAccountName(): String = postStateRepository.caption

    override fun getLastSyncTime(): Long = postStateRepository.updatedAt

    // The post the screen shows: the key that the post's lookups and its alarm read.
    override fun loadAsset(assetId: Long) {
        // Has to run before observeUploadProgress builds its flow, since that method reads the key
        // only once.
        postStateRepository.updatedAt = assetId
    }

    override fun hasMedia() =
        settingsRepository.isInstagramInstalled()

    override fun isRetryAllowed(): Boolean {
        // True only while the offer is enabled and either no first launch is recorded (-1) or time
        // remains. For example, a duration of 86,400,000 ms with a first launch one hour ago
        // leaves 82,800,000 ms, which gives true.
        return shareWindowRepository.isLimitedTimeOfferEnabledText() &&
                (shareTimestampRepository.getFirstLaunchTime() == -1L
                        || (shareWindowRepository.getLimitedTimeOfferDuration()
                        - (System.currentTimeMillis() - shareTimestampRepository.getFirstLaunchTime()) > 0))
    }

    // Returns the current position, which savePostDraft, retryPost and setRetryCount set.
    override fun getPendingCount(): Int = postCacheRepository.currentPosition

    override fun isOnline(): Boolean {
        return editStateRepository.isOnline()
    }

    override fun hasDraft(): Boolean {
        return postStateRepository.hasCaptionChanged
    }

    override suspend fun updateProgress(
        id: Int,
        status: Int
    ) {
        postCacheRepository.updateAssetPosition(id, status)
    }

    override suspend fun uploadMedia(mediaBytes: List<ImageSource>): Int {
        // Returns the index of the item whose assetId equals the current cached asset's id, and 0
        // when no item matches.
        return (mediaBytes.indexOfFirst {
            it.assetId == postCacheRepository.getCurrentAsset()?.id
        }).takeIf { it != -1 } ?: 0
    }

    override fun isSyncing(): Boolean {
        return postStateRepository.hasScheduleChanged
    }

    override fun getPendingPosts(): List<ImageSource> {
        // Assets of the selected album are ordered newest first by timestamp before they are
        // mapped.
        val items = galleryRepository.getAssetsForAlbum(getNextRunTime())
            .sortedByDescending { it.timestamp }
        return toSmallPickerItem.convertAll(items)
    }

    override fun getToken(): String {
        val userId = userSessionRepository.getUserId()
        return textFormatter.getDisplayName(userId, isPreviewUser = false)
    }

    override suspend fun waitForSlot(bucketId: Long) {
        pickersStateRepository.run {
            // The album id is stored before the event is emitted, so anything reacting to
            // BUCKET_SELECTED and calling getNextRunTime sees the new id.
            setSelectedAlbumId(bucketId)
        }
        postPickersStateEmitter.emit(GalleryEvent.BUCKET_SELECTED)
    }

    override suspend fun fetchNextPost(): CarouselAsset? {
        return postCacheRepository.getCurrentAsset()
    }

    override fun getStatusMessage(): String {
        return galleryRepository.getAlbumName(getNextRunTime())
    }

    override suspend fun loadPostsSince(
        ids: Long, excludeOverlay: Boolean,
    ) = mutableListOf<PostCarouselItem>().apply {
        // If the selected album has no asset with this id, the cache is left unchanged and only
        // the current carousel is mapped.
        galleryRepository.getAsset(getNextRunTime(), ids)?.let {
            val entity = toCarouselAssetFromGalleryAsset.convertOne(it)
            postCacheRepository.updateAsset(entity)
        }
        val siblings = postCacheRepository.getAssets().sortedBy { it.position }
        // Produces the same mapping as loadCarouselItems, taken after the cache update above.
        addAll(
            toPostCarouselItemFromCarouselAsset.convertAllWith5(
                siblings,
                postCacheRepository.currentPosition,
                excludeOverlay,
                filtersRepository.getFiltersByKey(),
                accountRepository.isDarkMode(),
                siblings.size > 1
            )
        )
    }

    private suspend fun lastSmallCarouselPosition(): Int {
        // Returns 0 when the cache is empty.
        return postCacheRepository.getAssets().maxByOrNull { it.position }?.position ?: 0
    }

    private suspend fun saveToPhotos(
        uri: Uri,
        isVideo: Boolean,
        lutBitmap: Bitmap?,
        lutIntensity: Float?,
        clarity: Float?,
        contrast: Float?,
        exposure: Float?,
        saturation: Float?,
        shadows: Float?,
        temperature: Float?,
        vibrance: Float?
    ): Uri {
        // Videos are returned unchanged, with no filtering and no new file.
        if (isVideo) return uri
        // A null metadata result throws NullPointerException through !!, and the filtered bitmap
        // is then written to the "Inpreview" folder.
        val bitmap = galleryRepository.getImageMetadata(uri).let {
            filtersRepository.applyFilter(
                it!!, lutBitmap, lutIntensity, clarity,
                contrast, exposure, saturation, shadows,
                temperature, vibrance
            )
        }
        // The path string that saveImage returns is parsed into the returned Uri.
        return Uri.parse(galleryRepository.saveImage(bitmap, folderName = "Inpreview"))
    }
}
