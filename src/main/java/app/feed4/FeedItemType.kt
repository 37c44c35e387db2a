/*
 * Feed item source kinds, each with an integer code.
 */
package app.feed4

enum class FeedItemType(
    val value: Int
) {
    INSTAGRAM(0),
    GALLERY(1);

    companion object {
        /**
         * Only 0 maps to INSTAGRAM; any other value, such as 1 or 7, yields GALLERY.
         */
        fun fromValue(value: Int): FeedItemType {
            return when (value) {
                INSTAGRAM.value -> INSTAGRAM
                else -> GALLERY
            }
        }
    }
}
