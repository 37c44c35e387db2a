/*
 * Persists user, device and build details plus two boolean flags in a PrefsStore, serving
 * SessionProvider, PurchaseSession and AppBuildInfo from the same preferences. Each setter writes
 * one key and each getter reads it back, falling back to an empty string, -1 for the build time,
 * or false for the flags; nothing is cached in the object.
 */
package user.prefs

import app.buildinfo.AppBuildInfo
import app.prefs.PrefsStore
import app.purchase2.PurchaseSession
import java.util.UUID

class UserInfoStore(private val preferences: PrefsStore) :
    SessionProvider,
    PurchaseSession,
    AppBuildInfo {

    override fun setAppName(value: String) {
        preferences.putString(KEY_APP_NAME, value)
    }

    override fun getAppName(): String = preferences.getString(KEY_APP_NAME, defValue = "")

    override fun setVersionName(value: String) {
        preferences.putString(KEY_VERSION_NAME, value)
    }

    override fun getVersionName(): String = preferences.getString(KEY_VERSION_NAME, defValue = "")

    override fun setChannel(value: String) {
        preferences.putString(KEY_CHANNEL, value)
    }

    override fun getChannel(): String = preferences.getString(KEY_CHANNEL, defValue = "")

    override fun setDeviceId(value: String) {
        preferences.putString(KEY_DEVICE_ID, value)
    }

    override fun getDeviceId(): String = preferences.getString(KEY_DEVICE_ID, defValue = "")

    /**
     * Reads a different key from getDeviceId; when the stored value is empty a random UUID is
     * generated and saved, so later calls return the same id until the preference is cleared.
     */
    override fun getOrCreateDeviceId(): String {
        var deviceId = preferences.getString(KEY_GENERATED_DEVICE_ID)
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
            preferences.putString(KEY_GENERATED_DEVICE_ID, deviceId)
        }
        return deviceId
    }

    override fun setDeviceModel(value: String) {
        preferences.putString(KEY_DEVICE_MODEL, value)
    }

    override fun getDeviceModel(): String = preferences.getString(KEY_DEVICE_MODEL, defValue = "")

    override fun setToken(value: String) {
        preferences.putString(KEY_TOKEN, value)
    }

    override fun getToken(): String = preferences.getString(KEY_TOKEN, defValue = "")

    override fun setUserId(value: String) {
        preferences.putString(KEY_USER_ID, value)
    }

    override fun getUserId(): String = preferences.getString(KEY_USER_ID, defValue = "")

    override fun setLocale(value: String) {
        preferences.putString(KEY_LOCALE, value)
    }

    override fun getLocale(): String = preferences.getString(KEY_LOCALE, defValue = "")

    /**
     * Returns -1 when setBuildTime has never stored a value.
     */
    override fun build(): Long = preferences.getLong(KEY_BUILD_TIME, -1)

    override fun setBuildTime(value: Long) {
        preferences.putLong(KEY_BUILD_TIME, value)
    }

    override fun isReady(): Boolean {
        return preferences.getBoolean(KEY_READY, false)
    }

    /**
     * start only ever writes true; nothing in this class sets the flag back to false.
     */
    override fun start() {
        preferences.putBoolean(KEY_READY, true)
    }

    override fun isActive(): Boolean {
        return preferences.getBoolean(KEY_ACTIVE, false)
    }

    /**
     * Like start, finish writes true, here to the key read by isActive.
     */
    override fun finish() {
        preferences.putBoolean(KEY_ACTIVE, true)
    }

    /**
     * These strings are the names under which values are stored; changing any of them makes
     * earlier saved values unreadable through this class.
     */
    companion object {
        private const val KEY_APP_NAME = "android_sdk_user_info_version"
        private const val KEY_VERSION_NAME = "android_sdk_user_info_amplitude_user_id"
        private const val KEY_CHANNEL = "android_sdk_user_info_locale"

        private const val KEY_DEVICE_ID = "android_sdk_user_info_ip"
        private const val KEY_GENERATED_DEVICE_ID = "device_id"
        private const val KEY_DEVICE_MODEL = "android_sdk_user_info_idfa"

        private const val KEY_TOKEN = "android_sdk_user_info_appsflyer_user_id"
        private const val KEY_USER_ID = "android_sdk_user_info_facebook_user_id"
        private const val KEY_LOCALE = "android_sdk_user_info_timezone"

        private const val KEY_BUILD_TIME = "android_sdk_user_info_build"

        /**
         * These two keys back the boolean flags read by isReady and isActive.
         */
        private const val KEY_READY = "caption_was_copied_dialog_shown"
        private const val KEY_ACTIVE = "media_has_been_saved_dialog_shown"
    }
}
