/*
 * Stores both bucket ids as longs in the given shared preferences, each under its own key; a key
 * that was never written reads as -1, the all-photos album.
 */
package settings

import android.content.SharedPreferences

class BucketPreferencesImpl(private val preferences: SharedPreferences) : BucketPreferences {

    /**
     * apply() writes in the background, but a get right after a set already sees the new value.
     */
    override var feedBucketId: Long
        get() = preferences.getLong(KEY_FEED_BUCKET, ALL_BUCKET_ID)
        set(value) = preferences.edit().putLong(KEY_FEED_BUCKET, value).apply()

    override var postBucketId: Long
        get() = preferences.getLong(KEY_POST_BUCKET, ALL_BUCKET_ID)
        set(value) = preferences.edit().putLong(KEY_POST_BUCKET, value).apply()

    private companion object {
        const val KEY_FEED_BUCKET = "feed_bucket_id"
        const val KEY_POST_BUCKET = "post_bucket_id"
        const val ALL_BUCKET_ID = -1L
    }
}
