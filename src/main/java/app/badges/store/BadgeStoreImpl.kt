package app.badges.store

import android.content.SharedPreferences

/**
 * Keeps the badge switches in shared preferences, so they survive a restart. The save variants are
 * the badge switches (isLocked and isDismissed read them back, the feed's badges follow them); the
 * set variants are the theme tiles' flags, which the tiles show while the hint is on and off.
 */
class BadgeStoreImpl(private val preferences: SharedPreferences) : BadgeStore {

    override fun isBadgeVisible(): Boolean = preferences.getBoolean(KEY_BADGE_VISIBLE, true)

    override fun setBadgeVisible(visible: Boolean) = put(KEY_BADGE_VISIBLE, visible)

    override fun isInstagramVisible(): Boolean = preferences.getBoolean(KEY_THEME_DARK, false)

    override fun setInstagramVisible(visible: Boolean) = put(KEY_THEME_DARK, visible)

    override fun saveInstagramVisible(visible: Boolean) = put(KEY_INSTAGRAM_VISIBLE, visible)

    override fun isScheduleVisible(): Boolean = preferences.getBoolean(KEY_THEME_DARK_DEFAULT, false)

    override fun setScheduleVisible(visible: Boolean) = put(KEY_THEME_DARK_DEFAULT, visible)

    override fun saveScheduleVisible(visible: Boolean) = put(KEY_SCHEDULE_VISIBLE, visible)

    override fun isShowingHint(): Boolean = preferences.getBoolean(KEY_HINT, false)

    override fun isLocked(): Boolean = preferences.getBoolean(KEY_INSTAGRAM_VISIBLE, true)

    override fun isDismissed(): Boolean = preferences.getBoolean(KEY_SCHEDULE_VISIBLE, true)

    override fun show() = put(KEY_HINT, true)

    override fun hide() = put(KEY_HINT, false)

    override fun markBadgeSeen() = put(KEY_DISMISSED, true)

    private fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val KEY_BADGE_VISIBLE = "settings_badge_visible"
        private const val KEY_INSTAGRAM_VISIBLE = "settings_instagram_badge_visible"
        private const val KEY_SCHEDULE_VISIBLE = "settings_schedule_badge_visible"
        private const val KEY_HINT = "settings_badge_hint"
        private const val KEY_THEME_DARK = "settings_theme_dark"
        private const val KEY_THEME_DARK_DEFAULT = "settings_theme_dark_default"
        private const val KEY_DISMISSED = "settings_badge_dismissed"
    }
}
