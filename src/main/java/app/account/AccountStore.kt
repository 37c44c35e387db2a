/*
 * Contract for persisting an app user token and per-account Instagram tokens, the set of linked
 * Instagram ids and which one is active, the app user id, per-account token update times, and a
 * one-time migration flag.
 */
package app.account

interface AccountStore {
    fun getAppUserToken(appUserId: String): String
    fun saveAppUserToken(appUserId: String, token: String)

    fun getInstagramToken(instagramUserId: String): String
    fun saveInstagramToken(instagramUserId: String, token: String)

    fun addInstagramUserId(instagramUserId: String)
    fun removeInstagramUserId(instagramUserId: String)

    fun setTokenUpdateTimestamp(instagramUserId: String, time: Long)
    fun getTokenUpdateTimestamp(instagramUserId: String): Long

    fun setAppUserId(userId: String)
    fun getAppUserId(): String

    fun setActiveInstagramUserId(instagramUserId: String)
    fun getActiveInstagramUserId(): String

    fun getInstagramUserIds(): Set<String>
    fun consumeMigrationFlag(): Boolean
}
