package settings

/**
 * The album (bucket) chosen in the bucket picker, one for the feed's pickers and one for the post
 * screen's; -1 is the album that holds every photo.
 */
interface BucketPreferences {
    var feedBucketId: Long
    var postBucketId: Long
}
