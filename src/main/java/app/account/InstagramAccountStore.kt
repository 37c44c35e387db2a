/*
 * Implements AccountStore on PrefsStore. Ids, the active id, the app user id and per-account
 * timestamps sit in plain keys. Instagram tokens go through the secure prefs and app user tokens
 * through the cached strings. Failures in those token calls are logged instead of thrown, so token
 * getters fall back to an empty string. Construction first moves older single-account keys into
 * the multi-account layout and raises a flag that consumeMigrationFlag reports once.
 */
package app.account

import app.prefs.PrefsStore
import logging.logException

class InstagramAccountStore(private val prefs: PrefsStore): AccountStore {
    /**
     * Runs on every construction, but once the old keys are removed both checks find nothing and
     * the block does no work.
     */
    init {
        // Moves a single stored Instagram account over to the multi-account keys
        val existingUserId = prefs.getString("instagram_user_id", "")
        if (existingUserId != "") {
            addInstagramUserId(existingUserId)
            setActiveInstagramUserId(existingUserId)
            // The old timestamp is copied before its key is removed, and a missing value is
            // carried over as -1.
            this.setTokenUpdateTimestamp(
                existingUserId,
                prefs.getLong("token_update_timestamp", -1L)
            )
            prefs.remove2("token_update_timestamp")
            prefs.remove2("instagram_user_id")

            // Read and reset by consumeMigrationFlag.
            prefs.putBoolean("migration_session", true)
        }
        // Carries over the app user id that was stored per active Instagram account
        val appUserId = prefs.getString("onelight_user_id_" + getActiveInstagramUserId(), "")
        if(appUserId != "") {
            setAppUserId(appUserId)
            // The old key is deleted only after the value is written to the single key, so an
            // interruption between the two steps leaves the old key for the next construction to
            // retry.
            prefs.remove2("onelight_user_id_" + getActiveInstagramUserId())
        }
    }

    /**
     * Returns true only on the first call after a migration, because the flag is reset before
     * returning, so later calls return false.
     */
    override fun consumeMigrationFlag(): Boolean {
        val isMigration = prefs.getBoolean("migration_session")
        if (isMigration) {
            prefs.putBoolean("migration_session", false)
        }
        return isMigration
    }

    /**
     * Read-modify-write on the stored id set, so adding an id that is already present leaves the
     * set unchanged.
     */
    override fun addInstagramUserId(instagramUserId: String) {
        val instagramUserIds = prefs.getInstagramUserIds()
        instagramUserIds.add(instagramUserId)
        prefs.setInstagramUserIds(instagramUserIds)
    }

    /**
     * Drops the id, its secure token and its timestamp, and leaves the active id unchanged.
     */
    override fun removeInstagramUserId(instagramUserId: String) {
        val instagramUserIds = prefs.getInstagramUserIds()
        instagramUserIds.remove(instagramUserId)
        prefs.setInstagramUserIds(instagramUserIds)
        try {
            prefs.removeFromSecurePrefs(instagramUserId)
        } catch (e: Exception){
            logException(e, true)
        }
        prefs.remove2("token_update_timestamp_" + instagramUserId)
    }

    override fun setTokenUpdateTimestamp(instagramUserId: String, time: Long) {
        prefs.putLong("token_update_timestamp_$instagramUserId", time)
    }

    override fun getTokenUpdateTimestamp(instagramUserId: String): Long {
        return prefs.getLong("token_update_timestamp_$instagramUserId")
    }

    override fun saveAppUserToken(appUserId: String, token: String) {
        try {
            prefs.putCachedString(appUserId, token)
        } catch (e: Exception) {
            logException(e, true)
        }
    }

    /**
     * Returns an empty string when nothing is stored under the id or the read throws.
     */
    override fun getAppUserToken(appUserId: String): String {
        var token = ""
        try{
            token = prefs.getCachedString(appUserId, "")
        } catch(e: Exception) {
            logException(e, true)
        }
        return token
    }

    override fun saveInstagramToken(instagramUserId: String, token: String) {
        try{
            prefs.putSecureString(instagramUserId, token)
        } catch (e: Exception){
            logException(e, true)
        }
    }

    override fun getInstagramToken(instagramUserId: String): String {
        var token = ""
        try{
            token = prefs.getSecureString(instagramUserId, "")
        } catch(e: Exception){
            logException(e, true)
        }
        return token
    }

    override fun getInstagramUserIds(): Set<String> {
        return prefs.getInstagramUserIds()
    }

    override fun getActiveInstagramUserId(): String {
        return prefs.getString("active_instagram_user_id")
    }

    override fun setActiveInstagramUserId(instagramUserId: String) {
        prefs.putString("active_instagram_user_id", instagramUserId)
    }

    override fun setAppUserId(userId: String) {
        prefs.putString("onelight_user_id", userId)
    }

    override fun getAppUserId(): String {
        return prefs.getString("onelight_user_id")
    }
}
