package app.login.instagram

/**
 * The sign-in web page: which urls end it, the headers it is loaded with, storing the signed-in
 * account, and its analytics.
 */
interface InstagramLoginInteractor {
    fun getCookies(): Map<String, String>
    fun isAppDeepLink(url: String): Boolean
    fun isInstagramUrl(url: String): Boolean
    suspend fun auth(url: String)
    fun clearSession()
    fun isLoginAvailable(): Boolean
    fun trackLoginShown()
    fun trackLoginCancel()
    fun trackLoginResult(success: Boolean)
}
