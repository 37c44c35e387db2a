/*
 * Saves and reads a caption through an alarm repository, passing the current user id and the
 * counter's current value to both the save and the lookup calls. A caption-changed event is
 * emitted after each save. setCacheExpiry writes that same counter, so it changes the value later
 * saves and loads pass along.
 */
package app.caption

import alarms.AlarmRepository
import app.asset.AssetEvent
import app.asset.AssetEventType
import app.auth2.AuthRepository
import app.counter.Counter
import flow.EventEmitter

class CaptionInteractorImpl(
        private val captionCache: AlarmRepository,
        private val cacheTimer: Counter,
        private val sessionProvider: AuthRepository,
        private val events: EventEmitter<AssetEvent>)
    : CaptionInteractor {

    override suspend fun saveCaption(caption: String) {
        val userId = sessionProvider.getUserId()
        val interval = cacheTimer.getCount()
        captionCache.scheduleAlarm(userId, interval, caption)
        events.emit(AssetEvent(AssetEventType.CAPTION_CHANGED))
    }

    override suspend fun loadCaption(): String {
        val userId = sessionProvider.getUserId()
        val interval = cacheTimer.getCount()
        // A missing entry yields an empty string.
        return captionCache
                .findAlarm(userId, interval)
                ?.caption ?: ""
    }

    override fun setCacheExpiry(expiry: Long) {
        cacheTimer.setCount(expiry)
    }

}
