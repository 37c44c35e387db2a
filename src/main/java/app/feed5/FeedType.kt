/*
 * Enumerates the two feed kinds, each carrying its lowercase string value.
 */
package app.feed5

enum class FeedType(val value: String) {
    POST("post"),
    FEED("feed");

    companion object
}
