/*
 * Media kinds stored as integers. fromValue returns UNKNOWN for any value outside 0 to 4,
 * including UNKNOWN's own value 5.
 */
package db.assets

enum class MediaType(val value: Int) {
    IMAGE(0),
    VIDEO(1),
    CAROUSEL(2),
    IGTV(3),
    REELS(4),
    UNKNOWN(5);

    companion object {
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
