/*
 * Implements PrefsStore over three backends. Collections are turned into JSON strings with a new
 * Gson per call, and they are read back with raw collection classes and unchecked casts. Every
 * write to sharedPreferences goes through edit() and apply(), which updates memory at once and
 * writes to disk in the background.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import de.adorsys.android.securestoragelibrary.SecurePreferences
import feed.lists.CacheStore

/**
 * Plain keys go to sharedPreferences, secure values and the subscription flag go through SecurePreferences, and
 * cached values go through CacheStore.
 */
class SharedPrefsStore(
        val context: Context,
        val sharedPreferences: SharedPreferences
) : PrefsStore {

    override fun putString(key: String, value: String) {
        with(sharedPreferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    override fun remove2(key: String) {
        with(sharedPreferences.edit()) {
            remove(key)
            apply()
        }
    }

    override fun setInstagramUserIds(userIds: LinkedHashSet<String>) {
        with(sharedPreferences.edit()) {
            // Stored as a JSON array in insertion order, e.g. a set of "a" then "b" becomes
            // ["a","b"].
            putString("instagram_user_ids", Gson().toJson(userIds, LinkedHashSet::class.java))
            apply()
        }
    }

    override fun getInstagramUserIds(defValue: LinkedHashSet<String>): LinkedHashSet<String> {
        // A null default lets a missing key be told apart from stored JSON; defValue is returned
        // only then.
        val json = sharedPreferences.getString("instagram_user_ids", null)
        return if (json == null) defValue else {
            Gson().fromJson(json, LinkedHashSet::class.java) as LinkedHashSet<String>
        }
    }

    override fun setCookies(values: MutableList<String>) {
        with(sharedPreferences.edit()) {
            putString("cookies", Gson().toJson(values, List::class.java))
            apply()
        }
    }

    override fun getCookies(): List<String> {
        val json = sharedPreferences.getString("cookies", null)
        // A missing key gives an empty list; strings written by setCookies come back as strings.
        return if (json == null) emptyList() else Gson().fromJson(json, List::class.java) as List<String>
    }

    override fun getInstagramUsers(defValue: HashMap<String, Any>): HashMap<String, Any> {
        val json = sharedPreferences.getString("instagram_users", null)
        // With raw HashMap, Gson turns JSON numbers into Double, so a stored 5 is read back as
        // 5.0.
        return if (json == null) defValue else Gson().fromJson(json, HashMap::class.java) as HashMap<String, Any>
    }

    override fun setInstagramUsers(instaUsers: HashMap<String, Any>) {
        with(sharedPreferences.edit()) {
            putString("instagram_users", Gson().toJson(instaUsers, HashMap::class.java))
            apply()
        }
    }

    override fun <T> putCachedList(key: String, list: List<T>) {
        // The list is stored as one JSON string in CacheStore under key; getCachedList reads it
        // back.
        CacheStore.putString(context, key, Gson().toJson(list, List::class.java))
    }

    override fun getCachedList(key: String): List<String> {
        val j = CacheStore.getString(context, key, null)
        // No cached value gives an empty list.
        return j?.let {
            Gson().fromJson(it, List::class.java) as List<String>
        } ?: emptyList()
    }

    override fun getString(key: String, defValue: String): String {
        // The elvis branch applies only if the platform returns null; otherwise the stored value
        // or defValue comes back.
        return sharedPreferences.getString(key, defValue) ?: ""
    }

    override fun putSecureString(key: String, value: String) {
        SecurePreferences.setValue(context, key, value)
    }

    override fun getSecureString(key: String, defValue: String): String {
        // A null result from SecurePreferences becomes an empty string rather than defValue.
        return SecurePreferences.getStringValue(context, key, defValue) ?: ""
    }

    override fun putCachedString(key: String, value: String) {
        CacheStore.putString(context, key, value)
    }

    override fun getCachedString(key: String, defValue: String): String {
        return CacheStore.getString(context, key, defValue) ?: ""
    }

    override fun getBoolean(key: String, defVal: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defVal)
    }

    override fun putBoolean(key: String, value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    override fun getLong(key: String, defVal: Long): Long {
        return sharedPreferences.getLong(key, defVal)
    }

    override fun putLong(key: String, value: Long) {
        with(sharedPreferences.edit()) {
            putLong(key, value)
            apply()
        }
    }

    override fun isSubscribed(): Boolean {
        // Stored as text; a missing entry yields "false". toBoolean is true only for "true" in any
        // letter case, so "TRUE" reads true and "1" reads false.
        return SecurePreferences.getStringValue(context, "subscribed", false.toString()).toBoolean()
    }

    override fun setSubscribed(isSubscribed: Boolean) {
        // Written as "true" or "false" text, matching what isSubscribed parses.
        SecurePreferences.setValue(context, "subscribed", isSubscribed.toString())
    }

    override fun removeFromSecurePrefs(key: String) {
        // Removes the key straight from the SecurePreferences file, not through its API; the
        // application context lets any context be passed.
        context.applicationContext
                .getSharedPreferences("SecurePreferences", Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply()
    }

}
