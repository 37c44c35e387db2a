/*
 * Carries seven visibility switches for feed item parts, and every one must be given when the
 * object is built.
 */
package app.feed3

class FeedDisplayFlags(
    val showLikes: Boolean,
    val showComments: Boolean,
    val showShare: Boolean,
    val showSave: Boolean,
    val showFilter: Boolean,
    val showTags: Boolean,
    val showCaption: Boolean
)
