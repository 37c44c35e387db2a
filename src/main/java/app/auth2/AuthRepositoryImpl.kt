/*
 * Keeps sign-in state in an AccountStore and renews tokens through two remote APIs. fetch and
 * refreshToken both write the same app user id and app token slots. Instagram tokens and refresh
 * timestamps are stored per Instagram user id. authenticate stores the Instagram token before it
 * exchanges that token for an app token. Local logout drops the id, then wipes the cache directory
 * and WebView cookies.
 */
package app.auth2

import android.content.Context
import android.webkit.CookieManager

import app.account.AccountStore
import app.network.InstagramApi
import app.network.OneLightApi
import user.prefs.SessionProvider

import io.selvimex.inpreview.apicore.data.entities.instagram.logout.InstagramLogoutRequest
import io.selvimex.inpreview.apicore.data.entities.onelight.token.OneLightRefreshTokenRequest

import java.util.concurrent.TimeUnit

class AuthRepositoryImpl(
    private val context: Context,
    private val oneLightApi: OneLightApi,
    private val instagramApi: InstagramApi,
    private val deviceInfo: SessionProvider,
    private val sessionStore: AccountStore,
) : AuthRepository {
    override fun isAuthenticated(): Boolean {
        // Only the active id is checked, so an id can sit in the stored set, which hasAccounts
        // reports, without counting as authenticated.
        return sessionStore.getActiveInstagramUserId().isNotEmpty()
    }

    override fun hasAccounts(): Boolean {
        return sessionStore.getInstagramUserIds().isNotEmpty()
    }

    override fun addAccount(userId: String?) {
        // A null id is stored as an empty string.
        sessionStore.addInstagramUserId(userId.orEmpty())
    }

    override suspend fun refreshInstagramToken(userId: String) {
        // The stored token is sent and replaced by the returned one; the refresh timestamp is not
        // touched here.
        val response = instagramApi.refreshInstagramToken(sessionStore.getInstagramToken(userId))
        sessionStore.saveInstagramToken(userId, response.accessToken)
    }

    override suspend fun authenticate(destinationUrl: String): String {
        // For example, …auth?token=abc&instagram_user_id=42#_x gives token abc and user id 42;
        // without a later & or #_, the value runs to the end of the URL.
        val instagramToken = if (destinationUrl.contains("auth?token=")) destinationUrl.substringAfter("auth?token=").substringBefore("&") else null
        val userId = if (destinationUrl.contains("instagram_user_id=")) destinationUrl.substringAfter("instagram_user_id=").substringBefore("#_") else null

        // If either marker is missing, the result is an empty string and the store is left
        // untouched.
        if (instagramToken == null) return ""
        if (userId == null) return ""
        sessionStore.addInstagramUserId(userId)
        sessionStore.saveInstagramToken(userId, instagramToken)
        sessionStore.setActiveInstagramUserId(userId)
        // refreshToken reads the token back from the store, so it must be saved first; the
        // timestamp is set only if the refresh does not throw.
        refreshToken(userId)
        updateLastAuth(userId)
        return userId
    }

    override suspend fun fetch() {
        val deviceId = deviceInfo.getDeviceId()
        val response = oneLightApi.authenticateDevice(deviceId)
        sessionStore.setAppUserId(response.onelightUserId.toString())
        sessionStore.saveAppUserToken(
            response.onelightUserId.toString(),
            response.onelightAccessToken
        )
    }

    override fun getHeaders(): MutableMap<String, String> {
        return mutableMapOf(
            "onelight-app-id" to "APP_ID_PLACEHOLDER",
            "onelight-device-id" to deviceInfo.getDeviceId(),
            "onelight-platform" to "Android",
        )
    }

    override fun setActiveUser(userId: String) {
        sessionStore.setActiveInstagramUserId(userId)
    }

    override fun getName(): String {
        // Returns the stored app token for the stored app user id.
        val id = sessionStore.getAppUserId()
       return sessionStore.getAppUserToken(id)
    }

    override fun getUserId(): String {
        return sessionStore.getActiveInstagramUserId()
    }

    override fun getUserIds(): Set<String> {
        return sessionStore.getInstagramUserIds()
    }

    override fun logoutCurrentUser() {
        val userId = sessionStore.getActiveInstagramUserId()
        // The active id itself is not reset here.
        sessionStore.removeInstagramUserId(userId)
        clearCaches()
    }

    override fun logoutUser(userId: String?) {
        sessionStore.removeInstagramUserId(userId.orEmpty())
        clearCaches()
    }

    override suspend fun logoutInstagram() {
        val _onelightUserId = sessionStore.getAppUserId()
        val loginToken = sessionStore.getAppUserToken(_onelightUserId)
        val userId = InstagramLogoutRequest(sessionStore.getActiveInstagramUserId())
        // Only the server is told; local ids and tokens stay in the store.
        oneLightApi.logoutInstagram(loginToken, userId)
    }

    // A token counts as expired one day and one hour after the last update
    override fun isTokenExpired(userId: String): Boolean {
        // The limit is 25 hours, or 90,000,000 ms, so a token updated at 10:00 counts as expired
        // just after 11:00 the next day.
        return System.currentTimeMillis() - sessionStore.getTokenUpdateTimestamp(userId) > TimeUnit.DAYS.toMillis(1) + TimeUnit.HOURS.toMillis(1)
    }

    override fun updateLastAuth(userId: String) {
        val time = System.currentTimeMillis()
         sessionStore.setTokenUpdateTimestamp(userId, time)
    }

    override suspend fun refreshToken(userId: String) {
        val deviceId = deviceInfo.getDeviceId()
        val request = OneLightRefreshTokenRequest(sessionStore.getInstagramToken(userId), userId)
        val response = oneLightApi.refreshToken(deviceId, request)
        // Overwrites the app user id and token written by fetch.
        sessionStore.setAppUserId(response.onelightUserId.toString())
        sessionStore.saveAppUserToken(
            response.onelightUserId.toString(),
            response.onelightAccessToken
        )
    }

    fun clearCaches() {
        val cacheDir = context.cacheDir
        // This deletes the whole app cache directory and every WebView cookie; flush then persists
        // the cookie removal.
        cacheDir.deleteRecursively()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
}
