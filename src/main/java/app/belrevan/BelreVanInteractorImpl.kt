/*
 * Handles a fired alarm. It looks up the stored alarm for the user and checks the user against the
 * configured user list. It then optionally filters the alarm's image with the alarm's stored
 * adjustments and shows a reminder notification. Everything happens in one suspend call, and
 * nothing is kept between calls.
 */
package app.belrevan

import android.graphics.Bitmap
import alarms.AlarmRepository
import app.auth2.AuthRepository
import app.filters3.FilterRepository
import app.notification.NotificationContentSource
import notification.NotificationSender

class BelreVanInteractorImpl(
    private val notifier: NotificationSender,
    private val alarmRepository: AlarmRepository,
    private val settings: AuthRepository,
    private val notificationFactory: NotificationContentSource,
    private val imageProcessor: FilterRepository
) : BelreVanInteractor {

    override suspend fun onAlarmReceived(alarmId: Long, userId: String) {
        // A null result, meaning no such alarm exists for this user, ends the call without a
        // notification.
        val alarmAsset = alarmRepository.findAlarm(userId, alarmId)
        // An empty user list allows every user.
        if (alarmAsset != null && (settings.getUserIds().contains(userId) || settings.getUserIds().isEmpty())) {
            val source = notificationFactory.loadBitmap(alarmAsset.url)
            val random = notificationFactory.randomTitle()

            var finalBitmap: Bitmap? = null
            // If the bitmap fails to load, finalBitmap stays null and the reminder is still shown,
            // just without a large icon.
            if (source != null) {
                    // A null lutId skips the lookup, so applyFilter gets a null lookup bitmap but
                    // still receives every other adjustment value.
                    val delegatedFilter = alarmAsset.adjustments.lutId?.let { imageProcessor.getFilter(it) }
                    val decoded = delegatedFilter?.bitmap

                    finalBitmap = imageProcessor.applyFilter(
                        source,
                        decoded,
                        alarmAsset.adjustments.lutIntensity,
                        alarmAsset.adjustments.clarity,
                        alarmAsset.adjustments.contrast,
                        alarmAsset.adjustments.exposure,
                        alarmAsset.adjustments.saturation,
                        alarmAsset.adjustments.shadows,
                        alarmAsset.adjustments.temperature,
                        alarmAsset.adjustments.vibrance,
                    )

            }


           // alarmId.toInt() keeps only the low 32 bits of the Long, and that value becomes the
           // notification's numeric id.
           notifier.showReminder(
               alarmId.toInt(),
                title = random,
                largeIcon = finalBitmap,
                pendingIntent = notificationFactory.createPendingIntent(alarmId, userId),
                channelTitle = notificationFactory.getInPreviewText()

            )
        }

    }
}
