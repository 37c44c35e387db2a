package user.prefs

/**
 * The device identity that requests to the backend carry.
 */
interface SessionProvider {
    fun getDeviceId(): String
    fun getOrCreateDeviceId(): String
}
