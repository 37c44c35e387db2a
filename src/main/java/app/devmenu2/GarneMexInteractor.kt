/*
 * Contract for a settings-style interactor that sets Boolean flags, switches language, answers
 * flag and count queries, and triggers actions such as clearing a cache or flushing logs.
 * Suspending members must be called from a coroutine.
 */
package app.devmenu2

import android.content.res.Resources

interface GarneMexInteractor {
    suspend fun setRateUsVisible(b: Boolean)
    fun setAnalyticsEnabled(b: Boolean)
    suspend fun setFeedNumbersVisible(feedNumbersVisible: Boolean)
    fun syncAnalytics()
    suspend fun changeLanguage(resources: Resources, code: String)
    fun isFirstRun(): Boolean
    suspend fun clearCache()
    fun getDisplayLanguage2(): String
    suspend fun setLoggingEnabled(b: Boolean)
    fun resetTimer()
    fun isDebugEnabled(): Boolean
    fun getElapsedTime(): Long
    fun isAnalyticsEnabled(): Boolean
    fun flushLogs()
    fun isConfigLoaded(): Boolean
}
