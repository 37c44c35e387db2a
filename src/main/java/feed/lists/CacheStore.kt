package feed.lists

import android.content.Context

/**
 * Cached string values kept in their own preferences file, apart from the plain settings.
 */
object CacheStore {
    private const val FILE = "cache_store"

    fun putString(context: Context, key: String, value: String) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String, defValue: String?): String? =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, defValue)
}
