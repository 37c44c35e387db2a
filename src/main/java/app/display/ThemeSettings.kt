package app.display

import android.content.res.Resources

/**
 * Display settings of the feed (numbers on feed and carousel items) and the app language.
 */
interface ThemeSettings {
    /**
     * Stores the language code and applies it to the default locale and to the resources.
     */
    fun applyLocale(resources: Resources, code: String)

    /** Numbers on the feed items. */
    fun isDarkMode(): Boolean
    fun setDarkMode(enabled: Boolean)

    /** Numbers on the post carousel items. */
    fun isDynamicColor(): Boolean
    fun setDynamicColor(enabled: Boolean)
}
