/*
 * Maps each media kind to a fixed integer, with a lookup back from integer to kind.
 */
package app.asset

enum class MediaType(val value: Int) {
    IMAGE(0),
    VIDEO(1),
    CAROUSEL(2),
    IGTV(3),
    REELS(4),
    UNKNOWN(5);

    companion object {
        /**
         * Integers with no matching constant fall to UNKNOWN: fromValue(9) gives UNKNOWN, and
         * fromValue(5) also does, through the else branch.
         */
        fun fromValue(value: Int): MediaType = when (value) {
            IMAGE.value -> IMAGE
            VIDEO.value -> VIDEO
            CAROUSEL.value -> CAROUSEL
            IGTV.value -> IGTV
            REELS.value -> REELS
            else -> UNKNOWN
        }
    }
}
