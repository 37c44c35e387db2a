/*
 * Declares the analytics operations an implementation supplies: setup with a user id, identity
 * lookups and setters, Amplitude and AppsFlyer event logging, and user properties.
 */
package analytics

import android.app.Application

interface AnalyticsService {
    fun initialize(application: Application, userId: String)
    fun getAppsFlyerUid(): String?
    fun getUserId(): String?
    fun setFirebaseUserId(userId: String)
    fun logAmplitudeEvent(event: String?, eventProperties: Map<String, Any> = mapOf())
    fun setUserProperty(property: String, value: Any)
    fun logAppsFlyerEvent(event: String?, eventProperties: Map<String, Any> = mapOf())
    fun identify2(userId: String)
}
