/*
 * Keeps the language code and two display flags in the given SharedPreferences under three fixed
 * keys. Applying a language also sets the JVM default locale and pushes that locale into the
 * configuration of the resources passed in.
 */
package app.display

import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

class ThemeSettingsImpl(private val preferences: SharedPreferences) : ThemeSettings {

    override fun applyLocale(resources: Resources, code: String) {
        // apply() writes asynchronously, so the stored code may reach disk after the locale is
        // already in use.
        preferences.edit().putString(KEY_LANGUAGE, code).apply()
        val locale = Locale(code)
        Locale.setDefault(locale)
        // Copies the current configuration and changes only its locale before handing it to
        // updateConfiguration.
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Reads the feed-numbers flag, which stays false until setDarkMode stores a value.
     */
    override fun isDarkMode(): Boolean = preferences.getBoolean(KEY_FEED_NUMBERS, false)

    override fun setDarkMode(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_FEED_NUMBERS, enabled).apply()
    }

    override fun isDynamicColor(): Boolean = preferences.getBoolean(KEY_CAROUSEL_NUMBERS, false)

    override fun setDynamicColor(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_CAROUSEL_NUMBERS, enabled).apply()
    }

    companion object {
        private const val KEY_LANGUAGE = "garne_mex_language"
        private const val KEY_FEED_NUMBERS = "garne_mex_show_feed_numbers"
        private const val KEY_CAROUSEL_NUMBERS = "garne_mex_show_post_carousel_numbers"
    }
}
