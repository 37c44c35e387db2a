/*
 * Declares the sign-in contract on top of DataSource: device and Instagram authentication, token
 * refresh and expiry checks, several stored Instagram accounts with one active, logout, and
 * request headers.
 */
package app.auth2

import app.data.DataSource

interface AuthRepository: DataSource {
    fun isAuthenticated(): Boolean
    suspend fun refreshInstagramToken(userId: String)
    suspend fun authenticate(response: String): String
    fun getHeaders(): MutableMap<String, String>
    fun logoutCurrentUser()
    fun logoutUser(userId: String?)
    fun getUserId(): String
    fun getUserIds(): Set<String>
    suspend fun logoutInstagram()
    fun isTokenExpired(userId: String): Boolean
    fun updateLastAuth(userId: String)
    suspend fun refreshToken(userId: String)
    fun addAccount(userId: String?)
    fun hasAccounts(): Boolean
    fun setActiveUser(userId: String)
}
