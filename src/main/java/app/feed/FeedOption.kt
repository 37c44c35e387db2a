/*
 * Declares a single feed option, SHOW_FEED_NUMBERS.
 */
package app.feed

enum class FeedOption {
    SHOW_FEED_NUMBERS,
}
