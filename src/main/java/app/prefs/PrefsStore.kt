/*
 * Contract for the app's key-value persistence. It covers plain strings, booleans and longs, and
 * collections of user ids, users and cookies. It also covers secure strings, a subscription flag,
 * and cached strings and lists. Keys and storage backends are left to implementations such as
 * SharedPrefsStore.
 */
package app.prefs

interface PrefsStore {

    fun putString(key: String, value: String)

    fun remove2(key: String)

    fun setInstagramUserIds(userIds: LinkedHashSet<String>)

    /**
     * Default arguments declared here are used by every implementation, because Kotlin overrides
     * inherit them; each call that omits one gets a fresh empty set.
     */
    fun getInstagramUserIds(defValue: LinkedHashSet<String> = LinkedHashSet()): LinkedHashSet<String>

    fun setCookies(values: MutableList<String>)

    fun getCookies(): List<String>

    fun getInstagramUsers(defValue: HashMap<String, Any> = HashMap()): HashMap<String, Any>

    fun setInstagramUsers(instaUsers: HashMap<String, Any>)

    fun getString(key: String, defValue: String = ""): String

    fun putSecureString(key: String, value: String)

    fun getSecureString(key: String, defValue: String): String

    fun <T> putCachedList(key: String, list: List<T>)

    fun getCachedList(key: String): List<String>

    fun putCachedString(key: String, value: String)

    fun getCachedString(key: String, defValue: String): String

    fun getBoolean(key: String, defVal: Boolean = false): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun getLong(key: String, defVal: Long = -1L): Long

    fun putLong(key: String, value: Long)

    fun isSubscribed(): Boolean

    fun setSubscribed(isSubscribed: Boolean)

    fun removeFromSecurePrefs(key: String)


}
