/*
 * Declares operations over scheduled posts, their media and an upload queue. Plain getters and
 * setters sit beside suspend calls that may wait on work. Errors, upload progress and upload state
 * are exposed as three Flow streams that callers collect.
 */
package app.post.interactor

import android.net.Uri
import app.asset.CarouselAsset
import image.ImageSource
import app.post.PelraTec
import gallery2.GalleryEvent
import kotlinx.coroutines.flow.Flow
import post.carousel.PostCarouselItem

interface ScheduledPostRepository {

    fun observeErrors(): Flow<Boolean>
    fun getPendingPosts(): List<ImageSource>
    fun setRetryCount(count: Int)
    fun isRetryAllowed(): Boolean
    fun getPendingCount(): Int
    fun cancelSchedule()
    suspend fun scheduleAt(timestamp: Long)
    fun trackScreenShown()
    fun getLastSyncTime(): Long
    fun loadAsset(assetId: Long)
    fun setLastSyncTime(time: Long)
    fun getNextRunTime(): Long
    /**
     * A null result must be handled by callers, as must the nullable result of fetchNextPost.
     */
    suspend fun loadPendingPost(): CarouselAsset?
    suspend fun retryPost(postId: Int)
    fun startQueue()
    fun pauseQueue()
    suspend fun resumeQueue()
    fun resetQueue()
    suspend fun clearDrafts()
    /**
     * Takes a timestamp plus the same includeErrors flag as loadCarouselItems, and both return
     * PostCarouselItem lists.
     */
    suspend fun loadPostsSince(timestamp: Long, includeErrors: Boolean): List<PostCarouselItem>
    suspend fun loadCarouselItems(includeErrors: Boolean): List<PostCarouselItem>
    suspend fun refreshSchedule()
    suspend fun attachMediaUris(items: List<PostCarouselItem>): List<Uri>
    suspend fun clearMediaCache()
    fun cancelPendingUploads()
    fun hasMedia(): Boolean
    /**
     * Takes ImageSource items and returns an Int, while attachMediaUris maps PostCarouselItem
     * lists to Uri lists.
     */
    suspend fun uploadMedia(items: List<ImageSource>): Int
    fun observeUploadProgress(): Flow<PelraTec>
    fun observeUploadState(): Flow<GalleryEvent>
    fun isPaused(): Boolean
    suspend fun hasPendingPosts(): Boolean
    /**
     * All three flags go in one suspend call, so callers must supply every value together.
     */
    suspend fun updateSyncFlags(isOnline: Boolean, isSyncing: Boolean, hasToken: Boolean)
    suspend fun fetchNextPost(): CarouselAsset?
    fun getToken(): String
    suspend fun updateProgress(completed: Int, total: Int)
    suspend fun hasConnection(): Boolean
    fun hasDraft(): Boolean
    fun isSyncing(): Boolean
    suspend fun startSync()
    suspend fun waitForSlot(delayMillis: Long)
    fun isUploading(): Boolean
    fun isOnline(): Boolean
    suspend fun finishUpload()
    fun getAccountName(): String
    fun getStatusMessage(): String
    fun isScheduled(): Boolean
    suspend fun savePostDraft(asset: CarouselAsset)
    fun isUploadRunning(): Boolean
    suspend fun deletePostById(id: Int)
}
