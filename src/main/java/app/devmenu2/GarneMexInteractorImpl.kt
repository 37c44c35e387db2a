/*
 * Implements the interactor by delegation: every member except getDisplayLanguage2 calls an
 * injected collaborator. changeLanguage and setFeedNumbersVisible also emit an event, each only
 * after its ThemeSettings call returns. Boolean flags pair up through ThemeSettings:
 * setFeedNumbersVisible with isAnalyticsEnabled via dark mode, and setAnalyticsEnabled with
 * isDebugEnabled via dynamic color.
 */
package app.devmenu2

import android.content.res.Resources
import app.device.DeviceInfo
import app.display.ThemeSettings
import app.feed.FeedOption
import flow.EventEmitter
import prompt.PromptState
import purchase.PurchaseRepository
import remoteconfig.settings.RemoteConfigRepository
import java.util.Locale

class GarneMexInteractorImpl(
    val flowCollector: EventEmitter<FeedOption>,
    val flowCollector1: EventEmitter<Unit>,
    val themeSettings: ThemeSettings,
    val deviceInfo: DeviceInfo,
    val purchaseRepository: PurchaseRepository,
    val promptState: PromptState,
    val remoteConfigRepository: RemoteConfigRepository
) : GarneMexInteractor {

    override suspend fun clearCache() {
        purchaseRepository.refreshProfile()
    }

    override suspend fun changeLanguage(resources: Resources, code: String) {
        themeSettings.applyLocale(resources, code)
        flowCollector1.emit(Unit)
    }

    override suspend fun setFeedNumbersVisible(feedNumbersVisible: Boolean) {
        themeSettings.setDarkMode(feedNumbersVisible)
        flowCollector.emit(FeedOption.SHOW_FEED_NUMBERS)
    }

    override suspend fun setRateUsVisible(b: Boolean) {
        purchaseRepository.setAnalyticsEnabled(b)
    }

    override suspend fun setLoggingEnabled(b: Boolean) {
        purchaseRepository.setLogEnabled(b)
    }

    // Display language of the default locale with its first letter in title case
    override fun getDisplayLanguage2(): String {
        // The name is given in the default display locale, e.g. a French default yields
        // "français", which comes back as "Français".
        var result = Locale.getDefault().displayLanguage
        // An empty name is returned unchanged, which also keeps result[0] from being read on an
        // empty string.
        if (!result.isNullOrEmpty()) {
            val firstChar = result[0]
            val firstUpper =
                if (!firstChar.isLowerCase()) firstChar.toString() else {
                    // Locale-aware uppercasing can lengthen the text or pick a locale-specific
                    // letter, e.g. ß becomes SS, and i becomes İ under a Turkish default.
                    val upper = firstChar.toString().uppercase(Locale.getDefault())
                    if (upper.length > 1) {
                        // For a multi-character result, the first char is kept and the rest is
                        // lowercased in ROOT, so ß gives Ss; ŉ keeps its full uppercase form.
                        if (firstChar != 'ŉ') upper[0] + upper.substring(1)
                            .lowercase(Locale.ROOT) else upper
                    } else {
                        // For a single character, title case is used when the locale agrees with
                        // ROOT, which matters for digraphs such as ǆ (titled ǅ); otherwise the
                        // locale-specific uppercase wins.
                        if (upper == firstChar.toString().uppercase(Locale.ROOT)) Character.toTitleCase(
                            firstChar
                        ).toString() else upper
                    }
                }
            // Only the first character is replaced; the rest of the name keeps its case.
            result = firstUpper + result.substring(1)
        }
        return result
    }

    override fun setAnalyticsEnabled(b: Boolean) {
        themeSettings.setDynamicColor(b)
    }

    override fun isDebugEnabled(): Boolean {
        return themeSettings.isDynamicColor()
    }

    override fun getElapsedTime(): Long {
        return promptState.getLaunchCount()
    }

    override fun resetTimer() {
        purchaseRepository.disconnect()
    }

    override fun isAnalyticsEnabled(): Boolean {
        return themeSettings.isDarkMode()
    }

    override fun flushLogs() {
        remoteConfigRepository.copyDebugInfo()
    }

    override fun isConfigLoaded(): Boolean {
        return purchaseRepository.isPremium()
    }

    override fun isFirstRun(): Boolean {
        return purchaseRepository.isInitialized()
    }

    override fun syncAnalytics() {
        deviceInfo.sendFeedback()
    }
}
